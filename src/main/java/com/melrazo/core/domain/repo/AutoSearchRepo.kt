/*
 * Manages saved auto-search filters in two parallel sets, one for vacancies and one for CVs. Each
 * set offers the same five operations: list, save, subscribe, unsubscribe and delete. The last
 * three address a filter by its string id, and every mutating call reports only success or error
 * through Completable.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.auto_search.CvAutoSearchFilterModel
import com.melrazo.core.domain.models.auto_search.VacancyAutoSearchFilterModel
import io.reactivex.Completable
import io.reactivex.Single

interface AutoSearchRepo {

    fun getVacanciesFilter(): Single<List<VacancyAutoSearchFilterModel>>

    fun saveVacanciesFilter(model: VacancyAutoSearchFilterModel): Completable

    fun subscribeVacanciesFilter(id: String): Completable

    fun unsubscribeVacanciesFilter(id: String): Completable

    fun deleteVacanciesFilter(id: String): Completable

    fun getCvsFilter(): Single<List<CvAutoSearchFilterModel>>

    fun saveCvsFilter(model: CvAutoSearchFilterModel): Completable

    fun subscribeCvsFilter(id: String): Completable

    fun unsubscribeCvsFilter(id: String): Completable

    fun deleteCvsFilter(id: String): Completable
}
