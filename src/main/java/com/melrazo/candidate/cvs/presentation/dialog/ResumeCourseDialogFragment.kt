/*
 * Shows a dialog that edits or removes one course entry of a resume, with the work done by a view
 * model built from the passed model and error flag. Text edits and clicks are forwarded to the
 * view model. The fragment watches the view model's action stream to post results or mark missing
 * fields, and its model stream to enable fields and update the graduate-year text. Results go out
 * as a fragment result under one request key and, when the dialog closes, also through the
 * navigation manager, so the result reaches the caller whichever of the two show paths opened the
 * dialog.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeCourseBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCourseViewModel
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.melrazo.candidate.cvs.R as RCandidateCvs

class ResumeCourseDialogFragment : BaseBindingDialogFragment<DialogFragmentResumeCourseBinding>() {

    /**
     * Parcelable so the same pair can be set through the argument delegate or carried in a
     * navigation Bundle under ARGUMENT_KEY.
     */
    @Parcelize
    data class Argument(
        val model: CourseModel,
        val showErrorFields: Boolean
    ) : Parcelable

    private var argument: Argument by argument()
    /**
     * Created lazily on first access from the current argument, so any Bundle argument must
     * already be applied by onAttach before the binding is used.
     */
    private val viewModel: ResumeCourseViewModel by viewModel { parametersOf(argument.model, argument.showErrorFields) }
    private val navigationManager: NavigationManager by inject()
    private val requiredError: String by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    override val title: String
        get() = getString(RCandidateCvs.string.dialog_fragment_course_title)
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeCourseBinding
        get() = DialogFragmentResumeCourseBinding::inflate
    override val toolbarResId: Int
        get() = RCandidateCvs.id.toolbar
    override val navigationIconResId: Int
        get() = R.drawable.ic_toolbar_back
    override val toolbarButtonIconResId: Int?
        get() = R.drawable.ic_delete

    /**
     * The delete icon does not remove anything directly; the view model answers with a RemoveModel
     * action, which is handled by setRemovedModelFragmentResult.
     */
    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments passed as a bundle (navigation) replace the delegated argument when present
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    /**
     * The inputs are filled from the argument model only once, and later typing flows into the
     * view model. The model observer redraws only the enabled state, the required marker and the
     * year text, and never writes back into the name or organization text.
     */
    override fun onBindingReady(binding: DialogFragmentResumeCourseBinding) {
        val model = argument.model
        binding.inputName.apply {
            setText(model.name)
            setOnTextChanged(viewModel::setName)
        }
        binding.inputOrganization.apply {
            setText(model.organization)
            setOnTextChanged(viewModel::setOrganization)
        }
        binding.itemGraduateYear.setOnTextClick { viewModel.clickGraduateYearButton() }
        binding.buttonReady.setOnSingleClickListener { viewModel.clickReadyButton() }

        // The actions are generic, so each one is cast to CourseModel before it is handled.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.UpdateModel<*> -> setUpdatedModelFragmentResult(action as BaseDialogAction.UpdateModel<CourseModel>)
                is BaseDialogAction.RemoveModel<*> -> setRemovedModelFragmentResult(action as BaseDialogAction.RemoveModel<CourseModel>)
                is BaseDialogAction.DrawErrorFields<*> -> drawErrorField(action as BaseDialogAction.DrawErrorFields<CourseModel>)
            }
        }
        observe(viewModel.model) { model ->
            binding.inputOrganization.apply {
                setEnabled(model.isOrganizationEnabled())
                setRequired(model.isOrganizationRequired())
            }
            binding.itemGraduateYear.apply {
                setEnabled(model.isGraduateYearEnabled())
                setText(model.getGraduateYearText())
            }
        }
    }

    /**
     * Every update is posted as a fragment result, even when the dialog stays open. For example,
     * with dismiss false only setFragmentResult runs. With dismiss true the same bundle is also
     * sent through the navigation manager, and then the dialog closes.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<CourseModel>) {
        if (action.hideKeyboard) {
            hideKeyboard()
        }
        val fragmentResult = bundleOf(
            RESULT_UPDATED_MODEL_KEY to action.model,
        )
        setFragmentResult(REQUEST_KEY, fragmentResult)

        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, fragmentResult)
            dismiss()
        }
    }

    /**
     * Removal always hides the keyboard, posts to both channels and closes the dialog, whatever
     * the action's flags are.
     */
    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<CourseModel>) {
        hideKeyboard()
        val fragmentResult = bundleOf(
            RESULT_REMOVED_MODEL_KEY to action.model,
        )
        setFragmentResult(REQUEST_KEY, fragmentResult)
        navigationManager.sendResult(REQUEST_KEY, fragmentResult)
        dismiss()
    }

    /**
     * Each field's error is either set or cleared on every call. For example, fieldIds containing
     * only "name" shows the required error on the name input and clears any error on the
     * organization input.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<CourseModel>) {
        binding.inputName.showError(if ("name" in action.fieldIds) requiredError else null)
        binding.inputOrganization.showError(if ("organization" in action.fieldIds) requiredError else null)
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"
        /**
         * Built from the class's simple name, so both show variants and their listeners share one
         * key.
         */
        private val REQUEST_KEY = ResumeCourseDialogFragment::class.simpleName.toString()
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        /**
         * Sets the argument through the delegate, while getArgumentsBundle packs the same Argument
         * under ARGUMENT_KEY for navigation; onAttach reads that bundle back.
         */
        fun getInstance(model: CourseModel, showErrorFields: Boolean) = ResumeCourseDialogFragment().apply {
            argument = Argument(model, showErrorFields)
        }

        fun getArgumentsBundle(model: CourseModel, showErrorFields: Boolean) = bundleOf(
            ARGUMENT_KEY to Argument(model, showErrorFields)
        )

        /**
         * If both keys are present, the update callback wins. A bundle with neither key calls no
         * callback.
         */
        fun handleResult(
            result: Bundle,
            onUpdatedModel: (CourseModel) -> Unit,
            onRemovedModel: (CourseModel) -> Unit,
        ) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                onUpdatedModel(BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, CourseModel::class.java) as CourseModel)
            } else if (result.containsKey(RESULT_REMOVED_MODEL_KEY)) {
                onRemovedModel(BundleCompat.getParcelable(result, RESULT_REMOVED_MODEL_KEY, CourseModel::class.java) as CourseModel)
            }
        }

        /**
         * Launches on the caller's child fragment manager, with the result listener tied to the
         * caller's view lifecycle.
         */
        fun show(
            fragment: Fragment,
            model: CourseModel,
            showErrorFields: Boolean,
            onUpdatedModel: (CourseModel) -> Unit,
            onRemovedModel: (CourseModel) -> Unit,
        ) {
            getInstance(model, showErrorFields).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment.viewLifecycleOwner,
                requestKey = REQUEST_KEY,
                { result ->
                    handleResult(result, onUpdatedModel, onRemovedModel)
                },
            )
        }

        /**
         * The listener is registered before navigating, so it is already in place when the dialog
         * sends its result on dismiss.
         */
        fun show(
            navigationManager: NavigationManager,
            model: CourseModel,
            showErrorFields: Boolean,
            onUpdatedModel: (CourseModel) -> Unit,
            onRemovedModel: (CourseModel) -> Unit,
        ) {
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onUpdatedModel, onRemovedModel)
            }
            navigationManager.navigateTo {
                FragmentScreen(
                    id = RCandidateCvs.id.actionShowResumeCourseDialog,
                    args = getArgumentsBundle(model, showErrorFields)
                )
            }
        }
    }
}
