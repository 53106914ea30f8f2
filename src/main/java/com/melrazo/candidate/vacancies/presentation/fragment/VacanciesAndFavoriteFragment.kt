/*
 * Hosts a two-tab screen, vacancies and favorites, with search and filter controls, and swaps a
 * child fragment into one container as a shared view model reports changes. Button clicks go
 * straight to view model methods. The fragment only reacts to two observed values: filter params,
 * which pick the filter icon, and the auth-and-tab pair, which enables the opposite tab button and
 * chooses the child to show. Favorites appear only when the user is authorized; otherwise a
 * sign-in screen takes their place.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.melrazo.candidate.vacancies.databinding.FragmentVacanciesAndFavoriteBinding
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel.AuthAndTabs
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel.Tabs
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VacanciesAndFavoriteFragment : BaseBindingFragment<FragmentVacanciesAndFavoriteBinding>() {

    companion object {
        fun getInstance() = VacanciesAndFavoriteFragment()
    }

    override val needToRegisterProcessOnBackPressed = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacanciesAndFavoriteBinding
        get() = FragmentVacanciesAndFavoriteBinding::inflate

    /**
     * Scoped to the host activity, so the selected tab and filter params are shared with the
     * activity's other fragments and outlive this fragment's view.
     */
    private val viewModel by activityViewModel<VacanciesAndFavoriteViewModel>()

    /**
     * Created on first use and reused on every return to the vacancies tab, while favorites and
     * sign-in get a new instance on each switch.
     */
    private val vacanciesFragment by lazyUnsynchronized { VacanciesFragment() }

    /*************************************** Fragment lifecycle ***************************************/

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
        subscribeToViewModelEvents()
    }

    /*************************************** Back pressed *********************************************/

    override fun onBackPressed() {
        viewModel.onBackPressedFragment()
    }

    /**************************************** Buttons *************************************************/

    private fun configureButtons() {
        binding.apply {
            buttonSearch.setOnRippleClickListener(viewModel::clickSearchButton)
            buttonFilter.setOnRippleClickListener(viewModel::clickFilterButton)
            buttonVacancies.setOnRippleClickListener(viewModel::setSelectedVacanciesTab)
            buttonFavorite.setOnRippleClickListener(viewModel::setSelectedFavoriteTab)
        }
    }

    /*************************************** View model subscription **********************************/

    private fun subscribeToViewModelEvents() {
        viewModel.apply {
            // Tied to viewLifecycleOwner, so observation stops when the view is destroyed. When
            // the view is recreated, the latest values are delivered again, which re-runs the
            // child replacement.
            filterParams.observe(viewLifecycleOwner, ::onFilterParamsUpdated)
            authorizedAndSelectedTab.observe(viewLifecycleOwner, ::onAuthorizedAndSelectedTabUpdated)
        }
    }

    @VisibleForTesting
    internal fun onFilterParamsUpdated(filterParams: VacancyFilterParams) {
        // Example: with no filter set, the plain icon shows; once any filter param is set, isEmpty
        // is false and the not-empty icon is used.
        val filterDrawable = if (filterParams.isEmpty()) {
            R.drawable.ic_toolbar_filter
        } else {
            R.drawable.ic_toolbar_filter_not_empty
        }
        binding.buttonFilter.setImageResource(filterDrawable)
    }

    @VisibleForTesting
    internal fun onAuthorizedAndSelectedTabUpdated(authAndTabs: AuthAndTabs) {
        // Tabs
        val selectedTab = authAndTabs.selectedTab
        binding.apply {
            // The button for the tab already selected is disabled. On VACANCIES only the favorites
            // button is clickable, and the reverse on FAVORITES.
            buttonVacancies.isEnabled = selectedTab == Tabs.FAVORITES
            buttonFavorite.isEnabled = selectedTab == Tabs.VACANCIES
        }
        when (selectedTab) {
            Tabs.VACANCIES -> showVacanciesFragment()
            Tabs.FAVORITES -> {
                // Example: FAVORITES with isAuthorized false shows the sign-in screen in the tab
                // container instead of the favorites list.
                if (authAndTabs.isAuthorized) {
                    showFavoritesFragment()
                } else {
                    showSignInEmployerFragment()
                }
            }
        }
    }

    private fun showVacanciesFragment() {
        showSearchAndFilterButtons(show = true)
        childFragmentManager.beginTransaction()
            .replace(com.melrazo.candidate.vacancies.R.id.fragmentContainer, vacanciesFragment)
            .commit()
    }

    private fun showFavoritesFragment() {
        showSearchAndFilterButtons(show = false)
        childFragmentManager.beginTransaction()
            .replace(com.melrazo.candidate.vacancies.R.id.fragmentContainer, FavoriteVacanciesFragment::class.java, null, null)
            .commit()
    }

    private fun showSignInEmployerFragment() {
        showSearchAndFilterButtons(show = false)
        // Uses a title string from the core resources and no close button, since the screen fills
        // the tab container.
        val title = getString(R.string.fragment_vacancies_sign_in_title)
        childFragmentManager.beginTransaction()
            .replace(
                com.melrazo.candidate.vacancies.R.id.fragmentContainer,
                SignInCandidateFragment.getInstance(title)
            )
            .commit()
    }

    /**
     * Each show method calls this before replacing the child, so the search layout's visibility
     * always matches the child being shown.
     */
    private fun showSearchAndFilterButtons(show: Boolean) {
        binding.layoutSearch.isVisible = show
    }
}
