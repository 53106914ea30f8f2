/*
 * Declares the Retrofit endpoints for reference data around professions: professions and spheres,
 * salary estimates, skills, languages, typical positions, legal forms, short-job dictionaries,
 * okso entries and profstandards. Retrofit builds the implementation. Each method returns a cold
 * Single that makes the HTTP call when subscribed, then either emits the parsed body once or fails
 * on a non-2xx status. The paths have no leading slash, so they resolve under the base URL's path.
 * The calls share no state and can run in any order.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.dto.profstandard.Profstandard
import com.melrazo.core.data.dto.profstandard.ProfstandardGeneralWorkFunctionEnriched
import com.melrazo.core.data.network.request.DictHardSkill
import com.melrazo.core.data.network.request.Language
import com.melrazo.core.data.network.request.median_salary.MedianSalaryRequest
import com.melrazo.core.data.network.response.LegalFormResponse
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.data.network.response.ProfessionalSphere
import com.melrazo.core.data.network.response.median_salary.MedianSalaryResponse
import com.melrazo.core.domain.models.dto.OksoDTO
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import com.melrazo.core.domain.models.dto.UnitDTO
import com.melrazo.core.domain.models.professions.SalaryRequest
import com.melrazo.core.domain.models.professions.SalaryResponse
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfessionsApi {

    /**
     * Both getProfessions overloads use different paths. This one fetches the full list, and the
     * one-argument form sends the name query to the filter path.
     */
    @GET("rt/professions/all")
    fun getProfessions(): Single<List<Profession>>

    @GET("rt/professions/filter")
    fun getProfessions(@Query("name") query: String): Single<List<Profession>>


    @GET("rt/professional-spheres/roots")
    fun getProfessionalSpheres(): Single<List<ProfessionalSphere>>

    /**
     * Both salary calls are POST because their criteria go in the request body. The median search
     * uses an unversioned path, and getSalaryBySkills posts a SalaryRequest to a versioned one.
     */
    @POST("rt/medianSalary/search")
    fun getMedianSalary(@Body data: MedianSalaryRequest): Single<MedianSalaryResponse>

    @POST("rt/v1/salary/calculate")
    fun getSalaryBySkills(@Body data: SalaryRequest): Single<SalaryResponse>

    @GET("rt/skills")
    fun getSkills(): Single<List<ExternalSkillViewDTO>>

    @GET("rt/skills/search")
    fun getSkillsByName(@Query("skillName") name: String): Single<List<ExternalSkillViewDTO>>

    @GET("rt/hard-skills")
    fun getHardSkills(): Single<List<DictHardSkill>>

    @GET("rt/languages")
    fun getLanguages(): Single<List<Language>>

    @GET("rt/skills/recommended")
    fun getRecommendedSkills(@Query("typicalPositionId") typicalPositionId: String): Single<List<ExternalSkillViewDTO>>

    @GET("rt/typicalPositions")
    fun getTypicalPositions(): Single<List<TypicalPositionDTO>>

    @GET("rt/typicalPositions/search")
    fun getTypicalPositionByName(@Query("positionName") name: String): Single<TypicalPositionDTO>

    /**
     * The list of strings is written by the configured converter as the request body, not as query
     * values.
     */
    @POST("rt/typicalPositions/recommendBySkills")
    fun getTypicalPositionsBySkills(@Body skills: List<String>): Single<List<TypicalPositionDTO>>

    @GET("rt/legal-forms")
    fun getLegalForms(): Single<List<LegalFormResponse>>

    @GET("rt/v1/jobCategories")
    fun getShortJobCategories(): Single<List<TypeDTO>>

    @GET("rt/v1/busyKinds")
    fun getShortJobBusyKinds(): Single<List<TypeDTO>>

    @GET("rt/v1/units")
    fun getShortJobUnits(): Single<List<UnitDTO>>

    @GET("rt/v1/paymentMethods")
    fun getPaymentMethods(): Single<List<TypeDTO>>

    @GET("rt/okso/filter")
    fun getOksoByName(@Query("name") name: String = ""): Single<List<OksoDTO>>

    /**
     * This overload sends okzCode as the okz query value. The no-argument overload calls the
     * separate all path.
     */
    @GET("rt/profstandards")
    fun getProfstandards(@Query("okz") okzCode: String): Single<List<Profstandard>>

    @GET("rt/profstandards/all")
    fun getProfstandards(): Single<List<Profstandard>>

    /**
     * Sends a whole Profstandard object as the body and receives a list of enriched general work
     * functions.
     */
    @POST("rt/v1/profstandards/general-work-functions")
    fun getProfstandardsGeneralWorkFunctions(@Body profstandard: Profstandard): Single<List<ProfstandardGeneralWorkFunctionEnriched>>
}
