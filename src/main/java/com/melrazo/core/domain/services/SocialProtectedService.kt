/*
 * Contract to fetch the list of SocialProtected entries, or a single entry through getDisabled.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.SocialProtected

import io.reactivex.Single

interface SocialProtectedService {

    fun getList(): Single<List<SocialProtected>>

    fun getDisabled(): Single<SocialProtected>
}
