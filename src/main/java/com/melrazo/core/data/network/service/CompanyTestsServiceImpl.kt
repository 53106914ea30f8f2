/*
 * Delegates every company-test operation straight to CompanyTestsApi with no caching, mapping or
 * error handling, so the API's Single or Completable reaches the caller unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.CreateCompanyTestRequest
import com.melrazo.core.data.network.request.PassCompanyTestRequest
import com.melrazo.core.data.network.service.api.CompanyTestsApi
import com.melrazo.core.domain.models.dto.CompanyTestDTO
import com.melrazo.core.domain.services.CompanyTestsService

import io.reactivex.Completable
import io.reactivex.Single

class CompanyTestsServiceImpl(private val api: CompanyTestsApi) : CompanyTestsService {

    /**
     * The archived flag is forwarded as given, and the returned list is exactly what the API
     * emits.
     */
    override fun getCompanyTests(archived: Boolean): Single<List<CompanyTestDTO>> =
            api.getCompanyTests(archived)

    override fun createCompanyTest(request: CreateCompanyTestRequest): Completable =
            api.createCompanyTest(request)

    /**
     * Delete and restore take the full CompanyTestDTO rather than an id, so callers pass an object
     * they already hold, such as one from getCompanyTests.
     */
    override fun deleteCompanyTest(request: CompanyTestDTO): Completable =
            api.deleteCompanyTest(request)

    override fun restoreCompanyTest(request: CompanyTestDTO): Completable =
            api.restoreCompanyTest(request)

    /**
     * Both boolean results come straight from the API and are not interpreted here.
     */
    override fun passCompanyTest(request: PassCompanyTestRequest): Single<Boolean> =
            api.passCompanyTest(request)

    override fun getCompanyTestResult(companyTestId: String, companyCode: String): Single<Boolean> =
            api.getCompanyTestResult(companyTestId, companyCode)

}
