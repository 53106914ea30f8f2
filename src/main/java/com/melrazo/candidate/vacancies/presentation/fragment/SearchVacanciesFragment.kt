/*
 * Shows a candidate's paged vacancy list with a search field, a filter button, title-type buttons
 * and a saved-search button, on top of the search screen behaviour supplied by the base class. Two
 * activity-scoped view models drive it: one owns filter parameters, search text, authorization and
 * the paging stream, and the other saves auto-search filters and reports the result. User actions
 * are forwarded to these view models. Their observed streams then update the shared adapter, the
 * filter icon and the title buttons. The adapter is created once and reused, so handlers and
 * load-state hooks are attached whenever the base class asks for it.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import com.melrazo.candidate.vacancies.presentation.bottom_sheet.VacanciesAutoSearchBottomSheet
import com.melrazo.candidate.vacancies.presentation.viewmodel.FavoriteVacanciesViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacanciesAndFavoriteViewModel
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.VacanciesTitleType
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.presentation.adapter.VacanciesForCandidateAdapter
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseSearchFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SearchVacanciesFragment : BaseSearchFragment() {

    companion object {
        fun getInstance(): SearchVacanciesFragment {
            return SearchVacanciesFragment()
        }
    }

    /**
     * Both view models are scoped to the activity, so filter parameters and favorite state outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val vacanciesAndFavoriteViewModel: VacanciesAndFavoriteViewModel by activityViewModel()
    private val favoriteVacanciesViewModel: FavoriteVacanciesViewModel by activityViewModel()

    /**
     * Created on first access and kept for the fragment's lifetime, so the list, the observers and
     * the refresh calls all act on one instance.
     */
    private val adapter by lazyUnsynchronized { VacanciesForCandidateAdapter() }

    /**
     * Each call re-registers the item and favorite click handlers and the load-state callbacks on
     * that same adapter. While a page loads the progress indicator is shown, and load errors go to
     * processThrowable.
     */
    override fun getRecyclerViewAdapter(): VacanciesForCandidateAdapter {
        return adapter.apply {
            setOnItemClick(vacanciesAndFavoriteViewModel::clickVacancyItem)
            setOnFavoriteClick(vacanciesAndFavoriteViewModel::clickVacancyFavoriteButton)
            setPagingDataAdapterLoadStates(
                this,
                showProgress = this@SearchVacanciesFragment::showProgress,
                processThrowable = this@SearchVacanciesFragment::processThrowable
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(favoriteVacanciesViewModel.createdVacanciesFilter, ::showSavedFavoriteSearchEvent)

        var initialSearchText: String? = vacanciesAndFavoriteViewModel.currentFilterParams.title
        if (initialSearchText.isNullOrEmpty()) {
            initialSearchText = null
        }
        // Only a non-null title is put back into the search field, so a recreated view shows the
        // query the shared filter still holds.
        if (initialSearchText != null) {
            searchText = initialSearchText
        }

        observe(vacanciesAndFavoriteViewModel.authorized, adapter::setAuthorized)
        observe(vacanciesAndFavoriteViewModel.needToRefreshVacancies, ::needToRefresh)
        observe(vacanciesAndFavoriteViewModel.filterParams, ::onFilterParamsUpdated)
        observe(vacanciesAndFavoriteViewModel.vacanciesPagingData, ::showVacanciesPagingData)
        observe(vacanciesAndFavoriteViewModel.changedFavorite, ::showChangedFavoriteEvent)
    }

    /**
     * Leaving the screen clears the title type and the title text from the shared filter. Every
     * other filter value is kept for the next visit.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        vacanciesAndFavoriteViewModel.updateFilterParams {
            it.copy(titleType = null, title = "")
        }
    }

    override fun onSearchTextChanged(text: CharSequence?) {
        vacanciesAndFavoriteViewModel.onSearchTextChanged(text)
    }

    override val searchHintResId: Int get() {
        return R.string.fragment_vacancies_search_button_description
    }

    /**
     * Read on each access, so the saved-search button follows the current authorization state.
     */
    override val favoriteSearchButtonVisible: Boolean
        get() = vacanciesAndFavoriteViewModel.isAuthorized()

    override val filterButtonVisible: Boolean
        get() = true

    /**
     * The search text and filter parameters are taken as they stand at click time. The save result
     * comes back through createdVacanciesFilter, which is observed in onViewCreated.
     */
    override fun onFavoriteSearchButtonClick() {
        VacanciesAutoSearchBottomSheet.show(
            fragment = this,
            model = VacancyAutoSearchFilterModel(
                name = searchText,
                filter = vacanciesAndFavoriteViewModel.currentFilterParams
            ),
            onSaveButtonClick = favoriteVacanciesViewModel::clickFavoriteSearchSaveButton
        )
    }

    override fun onFilterButtonClick() {
        vacanciesAndFavoriteViewModel.clickFilterButton()
    }

    override val titleFilterButtonsVisible: Boolean
        get() = true

    override fun onTitleFilterButtonClick(titleType: VacanciesTitleType?) {
        vacanciesAndFavoriteViewModel.updateFilterParams {
            it.copy(titleType = titleType)
        }
    }

    private fun showSavedFavoriteSearchEvent(favoriteSearchEvent: Event) {
        favoriteSearchEvent.setup(
            completeAction = ::showSavedFavoriteSearchSuccess,
            errorAction = ::processThrowable
        )
    }

    /**
     * A false value does nothing. A true value calls refresh on the adapter, which reloads the
     * list from its first page.
     */
    private fun needToRefresh(needToRefresh: Boolean) {
        if (needToRefresh) {
            adapter.refresh()
        }
    }

    /**
     * The filter icon uses the not-empty variant whenever isEmpty returns false. The title buttons
     * always mirror the current titleType, including null.
     */
    private fun onFilterParamsUpdated(filterParams: VacancyFilterParams) {
        updateFilterButtonIcon(
            resId = if (filterParams.isEmpty()) {
                R.drawable.ic_toolbar_filter
            } else {
                R.drawable.ic_toolbar_filter_not_empty
            }
        )
        updateTitleFilterButtons(titleType = filterParams.titleType)
    }

    private fun showVacanciesPagingData(data: PagingData<VacancyLightModel>) {
        adapter.submitData(lifecycle, data)
    }

    /**
     * Only failures are handled here. The list is reloaded first so that item favorite states are
     * fetched again rather than left as toggled, and then the error is shown.
     */
    private fun showChangedFavoriteEvent(changedFavoriteEvent: Event) {
        changedFavoriteEvent.setup(
            errorAction = { throwable ->
                needToRefresh(true)

                processThrowable(throwable)
            }
        )
    }

    /**
     * When the success message is dismissed, the selected favorites tab is set through the other
     * view model.
     */
    private fun showSavedFavoriteSearchSuccess() {
        favoriteVacanciesViewModel.showFavoriteSearchCompleteAlert(
            onPositiveClick = vacanciesAndFavoriteViewModel::setSelectedFavoriteTab
        )
    }
}
