/*
 * Shows the candidate's basic profile information in a dialog and passes every edit (photo,
 * region, city, contacts, visibility switches) to ProfileBasicInformationViewModel. The params
 * come in as a parcelable Argument in the arguments bundle. onAttach reads it back into the
 * argument property, and the view model is built lazily from argument.params, so argument must
 * hold a value before viewModel is first read. onBindingReady fills fields from the initial params
 * once, then observes the view model's model, action, skillsnet-enabled and save-progress streams
 * to keep the views in step. The companion's show registers a result listener before navigating,
 * so the caller receives the edited params.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileBasicInformationBinding
import com.melrazo.candidate.profile.domain.models.BasicInformationParams
import com.melrazo.candidate.profile.extension.setup
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileBasicInformationViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileBasicInformationDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileBasicInformationBinding>() {

    /**
     * Wraps the params so they travel through a Bundle as a single Parcelable under ARGUMENT_KEY.
     */
    @Parcelize
    data class Argument(val params: BasicInformationParams) : Parcelable

    override val title: String get() = getString(R.string.fragment_profile_preview_basic_information_header)
    override val toolbarResId: Int = R.id.toolbar
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileBasicInformationBinding =
        DialogFragmentProfileBasicInformationBinding::inflate
    @get:DrawableRes
    override val navigationIconResId: Int get() = CoreR.drawable.ic_toolbar_back

    /**
     * getInstance writes this directly; onAttach replaces it from the bundle whenever the key is
     * present.
     */
    private var argument: Argument by argument()

    /**
     * argument.params is handed to the view model as its parameter on first access, so that access
     * must come after argument is set.
     */
    private val viewModel: ProfileBasicInformationViewModel by viewModel { parametersOf(argument.params) }
    private val resourcesRepo: ResourcesRepo by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // BundleCompat gives a typed getParcelable on every API level; a missing key yields null
        // and keeps the current argument unchanged.
        val argument = requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
        if (argument != null) this.argument = argument
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the fragment's own registerForActivityResult by reference; registration happens
        // in onCreate because result launchers must be registered before the fragment is started.
        viewModel.setActivityResultLauncher(register = ::registerForActivityResult)
    }

    override fun onBindingReady(binding: DialogFragmentProfileBasicInformationBinding) = with(binding) {
        val params = argument.params
        imagePhoto.setOnSingleClickListener(viewModel::clickPhotoButton)
        buttonUploadPhoto.setOnSingleClickListener(viewModel::clickUploadPhotoButton)
        buttonChangePhoto.setOnSingleClickListener(viewModel::clickChangePhotoButton)

        // These fields are set from the initial params only; the model observer below never
        // refreshes them.
        labelFio.text = params.fio.orDash()
        itemGender.setSubtitle(params.getGenderText { getString(it) }.orDash())
        labelBirthday.text = params.getBirthdayText { id, value -> resources.getQuantityString(id, value) }.orDash()
        itemNationality.setSubtitle(params.nationalityText.orDash())
        itemStateRegion.setOnTextClick(listener = viewModel::clickStateRegionButton)
        itemHomeCity.setOnTextClick(listener = viewModel::clickHomeCityButton)

        inputPhone.text = params.phoneText
        inputPhone.setMask("+7 (___) ___-__-__")
        inputPhone.setOnTextChanged(listener = viewModel::setPhone)
        inputEmail.text = params.emailText
        inputEmail.setOnTextChanged(listener = viewModel::setEmail)

        itemSocialNetworks.setOnSingleClickListener(viewModel::clickSocialNetworksButton)
        itemMessengers.setOnSingleClickListener(viewModel::clickMessengersButton)

        buttonClear.setOnSingleClickListener(viewModel::clickClearButton)
        buttonSave.setOnSingleClickListener(viewModel::clickSaveButton)

        // ClearModel resets the contact inputs from the params it carries; DrawErrorFields marks
        // the fields the view model rejected.
        observe(viewModel.action) {
            when (it) {
                is BaseDialogAction.ClearModel -> clearData(it)
                is BaseDialogAction.DrawErrorFields -> drawErrorField(it)
            }
        }
        observe(viewModel.model) {
            imagePhoto.setup(photo = it.photo)
            buttonUploadPhoto.isVisible = it.isUploadPhotoButtonVisible
            buttonChangePhoto.isGone = !it.isChangePhotoButtonVisible
            // Region and city text follow the model, so picks made through the click handlers
            // above appear here after the view model updates it.
            itemStateRegion.setText(it.stateRegionText.orDash())
            itemHomeCity.isEnabled = it.isHomeCityEnabled
            itemHomeCity.setText(it.homeCityText.orDash())
            // Listeners are detached while the state is applied so it isn't reported back to the view model
            switchPhonePreferred.setOnCheckedChanged(null)
            switchPhonePreferred.isChecked = it.contacts.phone.preferred
            switchPhonePreferred.setOnCheckedChanged(listener = viewModel::setPhonePreferred)
            switchEmailPreferred.setOnCheckedChanged(null)
            switchEmailPreferred.isChecked = it.contacts.email.preferred
            switchEmailPreferred.setOnCheckedChanged(listener = viewModel::setEmailPreferred)
            itemSocialNetworks.setSubtitle(it.getSocialNetworkText(resourcesRepo))
            itemMessengers.setSubtitle(it.getMessengersText(resourcesRepo))
            switchShowSkillsnet.setOnCheckedChanged(null)
            switchShowSkillsnet.isChecked = it.isSkillsnetVisible
            switchShowSkillsnet.setOnCheckedChanged(listener = viewModel::setShowSkillsnetCheckedChanged)
        }
        // Enabled state comes from its own stream, separate from the checked state set in the
        // model observer.
        observe(viewModel.isSkillsnetEnabled) { switchShowSkillsnet.isEnabled = it }
        // Drives the save button's progress indicator while the view model reports a save in
        // progress.
        observe(viewModel.isSaveButtonProgress) { buttonSave.showProgress(showProgress = it) }
    }

    /**
     * Puts the phone, email and preferred flags back to the values in the action's model; unlike
     * the model observer, the switch listeners stay attached while isChecked is set here.
     */
    private fun clearData(action: BaseDialogAction.ClearModel<BasicInformationParams>) = with(binding) {
        val params = action.model
        inputPhone.text = params.phoneText
        switchPhonePreferred.isChecked = params.contacts.phone.preferred
        inputEmail.text = params.emailText
        switchEmailPreferred.isChecked = params.contacts.email.preferred
    }

    /**
     * Each field gets its error text when its id is in action.fieldIds and null otherwise, so
     * fieldIds of ["email"] shows the email error and passes null to the state-region and phone
     * fields. The ids must match "stateRegion", "phone" and "email" exactly.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<BasicInformationParams>) = with(binding) {
        val requiredErrorText = getString(CoreR.string.field_is_required_error)
        val phoneErrorText = getString(R.string.dialog_fragment_basic_information_phone_error)
        val emailErrorText = getString(R.string.dialog_fragment_basic_information_email_error)
        itemStateRegion.showError(
            requiredErrorText.takeIf {
                action.fieldIds.contains("stateRegion")
            }
        )
        inputPhone.showError(
            phoneErrorText.takeIf {
                action.fieldIds.contains("phone")
            }
        )
        inputEmail.showError(
            emailErrorText.takeIf {
                action.fieldIds.contains("email")
            }
        )
    }

    companion object {

        /**
         * Sets the argument through the property delegate, whereas show passes it in the
         * navigation bundle.
         */
        fun getInstance(params: BasicInformationParams) = ProfileBasicInformationDialogFragment().apply {
            argument = Argument(params)
        }

        /**
         * The listener is registered before navigating so it is in place when the dialog sends its
         * result under NAVIGATION_RESULT_KEY; onUpdatedParams receives the edited params.
         */
        fun show(navigationManager: NavigationManager, params: BasicInformationParams, onUpdatedParams: (BasicInformationParams) -> Unit) {
            navigationManager.setResultListener<BasicInformationParams>(
                key = ProfileBasicInformationViewModel.NAVIGATION_RESULT_KEY,
                listener = onUpdatedParams
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    resId = R.id.actionShowProfileBasicInformationDialog,
                    arguments = getArgumentsBundle(params = params)
                )
            }
        }

        /**
         * Uses the same key that onAttach checks, so a bundle built here is always found there.
         */
        fun getArgumentsBundle(params: BasicInformationParams) = bundleOf(ARGUMENT_KEY to Argument(params = params))

        private const val ARGUMENT_KEY = "argument"
    }
}
