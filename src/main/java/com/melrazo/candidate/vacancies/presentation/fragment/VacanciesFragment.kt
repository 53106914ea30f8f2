/*
 * Shows the candidate's paged vacancy list with a total count and a map button, driven by a view
 * model shared at activity scope. When the view is created, the adapter's load states are routed
 * to the progress and error handlers, clicks on items, favorites and the map button are forwarded
 * to the view model, and view-lifetime observers are attached. Paging data feeds the adapter, and
 * refresh requests or favorite-change events make the adapter reload from its paging source.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.melrazo.candidate.vacancies.databinding.FragmentVacanciesBinding
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.presentation.adapter.VacanciesForCandidateAdapter
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VacanciesFragment : BaseBindingFragment<FragmentVacanciesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacanciesBinding
        get() = FragmentVacanciesBinding::inflate
    override val needToRegisterProcessOnBackPressed: Boolean
        get() = false

    /**
     * Scoped to the host activity by Koin, so this instance is shared with other screens of the
     * same activity.
     */
    private val vacanciesAndFavoriteViewModel: VacanciesAndFavoriteViewModel by activityViewModel()
    /**
     * Built on first use and then kept for the fragment instance, surviving view recreation.
     */
    private val adapter by lazyUnsynchronized { VacanciesForCandidateAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading state drives showProgress, and load errors go to processThrowable.
        setPagingDataAdapterLoadStates(
            adapter,
            this::showProgress,
            processThrowable = this::processThrowable
        )
        binding.apply {
            fragmentVacanciesRecycler.adapter = adapter.also { vacancies ->
                vacancies.setOnItemClick(vacanciesAndFavoriteViewModel::clickVacancyItem)
                vacancies.setOnFavoriteClick(vacanciesAndFavoriteViewModel::clickVacancyFavoriteButton)
            }
            fragmentVacanciesMapButton.setOnRippleClickListener(vacanciesAndFavoriteViewModel::clickMapButton)
        }
        // Observers use viewLifecycleOwner, so they stop delivering when the view is destroyed.
        vacanciesAndFavoriteViewModel.apply {
            authorized.observe(viewLifecycleOwner, adapter::setAuthorized)
            vacanciesPagingData.observe(viewLifecycleOwner, this@VacanciesFragment::showVacanciesPagingData)
            needToRefreshVacancies.observe(viewLifecycleOwner, this@VacanciesFragment::needToRefresh)
            changedFavorite.observe(viewLifecycleOwner, this@VacanciesFragment::showChangedFavoriteEvent)
            vacanciesTotal.observe(viewLifecycleOwner, binding.fragmentVacanciesTotalText::setText)
        }
    }

    private fun showVacanciesPagingData(data: PagingData<VacancyLightModel>) {
        adapter.submitData(lifecycle, data)
    }

    /**
     * A false value is ignored, and only true triggers a reload.
     */
    private fun needToRefresh(need: Boolean) {
        if (need) adapter.refresh()
    }

    private fun showChangedFavoriteEvent(event: Event) {
        // The handler forces a reload and hands the lambda's argument to processThrowable.
        event.setup { needToRefresh(true);this.processThrowable(it) }
    }

    /**
     * With show set to true, the total text hides but keeps its space, the spinner appears, and
     * the list and map button leave the layout. False reverses all four.
     */
    private fun showProgress(show: Boolean) {
        binding.apply {
            fragmentVacanciesTotalText.isInvisible = show
            fragmentVacanciesProgress.isVisible = show
            fragmentVacanciesRecycler.isGone = show
            fragmentVacanciesMapButton.isGone = show
        }
    }
}
