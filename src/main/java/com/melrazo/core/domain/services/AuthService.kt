/*
 * Contract for session calls built on RxJava types: login and token refresh each emit one
 * response, the redirect URL call emits a String, and logout and token validation only signal
 * completion or failure.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.RefreshTokenRequest
import com.melrazo.core.data.network.response.LoginResponse
import com.melrazo.core.data.network.response.RefreshTokenResponse

import io.reactivex.Completable
import io.reactivex.Single

interface AuthService {

    fun login(login: String, password: String): Single<LoginResponse>

    fun getAuthEsiaRedirectUrl(): Single<String>

    fun refreshToken(request: RefreshTokenRequest): Single<RefreshTokenResponse>

    fun logout(): Completable

    fun validateToken(): Completable
}
