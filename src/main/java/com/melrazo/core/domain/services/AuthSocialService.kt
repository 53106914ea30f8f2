/*
 * Contract whose login and refresh calls emit the same response type, so callers can handle either
 * result the same way.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.response.LoginSkillsnetResponse

import io.reactivex.Single

interface AuthSocialService {

    fun login(login: String, password: String): Single<LoginSkillsnetResponse>

    fun refreshToken(refreshToken: String): Single<LoginSkillsnetResponse>
}
