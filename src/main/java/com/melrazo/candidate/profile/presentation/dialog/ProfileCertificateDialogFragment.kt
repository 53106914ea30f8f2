/*
 * Shows a dialog for editing one certificate entry: an independent-assessment checkbox, a
 * registration number and an issue date. The CertificatesParams and CertificateProfileModel travel
 * together as a parcelable Argument in the fragment arguments. onAttach restores that Argument,
 * and it is then used to build ProfileCertificateViewModel through Koin. Each user edit or click
 * is forwarded to the view model. Its model, action and save-progress streams come back to update
 * the views. A caller gets the updated params through the NavigationManager result listener that
 * show registers before it navigates.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileCertificateBinding
import com.melrazo.candidate.profile.domain.models.CertificateProfileModel
import com.melrazo.candidate.profile.domain.models.CertificatesParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileCertificateViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileCertificateDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfileCertificateBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Builds the fragment with its Argument already assigned, for callers that create the
         * dialog directly instead of going through the navigation action used by show.
         */
        fun getInstance(params: CertificatesParams, model: CertificateProfileModel): ProfileCertificateDialogFragment {
            return ProfileCertificateDialogFragment().apply { argument = Argument(params, model) }
        }

        fun getArgumentsBundle(params: CertificatesParams, model: CertificateProfileModel) =
            bundleOf(ARGUMENT_KEY to Argument(params, model))

        fun show(navigationManager: NavigationManager, params: CertificatesParams,
                 model: CertificateProfileModel, onUpdatedParams: (CertificatesParams) -> Unit) {
            // The listener is registered before navigating, under the key the view model declares,
            // so a result sent under that key reaches onUpdatedParams.
            navigationManager.setResultListener(ProfileCertificateViewModel.NAVIGATION_RESULT_KEY, onUpdatedParams)
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowProfileCertificateDialog, getArgumentsBundle(params, model)) }
        }
    }

    @Parcelize
    data class Argument(
        val params: CertificatesParams,
        val model: CertificateProfileModel
    ) : Parcelable

    private var argument by argument<Argument>()
    /**
     * Koin creates the view model lazily, so its first use must come after argument is set;
     * otherwise reading argument.params has nothing to return.
     */
    private val viewModel by viewModel<ProfileCertificateViewModel> { parametersOf(argument.params, argument.model) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileCertificateBinding =
        DialogFragmentProfileCertificateBinding::inflate
    override val title: String
        get() = getString(R.string.dialog_fragment_profile_certificate_title)
    /**
     * The toolbar uses a back icon for navigation and a delete icon for its extra button, which
     * onToolbarButtonClick routes to the view model's remove action.
     */
    override val toolbarResId = R.id.toolbar
    override val navigationIconResId = com.melrazo.core.R.drawable.ic_toolbar_back
    override val toolbarButtonIconResId = com.melrazo.core.R.drawable.ic_delete
    override fun onToolbarButtonClick() = viewModel.clickRemoveButton()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the bundle lacks ARGUMENT_KEY or the parcelable can't be read, argument is left as
        // it was, for example the value getInstance assigned. BundleCompat handles the API-level
        // difference in typed getParcelable.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentProfileCertificateBinding) {
        // The views get their starting values from the argument model; later changes arrive
        // through viewModel.model.
        val model = argument.model

        binding.checkBoxCertificateOfIndependentAssessment.apply {
            isChecked = model.isCertificateOfIndependentAssessmentChecked
            onCheckedChanged = { viewModel.setCertificateOfIndependentAssessment(it) }
            onHelpButtonClick = { viewModel.clickHelpButton() }
        }

        binding.inputRegistrationNumber.apply {
            text = model.registrationNumber
            onTextChanged = { viewModel.setRegistrationNumber(it) }
        }

        binding.itemIssueDate.apply {
            onTextClick = { viewModel.clickDateOfIssueButton() }
        }

        binding.buttonClear.setOnSingleClickListener {
            viewModel.clickClearButton()
        }

        binding.buttonSave.setOnSingleClickListener {
            viewModel.clickSaveButton()
        }

        // Observers
        observe(viewModel.action) { action ->
            when (action) {
                is BaseDialogAction.ClearModel -> clearData(action)
                is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
                else -> {}
            }
        }

        // The registration number and issue date are editable only while the checkbox is checked.
        // The date text is always redrawn from the model because the date is only changed through
        // clickDateOfIssueButton.
        observe(viewModel.model) { model ->
            binding.inputRegistrationNumber.isEnabled = model.isCertificateOfIndependentAssessmentChecked
            binding.itemIssueDate.isEnabled = model.isCertificateOfIndependentAssessmentChecked
            binding.itemIssueDate.text = model.issueDateText
        }

        observe(viewModel.isSaveButtonProgress) { isProgress ->
            binding.buttonSave.showProgress(isProgress)
        }
    }

    /**
     * Copies the reset values chosen by the view model back into the text inputs. The checkbox
     * state is not touched here.
     */
    private fun clearData(action: BaseDialogAction.ClearModel<CertificateProfileModel>) {
        binding.apply {
            val model = action.model
            inputRegistrationNumber.text = model.registrationNumber
            itemIssueDate.text = model.issueDateText
        }
    }

    /**
     * The literal field ids must match the strings the view model sends in DrawErrorFields. The
     * checkbox and the date item mark an error through their selected state. The text input gets
     * the required-field text, or null when its id isn't listed.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<CertificateProfileModel>) = binding.apply {
        val requiredErrorText = getString(com.melrazo.core.R.string.field_is_required_error)
        val fieldIds = action.fieldIds

        checkBoxCertificateOfIndependentAssessment.setSelected(fieldIds.contains("checkBox"))
        inputRegistrationNumber.showError(requiredErrorText.takeIf { fieldIds.contains("registrationNumber") })
        itemIssueDate.setSelected(fieldIds.contains("issueDate"))
    }
}
