/*
 * Wraps the remote company API behind CompaniesService; most calls simply return the API's Single
 * unchanged. State programs are the exception, because they also keep a local copy through
 * CompaniesDao. A successful fetch replaces the stored rows, and a failed fetch falls back to
 * them. Because doOnSuccess is chained after onErrorResumeNext, it also runs on items that came
 * from the cache and writes those same items back.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.CompaniesDao
import com.melrazo.core.data.database.entity.StateProgramEntity
import com.melrazo.core.data.network.request.EsiaBindCompanyRequest
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.request.UpdateCompanyRequest
import com.melrazo.core.data.network.request.UpdateManagerRelationRequest
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.data.network.response.StateProgramResponse
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.data.network.service.api.CompaniesApi
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.services.CompaniesService

import io.reactivex.Single

/**
 * Holds no state of its own; api serves every call, and dao is used only by the state-program
 * cache helpers.
 */
class CompaniesServiceImpl(
        private val api: CompaniesApi,
        private val dao: CompaniesDao
) : CompaniesService {

    override fun getCompany(companyId: String): Single<Company> {
        return api.getCompany(companyId)
    }

    override fun updateCompany(request: UpdateCompanyRequest): Single<Company> {
        return api.updateCompany(request)
    }

    override fun uploadCompanyLogo(request: FileUpdateRequest): Single<Company> {
        return api.uploadCompanyLogo(request)
    }

    override fun getCompanyRegistrationInEsia(): Single<CompanyUnitsResponse> {
        return api.getCompanyRegistrationInEsia()
    }

    override fun saveCompanyRegistrationFromEsia(request: EsiaBindCompanyRequest): Single<UserRvrResponse> {
        return api.saveCompanyRegistrationFromEsia(request)
    }

    override fun updateManagerRole(request: UpdateManagerRelationRequest): Single<Company> {
        return api.updateManagerRole(request)
    }

    // Falls back to the cached programs on network error and refreshes the cache on success
    override fun getStatePrograms(): Single<List<StateProgramResponse>> {
        return api
                .getStatePrograms()
                .onErrorResumeNext { getStateProgramsFromDataBase(it) }
                .doOnSuccess { updateStateProgramsInDataBase(it) }
    }

    /**
     * The original network error is passed in so it can be rethrown if the cache has nothing
     * usable.
     */
    private fun getStateProgramsFromDataBase(throwable: Throwable): Single<List<StateProgramResponse>> {
        return dao.getStatePrograms()
                .map { list -> list.mapNotNull { it.model } }
                .flatMap { items ->
                    if(items.isEmpty()){
                        // An empty cache surfaces the real network failure instead of an empty
                        // list, so callers still see the fetch as failed.
                        Single.error(throwable)
                    } else {
                        Single.just(items)
                    }
                }
    }

    private fun updateStateProgramsInDataBase(response: List<StateProgramResponse>) {
        // An empty reply never wipes the cache, so earlier programs remain available for the
        // offline fallback.
        if(response.isEmpty()){
            return
        }

        // Deleting before inserting replaces the whole set, so programs absent from the newest
        // reply do not linger. This runs synchronously on the thread that emits the success.
        dao.deleteStatePrograms()
        dao.insertStatePrograms(response.map { StateProgramEntity(it) })
    }
}
