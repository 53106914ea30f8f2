/*
 * Shows the user's profile on an edit screen where the personal fields are filled but locked, and
 * only the place of residence and the photo can change. In onCreate the photo use case is set up,
 * and in onViewCreated the fields are wired and four event streams from the activity-scoped view
 * model are observed. A loaded profile fills the fields and sets the stored region pair through
 * updateRegion, and the region dialog feeds that same method. Saving sends the names together with
 * the chosen sub-region or region. A picked photo is shown at once and then uploaded, and a
 * successful delete resets the picture to the placeholder.
 */
package com.melrazo.misc.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.domain.models.users.UserRvrEditModel
import com.melrazo.core.extension.print
import com.melrazo.core.extension.showChangeImageBottomSheet
import com.melrazo.core.presentation.dialog.RegionDialogFragment
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentUserProfileEditBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.melrazo.core.R as CoreR

class UserProfileEditFragment : BaseBindingFragment<FragmentUserProfileEditBinding>() {

    companion object {
        /**
         * Pattern used to print the birth date, so the fifth of March 1990 reads as 05.03.1990.
         */
        private const val DATE_OF_BIRTH_FORMAT = "dd.MM.yyyy"
        fun getInstance(): UserProfileEditFragment {
            return UserProfileEditFragment()
        }
    }

    /**
     * Scoped to the host activity, so this fragment shares one view model and its events with the
     * activity's other screens.
     */
    private val viewModel: UserProfileViewModel by activityViewModel()

    private val updatePhotoUseCase: UpdatePhotoUseCase by inject()

    /**
     * This pair is written only by updateRegion, from the loaded profile or from the dialog;
     * saveUser reads it, and showRegionDialog passes it back to preselect the dialog.
     */
    private var selectedRegion: RegionModel? = null
    private var selectedSubRegion: RegionModel? = null

    /**
     * The image last passed to updateUserPhoto, or null when the placeholder is shown.
     */
    private var currentPhoto: Any? = null

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentUserProfileEditBinding
        get() = FragmentUserProfileEditBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes registerForActivityResult, which AndroidX allows only before the fragment is
        // started, so this setup has to happen in onCreate and not later.
        updatePhotoUseCase.create(::registerForActivityResult, useValidate = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            binding.fragmentUserProfileEditToolbar.root,
            getString(R.string.fragment_profile_edit_title),
            navigationIconResId = CoreR.drawable.ic_toolbar_close
        )

        // Personal data is read-only here; only the place of residence can be changed
        with(binding) {
            fragmentUserProfileEditLastName.paintAsterisk()
            fragmentUserProfileEditLastName.isEnabled = false
            fragmentUserProfileEditFirstName.paintAsterisk()
            fragmentUserProfileEditFirstName.isEnabled = false
            fragmentUserProfileEditMiddleName.paintAsterisk()
            fragmentUserProfileEditMiddleName.isEnabled = false
            fragmentUserProfileEditDateOfBirthHint.paintAsterisk()
            fragmentUserProfileEditDateOfBirth.isEnabled = false
            fragmentUserProfileEditGenderHint.paintAsterisk()
            fragmentUserProfileEditGenderRadioGroup.isEnabled = false
            fragmentUserProfileEditGenderMaleRadioButton.isEnabled = false
            fragmentUserProfileEditGenderFemaleRadioButton.isEnabled = false
            fragmentUserProfileEditNationalityHint.paintAsterisk()
            fragmentUserProfileEditNationality.isEnabled = false
            fragmentUserProfileEditEducation.isEnabled = false
            fragmentUserProfileEditSpecialization.isEnabled = false
            fragmentUserProfileEditPlaceOfResidence.isEnabled = true
            fragmentUserProfileEditPlaceOfResidence.setOnSingleClickListener {
                showRegionDialog()
            }
            fragmentUserProfileEditSaveButton.setOnSingleClickListener { saveUser() }
        }

