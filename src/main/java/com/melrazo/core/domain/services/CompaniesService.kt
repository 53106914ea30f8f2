/*
 * Contract for company data. Most calls, including updates to the company, to manager roles and to
 * the logo, emit the resulting Company, so callers can refresh from the returned value. The
 * registration lookup and bind calls use unit and user response types instead, and state programs
 * arrive as a list.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.EsiaBindCompanyRequest
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.request.UpdateCompanyRequest
import com.melrazo.core.data.network.request.UpdateManagerRelationRequest
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.data.network.response.StateProgramResponse
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.domain.models.Company

import io.reactivex.Single

interface CompaniesService {

    fun getCompanyRegistrationInEsia(): Single<CompanyUnitsResponse>

    fun saveCompanyRegistrationFromEsia(request: EsiaBindCompanyRequest): Single<UserRvrResponse>

    fun getCompany(companyId: String): Single<Company>

    fun updateManagerRole(request: UpdateManagerRelationRequest): Single<Company>

    fun updateCompany(request: UpdateCompanyRequest): Single<Company>

    fun getStatePrograms(): Single<List<StateProgramResponse>>

    fun uploadCompanyLogo(request: FileUpdateRequest): Single<Company>
}
