/*
 * Shows a paged list of feedback responses for a candidate or employer app type and logs an
 * analytics event when attached. Once the binding is ready, adapter load states drive the
 * progress, empty and error views. Swipe-to-refresh and item clicks go to an activity-scoped view
 * model, whose paging data and refresh signals are observed and passed to the adapter. A server
 * error marking the manager as readonly shows its own message in place of the base error handling.
 */
package com.melrazo.messages.presentation.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.melrazo.core.data.network.Analytics
import com.melrazo.core.data.network.exceptions.ServerException
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.refresh
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.R
import com.melrazo.messages.databinding.FragmentFeedbacksBinding
import com.melrazo.messages.presentation.adapter.FeedbacksAdapter
import com.melrazo.messages.presentation.viewmodel.FeedbacksViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedbacksFragment : BaseBindingFragment<FragmentFeedbacksBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbacksBinding
        get() = FragmentFeedbacksBinding::inflate

    override val needToRegisterProcessOnBackPressed = false

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * its state outlives a recreated fragment.
     */
    private val viewModel: FeedbacksViewModel by activityViewModel()
    /**
     * Read lazily from appViewModel on first use, which is in onAttach. The adapter needs this
     * value, so it is built lazily too.
     */
    private val appType by lazyUnsynchronized { appViewModel.getAppType() }
    private val adapter: FeedbacksAdapter by lazyUnsynchronized { FeedbacksAdapter(appType) }

    companion object {
        fun getInstance(): FeedbacksFragment {
            return FeedbacksFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The when is exhaustive over AppType, so adding an app type fails to compile until this
        // branch and showEmpty handle it.
        val event = when (appType) {
            AppType.CANDIDATE -> Analytics.Event.MA_OPEN_CANDIDATE_RESPONSES
            AppType.EMPLOYER -> Analytics.Event.MA_OPEN_EMPLOYER_RESPONSES
        }
        Analytics.logEvent(event)
    }

    override fun onBindingReady(binding: FragmentFeedbacksBinding) {

        // Hooks the adapter's load states to progress toggling, the empty view, and error routing
        // through this fragment's processThrowable override.
        setPagingDataAdapterLoadStates(
            adapter,
            this::showProgress,
            this::showEmpty,
            ::processThrowable
        )

        with(binding) {
            fragmentFeedbacksSwipeRefresh.setOnRefreshListener { viewModel.swipeRefresh() }

            fragmentFeedbacksRecycler.adapter = adapter.apply {
                onItemClick = viewModel::onItemClick
            }
        }

        with(viewModel) {
            // Each signal calls refresh on the adapter, which reloads the paged feedbacks.
            needToRefreshFeedbacks.observe(adapter::refresh)

            feedbacksPagingData.observe(::showFeedbacksPagingData)
        }
    }

    override fun processThrowable(throwable: Throwable) {
        // Only a ServerException flagged as manager-readonly is handled here. Every other
        // throwable falls through to the base handling.
        if (throwable is ServerException && throwable.isManagerReadonly) {
            showManagerIsReadonlyContent()
        } else {
            super.processThrowable(throwable)
        }
    }

    override fun onUnauthorized() {
        // Base unauthorized handling runs before the view model is told.
        super.onUnauthorized()

        viewModel.onUnauthorized()
    }

    private fun showFeedbacksPagingData(pagingData: PagingData<FeedbackModel>) {
        // The lifecycle-aware overload ties this submission to the fragment lifecycle.
        adapter.submitData(lifecycle, pagingData)
    }

    /**
     * When show is true, the progress view appears and the list and swipe layout are hidden. When
     * false, the reverse applies. In both cases the empty view is hidden and the pull indicator is
     * stopped.
     */
    private fun showProgress(show: Boolean) {
        with(binding) {
            fragmentFeedbacksEmpty.visibility = View.GONE

            fragmentFeedbacksProgress.isVisible = show
            fragmentFeedbacksRecycler.isVisible = show.not()

            fragmentFeedbacksSwipeRefresh.isRefreshing = false
            fragmentFeedbacksSwipeRefresh.isVisible = !show
        }
    }

    private fun showEmpty() {
        with(binding) {
            with(fragmentFeedbacksEmpty) {
                visibility = View.VISIBLE
                setTitle(R.string.fragment_feedbacks_empty_title)
                // The description text depends on the app type, while the title is the same for
                // both.
                setDescription(
                    when (appType) {
                        AppType.CANDIDATE -> R.string.fragment_feedbacks_candidate_empty_description
                        AppType.EMPLOYER -> R.string.fragment_feedbacks_employer_empty_description
                    }
                )
            }

            fragmentFeedbacksProgress.visibility = View.GONE
            fragmentFeedbacksRecycler.visibility = View.GONE

            with(fragmentFeedbacksSwipeRefresh) {
                visibility = View.VISIBLE
                isRefreshing = false
            }
        }
    }

    /**
     * Unlike showEmpty, this leaves the progress view's visibility unchanged.
     */
    private fun showManagerIsReadonlyContent() {
        with(binding) {
            with(fragmentFeedbacksEmpty) {
                visibility = View.VISIBLE
                setTitle(R.string.fragment_feedbacks_manager_is_readonly_title)
                setDescription(R.string.fragment_feedbacks_manager_is_readonly_description)
            }

            fragmentFeedbacksRecycler.visibility = View.GONE

            with(fragmentFeedbacksSwipeRefresh) {
                visibility = View.VISIBLE
                isRefreshing = false
            }
        }
    }

}