        viewModel.userProfile.observe(::showUserProfileEvent)
        viewModel.savedUser.observe(::showSavedUserEvent)
        viewModel.uploadedUserPhoto.observe(::showUploadedUserPhotoEvent)
        viewModel.deletedUserPhoto.observe(::showDeletedUserPhotoEvent)
    }

    override fun onDestroy() {
        // Releases what create set up, and does so before the base class tears the fragment down.
        updatePhotoUseCase.destroy()
        super.onDestroy()
    }

    private fun showRegionDialog() {
        // When nothing is chosen yet, both codes are null, so the dialog opens with no
        // preselection.
        RegionDialogFragment.show(
            fragment = this,
            selectedRegionCode = selectedRegion?.code,
            selectedSubRegionCode = selectedSubRegion?.code,
            onSelectedModel = ::updateRegion
        )
    }

    /**
     * The name fields are disabled, so they send back whatever setupContent put into them. The
     * more specific choice wins: a region with a sub-region sends the sub-region, a region alone
     * sends the region, and with neither chosen the value is null.
     */
    private fun saveUser() = viewModel.requestSaveUserProfile(
        UserRvrEditModel(
            firstName = binding.fragmentUserProfileEditFirstName.text?.toString(),
            lastName = binding.fragmentUserProfileEditLastName.text?.toString(),
            middleName = binding.fragmentUserProfileEditMiddleName.text?.toString(),
            region = selectedSubRegion ?: selectedRegion
        )
    )

    private fun showUserProfileEvent(event: ContentEvent<UserProfileModel>) = event.setup(
        successAction = ::setupContent,
        errorAction = ::processThrowable
    )

    /**
     * The click handler uses the photo currently shown to choose between opening the picker and
     * offering the change-or-delete sheet.
     */
    private fun setupContent(userProfile: UserProfileModel) {
        val photoUrl = userProfile.photoUrl
        with(binding) {
            fragmentUserProfileEditPhotoButton.run {
                // The photo button appears only for profiles with a non-empty userSocialId.
                isVisible = userProfile.userSocialId.isNotEmpty()
                setOnSingleClickListener {
                    if (currentPhoto == null) {
                        changeImage()
                    } else {
                        this@UserProfileEditFragment.showChangeImageBottomSheet(
                            ::changeImage,
                            ::deleteImage
                        )
                    }
                }
            }
            updateUserPhoto(photoUrl)
            fragmentUserProfileEditLastName.setText(userProfile.lastName)
            fragmentUserProfileEditFirstName.setText(userProfile.firstName)
            fragmentUserProfileEditMiddleName.setText(userProfile.middleName)
            fragmentUserProfileEditDateOfBirth.setText(
                userProfile.birthDate?.print(DATE_OF_BIRTH_FORMAT)
            )
            // -1 clears the selection
            fragmentUserProfileEditGenderRadioGroup.check(
                when (userProfile.gender) {
                    GenderType.MALE -> fragmentUserProfileEditGenderMaleRadioButton.id
                    GenderType.FEMALE -> fragmentUserProfileEditGenderFemaleRadioButton.id
                    else -> -1
                }
            )
            // Goes through updateRegion so that the stored selection and the residence text both
            // match the loaded profile.
            updateRegion(RegionAndSubRegionModel(userProfile.region))
        }
    }

    /**
     * The picked uri is shown locally before the upload result arrives, and
     * showUploadedUserPhotoEvent handles only the upload's errors.
     */
    private fun changeImage() = updatePhotoUseCase { uri ->
        updateUserPhoto(uri)
        viewModel.requestUploadUserPhoto(uri)
    }

    private fun deleteImage() = viewModel.requestDeleteUserPhoto()

    /**
     * While the save is loading the button shows progress, and on success the screen closes
     * through onBackPressed.
     */
    private fun showSavedUserEvent(event: Event) = event.setup(
        showProgressAction = binding.fragmentUserProfileEditSaveButton::showProgress,
        completeAction = ::onBackPressed,
        errorAction = ::processThrowable
    )

    private fun showUploadedUserPhotoEvent(event: Event) = event.setup(errorAction = ::processThrowable)

    /**
     * Calls updateUserPhoto with no argument, which restores the placeholder image and the
     * add-photo title.
     */
    private fun showDeletedUserPhotoEvent(event: Event) = event.setup(
        completeAction = { updateUserPhoto() },
        errorAction = ::processThrowable
    )

    /**
     * The image may be a url or a uri, and null means there is no photo. If loading fails, the
     * placeholder drawable is shown, and the title switches between add and change depending only
     * on whether image is null.
     */
    private fun updateUserPhoto(image: Any? = null) {
        currentPhoto = image
        binding.fragmentUserProfileEditPhoto.loadImage(
            image,
            CoreR.drawable.ic_photo_placeholder,
            true
        )
        binding.fragmentUserProfileEditPhotoTitle.setText(
            if (image == null) CoreR.string.add_photo else CoreR.string.change_photo
        )
    }

    private fun updateRegion(model: RegionAndSubRegionModel) {
        selectedRegion = model.region
        selectedSubRegion = model.subRegion
        // Shows the sub-region name when there is one, otherwise the region name, and otherwise
        // null.
        binding.fragmentUserProfileEditPlaceOfResidence.text = model.subRegion?.name ?: model.region?.name
    }
}
