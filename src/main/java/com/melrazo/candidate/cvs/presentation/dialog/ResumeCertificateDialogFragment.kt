/*
 * Shows a dialog for editing or removing one certificate entry of a resume and hands the outcome
 * back to whoever opened it. It can be opened directly in a fragment's child fragment manager or
 * through NavigationManager by a navigation action. Both routes listen under the same request key
 * and decode the bundle with handleResult. The model and the error flag travel together as a
 * parcelable Argument, which also seeds the view model. Views push edits into the view model, and
 * the fragment reacts to its action stream by posting results and dismissing, and to its model
 * stream by updating field visibility, required marks and dates.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.content.Context
import android.content.DialogInterface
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
import com.melrazo.candidate.cvs.databinding.DialogFragmentCertificateBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeCertificateViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.CertificateType
import com.melrazo.core.domain.models.cv.CertificateModel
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

class ResumeCertificateDialogFragment : BaseBindingDialogFragment<DialogFragmentCertificateBinding>() {

    companion object {

        private const val ARGUMENT_KEY = "argument"

        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        private const val RESULT_REMOVED_MODEL_KEY = "result_removed_model"

        /**
         * Derived from the class's simple name and shared by both show routes and by every result
         * this fragment sets, so sender and listener always match.
         */
        private val REQUEST_KEY = ResumeCertificateDialogFragment::class.simpleName.toString()

        /**
         * Direct route: the dialog is built by getInstance and shown in the caller's child
         * fragment manager, with the caller as lifecycle owner for the REQUEST_KEY listener.
         */
        fun show(fragment: Fragment, model: CertificateModel, showErrorFields: Boolean, onUpdatedModel: (CertificateModel) -> Unit, onRemovedModel: (CertificateModel) -> Unit) {
            val dialog = getInstance(model, showErrorFields)
            dialog.show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { result -> handleResult(result, onUpdatedModel, onRemovedModel) }
            )
        }

        /**
         * Navigation route: the listener is registered before navigating, and the dialog receives
         * its state through getArgumentsBundle instead of getInstance.
         */
        fun show(navigationManager: NavigationManager, model: CertificateModel, showErrorFields: Boolean, onUpdatedModel: (CertificateModel) -> Unit, onRemovedModel: (CertificateModel) -> Unit) {
            navigationManager.setResultListener(REQUEST_KEY) { result -> handleResult(result, onUpdatedModel, onRemovedModel) }
            navigationManager.navigateTo {
                FragmentScreen(
                    actionResId = com.melrazo.candidate.cvs.R.id.actionShowResumeCertificateDialog,
                    arguments = getArgumentsBundle(model, showErrorFields)
                )
            }
        }

        fun getInstance(model: CertificateModel, showErrorFields: Boolean) = ResumeCertificateDialogFragment().apply {
            argument = Argument(model, showErrorFields)
        }

        /**
         * The checks run in order, so a bundle holding both keys reports only the update, and a
         * bundle holding neither is ignored. The non-null cast throws if a key is present but
         * holds no CertificateModel.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (CertificateModel) -> Unit, onRemovedModel: (CertificateModel) -> Unit) {
            when {
                result.containsKey(RESULT_UPDATED_MODEL_KEY) -> {
                    val model = BundleCompat.getParcelable(result, RESULT_UPDATED_MODEL_KEY, CertificateModel::class.java) as CertificateModel
                    onUpdatedModel(model)
                }
                result.containsKey(RESULT_REMOVED_MODEL_KEY) -> {
                    val model = BundleCompat.getParcelable(result, RESULT_REMOVED_MODEL_KEY, CertificateModel::class.java) as CertificateModel
                    onRemovedModel(model)
                }
            }
        }

        /**
         * Puts the Argument under the same ARGUMENT_KEY that onAttach reads back, so both routes
         * end with the same argument.
         */
        fun getArgumentsBundle(model: CertificateModel, showErrorFields: Boolean) = bundleOf(
            ARGUMENT_KEY to Argument(model, showErrorFields)
        )
    }

    private var argument: Argument by argument()

    /**
     * Created lazily from argument, so argument must already be set, either by getInstance or by
     * onAttach, before viewModel is first used.
     */
    private val viewModel by viewModel<ResumeCertificateViewModel> { parametersOf(argument.model, argument.showErrorFields) }
    private val navigationManager by inject<NavigationManager>()

    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    override val bindingInflater get() = { inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean -> DialogFragmentCertificateBinding.inflate(inflater, viewGroup, attachToRoot) }

    override val title: String get() = getString(com.melrazo.candidate.cvs.R.string.dialog_fragment_certificate_title)
    override val toolbarResId get() = com.melrazo.candidate.cvs.R.id.toolbar

    override val navigationIconResId get() = R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId get() = R.drawable.ic_delete

    override fun onToolbarButtonClick() = viewModel.clickRemoveButton()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Under the navigation route the Argument sits under ARGUMENT_KEY. When that key is
        // absent, argument keeps the value getInstance assigned.
        requireArguments().run {
            when {
                containsKey(ARGUMENT_KEY) -> BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)
                else -> null
            }
        }?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentCertificateBinding) {
        val model = argument.model

        binding.radioButtonCertificate.apply {
            // The checked state is seeded from the model before the listener is attached, so this
            // initial value is not sent to the view model.
            isChecked = model.certificateType == CertificateType.CERTIFICATE

            // The two radio buttons clear each other by hand. Only a change to checked reports a
            // type, so the unchecking done by the other button sends no second update.
            setOnCheckedChanged { isChecked ->
                if (isChecked) {
                    binding.radioButtonCertificateOfIndependentAssessment.isChecked = false
                    viewModel.setCertificateType(CertificateType.CERTIFICATE)
                }
            }
        }

        binding.radioButtonCertificateOfIndependentAssessment.apply {
            isChecked = model.certificateType == CertificateType.CERTIFICATE_OF_INDEPENDENT_ASSESSMENT
            setOnHelpButtonClick(viewModel::clickHelpButton)

            setOnCheckedChanged { isChecked ->
                if (isChecked) {
                    binding.radioButtonCertificate.isChecked = false
                    viewModel.setCertificateType(CertificateType.CERTIFICATE_OF_INDEPENDENT_ASSESSMENT)
                }
            }
        }

        binding.inputDocumentName.apply {
            // Seeded before the text listener is attached, so the initial value is not echoed back
            // into the view model.
            text = model.documentName
            setOnTextChanged(viewModel::setDocumentName)
        }

        binding.inputRegistrationNumber.apply {
            text = model.registrationNumber
            setOnTextChanged(viewModel::setRegistrationNumber)
        }

        // Dates are not typed here: a tap goes to the view model, and the shown text is refreshed
        // later from the model stream.
        binding.itemDateOfIssue.apply {
            text = model.dateOfIssueText
            setOnTextClick(viewModel::clickDateOfIssueButton)
        }

        binding.itemDateOfExpiration.apply {
            text = model.dateOfExpirationText
            setOnTextClick(viewModel::clickDateOfExpirationButton)
        }

        binding.inputCertifyingOrganization.apply {
            text = model.certifyingOrganization
            setOnTextChanged(viewModel::setCertifyingOrganization)
        }

        binding.buttonReady.setOnSingleClickListener { viewModel.clickReadyButton() }

        // The unchecked casts assume the view model only emits actions typed for CertificateModel.
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.UpdateModel<*> -> setUpdatedModelFragmentResult(action as BaseDialogAction.UpdateModel<CertificateModel>)
                is BaseDialogAction.RemoveModel<*> -> setRemovedModelFragmentResult(action as BaseDialogAction.RemoveModel<CertificateModel>)
                is BaseDialogAction.DrawErrorFields<*> -> drawErrorField(action as BaseDialogAction.DrawErrorFields<CertificateModel>)
            }
        }

        // Rendered on every state emission, so visibility and required marks follow whichever
        // certificate type is currently selected.
        observe(viewModel.model) { state ->
            binding.inputDocumentName.isVisible = state.isDocumentNameVisible
            binding.inputRegistrationNumber.setRequired(state.isRegistrationNumberRequired)
            binding.itemDateOfIssue.setRequired(state.isDateOfIssueRequired)
            binding.itemDateOfIssue.text = state.dateOfIssueText
            binding.itemDateOfExpiration.text = state.dateOfExpirationText
            binding.inputCertifyingOrganization.isVisible = state.isCertifyingOrganizationVisible
        }
    }

    override fun onNavigationButtonClick(view: View) = viewModel.clickNavigationBackButton()

    /**
     * Cancelling the dialog takes the same view-model path as the toolbar back icon, so both lead
     * to the same outcome.
     */
    override fun onCancel(dialog: DialogInterface) = viewModel.clickNavigationBackButton()

    /**
     * The result is always set under REQUEST_KEY for the direct route. Only when the action asks
     * to dismiss is it also sent through NavigationManager and the dialog closed, so a
     * non-dismissing update reaches only a direct-route listener.
     */
    private fun setUpdatedModelFragmentResult(action: BaseDialogAction.UpdateModel<CertificateModel>) {
        if (action.hideKeyboard) hideKeyboard()

        val result = bundleOf(RESULT_UPDATED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)

        if (action.dismiss) {
            navigationManager.sendResult(REQUEST_KEY, result)
            dismiss()
        }
    }

    /**
     * Removal always hides the keyboard, sends the result on both channels and closes the dialog.
     */
    private fun setRemovedModelFragmentResult(action: BaseDialogAction.RemoveModel<CertificateModel>) {
        hideKeyboard()

        val result = bundleOf(RESULT_REMOVED_MODEL_KEY to action.model)
        setFragmentResult(REQUEST_KEY, result)
        navigationManager.sendResult(REQUEST_KEY, result)

        dismiss()
    }

    /**
     * Only the registration number field shows an error here. It gets the required message when
     * "registrationNumber" is among the field ids, and null otherwise.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<CertificateModel>) {
        val fieldIds = action.fieldIds
        binding.inputRegistrationNumber.showError(
            text = requiredError.takeIf { "registrationNumber" in fieldIds }
        )
    }

    /**
     * Keeps the model and showErrorFields together as one parcelable, so a single ARGUMENT_KEY
     * entry restores both.
     */
    @Parcelize
    data class Argument(
        val model: CertificateModel,
        val showErrorFields: Boolean
    ) : Parcelable
}
