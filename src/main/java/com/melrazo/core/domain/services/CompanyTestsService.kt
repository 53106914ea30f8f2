/*
 * Contract for company tests. Listing is split by an archived flag, the result and pass calls emit
 * a Boolean, and create, delete and restore only signal completion. Delete and restore take the
 * whole test DTO rather than an id.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.CreateCompanyTestRequest
import com.melrazo.core.data.network.request.PassCompanyTestRequest
import com.melrazo.core.domain.models.dto.CompanyTestDTO

import io.reactivex.Completable
import io.reactivex.Single

interface CompanyTestsService {

    fun getCompanyTestResult(companyTestId: String, companyCode: String): Single<Boolean>

    fun getCompanyTests(archived: Boolean): Single<List<CompanyTestDTO>>

    fun passCompanyTest(request: PassCompanyTestRequest): Single<Boolean>

    fun createCompanyTest(request: CreateCompanyTestRequest): Completable

    fun deleteCompanyTest(request: CompanyTestDTO): Completable

    fun restoreCompanyTest(request: CompanyTestDTO): Completable
}
