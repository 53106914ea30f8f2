/*
 * Shows a paged list of negotiations from an activity-scoped view model, whose paging data is fed
 * into the adapter. The adapter's load states switch between the progress, empty and error
 * handling here. Swipe-to-refresh reloads the adapter, and item and button clicks go to the view
 * model.
 */
package com.melrazo.messages.presentation.fragment

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.databinding.FragmentNegotiationsBinding
import com.melrazo.messages.presentation.adapter.NegotiationsAdapter
import com.melrazo.messages.presentation.viewmodel.NegotiationsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NegotiationsFragment : BaseBindingFragment<FragmentNegotiationsBinding>() {

    companion object {

        fun getInstance() = NegotiationsFragment()
    }

    override val needToRegisterProcessOnBackPressed = false

    /**
     * Scoped to the host activity, so this instance is shared with anything else in that activity
     * asking for the same type.
     */
    private val viewModel by activityViewModel<NegotiationsViewModel>()

    private val adapter by lazyUnsynchronized { NegotiationsAdapter() }

    override val bindingInflater: (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentNegotiationsBinding get() = FragmentNegotiationsBinding::inflate

    override fun onBindingReady(binding: FragmentNegotiationsBinding) {

        setPagingDataAdapterLoadStates(adapter, ::showProgress, ::showEmpty, ::processThrowable)

        with(binding.swipeRefresh) {

            // Reloads through the adapter itself; the swipe spinner is cleared later by
            // showProgress or showEmpty.
            setOnRefreshListener { adapter.refresh() }
        }

        with(binding.recycler) {

            adapter = this@NegotiationsFragment.adapter.apply {

                onItemClick = viewModel::clickItem
                onEnterResultsButtonClick = viewModel::clickEnterResultsButton
                onHistoryButtonClick = viewModel::clickHistoryButton

            }
        }

        // Passing lifecycle lets the adapter stop collecting when the fragment's lifecycle is
        // destroyed.
        observe(viewModel.pagingData) { adapter.submitData(lifecycle, it) }
    }

    private fun showProgress(show: Boolean) {

        with(binding) {

            empty.isGone = true
            progress.isVisible = show
            recycler.isVisible = !show
            // Clears the swipe spinner so only the progress view signals loading.
            swipeRefresh.isRefreshing = false
        }
    }

    private fun showEmpty() {

        with(binding) {

            empty.isVisible = true
            progress.isGone = true
            recycler.isGone = true
            swipeRefresh.isRefreshing = false
        }
    }
}
