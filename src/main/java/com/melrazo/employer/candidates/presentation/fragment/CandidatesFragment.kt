/*
 * Shows a paged list of CVs in a RecyclerView, driven by a view model scoped to the hosting
 * activity. When the view is created, the adapter's load states are tied to a progress indicator
 * and error handling, and item and favorite clicks are sent to the view model. The fragment then
 * observes the view model's LiveData for authorization, refresh requests, new paging data and
 * favorite-change results, all bound to the view lifecycle.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.candidates.databinding.FragmentCandidatesBinding
import com.melrazo.employer.candidates.presentation.adapter.CandidatesAdapter
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class CandidatesFragment : BaseBindingFragment<FragmentCandidatesBinding>() {

    override val needToRegisterProcessOnBackPressed: Boolean = false
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCandidatesBinding =
        FragmentCandidatesBinding::inflate
    /**
     * Scoped to the activity, so every fragment in that activity that asks for this type gets the
     * same instance and the same state.
     */
    private val viewModel by activityViewModel<CandidatesAndFavoriteViewModel>()
    private val adapter by lazyUnsynchronized<CandidatesAdapter> { CandidatesAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        subscribeToViewModelEvents()
    }

    private fun configureContent() = binding.apply {
        // Load-state changes drive showProgress, and refresh errors go to processThrowable.
        setPagingDataAdapterLoadStates(adapter, ::showProgress, processThrowable = ::processThrowable)
        fragmentCandidatesRecycler.apply {
            adapter = this@CandidatesFragment.adapter.apply {
                setOnItemClick(viewModel::clickCandidateItem)
                setOnFavoriteClick(viewModel::clickCandidateFavoriteButton)
            }
        }
    }

    private fun subscribeToViewModelEvents() {
        viewModel.authorized.observe(viewLifecycleOwner) { adapter.setAuthorized(it) }
        viewModel.needToRefreshCvs.observe(viewLifecycleOwner, ::needToRefresh)
        viewModel.cvsPagingData.observe(viewLifecycleOwner, ::showCvsPagingData)
        viewModel.changedFavorite.observe(viewLifecycleOwner, ::showChangedFavoriteEvent)
    }

    /**
     * Only true has an effect: it reloads the paged list from the start. False is ignored.
     */
    internal fun needToRefresh(refresh: Boolean) {
        if (refresh) {
            adapter.refresh()
        }
    }

    internal fun showCvsPagingData(pagingData: PagingData<CvLightModel>) {
        // Uses the fragment's lifecycle, not the view lifecycle, as the scope for submitting
        // paging data.
        adapter.submitData(lifecycle, pagingData)
    }

    internal fun showChangedFavoriteEvent(event: Event) {
        // On failure reload the list so the favorite state matches the server again
        event.setup {
            needToRefresh(true)
            processThrowable(it)
        }
    }

    /**
     * The progress indicator and the list are never visible together: true shows the progress and
     * hides the list, false does the opposite.
     */
    internal fun showProgress(show: Boolean) {
        binding.apply {
            fragmentCandidatesProgress.isVisible = show
            fragmentCandidatesRecycler.isGone = show
        }
    }

}
