/*
 * Shows a searchable, paged list of candidate CVs and lets the user open a candidate or toggle a
 * favorite. State comes from a view model scoped to the host activity, so other screens of that
 * activity share the same data and events. Four observers started in onViewCreated push
 * authorization, refresh requests, new paging data and favorite results into one adapter. Adapter
 * clicks and search text flow back to the view model, which answers through those observers.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseSearchFragment
import com.melrazo.employer.candidates.presentation.adapter.CandidatesAdapter
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Inherits the search field and list handling; this class supplies the adapter and reacts to
 * search text.
 */
class SearchCandidatesFragment : BaseSearchFragment() {

    companion object {
        fun getInstance() = SearchCandidatesFragment()
    }

    // View models
    private val viewModel: CandidatesAndFavoriteViewModel by activityViewModel()

    // Adapter
    private val adapter: CandidatesAdapter by lazyUnsynchronized { CandidatesAdapter() }

    /**
     * Observers are registered after super so the base view setup is done before any value reaches
     * the adapter.
     */
    override public fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing authorized
        observe(viewModel.authorized) { adapter.setAuthorized(it) }

        // Observing needToRefreshCvs
        observe(viewModel.needToRefreshCvs) { needToRefresh(it) }

        // Observing cvsPagingData
        observe(viewModel.cvsPagingData) { showCvsPagingData(it) }

        // Observing changedFavorite
        observe(viewModel.changedFavorite) { showChangedFavoriteEvent(it) }
    }

    /**
     * Hands item and favorite taps to the view model and routes paging load states to the progress
     * indicator and the shared error handler.
     */
    override fun getRecyclerViewAdapter(): CandidatesAdapter {
        // Init adapter
        adapter.onItemClick = viewModel::clickCandidateItem
        adapter.onFavoriteClick = viewModel::clickCandidateFavoriteButton
        setPagingDataAdapterLoadStates(adapter, ::showProgress, processThrowable = ::processThrowable)

        return adapter
    }

    override fun onSearchTextChanged(text: CharSequence?) = viewModel.onSearchTextChanged(text)

    // ------------
    // OBSERVABLES
    fun needToRefresh(needToRefreshCvs: Boolean) {
        // If need to refresh the whole list
        if (needToRefreshCvs) adapter.refresh()
    }


    /**
     * Binding submission to the fragment lifecycle stops paging work when the fragment is
     * destroyed.
     */
    fun showCvsPagingData(cvsPagingData: PagingData<CvLightModel>) = adapter.submitData(lifecycle, cvsPagingData)

    /**
     * Only failures are handled here: the whole list is reloaded so favorite marks are fetched
     * again, then the error is processed.
     */
    fun showChangedFavoriteEvent(changedFavorite: Event) {
        changedFavorite.setup(errorAction = {
            // On error
            // Need to refresh
            needToRefresh(true)

            // Process error
            processThrowable(it)
        })
    }
}
