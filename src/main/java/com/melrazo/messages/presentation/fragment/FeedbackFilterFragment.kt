/*
 * Shows a feedback filter screen with seven spinners: regions, CVs, vacancies, response types,
 * response statuses, invitation statuses and activities. The choices are kept in a fragment-scoped
 * FeedbackFilterViewModel, which is seeded at creation from the filter params of the
 * activity-scoped FeedbacksViewModel. Each spinner reports a selection to a matching setter on the
 * view model. The view model pushes back item lists, visibility flags, a progress flag and the
 * done button's count text. When it emits NavigateBack, the fragment writes the resulting params
 * into the shared FeedbacksViewModel and closes, so the screen beneath sees the new filter.
 */
package com.melrazo.messages.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.RegionSpinnerItem
import com.melrazo.core.extension.baseSpinnerAdapter
import com.melrazo.core.extension.orDash
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.OnItemSelectedListenerWrapper
import com.melrazo.messages.databinding.FragmentFeedbackFilterBinding
import com.melrazo.messages.domain.models.VacancySpinnerItem
import com.melrazo.messages.presentation.viewmodel.ActivitySpinnerItem
import com.melrazo.messages.presentation.viewmodel.CvSpinnerItem
import com.melrazo.messages.presentation.viewmodel.FeedbackFilterAction
import com.melrazo.messages.presentation.viewmodel.FeedbackFilterState
import com.melrazo.messages.presentation.viewmodel.FeedbackFilterViewModel
import com.melrazo.messages.presentation.viewmodel.FeedbacksViewModel
import com.melrazo.messages.presentation.viewmodel.InvitationStatusSpinnerItem
import com.melrazo.messages.presentation.viewmodel.ResponseStatusSpinnerItem
import com.melrazo.messages.presentation.viewmodel.ResponseTypeSpinnerItem
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFilterFragment : BaseBindingFragment<FragmentFeedbackFilterBinding>() {

    companion object {

        /**
         * Takes no arguments because the fragment reads its starting filter from the shared
         * activity view model in onCreate, not from a Bundle.
         */
        fun getInstance(): FeedbackFilterFragment {
            return FeedbackFilterFragment()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackFilterBinding
        get() = FragmentFeedbackFilterBinding::inflate

    /**
     * Scoped to this fragment, so selections and positions live only while the filter screen does.
     */
    private val viewModel: FeedbackFilterViewModel by viewModel()

    /**
     * Shared with the activity, so it is both where the initial filter params come from and where
     * the chosen ones are delivered.
     */
    private val feedbacksViewModel: FeedbacksViewModel by activityViewModel()

    /**
     * Every adapter renders only the item's title, and orDash turns a null item or null title into
     * a dash instead of an empty row.
     */
    private val regionsSpinnerAdapter by baseSpinnerAdapter<RegionSpinnerItem> { item ->
        item?.title.orDash()
    }
    private val cvsSpinnerAdapter by baseSpinnerAdapter<CvSpinnerItem> { item ->
        item?.title.orDash()
    }
    private val vacanciesSpinnerAdapter by baseSpinnerAdapter<VacancySpinnerItem> { item ->
        item?.title.orDash()
    }
    private val responsesSpinnerAdapter by baseSpinnerAdapter<ResponseTypeSpinnerItem> { item ->
        item?.title.orDash()
    }
    private val statusResponseSpinnerAdapter by baseSpinnerAdapter<ResponseStatusSpinnerItem> { item ->
        item?.title.orDash()
    }
    private val statusInvitationSpinnerAdapter by baseSpinnerAdapter<InvitationStatusSpinnerItem> { item ->
        item?.title.orDash()
    }
    private val activitySpinnerAdapter by baseSpinnerAdapter<ActivitySpinnerItem> { item ->
        item?.title.orDash()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the view exists, so the view model is initialised with saved
        // state or the current params before onBindingReady starts observing it.
        viewModel.onCreateFragment(savedInstanceState, feedbacksViewModel.currentFilterParams())
    }

    override fun onBindingReady(binding: FragmentFeedbackFilterBinding) { with(binding) {
        setupToolbar(toolbar.root, getString(R.string.filter),
            navigationIconResId = R.drawable.ic_toolbar_close)

        // Each spinner gets its adapter and then a wrapper that forwards the selected item to the
        // matching view model setter, so the view model is the single holder of every choice.
        spinnerRegions.adapter = regionsSpinnerAdapter
        spinnerRegions.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setRegionItem)
        spinnerCvs.adapter = cvsSpinnerAdapter
        spinnerCvs.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setCvItem)
        spinnerVacancies.adapter = vacanciesSpinnerAdapter
        spinnerVacancies.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setVacancyItem)
        spinnerResponseTypes.adapter = responsesSpinnerAdapter
        spinnerResponseTypes.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setResponseTypeItem)
        spinnerResponseStatuses.adapter = statusResponseSpinnerAdapter
        spinnerResponseStatuses.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setResponseStatusItem)
        spinnerInvitationStatuses.adapter = statusInvitationSpinnerAdapter
        spinnerInvitationStatuses.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setInvitationStatusItem)
        spinnerActivities.adapter = activitySpinnerAdapter
        spinnerActivities.onItemSelectedListener = OnItemSelectedListenerWrapper(viewModel::setActivityItem)

        // The buttons only notify the view model, and closing happens when the view model answers
        // with a NavigateBack action.
        buttonReset.setOnSingleClickListener(viewModel::clickFilterResetButton)
        buttonDone.setOnSingleClickListener(viewModel::clickFilterDoneButton)

        viewModel.apply {
            observe(action, ::showAction)
            observe(state, ::onStateUpdated)
            observe(progress, ::showProgress)
            observe(countText, ::onCountTextUpdated)
            observe(regions, ::onRegionsUpdated)
            observe(cvs, ::onCvsUpdated)
            observe(vacancies, ::onVacanciesUpdated)
            observe(responseTypes, ::onResponseTypesUpdated)
            observe(responseStatuses, ::onResponseStatusUpdated)
            observe(invitationStatuses, ::onInvitationStatusUpdated)
            observe(activities, ::onActivityUpdated)
        }
    } }

    private fun showAction(action: FeedbackFilterAction) {
        when (action) {
            is FeedbackFilterAction.NavigateBack -> {
                // The lambda ignores the old params and replaces them wholesale with the action's
                // params, and it runs before onBackPressed so the shared model holds the result
                // before this fragment leaves.
                feedbacksViewModel.updateFilterParams { action.filterParams }
                onBackPressed()
            }
        }
    }

    /**
     * Each label and divider follows its spinner's flag, but the two status spinners share one
     * label and divider; for example, with response statuses hidden and invitation statuses shown,
     * the label and divider stay visible and only the invitation spinner appears.
     */
    private fun onStateUpdated(state: FeedbackFilterState) = with(binding) {
        labelRegions.isVisible = state.isRegionsVisible
        spinnerRegions.isVisible = state.isRegionsVisible
        dividerCvs.isVisible = state.isCvsVisible
        labelCvs.isVisible = state.isCvsVisible
        spinnerCvs.isVisible = state.isCvsVisible
        dividerVacancies.isVisible = state.isVacanciesVisible
        labelVacancies.isVisible = state.isVacanciesVisible
        spinnerVacancies.isVisible = state.isVacanciesVisible
        dividerStatuses.isVisible =
            state.isResponseStatusesVisible || state.isInvitationStatusesVisible
        labelStatuses.isVisible =
            state.isResponseStatusesVisible || state.isInvitationStatusesVisible
        spinnerResponseStatuses.isVisible = state.isResponseStatusesVisible
        spinnerInvitationStatuses.isVisible = state.isInvitationStatusesVisible
        dividerActivities.isVisible = state.isActivitiesVisible
        labelActivities.isVisible = state.isActivitiesVisible
        spinnerActivities.isVisible = state.isActivitiesVisible
    }

    /**
     * Progress and content are always opposite, so the form is never shown while loading.
     */
    private fun showProgress(show: Boolean) = with(binding) {
        progress.isVisible = show
        content.isVisible = !show
    }

    private fun onCountTextUpdated(event: ContentEvent<String>) {
        // The count event is handed the done button's progress and title setters plus
        // processThrowable, so the button shows loading, then the count text, or errors go to the
        // shared error handler.
        event.setup(binding.buttonDone::showProgress, successAction = binding.buttonDone::setTitle,
            errorAction = ::processThrowable
        )
    }

    private fun onRegionsUpdated(items: List<RegionSpinnerItem>) {
        // The list is submitted first and then the view model's stored position is applied, so a
        // rebuilt list shows the earlier choice instead of the spinner's default first item.
        regionsSpinnerAdapter.submitList(items)
        binding.spinnerRegions.setSelection(viewModel.getRegionItemPosition())
    }

    private fun onCvsUpdated(items: List<CvSpinnerItem>) {
        cvsSpinnerAdapter.submitList(items)
        binding.spinnerCvs.setSelection(viewModel.getCvItemPosition())
    }

    private fun onVacanciesUpdated(items: List<VacancySpinnerItem>) {
        vacanciesSpinnerAdapter.submitList(items)
        binding.spinnerVacancies.setSelection(viewModel.getVacancyItemPosition())
    }

    private fun onResponseTypesUpdated(items: List<ResponseTypeSpinnerItem>) {
        responsesSpinnerAdapter.submitList(items)
        binding.spinnerResponseTypes.setSelection(viewModel.getResponseTypeItemPosition())
    }

    /**
     * Like the other lists, the stored position is applied after submitting, so a restored
     * response status survives list refreshes.
     */
    private fun onResponseStatusUpdated(items: List<ResponseStatusSpinnerItem>) {
        statusResponseSpinnerAdapter.submitList(items)
        binding.spinnerResponseStatuses.setSelection(viewModel.getResponseStatusItemPosition())
    }

    private fun onInvitationStatusUpdated(items: List<InvitationStatusSpinnerItem>) {
        statusInvitationSpinnerAdapter.submitList(items)
        binding.spinnerInvitationStatuses.setSelection(viewModel.getInvitationStatusItemPosition())
    }

    /**
     * Activities follow the same list-then-position order, and their selection feeds back through
     * setActivityItem.
     */
    private fun onActivityUpdated(items: List<ActivitySpinnerItem>) {
        activitySpinnerAdapter.submitList(items)
        binding.spinnerActivities.setSelection(viewModel.getActivityItemPosition())
    }
}
