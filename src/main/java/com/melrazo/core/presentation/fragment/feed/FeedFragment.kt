/*
 * Hosts the feed screen: a toolbar, a search bar that replaces it, a notifications bell, and a
 * child container whose content depends on social authorization. Once the view exists, the search
 * field, the buttons and the observers are wired in that order. Authorization updates from the
 * shared app view model pick the child: the feed content or the sign-in prompt. Search text and
 * notification lists travel through a FeedViewModel scoped to the activity. On detach, the query
 * is reset to empty and the keyboard is hidden.
 */
package com.melrazo.core.presentation.fragment.feed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentFeedBinding
import com.melrazo.core.domain.models.feed.FeedNotificationModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import com.melrazo.core.presentation.viewmodel.FeedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedFragment : BaseBindingFragment<FragmentFeedBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedBinding
        get() = FragmentFeedBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean = false

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and it
     * outlives this fragment's view.
     */
    private val viewModel by activityViewModel<FeedViewModel>()
    /**
     * Built once on first use and reused, so each authorized update puts the same child fragment
     * object back into the container.
     */
    private val feedContentFragment by lazyUnsynchronized { FeedContentFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureContent()
        configureButtons()
        subscribeToViewModelEvents()
    }

    /**
     * The activity-scoped view model keeps its state after this fragment leaves, so the query is
     * reset here to stop a stale filter from carrying over.
     */
    override fun onDetach() {
        viewModel.onSearchTextChanged("")
        hideKeyboard()

        super.onDetach()
    }

    override fun onBackPressed() {
        viewModel.onBackPressedFragment()
    }

    private fun configureContent() {
        binding.fragmentFeedSearchEditText.apply {
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // nothing
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // nothing
                }

                // Every edit reaches the view model, including the clear() from the close button,
                // which sends an empty string and so resets the filter.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.onSearchTextChanged(s.toString())
                }
            })
        }
    }

    private fun configureButtons() {
        binding.fragmentFeedSearchButton.setOnRippleClickListener {
            showInputSearch(true)
        }

        // Closing takes two steps: a tap with text only clears it, and a tap on an empty field
        // hides the search bar.
        binding.fragmentFeedSearchCloseButton.setOnRippleClickListener {
            if (binding.fragmentFeedSearchEditText.text.isNullOrEmpty()) {
                showInputSearch(false)

            } else {
                binding.fragmentFeedSearchEditText.text?.clear()
            }
        }
    }

    private fun subscribeToViewModelEvents() {
        // Both observers are bound to the view lifecycle and stop when the view is destroyed, and
        // each authorization value swaps the child content.
        appViewModel.authorizedInSocial.observe(viewLifecycleOwner, ::onAuthorizedInSocialUpdated)

        viewModel.feedNotifications.observe(viewLifecycleOwner, ::showFeedNotificationsEvent)
    }

    private fun onAuthorizedInSocialUpdated(isAuthorized: Boolean) {
        if (isAuthorized) {
            showFeedContentFragment()

        }  else {
            showSignInCandidateFragment()
        }
    }

    private fun showInputSearch(show: Boolean) {
        // The search bar and the toolbar show one at a time; the toolbar turns INVISIBLE, keeping
        // its layout space, while its buttons turn GONE.
        binding.fragmentFeedSearch.visibility = if (show) View.VISIBLE else View.GONE

        binding.fragmentFeedToolbar.root.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding.fragmentFeedToolbarButtons.visibility = if (!show) View.VISIBLE else View.GONE

        if (show) {
            // If the fragment has no activity, the safe call skips showing the keyboard.
            activity?.showKeyboardPostDelayed(binding.fragmentFeedSearchEditText)

        } else {
            hideKeyboard()
        }
    }

    private fun showFeedContentFragment() {
        showInputSearch(false)

        setupToolbar(binding.fragmentFeedToolbar.root, getString(R.string.fragment_main_menu_feed))

        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_feed_content, feedContentFragment)
            .commit()
    }

    private fun showSignInCandidateFragment() {
        showInputSearch(false)

        // This must follow showInputSearch(false), which makes the toolbar buttons visible; the
        // sign-in state keeps them hidden.
        binding.fragmentFeedToolbarButtons.visibility = View.GONE

        setupToolbar(binding.fragmentFeedToolbar.root, getString(R.string.fragment_main_menu_feed))

        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_feed_content, SignInCandidateFragment.getInstance(
                getString(R.string.fragment_feed_candidate_auth_text),
                appViewModel.isAuthorizedInSocial()
            ))
            .commit()
    }

    private fun showFeedNotificationsEvent(event: ContentEvent<List<FeedNotificationModel>>) {
        event.setup(
            successAction = ::showNotifications,
            errorAction = ::processThrowable
        )
    }

    /**
     * With three notifications and one unread, the count is 1 and the active bell shows; an empty
     * list gives the plain bell.
     */
    private fun showNotifications(notifications: List<FeedNotificationModel>) {
        binding.fragmentFeedNotificationsButton.setImageResource(
            if (notifications.count { it.isUnread } > 0) R.drawable.ic_bell_active
            else R.drawable.ic_bell
        )
    }

    companion object {
        fun getInstance() = FeedFragment()
    }
}
