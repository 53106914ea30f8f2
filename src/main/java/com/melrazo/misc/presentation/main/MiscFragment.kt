/*
 * Shows a menu screen of navigation buttons whose clicks all go to MiscViewModel, and whose
 * visibility, texts and avatar images are redrawn from that view model's state. Click listeners
 * are attached once in onBindingReady. Two observers then write every state emission and every
 * countShownCvs result onto the same binding. The fragment keeps no state of its own: the view
 * model decides which buttons apply, and it also receives back presses.
 */
package com.melrazo.misc.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.view.ItemButton
import com.melrazo.misc.databinding.FragmentMiscBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class MiscFragment : BaseBindingFragment<FragmentMiscBinding>() {


    companion object {
        /**
         * A getter, not a stored value, so each read of instance builds a new fragment.
         */
        val instance get() = MiscFragment()
    }


    /**
     * Resolved lazily through Koin, so the view model is created on first access inside
     * onBindingReady and not at construction.
     */
    private val viewModel by viewModel<MiscViewModel>()


    override val needToRegisterProcessOnBackPressed = false


    /**
     * Returns the generated inflate function as a reference, without inflating anything itself.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMiscBinding get() = FragmentMiscBinding::inflate


    /**
     * Each button is wired to one view-model method through setOnSingleClickListener, so the
     * fragment never decides what a click does.
     */
    override fun onBindingReady(binding: FragmentMiscBinding) {
        binding.run {
            layoutAppType.setOnSingleClickListener(viewModel::clickAppTypeButton)
            buttonSignIn.setOnSingleClickListener(viewModel::clickSignInButton)
            buttonMyProfile.setOnSingleClickListener(viewModel::clickMyProfileButton)
            buttonUserProfile.setOnSingleClickListener(viewModel::clickUserProfileButton)
            buttonCompanyProfile.setOnSingleClickListener(viewModel::clickCompanyProfileButton)
            buttonCompanyManagers.setOnSingleClickListener(viewModel::clickCompanyManagersButton)
            buttonInterviews.setOnSingleClickListener(viewModel::clickInterviewsButton)
            buttonGroups.setOnSingleClickListener(viewModel::clickGroupsButton)
            buttonGroupsInvitations.setOnSingleClickListener(viewModel::clickGroupsInvitationsButton)
            buttonStatements.setOnSingleClickListener(viewModel::clickStatementsButton)
            buttonSubscriptions.setOnSingleClickListener(viewModel::clickSubscriptionsButton)
            buttonAboutApp.setOnSingleClickListener(viewModel::clickAboutAppButton)
            buttonInformationPages.setOnSingleClickListener(viewModel::clickInformationPagesButton)
            buttonNews.setOnSingleClickListener(viewModel::clickNewsButton)
            buttonPopularJobs.setOnSingleClickListener(viewModel::clickPopularJobsButton)
            buttonJobsMap.setOnSingleClickListener(viewModel::clickJobsMapButton)
            buttonPopularJobService.setOnSingleClickListener(viewModel::clickPopularJobServiceButton)
            buttonSafetyMeasures.setOnSingleClickListener(viewModel::clickSafetyMeasuresButton)
            buttonSettings.setOnSingleClickListener(viewModel::clickSettingsButton)
            buttonSupport.setOnSingleClickListener(viewModel::clickSupportButton)
            buttonExit.setOnSingleClickListener(viewModel::clickExitButton)
            buttonExitInSocial.setOnSingleClickListener(viewModel::clickExitInSocialButton)
        }

        // Every emission reapplies all visibility, text and image values, so a button hidden by an
        // earlier state reappears when a later state allows it.
        observe(viewModel.state) {
            binding.run {
                labelAppType.setText(it.appTypeText)
                with(buttonSignIn) { isVisible = it.isSignInButtonVisible }
                with(buttonMyProfile) {
                    isVisible = it.isMyProfileButtonVisible
                    loadCircleImage(it.myProfileImageUrl)
                }
                with(buttonUserProfile) {
                    isVisible = it.isUserProfileButtonVisible
                    text = it.userProfileButtonText
                    loadCircleImage(it.userProfileImageUrl)
                }
                with(buttonCompanyProfile) {
                    isVisible = it.isCompanyProfileButtonVisible
                    // Unlike the two person buttons, which use the default avatar placeholder, the
                    // company button overrides it with the logo placeholder.
                    loadCircleImage(it.companyProfileImageUrl, R.drawable.ic_logo_placeholder)
                }
                buttonInterviews.isVisible = it.isInterviewsButtonVisible
                buttonCompanyManagers.isVisible = it.isCompanyManagersButtonVisible
                buttonGroups.isVisible = it.isGroupsButtonVisible
                buttonGroupsInvitations.isVisible = it.isGroupsInvitationsButtonVisible
                divider.isVisible = it.isDividerVisible
                layoutStatements.isVisible = it.isStatementsButtonVisible
                buttonInformationPages.isVisible = it.isInformationPagesButtonVisible
                buttonExit.isVisible = it.isExitButtonVisible
                buttonExitInSocial.isVisible = it.isExitInSocialButtonVisible
            }
        }

        // The progress flag drives both views. While it is true, the statements progress
        // indicator shows and the statements button ignores taps. Failures go to processThrowable.
        observe(viewModel.countShownCvs) {
            it.setup(
                showProgressAction = {
                    binding.progressStatements.isVisible = it
                    binding.buttonStatements.isClickable = !it
                },
                errorAction = ::processThrowable,
            )
        }
    }

    /**
     * Back handling is left entirely to the view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressedFragment()
    }


    /**
     * Always passes true as loadImage's third argument. Only the placeholder differs between
     * callers.
     */
    private fun ItemButton.loadCircleImage(imageUrl: String?, placeholderResId: Int = R.drawable.ic_avatar_placeholder) {
        loadImage(imageUrl, placeholderResId, true)
    }
}
