/*
 * Shows a search screen over notifications. Typed text goes to an activity-scoped
 * NotificationsViewModel, and its paged results are submitted into a NotificationsAdapter shown in
 * the recycler. All wiring happens in onBindingReady, so the adapter, listeners and observer exist
 * only once the binding is inflated. Paging load states are routed to showProgress, showEmpty and
 * processThrowable. The first two of these always leave exactly one of the progress, empty and
 * list views visible. Item, link and filter clicks are forwarded to the view model.
 */
package com.melrazo.messages.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.melrazo.core.extension.orEmpty
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.databinding.FragmentNotificationsSearchBinding
import com.melrazo.messages.presentation.adapter.NotificationsAdapter
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NotificationsSearchFragment : BaseBindingFragment<FragmentNotificationsSearchBinding>() {
    /**
     * Koin scopes this to the host activity, so the same instance is shared with other fragments
     * of that activity.
     */
    private val viewModel: NotificationsViewModel by activityViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsSearchBinding
        get() = FragmentNotificationsSearchBinding::inflate

    /**
     * Created on first use in onBindingReady and kept by the fragment instance afterwards.
     */
    private val adapter: NotificationsAdapter by lazyUnsynchronized {
        NotificationsAdapter()
    }

    override fun onBindingReady(binding: FragmentNotificationsSearchBinding) {
        setPagingDataAdapterLoadStates(
            adapter,
            ::showProgress,
            ::showEmpty,
            ::processThrowable
        )
        setupToolbar(binding.toolbar)
        binding.inputSearch.apply {
            // Two separate watchers: this one feeds every edit to the view model, including the
            // empty text left after clearing, and the second only toggles the clear button.
            addTextChangedListener(
                afterTextChanged = {
                    viewModel.onSearchTextChanged(it)
                }
            )
            addTextChangedListener(
                afterTextChanged = {
                    onInnerSearchTextChanged(it)
                }
            )
            // Skipped when the fragment has no context.
            context?.showKeyboardPostDelayed(this)
        }
        binding.buttonClear.setOnSingleClickListener {
            onClearButtonClick()

        }
        binding.buttonFilter.setOnSingleClickListener {
            viewModel.clickFilterButton()
        }
        binding.recycler.also { recycler ->
            adapter.apply {
                onItemClick = viewModel::clickItem
                onLinkClick = viewModel::clickLink
            }
            recycler.setAdapter(adapter)
        }
        viewModel.pagingData.observe {
            // Passing the lifecycle ties the submission to this fragment, and each emitted
            // PagingData replaces the previous one.
            adapter.submitData(lifecycle, it)
        }
    }

    @VisibleForTesting
    internal fun onClearButtonClick() {
        // Clearing the text fires both watchers, so the view model receives empty text and the
        // clear button hides.
        binding.inputSearch.text?.clear()
    }

    private fun onInnerSearchTextChanged(s: CharSequence?) {
        // Null or zero-length text hides the button, and any character, even a space, shows it.
        binding.buttonClear.isVisible = s.orEmpty().isNotEmpty()
    }

    @VisibleForTesting
    internal fun showProgress(show: Boolean) {
        // The empty view is always hidden here, and the list's visibility is the inverse of the
        // progress view's, so show=false reveals the list.
        binding.empty.isVisible = false
        binding.progress.isVisible = show
        binding.recycler.isVisible = !show
    }

    @VisibleForTesting
    internal fun showEmpty() {
        binding.empty.isVisible = true
        binding.progress.isVisible = false
        binding.recycler.isVisible = false
    }

    companion object {
        fun getInstance(): NotificationsSearchFragment = NotificationsSearchFragment()
    }
}
