package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.CreateCompanyTestRequest
import com.melrazo.core.data.network.request.PassCompanyTestRequest
import com.melrazo.core.domain.models.dto.CompanyTestDTO
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * @description API для работы с тестами для кандидатов.
 */
interface CompanyTestsApi {
    /**
     * GET rt/company-tests
     * Возвращает список тестов
     */
    @GET("rt/company-tests")
    fun getCompanyTests(
        @Query("archived") archived: Boolean
    ): Single<List<CompanyTestDTO>>

    /**
     * GET rt/company-tests/:companyTestId/companies/:companyCode/answer/result
     * Проверка на пройденность теста/экзамена кандидатом
     */
    @GET("rt/company-tests/{companyTestId}/companies/{companyCode}/answer/result")
    fun getCompanyTestResult(
        @Path("companyTestId") companyTestId: String,
        @Path("companyCode") companyCode: String
    ): Single<Boolean>

    /**
     * POST rt/company-tests
     * Создание теста/экзамена для кандидатов
     */
    @POST("rt/company-tests")
    fun createCompanyTest(
        @Body companyTestRequest: CreateCompanyTestRequest
    ): Completable

    /**
     * POST rt/company-tests/pass
     * Прохождение теста/экзамена кандидатом
     */
    @POST("rt/company-tests/pass")
    fun passCompanyTest(
        @Body passCompanyTest: PassCompanyTestRequest
    ): Single<Boolean>

    /**
     * DELETE rt/company-tests
     * Удаление теста/экзамена для кандидатов
     */
    @HTTP(method = "DELETE", path = "rt/company-tests", hasBody = true)
    fun deleteCompanyTest(
        @Body companyTestDTO: CompanyTestDTO
    ): Completable

    /**
     * Return company test from archive to active
     */
    @POST("rt/company-tests/archive/return")
    fun restoreCompanyTest(
        @Body companyTestDTO: CompanyTestDTO
    ): Completable
}
