/*
 * Lists the employer's vacancies in a RecyclerView and sends item, options-button and
 * update-publish-date clicks, plus swipe-to-refresh, to a view model shared across the activity.
 * One state object drives the whole screen: the list items, whether the divider, empty view,
 * progress and list are shown, and the empty view's title, description and button.
 */
package com.melrazo.employer.vacancies.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.vacancies.databinding.FragmentVacanciesForEmployerBinding
import com.melrazo.employer.vacancies.presentation.adapter.VacanciesAdapter
import com.melrazo.employer.vacancies.presentation.viewmodel.VacanciesViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

internal class VacanciesListFragment :
    BaseBindingFragment<FragmentVacanciesForEmployerBinding>() {

    /**
     * The view model is scoped to the activity, so its state outlives this fragment when the
     * parent container swaps it out.
     */
    private val viewModel: VacanciesViewModel by activityViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean)
    -> FragmentVacanciesForEmployerBinding
        get() = FragmentVacanciesForEmployerBinding::inflate

    override var needToRegisterProcessOnBackPressed = false

    override fun onBindingReady(binding: FragmentVacanciesForEmployerBinding) {

        // A new adapter is built for each binding, and its click listeners are wired before it is
        // attached to the recycler.
        val adapter = VacanciesAdapter()

        adapter.apply {
            onItemClick = viewModel::clickItem
            onOptionsButtonClick = viewModel::clickOptionsButton
            onUpdatePublishDateButtonClick = viewModel::clickUpdatePublishDateButton
        }

        binding.recycler.adapter = adapter

        binding.swipeRefresh.apply {
            setOnRefreshListener { viewModel.swipeRefresh() }
        }

        viewModel.apply {
            // Each state emission rebinds the whole screen, so a view's visibility depends only on
            // the latest state.
            observe(state) { state ->
                adapter.submitList(state.items)
                // The divider uses the same flag as the recycler, so it shows exactly when the
                // list does.
                binding.topDivider.visibility = if (state.isListVisible) View.VISIBLE else View.GONE
                binding.empty.apply {
                    visibility = if (state.isEmptyVisible) View.VISIBLE else View.GONE
                    setTitle(state.emptyTitle)
                    setDescription(state.emptyDescription)
                    showButton(state.isEmptyButtonVisible)
                    // The empty button's action comes from the state, so it can change from one
                    // state to the next.
                    setButtonClick(state.onEmptyButtonClick)
                }
                binding.progress.visibility = if (state.isProgressVisible) View.VISIBLE else View.GONE
                binding.recycler.visibility = if (state.isListVisible) View.VISIBLE else View.GONE
                binding.swipeRefresh.apply {
                    // The refresh spinner is cleared on every emission, whatever the state, so it
                    // stops once any new state arrives after a swipe.
                    setRefreshing(false)
                    // The swipe layout is hidden while progress shows: isProgressVisible true
                    // gives progress VISIBLE and swipeRefresh GONE.
                    visibility = if (!state.isProgressVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * The factory builds the fragment with no arguments.
     */
    companion object {
        fun getInstance():
            VacanciesListFragment = VacanciesListFragment()
    }
}
