/*
 * Shows a paged list of favorite candidates and passes item taps and favorite-button taps to a
 * view model scoped to the host activity. On view creation, the adapter gets its load-state
 * callbacks and click handlers and is attached to the recycler. After that, the view model's
 * streams are observed for the life of the view. Paging data, refresh requests, authorization
 * state and favorite-change results all come from that shared view model.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.melrazo.core.domain.models.cv.CvLightModel
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.candidates.databinding.FragmentFavoriteCandidatesBinding
import com.melrazo.employer.candidates.presentation.adapter.CandidatesAdapter
import com.melrazo.employer.candidates.presentation.viewmodel.CandidatesAndFavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FavoriteCandidatesFragment : BaseBindingFragment<FragmentFavoriteCandidatesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteCandidatesBinding
        get() = FragmentFavoriteCandidatesBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean = false

    /**
     * Scoped to the activity, so every fragment of that activity that uses activityViewModel
     * shares this instance.
     */
    private val viewModel: CandidatesAndFavoriteViewModel by activityViewModel()

    /**
     * The adapter is built on first use and lives as long as the fragment, not its view, so each
     * new view reattaches it and sets its listeners again.
     */
    private val adapter: CandidatesAdapter by lazyUnsynchronized { CandidatesAdapter() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before subscribing, so the callbacks and listeners are in place before any observed
        // value reaches the adapter.
        configureContent()

        subscribeToViewModelEvents()
    }

    override fun onUnauthorized() {
        super.onUnauthorized()

        viewModel.onUnauthorized()
    }

    private fun configureContent() {
        // The adapter's load states drive the progress and empty views, and load errors go to
        // processThrowable.
        setPagingDataAdapterLoadStates(
            adapter,
            ::showProgress,
            ::showEmpty,
            ::processThrowable
        )

        val recycler = binding.fragmentFavoriteCandidatesRecycler

        adapter.setOnItemClick(viewModel::clickCandidateItem)
        adapter.setOnFavoriteClick(viewModel::clickCandidateFavoriteButton)

        recycler.adapter = adapter
    }

    private fun subscribeToViewModelEvents() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a stale
        // binding is never touched.
        viewModel.authorized.observe(viewLifecycleOwner, { adapter.setAuthorized(it) })
        viewModel.needToRefreshFavoritesCvs.observe(viewLifecycleOwner, ::needToRefresh)
        viewModel.changedFavorite.observe(viewLifecycleOwner, ::showChangedFavoriteEvent)
        viewModel.favoritesCvsPagingData.observe(viewLifecycleOwner, ::showCandidatesPagingData)
    }

    private fun needToRefresh(refresh: Boolean) {
        if (refresh) {
            // Makes the adapter reload its data from the paging source.
            adapter.refresh()
        }
    }

    private fun showCandidatesPagingData(pagingData: PagingData<CvLightModel>) {
        // A later submission replaces the stream the adapter shows.
        adapter.submitData(lifecycle, pagingData)
    }

    private fun showChangedFavoriteEvent(event: Event) {
        // On failure the list is reloaded so the favorite state matches the server again
        event.setup(
            errorAction = {
                needToRefresh(true)
                processThrowable(it)
            }
        )
    }

    private fun showProgress(show: Boolean) {
        with(binding) {
            // Only showEmpty turns the empty view on, so here the progress bar and list swap:
            // show=true shows progress and hides the list.
            fragmentFavoriteCandidatesEmpty.isVisible = false
            fragmentFavoriteCandidatesProgress.isVisible = show
            fragmentFavoriteCandidatesRecycler.isVisible = !show
        }
    }

    private fun showEmpty() {
        with(binding) {
            fragmentFavoriteCandidatesEmpty.isVisible = true
            fragmentFavoriteCandidatesProgress.isVisible = false
            fragmentFavoriteCandidatesRecycler.isVisible = false
        }
    }

}
