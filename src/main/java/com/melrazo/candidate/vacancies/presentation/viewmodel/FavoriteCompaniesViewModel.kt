/*
 * Shows the user's favourite companies and lets them open one or drop it from favourites. Loading
 * and removal each keep their own Disposable, disposed before a new request (for removal, a new
 * request for the same company) so only the latest one dispatches its result. Removal updates the
 * shown list at once, before the repository call, using the last value held in favoritesCompanies.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.company.FavoriteCompanyModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.FavoritesRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.BaseViewModel

import io.reactivex.disposables.Disposable

class FavoriteCompaniesViewModel(
    private val favoritesRepo: FavoritesRepo,
    private val navigationManager: NavigationManager,
    app: Application
) : BaseViewModel(app) {

    //region Livedata
    private val _favoritesCompanies = MutableLiveData<ContentEvent<List<FavoriteCompanyModel>>>()
    val favoritesCompanies: LiveData<ContentEvent<List<FavoriteCompanyModel>>> = _favoritesCompanies

    private val _changedFavorite = SingleLiveEvent<Event>()
    //endregion

    //region Disposables
    private var favoritesCompaniesDisposable: Disposable? = null
    private var changeFavoriteDisposable: Disposable? = null
    private var changeFavoriteCompanyId: String? = null
    //endregion

    //region Actions
    fun clickCompanyItem(company: FavoriteCompanyModel) {
        navigationManager.navigateTo { misc.company(company.id) }
    }

    fun clickCompanyFavoriteButton(company: FavoriteCompanyModel) {
        removeCompanyFromFavorite(company)

        // Only the latest removal request of a company stays active; a removal of another company
        // leaves the earlier request running, as the list was already updated locally above.
        if (changeFavoriteCompanyId == company.id) changeFavoriteDisposable?.dispose()
        changeFavoriteCompanyId = company.id
        changeFavoriteDisposable = favoritesRepo.removeCompanyFromFavorite(company.id)
            .dispatchTo(_changedFavorite)
            .also(::addDisposable)
    }

    fun requestGetFavoritesCompanies() {
        // A new load cancels the previous one so an older response cannot overwrite a newer list.
        favoritesCompaniesDisposable?.dispose()
        favoritesCompaniesDisposable = favoritesRepo.getFavoritesCompanies()
            .dispatchTo(_favoritesCompanies)
            .also(::addDisposable)
    }
    //endregion

    //region Support-Actions
    private fun removeCompanyFromFavorite(company: FavoriteCompanyModel) {
        // With no loaded list, or an event without data, this posts an empty Success. Example:
        // companies 1, 2, 3 with 2 removed posts 1 and 3.
        val list = _favoritesCompanies.value
            ?.data
            ?.filter { it.id != company.id } ?: listOf()

        _favoritesCompanies.postValue(ContentEvent.Success(list))
    }
    //endregion
}
