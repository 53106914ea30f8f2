/*
 * Runs a search screen over negotiations: typed text goes to a view model scoped to the activity,
 * and the paged results that view model emits are shown in a list. Every edit of the search field
 * reaches two listeners, one forwarding the text to the view model and one showing or hiding the
 * clear button. The adapter's load states decide whether the progress bar, the empty view or the
 * list is visible, and errors go to processThrowable. Clicks on list items and on the filter
 * button go straight to the view model.
 */
package com.melrazo.messages.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import com.melrazo.core.extension.orEmpty
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.databinding.FragmentNegotiationsSearchBinding
import com.melrazo.messages.presentation.adapter.NegotiationsAdapter
import com.melrazo.messages.presentation.viewmodel.NegotiationsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NegotiationsSearchFragment : BaseBindingFragment<FragmentNegotiationsSearchBinding>() {

    companion object {

        fun getInstance(): NegotiationsSearchFragment {
            return NegotiationsSearchFragment()
        }
    }

// region Dependencies

    private val viewModel by activityViewModel<NegotiationsViewModel>()
    /**
     * The adapter is built on first access and then reused, so the RecyclerView and the paging
     * observer share one instance.
     */
    private val adapter by lazyUnsynchronized(::NegotiationsAdapter)

// endregion

// region ---------------- BaseBindingFragment Overridden -----------------

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNegotiationsSearchBinding
        get() = FragmentNegotiationsSearchBinding::inflate

    override fun onBindingReady(binding: FragmentNegotiationsSearchBinding) {
        setPagingDataAdapterLoadStates(adapter, ::showProgress, ::showEmpty, ::processThrowable)
        setupToolbar(binding.toolbar)
        // Both listeners stay attached, so every edit, including a clear, updates the view model
        // and the clear button.
        binding.inputSearch.addTextChangedListener(afterTextChanged = viewModel::onSearchTextChanged)
        binding.inputSearch.addTextChangedListener(afterTextChanged = ::onInnerSearchTextChanged)
        binding.inputSearch.context?.showKeyboardPostDelayed(binding.inputSearch)
        binding.run {
            buttonClear.setOnSingleClickListener(::onClearButtonClick)
            buttonFilter.setOnSingleClickListener(viewModel::clickFilterButton)
            with(recycler) {
                // Inside with(recycler) a bare adapter means the RecyclerView's own property, so
                // the qualified name is needed to reach the fragment's lazy adapter.
                adapter = this@NegotiationsSearchFragment.adapter.apply {
                    onItemClick = viewModel::clickItem
                    onEnterResultsButtonClick = viewModel::clickEnterResultsButton
                    onHistoryButtonClick = viewModel::clickHistoryButton
                }
            }
        }
        // Each new PagingData replaces the one the adapter was showing.
        observe(viewModel.pagingData) { pagingData ->
            adapter.submitData(lifecycle, pagingData)
        }
    }

// endregion

// region ---------------------- CLICKS -----------------------------------

    fun onClearButtonClick() {
        // Clearing fires the afterTextChanged listeners, so the view model gets empty text and the
        // clear button is hidden.
        binding.inputSearch.text?.clear()
    }

// endregion

// region ----------------- UI -----------------------------

    private fun onInnerSearchTextChanged(text: CharSequence?) {
        // orEmpty turns null into empty text, so the button is hidden for null as well as for "".
        binding.buttonClear.visibility = if (text.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * The progress bar and the list are never visible together, and the empty view is always
     * hidden here until showEmpty sets it.
     */
    fun showProgress(show: Boolean) = with(binding) {
        empty.visibility = View.GONE
        progress.visibility = if (show) View.VISIBLE else View.GONE
        recycler.visibility = if (show.not()) View.VISIBLE else View.GONE
    }

    fun showEmpty() = with(binding) {
        empty.visibility = View.VISIBLE
        progress.visibility = View.GONE
        recycler.visibility = View.GONE
    }

    // endregion
}
