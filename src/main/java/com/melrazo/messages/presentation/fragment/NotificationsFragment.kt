/*
 * Shows notifications as a paged list inside a swipe-to-refresh recycler, with separate progress
 * and empty views. Paging data comes from a view model shared with the activity and is passed to
 * one adapter. The adapter's load states drive showProgress, showEmpty and processThrowable. Item
 * and link clicks go back to the view model.
 */
package com.melrazo.messages.presentation.fragment

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.UiThread

import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.databinding.FragmentNotificationsBinding
import com.melrazo.messages.presentation.adapter.NotificationsAdapter
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NotificationsFragment : BaseBindingFragment<FragmentNotificationsBinding>() {

    override val needToRegisterProcessOnBackPressed get(): Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsBinding
        get() = FragmentNotificationsBinding::inflate

    /**
     * Scoped to the activity through Koin, so other fragments of the same activity share this
     * instance.
     */
    private val viewModel: NotificationsViewModel by activityViewModel()

    /**
     * Held by the fragment, so one adapter is reused whenever the binding is rebuilt.
     */
    private val adapter by lazyUnsynchronized { NotificationsAdapter() }

    override fun onBindingReady(binding: FragmentNotificationsBinding) {
        setPagingDataAdapterLoadStates(
            adapter,
            ::showProgress,
            ::showEmpty,
            ::processThrowable
        )

        with(binding) {
            // Reloads the paged data from the start; the refresh spinner is cleared again in
            // showProgress or showEmpty.
            swipeRefresh.setOnRefreshListener { adapter.refresh() }

            with(recycler) {
                // Qualified so the fragment's adapter is used, not RecyclerView.adapter
                this@NotificationsFragment.adapter.onItemClick = viewModel::clickItem
                this@NotificationsFragment.adapter.onLinkClick = viewModel::clickLink
                setAdapter(this@NotificationsFragment.adapter)
            }
        }
        // Each new paging emission replaces the list the adapter showed before.
        observe(viewModel.pagingData) { adapter.submitData(lifecycle, it) }
    }

    @UiThread
    private fun showProgress(show: Boolean) {
        with(binding) {
            empty.visibility = GONE
            progress.visibility = if (show) VISIBLE else GONE
            recycler.visibility = if (show) GONE else VISIBLE
            // Stops the swipe spinner, because loading is shown by the separate progress view
            // instead.
            swipeRefresh.isRefreshing = false
        }
    }

    @UiThread
    private fun showEmpty() {
        with(binding) {
            empty.visibility = VISIBLE
            progress.visibility = GONE
            recycler.visibility = GONE
            swipeRefresh.isRefreshing = false
        }
    }

    companion object {

        fun getInstance() = NotificationsFragment()
    }
}
