/*
 * Declares the Retrofit endpoints for the signed-in candidate's own CVs. They cover listing,
 * fetching and creating regular, minor and short-job CVs, uploading a photo, deleting, switching
 * visibility and refreshing the publish date. Each call returns an RxJava Single that emits the
 * parsed response body once or fails.
 */
package com.melrazo.candidate.cvs.data.api

import com.melrazo.core.data.dto.HasDocsResponseDTOCVDTO
import com.melrazo.core.data.dto.SwitchVisibilityDTO
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.FileUpdateRequest
import com.melrazo.core.domain.models.cv.dto.CvDTO
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AuthCvsApi {

    @GET("rt/v1/cvs")
    fun getList(): Single<List<CvDTO>>

    @GET("rt/v1/cvs/{cvId}")
    fun getById(@Path("cvId") cvId: String): Single<CvDTO>

    @POST("rt/v1/cvs/create")
    fun create(@Body request: CvDTO): Single<CvDTO>

    @POST("rt/v1/cvs/{cvId}/photo")
    fun uploadPhoto(
        @Path("cvId") cvId: String,
        @Body request: FileUpdateRequest
    ): Single<CvDTO>

    /**
     * The visibility enum is placed into the URL as a path segment, and this call sends no body.
     */
    @PUT("rt/v1/cvs/{cvId}/visibility/{visibility}")
    fun setVisibility(
        @Path("cvId") cvId: String,
        @Path("visibility") visibility: VisibilityType
    ): Single<CvDTO>

    /**
     * Unlike most calls here, deletion answers with HasDocsResponseDTOCVDTO rather than the CV
     * itself.
     */
    @DELETE("rt/v1/cvs/{cvId}")
    fun delete(
        @Path("cvId") cvId: String
    ): Single<HasDocsResponseDTOCVDTO>

    /**
     * Differs from setVisibility in its path and in also sending a SwitchVisibilityDTO body.
     */
    @PUT("rt/v1/cvs/{cvId}/changeVisibility/{visibility}")
    fun changeVisibility(
        @Path("cvId") cvId: String,
        @Path("visibility") visibility: VisibilityType,
        @Body request: SwitchVisibilityDTO,
    ): Single<HasDocsResponseDTOCVDTO>

    @PUT("rt/v1/cvs/{cvId}")
    fun updatePublishDate(
        @Path("cvId") cvId: String
    ): Single<CvDTO>

    @POST("rt/v1/cvs/minor/create")
    fun createMinor(@Body request: CvDTO): Single<CvDTO>

    @POST("rt/v1/cvs/shortJob/create")
    fun createShortJob(@Body request: CvDTO): Single<CvDTO>

    @GET("rt/v1/cvs/shortJob")
    fun getListShortJob(): Single<List<CvDTO>>

    /**
     * Sits under rt/cvs rather than the rt/v1 prefix that the other calls use.
     */
    @GET("rt/cvs/count-shown-cvs")
    fun getCountShown(): Single<Int>

}
