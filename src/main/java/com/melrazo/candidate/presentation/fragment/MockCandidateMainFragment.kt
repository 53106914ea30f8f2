/*
 * Builds the candidate's main screen: a fragment whose bottom navigation bar switches between five
 * top-level destinations inside one child container. The base class receives the layout inflater,
 * bar, destination set and navigator from here. CandidateMainViewModel owns the navigation state:
 * it gets the Cicerone navigator and the bar's click listener, and it drives the bar's selected
 * item and visibility through LiveData.
 */
package com.melrazo.candidate.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrazo.candidate.R
import com.melrazo.candidate.databinding.FragmentMockMainCandidateBinding
import com.melrazo.candidate.presentation.viewmodel.CandidateMainViewModel
import com.melrazo.core.extension.setVisible
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnItemClickListener
import com.melrazo.core.presentation.fragment.base.BaseMainFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melrazo.candidate.cvs.R as CvsR
import com.melrazo.candidate.vacancies.R as VacanciesR
import com.melrazo.messages.R as MessagesR
import com.melrazo.misc.R as MiscR
import com.melrazo.services.R as ServicesR

class MockCandidateMainFragment :
    BaseMainFragment<FragmentMockMainCandidateBinding>() {

    override val fragmentContainerResId: Int
        get() = R.id.candidate_host_fragment

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMockMainCandidateBinding
        get() = FragmentMockMainCandidateBinding::inflate

    /**
     * The bar is looked up on first access, not at construction, because a fragment has no view
     * until it is inflated.
     */
    override val bottomNavigationView: BottomNavigationView by lazyUnsynchronized {
        binding.candidateMenuBottom
    }

    /**
     * The top-level destinations handled by the bottom bar, one per feature module.
     */
    override val destinationIds: Set<Int> = setOf(
        VacanciesR.id.fragmentVacanciesAndFavorite,
        CvsR.id.fragmentCandidateCvs,
        MessagesR.id.fragmentMessages,
        ServicesR.id.fragmentServices,
        MiscR.id.fragmentMisc
    )

    /**
     * Deferred because requireActivity() throws while the fragment is not attached to an activity.
     */
    override val navigator: AppNavigator by lazyUnsynchronized {
        AppNavigator(requireActivity(), fragmentContainerResId, childFragmentManager)
    }

    private val viewModel: CandidateMainViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops these updates once the view is destroyed, so the
        // observers never touch a stale binding.
        viewModel.selectedMenuItemId.observe(viewLifecycleOwner, binding.candidateMenuBottom::setSelectedItemId)
        viewModel.isMenuBottomVisible.observe(viewLifecycleOwner, binding.candidateMenuBottom::setVisible)
    }

    /**
     * Navigator attach and detach go straight to the view model, which performs the routing.
     */
    override fun setNavigator(navigator: Navigator) {
        viewModel.setNavigator(navigator)
    }

    override fun removeNavigator() {
        viewModel.removeNavigator()
    }

    override fun setupBottomNavigation() {
        binding.candidateMenuBottom.setOnItemClickListener(viewModel.onItemClickListener)
    }
}
