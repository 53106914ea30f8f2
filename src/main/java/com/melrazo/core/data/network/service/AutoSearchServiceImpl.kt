/*
 * Forwards autosearch filter operations to AutoSearchApi for two parallel sets, one for CV filters
 * and one for vacancy filters. Each call returns the API's Rx type untouched, so requests run only
 * on subscription and errors pass through unmapped. Delete and subscription changes address a
 * filter by id, while create and update return the saved filter as the server sends it.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.CvCreateAutoSearchRequest
import com.melrazo.core.data.network.request.CvUpdateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyCreateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyUpdateAutoSearchRequest
import com.melrazo.core.data.network.response.CvAutoSearchFilterResponse
import com.melrazo.core.data.network.response.VacancyAutoSearchFilterResponse
import com.melrazo.core.data.network.service.api.AutoSearchApi
import com.melrazo.core.domain.services.AutoSearchService

import io.reactivex.Completable
import io.reactivex.Single

internal class AutoSearchServiceImpl(
    private val api: AutoSearchApi
) : AutoSearchService {

    /**
     * The whole list comes back in one Single; an empty list is passed on as is.
     */
    override fun getCvsFilter(): Single<List<CvAutoSearchFilterResponse>> {
        return api.getCvsFilter()
    }

    override fun createCvsFilter(request: CvCreateAutoSearchRequest): Single<CvAutoSearchFilterResponse> {
        return api.createCvsFilter(request)
    }

    override fun updateCvsFilter(request: CvUpdateAutoSearchRequest): Single<CvAutoSearchFilterResponse> {
        return api.updateCvsFilter(request)
    }

    /**
     * Completes without a value; a failed delete arrives as the Completable's error.
     */
    override fun deleteCvsFilter(id: String): Completable {
        return api.deleteCvsFilter(id)
    }

    /**
     * Subscribing and unsubscribing take only the filter id and change no local state.
     */
    override fun subscribeCvsFilter(id: String): Completable {
        return api.subscribeCvsFilter(id)
    }

    override fun unsubscribeCvsFilter(id: String): Completable {
        return api.unsubscribeCvsFilter(id)
    }


    /**
     * Mirrors getCvsFilter for vacancy filters, with the same pass-through behaviour.
     */
    override fun getVacanciesFilter(): Single<List<VacancyAutoSearchFilterResponse>> {
        return api.getVacanciesFilter()
    }

    override fun createVacanciesFilter(request: VacancyCreateAutoSearchRequest): Single<VacancyAutoSearchFilterResponse> {
        return api.createVacanciesFilter(request)
    }

    override fun updateVacanciesFilter(request: VacancyUpdateAutoSearchRequest): Single<VacancyAutoSearchFilterResponse> {
        return api.updateVacanciesFilter(request)
    }

    /**
     * Same contract as deleteCvsFilter, applied to a vacancy filter id.
     */
    override fun deleteVacanciesFilter(id: String): Completable {
        return api.deleteVacanciesFilter(id)
    }

    /**
     * Same contract as subscribeCvsFilter, applied to vacancy filters.
     */
    override fun subscribeVacanciesFilter(id: String): Completable {
        return api.subscribeVacanciesFilter(id)
    }

    override fun unsubscribeVacanciesFilter(id: String): Completable {
        return api.unsubscribeVacanciesFilter(id)
    }
}
