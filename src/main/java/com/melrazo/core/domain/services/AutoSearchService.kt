/*
 * Contract for saved search filters kept in two parallel groups, one for vacancies and one for
 * CVs, with the same operations in each. Listing emits every stored filter, and create and update
 * take a request object and emit the resulting filter. Subscribe, unsubscribe and delete address a
 * filter by its String id and only signal completion or error.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.CvCreateAutoSearchRequest
import com.melrazo.core.data.network.request.CvUpdateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyCreateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyUpdateAutoSearchRequest
import com.melrazo.core.data.network.response.CvAutoSearchFilterResponse
import com.melrazo.core.data.network.response.VacancyAutoSearchFilterResponse

import io.reactivex.Completable
import io.reactivex.Single

interface AutoSearchService {

    fun getVacanciesFilter(): Single<List<VacancyAutoSearchFilterResponse>>

    fun createVacanciesFilter(request: VacancyCreateAutoSearchRequest): Single<VacancyAutoSearchFilterResponse>

    fun updateVacanciesFilter(request: VacancyUpdateAutoSearchRequest): Single<VacancyAutoSearchFilterResponse>

    fun subscribeVacanciesFilter(id: String): Completable

    fun unsubscribeVacanciesFilter(id: String): Completable

    fun deleteVacanciesFilter(id: String): Completable

    /**
     * Mirrors the vacancy group above, using CV request and response types instead.
     */
    fun getCvsFilter(): Single<List<CvAutoSearchFilterResponse>>

    fun createCvsFilter(request: CvCreateAutoSearchRequest): Single<CvAutoSearchFilterResponse>

    fun updateCvsFilter(request: CvUpdateAutoSearchRequest): Single<CvAutoSearchFilterResponse>

    fun subscribeCvsFilter(id: String): Completable

    fun unsubscribeCvsFilter(id: String): Completable

    fun deleteCvsFilter(id: String): Completable
}
