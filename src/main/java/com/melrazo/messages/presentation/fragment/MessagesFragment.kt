/*
 * Shows a tabbed messages screen that puts one of four child screens, or a sign-in screen, into a
 * single container. onAttach reads the starting tab from the fragment arguments, and onCreate
 * passes it to the activity-scoped MessagesViewModel. Tab clicks only notify the view model. Its
 * combined auth-and-tab state then comes back through onAuthorizedAndSelectedTabUpdated, which
 * picks the child screen and the toolbar buttons. Each show method writes its tab back into
 * argument, so argument always names the tab shown last.
 */
package com.melrazo.messages.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import com.melrazo.core.extension.setVisible
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.R
import com.melrazo.messages.databinding.FragmentMessagesBinding
import com.melrazo.messages.extension.setImageByFilterParams
import com.melrazo.messages.presentation.viewmodel.FeedbacksViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel.AuthAndTabs
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel.Tabs
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import com.melrazo.core.R as CoreR

class MessagesFragment : BaseBindingFragment<FragmentMessagesBinding>() {

    companion object {

        /**
         * Key read in onAttach; the four values below are the only ones onCreate maps to a tab.
         */
        private const val ARGUMENT_KEY = "argument"
        private const val FEEDBACKS_ARGUMENT_VALUE = "feedbacks"
        private const val NOTIFICATIONS_ARGUMENT_VALUE = "notifications"
        private const val MESSAGES_ARGUMENT_VALUE = "messages"
        private const val NEGOTIATIONS_ARGUMENT_VALUE = "negotiations"

        /**
         * Sets no ARGUMENT_KEY itself, so unless arguments are supplied elsewhere, onAttach falls
         * back to feedbacks.
         */
        fun getInstance(): MessagesFragment = MessagesFragment()

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMessagesBinding
        get() = FragmentMessagesBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean
        get() = false

    private var argument: String by argument()

    /**
     * Activity-scoped, so the selected tab and auth state are shared with the activity and outlive
     * this fragment's view.
     */
    private val viewModel: MessagesViewModel by activityViewModel()
    /**
     * Used here only to keep the filter button icon in step with the feedback filter.
     */
    private val feedbacksViewModel: FeedbacksViewModel by activityViewModel()

    /**
     * Each child screen is created once per MessagesFragment and reused on every replace, while
     * sign-in screens are built anew on each switch.
     */
    private val feedbacksFragment by lazyUnsynchronized { FeedbacksFragment.getInstance() }
    private val notificationsFragment by lazyUnsynchronized { NotificationsFragment.getInstance() }
    private val chatsFragment by lazyUnsynchronized { ChatsFragment.instance }
    private val negotiationsFragment by lazyUnsynchronized { NegotiationsFragment.getInstance() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to the feedbacks tab when no tab was passed in
        argument = arguments?.getString(ARGUMENT_KEY) ?: FEEDBACKS_ARGUMENT_VALUE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so argument is already set. A value outside the four constants
        // matches no branch and leaves the view model's tab unchanged.
        when (argument) {
            FEEDBACKS_ARGUMENT_VALUE -> viewModel.clickFeedbacksTab()
            NOTIFICATIONS_ARGUMENT_VALUE -> viewModel.clickNotificationsTab()
            MESSAGES_ARGUMENT_VALUE -> viewModel.clickMessagesTab()
            NEGOTIATIONS_ARGUMENT_VALUE -> viewModel.clickNegotiationsTab()
        }
    }

    override fun onBindingReady(binding: FragmentMessagesBinding) {
        with(binding) {
            tabFeedbacks.setOnSingleClickListener(viewModel::clickFeedbacksTab)
            tabNotifications.setOnSingleClickListener(viewModel::clickNotificationsTab)
            tabMessages.setOnSingleClickListener(viewModel::clickMessagesTab)
            // The negotiations tab exists only for employer apps; for other app types it stays
            // gone even though its listener is set.
            tabNegotiations.visibility =
                if (viewModel.appType.isEmployer()) View.VISIBLE else View.GONE
            tabNegotiations.setOnSingleClickListener(viewModel::clickNegotiationsTab)
            buttonFilter.setOnSingleClickListener(viewModel::clickFilterButton)
            buttonChat.setOnSingleClickListener(viewModel::clickChatButton)
            buttonSearch.setOnSingleClickListener(viewModel::clickSearchButton)

            // This observer is the only path that swaps the container, so clicks, the initial tab
            // from onCreate and auth changes all go through it.
            viewModel.authorizedAndSelectedTab.observe(::onAuthorizedAndSelectedTabUpdated)
            viewModel.hasUnreadFeedbacks.observe(indicatorFeedbacks::setVisible)
            viewModel.notificationsCount.observe(labelNotifications::setTextOrMakeGone)
            viewModel.hasUnreadMessages.observe(indicatorMessages::setVisible)
            feedbacksViewModel.filterParams.observe(buttonFilter::setImageByFilterParams)
        }
    }

    /**
     * Back handling is left entirely to the view model.
     */
    override fun onBackPressed() = viewModel.onBackPressedFragment()

    private fun onAuthorizedAndSelectedTabUpdated(authAndTabs: AuthAndTabs) {
        val selectedTab = authAndTabs.selectedTab
        // The selected tab is disabled so tapping it again does nothing. For example, with
        // FEEDBACKS selected, only tabFeedbacks is disabled and the other three stay enabled.
        binding.tabFeedbacks.isEnabled = selectedTab != Tabs.FEEDBACKS
        binding.tabNotifications.isEnabled = selectedTab != Tabs.NOTIFICATIONS
        binding.tabMessages.isEnabled = selectedTab != Tabs.MESSAGES
        binding.tabNegotiations.isEnabled = selectedTab != Tabs.NEGOTIATIONS

        when (selectedTab) {
            Tabs.FEEDBACKS -> showFeedbacksOrSignInFragment(authAndTabs.isAuthorized)
            Tabs.NOTIFICATIONS -> showNotificationsOrSignInFragment(authAndTabs.isAuthorized)
            // Messages depends on the social login state, not on the general isAuthorized flag the
            // other tabs use.
            Tabs.MESSAGES -> showChatsOrSignInFragment(authAndTabs.isAuthorizedInSocial)
            Tabs.NEGOTIATIONS -> showNegotiationsOrSignInFragment(authAndTabs.isAuthorized)
        }
    }

    private fun showFeedbacksOrSignInFragment(isAuthorized: Boolean) {
        argument = FEEDBACKS_ARGUMENT_VALUE
        // isAuthorized goes into the first parameter, so the filter button shows only when signed
        // in, and chat and search are hidden.
        updateVisibilityButtons(isAuthorized)
        childFragmentManager.beginTransaction().apply {
            val appType = viewModel.appType
            // If the app type is neither candidate nor employer, nothing is queued and the commit
            // leaves the container as it was.
            if (isAuthorized) replace(R.id.fragmentContainer, feedbacksFragment)
            else if (appType.isCandidate()) replaceOnSignInCandidateFragment(isEsiaButtonVisible = true)
            else if (appType.isEmployer()) replaceOnSignInEmployerFragment()
            // commit schedules the transaction rather than running it at once, so the container
            // changes after this method returns.
            commit()
        }
    }

    private fun showNotificationsOrSignInFragment(isAuthorized: Boolean) {
        argument = NOTIFICATIONS_ARGUMENT_VALUE
        // Filter and search both follow isAuthorized, and chat stays hidden.
        updateVisibilityButtons(isAuthorized, isSearchButtonVisible = isAuthorized)
        childFragmentManager.beginTransaction().apply {
            val appType = viewModel.appType
            if (isAuthorized) replace(R.id.fragmentContainer, notificationsFragment)
            else if (appType.isCandidate()) replaceOnSignInCandidateFragment(isEsiaButtonVisible = true)
            else if (appType.isEmployer()) replaceOnSignInEmployerFragment()
            commit()
        }
    }

    private fun showChatsOrSignInFragment(isAuthorizedInSocial: Boolean) {
        argument = MESSAGES_ARGUMENT_VALUE
        // Only the chat button can show on this tab; filter and search are always hidden here.
        updateVisibilityButtons(isChatButtonVisible = isAuthorizedInSocial)
        childFragmentManager.beginTransaction().apply {
            if (isAuthorizedInSocial) replace(R.id.fragmentContainer, chatsFragment)
            else replaceOnSignInCandidateFragment(isSocialButtonVisible = true)
            commit()
        }
    }

    private fun showNegotiationsOrSignInFragment(isAuthorized: Boolean) {
        argument = NEGOTIATIONS_ARGUMENT_VALUE
        updateVisibilityButtons(isAuthorized, isSearchButtonVisible = isAuthorized)
        childFragmentManager.beginTransaction().apply {
            val appType = viewModel.appType
            if (isAuthorized) replace(R.id.fragmentContainer, negotiationsFragment)
            else if (appType.isCandidate()) replaceOnSignInCandidateFragment(isEsiaButtonVisible = true)
            else if (appType.isEmployer()) replaceOnSignInEmployerFragment()
            commit()
        }
    }

    /**
     * Every call sets all three buttons, and any parameter left out defaults to hidden, so a tab
     * switch never keeps a button from the previous tab.
     */
    private fun updateVisibilityButtons(
        isFilterButtonVisible: Boolean = false,
        isChatButtonVisible: Boolean = false,
        isSearchButtonVisible: Boolean = false
    ) {
        binding.buttonFilter.visibility = if (isFilterButtonVisible) View.VISIBLE else View.GONE
        binding.buttonChat.visibility = if (isChatButtonVisible) View.VISIBLE else View.GONE
        binding.buttonSearch.visibility = if (isSearchButtonVisible) View.VISIBLE else View.GONE
    }

    /**
     * The title follows isEsiaButtonVisible: true gives the messages candidate title from this
     * module, and false gives the social auth title from the core resources.
     */
    private fun FragmentTransaction.replaceOnSignInCandidateFragment(
        isEsiaButtonVisible: Boolean = false,
        isSocialButtonVisible: Boolean = false
    ) = replace(
        R.id.fragmentContainer,
        SignInCandidateFragment.getInstance(
            getString(
                if (isEsiaButtonVisible) R.string.fragment_messages_candidate_auth_title
                else CoreR.string.fragment_social_auth_title
            ),
            isEsiaButtonVisible,
            isSocialButtonVisible
        )
    )

    /**
     * Employer sign-in always uses the messages employer title and takes no button options.
     */
    private fun FragmentTransaction.replaceOnSignInEmployerFragment() = replace(
        R.id.fragmentContainer,
        SignInEmployerFragment.getInstance(getString(R.string.fragment_messages_employer_auth_title))
    )

}
