/*
 * Tracks authorization in two separate senses, the main one and the social one, each with a
 * snapshot check, a stream and a reset. ESIA login takes a UriWrapper, and a separate call
 * supplies the ESIA redirect URL. Skillsnet and employer email login each take a login and a
 * password.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.auth.AuthModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthRepo {

    fun isAuthorized(): Boolean

    fun isSocialAuthorized(): Boolean

    /**
     * The result is nullable, unlike TokenManager.getAuthData, so callers must handle the case
     * where no auth data is available.
     */
    fun getAuthData(): AuthModel?

    fun observeAuthorized(): Observable<Boolean>

    fun observeAuthorizedInSocial(): Observable<Boolean>

    fun loginByEsia(uri: UriWrapper): Completable

    fun getEsiaRedirectUrl(): Single<String>

    fun setUnauthorized()

    fun setUnauthorizedInSocial()

    fun onUnauthorized()

    fun loginBySkillsnet(login: String, password: String): Completable

    fun loginByEmailForEmployer(login: String, password: String): Completable

    fun destroy()
}
