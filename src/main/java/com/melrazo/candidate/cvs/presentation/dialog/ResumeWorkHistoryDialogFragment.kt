/*
 * A dialog for editing one work-history entry of a resume. It fills its inputs from the passed
 * model, forwards every edit to the view model, and re-enables or disables fields whenever the
 * view model emits a new model. View model actions become results: an updated or removed model is
 * put into a bundle under REQUEST_KEY and delivered through the fragment result API and, when the
 * dialog closes, through the navigation manager. handleResult unpacks that bundle for the caller.
 * The inputs travel as one Parcelable Argument, set directly by getInstance or read back from the
 * arguments bundle in onAttach, so both show paths reach the same state.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeWorkHistoryViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.databinding.DialogFragmentWorkHistoryBinding
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeWorkHistoryDialogFragment : BaseBindingDialogFragment<DialogFragmentWorkHistoryBinding>() {

    /**
     * Holds the dialog's input; the view model factory and onViewCreated both read it, so it must
     * be set before either runs.
     */
    private var argument: Argument by argument()

    /**
     * Built on first access from the Argument, so the view model starts from the same model and
     * error-display flag that was passed in.
     */
    private val viewModel: ResumeWorkHistoryViewModel by viewModel {
        parametersOf(argument.model, argument.showErrorFields)
    }

    private val navigationManager: NavigationManager by inject()

    /**
     * Lazy so getString runs only when an error is first drawn, while the fragment is attached.
     */
    private val requiredError: String by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentWorkHistoryBinding get() = DialogFragmentWorkHistoryBinding::inflate

    override val title: String get() = getString(R.string.dialog_fragment_work_history_title)

    override val toolbarResId: Int = com.melrazo.candidate.cvs.R.id.toolbar

    override val navigationIconResId: Int = R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int? = R.drawable.ic_delete

    /**
     * The toolbar delete button only asks the view model; the removal comes back later as a
     * RemoveModel action.
     */
    override fun onToolbarButtonClick() = viewModel.clickRemoveButton()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the dialog is opened by navigation, the Argument arrives under ARGUMENT_KEY, as
        // packed by getArgumentsBundle. If the key is absent, the existing argument is left
        // untouched.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inputs are seeded once from the passed model; later the model observer only changes
        // enabled state and the texts chosen through click-driven items.
        val employmentType = argument.employmentType
        val model = argument.model

        with(binding.inputCompanyName) {
            // Short-term employment gets a different company-name hint; every other type uses the
            // generic hint.
            val hintText = when (employmentType) {
                EmploymentType.SHORT_TERM_EMPLOYMENT -> R.string.dialog_fragment_work_history_company_name
                else -> R.string.dialog_fragment_work_history_company_name_hint
            }
            hint = getString(hintText)
            setText(model.companyName)
            setOnTextChanged(viewModel::setCompanyName)
        }

        with(binding.checkBoxServedInMilitary) {
            // The military-service checkbox is hidden only for a resume of a minor citizen.
            isVisible = when (employmentType) {
                EmploymentType.RESUME_OF_MINOR_CITIZEN -> false
                else -> true
            }
            isChecked = model.didMilitaryService
            setOnCheckedChanged(viewModel::setDidMilitaryService)
        }

        with(binding.inputTrademarkName) {
            setText(model.trademarkName)
            setOnTextChanged(viewModel::setTrademarkName)
        }

        with(binding.inputPosition) {
            setText(model.position)
            setOnTextChanged(viewModel::setPosition)
        }

        with(binding.checkBoxRelevantExperience) {
            isChecked = model.relevantExperience
            setOnCheckedChanged(viewModel::setRelevantExperience)
        }

        with(binding.itemProfessionalSphere) {
            setText(model.professionalSphereText)
            setOnTextClick(viewModel::clickProfessionalSphereButton)
        }

        with(binding.inputDemands) {
            setText(model.demandsText)
            setOnTextChanged(viewModel::setDemands)
        }

        with(binding.itemBeginningOfWork) {
            setText(model.dateFromText)
            setOnTextClick(viewModel::clickBeginningOfWorkButton)
        }

        with(binding.switchContinueToWork) {
            isChecked = model.isContinueToWork
            setOnCheckedChanged(viewModel::setContinueToWork)
        }

        with(binding.itemEndOfWork) {
            // The end date is shown through orDash because it can be empty while work continues.
            setText(model.dateToText.orDash())
            // The end date cannot be picked while the continue-to-work switch is on.
            isEnabled = !model.isContinueToWork
            setOnTextClick(viewModel::clickEndOfWorkButton)
        }

        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        // The generic actions are cast to WorkHistoryModel because this dialog's view model deals
        // in that model. Any other action type is ignored.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.UpdateModel<*> -> setUpdatedModelFragmentResult(action as BaseDialogAction.UpdateModel<WorkHistoryModel>)
                is BaseDialogAction.RemoveModel<*> -> setRemovedModelFragmentResult(action as BaseDialogAction.RemoveModel<WorkHistoryModel>)
                is BaseDialogAction.DrawErrorFields<*> -> drawErrorField(action as BaseDialogAction.DrawErrorFields<WorkHistoryModel>)
                else -> {}
            }
        }

        // Every field except the company name stays disabled while the company name is empty.
        // Typed inputs are not re-set here; only the sphere and date texts, which change through
        // clicks, are refreshed.
        observe(viewModel.model) { model ->
            with(binding) {
                with(checkBoxServedInMilitary) {
                    isEnabled = !model.isCompanyNameEmpty
                }

                with(inputTrademarkName) {
                    isEnabled = !model.isCompanyNameEmpty
                }

                with(inputPosition) {
                    isEnabled = !model.isCompanyNameEmpty
                }

                with(checkBoxRelevantExperience) {
                    isEnabled = !model.isCompanyNameEmpty
                }

                with(itemProfessionalSphere) {
                    isEnabled = !model.isCompanyNameEmpty
                    setText(model.professionalSphereText)
                }

                with(inputDemands) {
                    isEnabled = !model.isCompanyNameEmpty
                }

                with(itemBeginningOfWork) {
                    isEnabled = !model.isCompanyNameEmpty
                    setText(model.dateFromText)
                }

                with(switchContinueToWork) {
                    isEnabled = !model.isCompanyNameEmpty
                }

                with(itemEndOfWork) {
                    setText(model.dateToText.orDash())
                    // The end date needs both a company name and the switch off. For example, with
                    // a company name present but the switch on, the field is still disabled.
                    isEnabled = !model.isCompanyNameEmpty && !model.isContinueToWork
                }
            }
        }
    }

    /**
     * An update may be intermediate when dismiss is false. The fragment result is set on every
     * update, but the navigation manager gets the result and the dialog closes only when dismiss
     * is true.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<WorkHistoryModel>) {
        if (action.hideKeyboard) hideKeyboard()
        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)
        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /**
     * Removal always ends the dialog: the keyboard is hidden, the result goes out on both
     * channels, then the dialog is dismissed.
     */
    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<WorkHistoryModel>) {
        hideKeyboard()
        val result = bundleOf(RESULT_REMOVED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)
        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    /**
     * Each known field id maps to one view; a view whose id is not in the list gets null, which
     * clears its earlier error. For example, ids ["dateFrom"] mark only the beginning-of-work item
     * and clear the other three.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<WorkHistoryModel>) {
        val errorFields = action.fieldIds
        with(binding) {
            inputCompanyName.showError(if (errorFields.contains("companyName")) requiredError else null)
            itemProfessionalSphere.showError(if (errorFields.contains("professionalSphere")) requiredError else null)
            inputDemands.showError(if (errorFields.contains("demands")) requiredError else null)
            itemBeginningOfWork.showError(if (errorFields.contains("dateFrom")) requiredError else null)
        }
    }

    /**
     * Everything the dialog needs to start, passed as a single Parcelable, so it survives as one
     * bundle entry.
     */
    @Parcelize
    data class Argument(
        val employmentType: EmploymentType,
        val model: WorkHistoryModel,
        val showErrorFields: Boolean,
    ) : Parcelable

    companion object {

        /**
         * Shared by both delivery channels and by the listeners registered in the show methods, so
         * all of them must use this same key.
         */
        private val REQUEST_KEY = ResumeWorkHistoryDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        fun getInstance(employmentType: EmploymentType, model: WorkHistoryModel, showErrorFields: Boolean): ResumeWorkHistoryDialogFragment {
            return ResumeWorkHistoryDialogFragment().apply {
                argument = Argument(employmentType, model, showErrorFields)
            }
        }

        fun getArgumentsBundle(employmentType: EmploymentType, model: WorkHistoryModel, showErrorFields: Boolean): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(employmentType, model, showErrorFields))
        }

        /**
         * The updated-model key is checked first, so a bundle holding both keys reports only the
         * update. A bundle holding neither key calls no callback.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (WorkHistoryModel) -> Unit, onRemovedModel: (WorkHistoryModel) -> Unit) {
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> {
                    val resultModel = BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, WorkHistoryModel::class.java) as WorkHistoryModel
                    onUpdatedModel.invoke(resultModel)
                }

                result.containsKey(RESULT_REMOVED_MODEL_KEY) -> {
                    val resultModel = BundleCompat.getParcelable(result, RESULT_REMOVED_MODEL_KEY, WorkHistoryModel::class.java) as WorkHistoryModel
                    onRemovedModel.invoke(resultModel)
                }
            }
        }

        fun show(
            fragment: Fragment,
            employmentType: EmploymentType,
            model: WorkHistoryModel,
            showErrorFields: Boolean,
            onUpdatedModel: (WorkHistoryModel) -> Unit,
            onRemovedModel: (WorkHistoryModel) -> Unit,
        ) {
            // The dialog is hosted in the caller's child fragment manager. The result listener
            // passed along receives the bundle and hands it to handleResult.
            getInstance(employmentType, model, showErrorFields).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onUpdatedModel, onRemovedModel)
            })
        }

        fun show(
            navigationManager: NavigationManager,
            employmentType: EmploymentType,
            model: WorkHistoryModel,
            showErrorFields: Boolean,
            onUpdatedModel: (WorkHistoryModel) -> Unit,
            onRemovedModel: (WorkHistoryModel) -> Unit,
        ) {
            // The listener is registered before navigating, so the result sent on dismiss reaches
            // it.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(result, onUpdatedModel, onRemovedModel)
            }
            navigationManager.navigateTo {
                val args = getArgumentsBundle(employmentType, model, showErrorFields)
                // The action id opens this dialog with args under ARGUMENT_KEY, which onAttach
                // reads back into argument.
                FragmentScreen(com.melrazo.candidate.cvs.R.id.actionShowResumeWorkHistoryDialog, args)
            }
        }
    }
}
