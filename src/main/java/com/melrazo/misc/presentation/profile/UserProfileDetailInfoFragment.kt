/*
 * Shows a read-only view of a user profile held by a view model shared with the hosting activity.
 * On view creation it sets up the toolbar, wires the edit button and observes userProfile for the
 * lifetime of the view. Each event goes through setup to setupContent on success or
 * processThrowable on error. setupContent fills each row, putting the not-specified text in place
 * of any null field, and uses the main flag to choose which set of rows is visible.
 */
package com.melrazo.misc.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentUserProfileDetailInfoBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.melrazo.core.R as CoreR

class UserProfileDetailInfoFragment : BaseBindingFragment<FragmentUserProfileDetailInfoBinding>() {
    /**
     * Scoped to the activity by activityViewModel, so this fragment shares the profile state and
     * the edit-click handling with other screens of the same activity.
     */
    private val userProfileViewModel: UserProfileViewModel by activityViewModel()

    /**
     * Used by the base class to create the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserProfileDetailInfoBinding
        get() = FragmentUserProfileDetailInfoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            setupToolbar(
                toolbar = fragmentProfileDetailInfoToolbar.root,
                title = getString(R.string.fragment_profile_details_info_title)
            )

            // Closes this screen first, then notifies the shared view model, which lives on after
            // this fragment because it belongs to the activity.
            fragmentUserProfileDetailInfoEditButton.setOnSingleClickListener {
                onBackPressed()
                userProfileViewModel.clickUserProfileEditButton()
            }

            // Using viewLifecycleOwner stops updates once the view is destroyed, and keeps
            // observers from piling up when the view is created again.
            userProfileViewModel.userProfile.observe(
                viewLifecycleOwner,
                ::showUserProfileEvent
            )
        }
    }

    /**
     * Content goes to setupContent and errors go to processThrowable.
     */
    fun showUserProfileEvent(event: ContentEvent<UserProfileModel>) {
        event.setup(successAction = ::setupContent, errorAction = ::processThrowable)
    }

    fun setupContent(userProfile: UserProfileModel) {
        with(binding) {
            // Hidden every time content is shown.
            fragmentUserProfileDetailInfoEditButton.visibility = View.GONE

            // The main flag splits the rows into two sets. With main = true, the general title,
            // company, last experience and contacts are hidden, and birth date, education and
            // specialization are shown. With main = false, the reverse holds.
            fragmentUserProfileDetailInfoGeneralTitle.visibility = if (userProfile.main) View.GONE else View.VISIBLE
            fragmentUserProfileDetailInfoFullName.setSubtitle(userProfile.getFullName())
            fragmentUserProfileDetailInfoDateBirth.visibility = if (userProfile.main) View.VISIBLE else View.GONE
            // A null birthDate shows the not-specified text instead of a formatted date.
            fragmentUserProfileDetailInfoDateBirth.setSubtitle(
                userProfile.birthDate?.print(DATE_OF_BIRTH_FORMAT) ?: getString(CoreR.string.not_specified)
            )
            // This passes a string resource id rather than a string, both for the gender's own
            // text and for the fallback.
            fragmentUserProfileDetailInfoGender.setSubtitle(
                userProfile.gender?.stringResId ?: CoreR.string.not_specified
            )
            fragmentUserProfileDetailInfoNationality.setSubtitle(
                userProfile.nationality ?: getString(CoreR.string.not_specified)
            )

            fragmentUserProfileDetailInfoEducation.visibility = if (userProfile.main) View.VISIBLE else View.GONE
            fragmentUserProfileDetailInfoEducation.setSubtitle(
                userProfile.education ?: getString(CoreR.string.not_specified)
            )
            fragmentUserProfileDetailInfoSpecialization.visibility = if (userProfile.main) View.VISIBLE else View.GONE
            fragmentUserProfileDetailInfoSpecialization.setSubtitle(
                userProfile.specialization ?: getString(CoreR.string.not_specified)
            )

            // Residence is shown for every profile, whatever the main flag.
            fragmentUserProfileDetailInfoResidence.setSubtitle(
                userProfile.cityName ?: getString(CoreR.string.not_specified)
            )

            fragmentUserProfileDetailInfoCompany.visibility = if (userProfile.main) GONE else VISIBLE
            fragmentUserProfileDetailInfoCompany.setSubtitle(
                userProfile.companyName ?: getString(CoreR.string.not_specified)
            )
            fragmentUserProfileDetailInfoLastExpirience.visibility = if (userProfile.main) GONE else VISIBLE
            fragmentUserProfileDetailInfoLastExpirience.setSubtitle(
                userProfile.position ?: getString(CoreR.string.not_specified)
            )

            // The contacts title and the phone and email rows are visible only for profiles that
            // are not main.
            fragmentUserProfileDetailInfoContactsTitle.visibility = if (userProfile.main) GONE else VISIBLE
            fragmentUserProfileDetailInfoPhone.visibility = if (userProfile.main) GONE else VISIBLE
            fragmentUserProfileDetailInfoPhone.setSubtitle(
                userProfile.phone ?: getString(CoreR.string.not_specified)
            )
            fragmentUserProfileDetailInfoEmail.visibility = if (userProfile.main) GONE else VISIBLE
            fragmentUserProfileDetailInfoEmail.setSubtitle(
                userProfile.email ?: getString(CoreR.string.not_specified)
            )
        }
    }

    companion object {
        /**
         * The pattern passed to print when formatting the birth date.
         */
        private const val DATE_OF_BIRTH_FORMAT = "dd.MM.yyyy"

        /**
         * Takes no arguments, because all data comes from the shared view model.
         */
        fun getInstance() = UserProfileDetailInfoFragment()
    }
}
