/*
 * Company endpoints: load and update a company, change a manager role, list state programs, read
 * and save the company's ESIA registration, upload the logo, and two searches. Several changing
 * calls, including the role update and the logo upload, answer with the full Company model, which
 * callers can use in place of their copy. The blacklist search passes term and results as optional
 * query values. Retrofit leaves out a query parameter whose value is null, so a call with the
 * defaults sends neither.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.EsiaBindCompanyRequest
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.data.network.request.UpdateCompanyRequest
import com.melrazo.core.data.network.request.UpdateManagerRelationRequest
import com.melrazo.core.data.network.request.company.SearchCompanyRequest
import com.melrazo.core.data.network.response.CompanyUnitsResponse
import com.melrazo.core.data.network.response.StateProgramResponse
import com.melrazo.core.data.network.response.UserRvrResponse
import com.melrazo.core.data.network.response.company.SearchCompanyResponse
import com.melrazo.core.domain.models.Company
import com.melrazo.core.domain.models.dto.CompanyBlackListDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @description API для работы с компанией
 */
interface CompaniesApi {
    // Получить информацию о компании
    @GET("rt/companies/load/{companyId}")
    fun getCompany(@Path("companyId") companyId: String): Single<Company>

    // Обновить информацию о компании
    @POST("rt/companies/update")
    fun updateCompany(@Body updateCompanyRequest: UpdateCompanyRequest): Single<Company>

    // Обновить роль менеджера
    @POST("rt/manager-relations/roles/role")
    fun updateManagerRole(@Body updateManagerProfileRequest: UpdateManagerRelationRequest): Single<Company>

    // Получение списка госпрограмм
    @GET("rt/state-programs")
    fun getStatePrograms(): Single<List<StateProgramResponse>>

    // Получение информации о подключении организации в ЕСИА
    @GET("rt/companies-registration/esia/company-units")
    fun getCompanyRegistrationInEsia(): Single<CompanyUnitsResponse>

    // Сохранение информации о подключении организации в ЕСИА
    @PUT("rt/companies-registration/bind/esia")
    fun saveCompanyRegistrationFromEsia(@Body companyRegistrationInEsia: EsiaBindCompanyRequest): Single<UserRvrResponse>

    // Загрузка логотипа компании
    @POST("rt/companies/small-icon")
    fun uploadCompanyLogo(@Body fileUpdateRequest: FileUpdateRequest): Single<Company>

    // Поиск организаций для черного списка
    @GET("rt/companies/searchForBlackList")
    fun searchForBlackList(
        @Query("term") term: String? = null,
        @Query("results") results: Int? = null
    ): Single<List<CompanyBlackListDTO>>

    /**
     * Unlike the blacklist search, this posts its criteria as a SearchCompanyRequest body and
     * returns a single SearchCompanyResponse rather than a list.
     */
    @POST("rt/companies/search")
    fun searchCompany(
        @Body searchRequest: SearchCompanyRequest
    ): Single<SearchCompanyResponse>
}
