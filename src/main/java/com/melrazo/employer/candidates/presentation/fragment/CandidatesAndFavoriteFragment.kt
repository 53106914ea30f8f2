/*
 * Hosts a two-tab screen that swaps one child fragment at a time into a single content container:
 * a candidate list, a favorites list or a sign-in prompt. Button and tab clicks are passed
 * straight to an activity-scoped view model, and the screen redraws only from two observed
 * streams, an authorization/tab pair and the current filter parameters. Because the tab state
 * lives in the view model, a recreated view is redrawn from the latest values the observers
 * receive. Search and filter buttons are shown only while the candidate list is displayed.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.R
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.employer.candidates.databinding.FragmentCandidatesAndFavoriteBinding
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel.Tabs
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CandidatesAndFavoriteFragment : BaseBindingFragment<FragmentCandidatesAndFavoriteBinding>() {
    /**
     * Scoped to the host activity, so the same instance and its tab state outlive this fragment's
     * view.
     */
    private val viewModel by activityViewModel<CandidatesAndFavoriteViewModel>()

    /**
     * Created on first access and then reused, so every switch back to a tab re-attaches the same
     * instance instead of building a new one.
     */
    private val candidatesFragment by lazyUnsynchronized { CandidatesFragment() }
    private val favoritesFragment by lazyUnsynchronized { FavoriteCandidatesFragment() }

    override val needToRegisterProcessOnBackPressed = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCandidatesAndFavoriteBinding
        get() = FragmentCandidatesAndFavoriteBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureContent()
        configureButtons()
        subscribeToViewModelEvents()
    }

    /**
     * The view model decides what a back press does.
     */
    override fun onBackPressed() {
        viewModel.onBackPressedFragment()
    }

    private fun configureContent() {
        val toolbarView = binding.fragmentCandidatesAndFavoriteToolbar.root
        setupToolbar(toolbarView, navigationIconResId = null)
    }

    private fun configureButtons() {
        binding.fragmentCandidatesAndFavoriteFilterButton.setOnRippleClickListener(viewModel::clickFilterButton)
        binding.fragmentCandidatesAndFavoriteSearchButton.setOnRippleClickListener(viewModel::clickSearchButton)
        binding.fragmentCandidatesAndFavoriteCandidatesTab.setOnRippleClickListener(viewModel::setSelectedCandidatesTab)
        binding.fragmentCandidatesAndFavoriteFavoriteTab.setOnRippleClickListener(viewModel::setSelectedFavoriteTab)
    }

    private fun subscribeToViewModelEvents() {
        // Bound to viewLifecycleOwner so the observers are dropped with the view and registered
        // again on the next onViewCreated.
        viewModel.authorizedAndSelectedTab.observe(viewLifecycleOwner) { onAuthorizedAndSelectedTabUpdated(it) }
        viewModel.filterParams.observe(viewLifecycleOwner) { onFilterParamsUpdated(it) }
    }

    private fun onAuthorizedAndSelectedTabUpdated(result: Pair<Boolean, Tabs>) {
        val isAuthorized = result.first
        val selectedTab = result.second

        // The tab that is already selected is disabled so tapping it again does nothing. For
        // example, with CANDIDATES selected the candidates tab is disabled and the favorites tab
        // stays enabled.
        binding.fragmentCandidatesAndFavoriteCandidatesTab.isEnabled = selectedTab == Tabs.FAVORITE_CANDIDATES
        binding.fragmentCandidatesAndFavoriteFavoriteTab.isEnabled = selectedTab == Tabs.CANDIDATES

        when (selectedTab) {
            Tabs.CANDIDATES -> showCandidatesFragment()
            Tabs.FAVORITE_CANDIDATES -> {
                // An unauthorized user who picks favorites gets the sign-in screen in the same
                // container.
                if (isAuthorized) showFavoriteCandidatesFragment()
                else showSignInEmployerFragment()
            }
        }
    }

    private fun onFilterParamsUpdated(filterParams: CvFilterParams) {
        // The icon changes whenever any filter parameter is set.
        val imageRes = if (filterParams.isEmpty()) R.drawable.ic_toolbar_filter
        else R.drawable.ic_toolbar_filter_not_empty
        binding.fragmentCandidatesAndFavoriteFilterButton.setImageResource(imageRes)
    }

    private fun showCandidatesFragment() {
        showSearchAndFilterButtons(true)

        // replace removes whatever the container held, and no back stack entry is added, so a tab
        // switch is not undone by back navigation through this manager.
        childFragmentManager.beginTransaction()
            .replace(
                com.melrazo.employer.candidates.R.id.fragment_candidates_and_favorite_content,
                candidatesFragment
            )
            .commit()
    }

    private fun showFavoriteCandidatesFragment() {
        showSearchAndFilterButtons(false)

        childFragmentManager.beginTransaction()
            .replace(
                com.melrazo.employer.candidates.R.id.fragment_candidates_and_favorite_content,
                favoritesFragment
            )
            .commit()
    }

    private fun showSignInEmployerFragment() {
        showSearchAndFilterButtons(false)

        // Unlike the two list fragments, a new sign-in fragment is built on every call.
        childFragmentManager.beginTransaction()
            .replace(
                com.melrazo.employer.candidates.R.id.fragment_candidates_and_favorite_content,
                SignInEmployerFragment.getInstance(
                    getString(com.melrazo.employer.candidates.R.string.fragment_candidates_sign_in_title)
                )
            )
            .commit()
    }

    /**
     * GONE rather than INVISIBLE, so the buttons also give up their layout space.
     */
    private fun showSearchAndFilterButtons(show: Boolean) {
        binding.fragmentCandidatesAndFavoriteSearchButton.visibility = if (show) View.VISIBLE else View.GONE
        binding.fragmentCandidatesAndFavoriteFilterButton.visibility = if (show) View.VISIBLE else View.GONE
    }
}
