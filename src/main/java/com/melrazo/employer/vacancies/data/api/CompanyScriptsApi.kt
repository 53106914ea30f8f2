/*
 * Declares the Retrofit endpoints for company scripts under rt/v1/companyScripts, each returning
 * an RxJava Single that emits the decoded response once or fails. Scripts travel as
 * CompanyScriptDTO: draft and publish send one as the request body and get a script back, while
 * get, archive and delete address a script by the id placed in the path.
 */
package com.melrazo.employer.vacancies.data.api

import com.melrazo.core.domain.models.company_script.dto.CompanyScriptDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("unused")
interface CompanyScriptsApi {


    @GET("rt/v1/companyScripts")
    fun getList(): Single<List<CompanyScriptDTO>>

    @GET("rt/v1/companyScripts/available")
    fun getAvailableList(): Single<List<CompanyScriptDTO>>

    @GET("rt/v1/companyScripts/{id}")
    fun get(@Path("id") id: String): Single<CompanyScriptDTO>

    @POST("rt/v1/companyScripts/draft")
    fun draft(@Body request: CompanyScriptDTO): Single<CompanyScriptDTO>

    @POST("rt/v1/companyScripts/publish")
    fun publish(@Body request: CompanyScriptDTO): Single<CompanyScriptDTO>


    @POST("rt/v1/companyScripts/archive/{id}")
    fun archive(@Path("id") id: String): Single<CompanyScriptDTO>

    @DELETE("rt/v1/companyScripts/{id}")
    fun delete(@Path("id") id: String): Single<Boolean>

}
