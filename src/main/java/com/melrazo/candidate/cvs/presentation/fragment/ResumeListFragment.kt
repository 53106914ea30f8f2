/*
 * Renders the resume list held by a CvsViewModel and sends every user action back to it. Item
 * clicks, each row button, pull-to-refresh and the create button call view-model methods. The view
 * model's state comes back through observe, which submits the items to the adapter and chooses
 * which of the empty layout, the progress indicator and the list are visible.
 */
package com.melrazo.candidate.cvs.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.candidate.cvs.databinding.FragmentResumeListBinding
import com.melrazo.candidate.cvs.presentation.adapter.ResumeListAdapter
import com.melrazo.candidate.cvs.presentation.viewmodel.CvsViewModel
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ResumeListFragment : BaseBindingFragment<FragmentResumeListBinding>() {

    /**
     * Scoped to the activity, so this fragment shares one CvsViewModel instance with any other
     * fragment in that activity that obtains it the same way.
     */
    private val viewModel: CvsViewModel by activityViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResumeListBinding get() = FragmentResumeListBinding::inflate

    override val needToRegisterProcessOnBackPressed get() = false

    override fun onBindingReady(binding: FragmentResumeListBinding) {
        val adapter = ResumeListAdapter()

        binding.recycler.run {
            adapter.apply {
                onItemClick = viewModel::clickItem
                onOptionsButtonClick = viewModel::clickOptionsButton
                onResponsesButtonClick = viewModel::clickResponsesButton
                onViewsButtonClick = viewModel::clickViewsButton
                onRecommendedVacanciesButtonClick = viewModel::clickRecommendedVacanciesButton
                onConfirmButtonClick = viewModel::clickConfirmButton
            }
            // Inside run, this.adapter is the RecyclerView property, while the bare adapter is the
            // local ResumeListAdapter configured above.
            this.adapter = adapter
        }

        binding.swipeRefresh.setOnRefreshListener { viewModel.swipeRefresh() }

        binding.buttonCreateResume.setOnSingleClickListener { viewModel.clickCreateResumeButton() }

        observe(viewModel.state) { state ->
            adapter.submitList(state.items)
            binding.run {
                layoutEmpty.visibility = if (state.isEmptyVisible) View.VISIBLE else View.GONE
                progress.visibility = if (state.isProgressVisible) View.VISIBLE else View.GONE
                recycler.visibility = if (state.isListVisible) View.VISIBLE else View.GONE
                swipeRefresh.apply {
                    // Every state emission clears the refresh spinner, so after a swipe the
                    // indicator stops as soon as the next state arrives, whatever it contains.
                    isRefreshing = false
                    // The swipe container is hidden while the full-screen progress is shown
                    visibility = if (!state.isProgressVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    companion object {
        fun getInstance(): ResumeListFragment {
            return ResumeListFragment()
        }
    }
}
