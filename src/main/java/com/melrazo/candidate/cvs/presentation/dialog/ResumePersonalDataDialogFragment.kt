/*
 * Shows a dialog for editing a resume's personal data and passes each updated PersonalDataModel
 * back to whoever opened it. It can be opened in two ways: directly on a fragment's child fragment
 * manager, or through NavigationManager. Both ways listen under the same request key and unpack
 * results with handleResult. The starting model comes in through the fragment arguments and is
 * given to the view model. View clicks call view-model methods. The view model's model stream
 * redraws the fields, and its UpdateModel actions publish results.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.candidate.cvs.databinding.DialogFragmentPersonalDataBinding
import com.melrazo.candidate.cvs.domain.models.PersonalDataModel
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumePersonalDataViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumePersonalDataDialogFragment : BaseBindingDialogFragment<DialogFragmentPersonalDataBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        /**
         * Uses the class's simple name, and both show variants and setFragmentResult share it, so
         * a result reaches only listeners opened by this dialog.
         */
        private val REQUEST_KEY = ResumePersonalDataDialogFragment::class.simpleName.toString()

        fun getInstance(model: PersonalDataModel) =
            ResumePersonalDataDialogFragment().apply {
                argument = Argument(model)
            }

        fun getArgumentsBundle(model: PersonalDataModel) =
            bundleOf(ARGUMENT_KEY to Argument(model))

        /**
         * Reads fragment.viewLifecycleOwner, which throws unless the host fragment's view exists,
         * so call this only while the host has a view.
         */
        fun show(fragment: Fragment, model: PersonalDataModel, onUpdatedModel: (PersonalDataModel) -> Unit) {
            getInstance(model)
                .show(
                    fragmentManager = fragment.childFragmentManager,
                    lifecycleOwner = fragment.viewLifecycleOwner,
                    requestKey = REQUEST_KEY,
                    onResult = { result ->
                        handleResult(result, onUpdatedModel)
                    },
                )
        }

        /**
         * Registers the result listener before navigating, so a result sent by the dialog has a
         * receiver in place.
         */
        fun show(navigationManager: NavigationManager, model: PersonalDataModel, onUpdatedModel: (PersonalDataModel) -> Unit) {
            navigationManager.apply {
                setResultListener(REQUEST_KEY) { result ->
                    handleResult(result, onUpdatedModel)
                }
                navigateTo {
                    FragmentScreen(
                        com.melrazo.candidate.cvs.R.id.actionShowResumePersonalDataDialog,
                        getArgumentsBundle(model),
                    )
                }
            }
        }

        /**
         * Bundles without the updated-model key are ignored, and onUpdatedModel is not called for
         * them.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (PersonalDataModel) -> Unit) {
            result.takeIf { data -> data.containsKey(RESULT_UPDATED_MODEL_KEY) }
                ?.let { data ->
                    BundleCompat.getParcelable(data, RESULT_UPDATED_MODEL_KEY, PersonalDataModel::class.java) as PersonalDataModel
                }
                ?.also(onUpdatedModel)
        }
    }

    /**
     * Created lazily with argument.model, so argument must already be set when the view model is
     * first touched; onBindingReady is the first place that touches it.
     */
    private val viewModel by viewModel<ResumePersonalDataViewModel> {
        parametersOf(argument.model)
    }

    private var argument by argument<Argument>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentPersonalDataBinding get() =
        DialogFragmentPersonalDataBinding::inflate

    override val title get() = getString(R.string.personal_data)

    override val toolbarResId get() = com.melrazo.candidate.cvs.R.id.toolbar

    override val navigationIconResId get() = com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * When the dialog was opened by navigation, its arguments come from getArgumentsBundle under
     * ARGUMENT_KEY, and this copies that Argument into the delegate. Otherwise the value set by
     * getInstance stays. requireArguments throws if no arguments bundle exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments().let { args ->
            if (args.containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(args, ARGUMENT_KEY, Argument::class.java)?.also { argument = it }
            }
        }
    }

    override fun onBindingReady(binding: DialogFragmentPersonalDataBinding) {
        val model = argument.model
        binding.itemNationality.setOnTextClick(viewModel::clickNationalityButton)
        // Starts the spinner on the model's current permission type; an item with no type gets
        // null text.
        binding.spinnerJobPermission.setup(
            items = JobPermissionType.entries,
            selectedItem = model.jobPermissionType,
            getItemText = { type ->
                type?.let { permissionType -> getString(permissionType.stringResId) }
            },
            onItemSelected = viewModel::setJobPermissionType,
        )
        binding.itemRegion.setOnTextClick(viewModel::clickRegionButton)
        binding.itemSubRegion.setOnTextClick(viewModel::clickSubRegionButton)

        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

        viewModel.apply {
            observe(action) { action ->
                when (action) {
                    is BaseDialogAction.UpdateModel<*> -> setUpdatedModelFragmentResult(
                        action = action as BaseDialogAction.UpdateModel<PersonalDataModel>,
                    )
                }
            }

            // Runs on every model emission and redraws all four fields, so the view always matches
            // the view model's latest state. orDash shows a dash in place of an empty region text.
            observe(viewModel.model) { personalDataModel ->
                binding.apply {
                    itemNationality.text = personalDataModel.nationalityText
                    spinnerJobPermission.isVisible = personalDataModel.isJobPermissionTypeVisible
                    itemRegion.text = personalDataModel.regionText.orDash()
                    itemSubRegion.text = personalDataModel.subRegionText.orDash()
                }
            }
        }
    }

    /**
     * Order matters. The keyboard is hidden first if requested. The fragment result is then always
     * published, so direct-show callers get updates that don't close the dialog too. Only a
     * dismissing update also goes through viewModel.sendResult, the path the NavigationManager
     * listener can receive, before the dialog closes.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<PersonalDataModel>) {
        action.takeIf(BaseDialogAction.UpdateModel<PersonalDataModel>::hideKeyboard)
            ?.also { hideKeyboard() }

        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)

        action.takeIf(BaseDialogAction.UpdateModel<PersonalDataModel>::dismiss)
            ?.also {
                viewModel.sendResult(REQUEST_KEY, result)
                dismiss()
            }
    }

    /**
     * Wraps the model in a Parcelable so it can be stored under a single bundle key and read back
     * in onAttach.
     */
    @Parcelize
    data class Argument(
        val model: PersonalDataModel,
    ) : Parcelable
}
