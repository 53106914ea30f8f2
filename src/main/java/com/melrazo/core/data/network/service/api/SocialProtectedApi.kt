/*
 * Retrofit GET endpoints that return the SocialProtected list and a single SocialProtected from
 * the disabled path.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.SocialProtected

import io.reactivex.Single

import retrofit2.http.GET

interface SocialProtectedApi {

    @GET("rt/social-protected")
    fun getList(): Single<List<SocialProtected>>

    @GET("rt/social-protected/disabled")
    fun getDisabled(): Single<SocialProtected>
}
