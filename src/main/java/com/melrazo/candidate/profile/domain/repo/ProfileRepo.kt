/*
 * Declares the profile data operations, each returning a one-shot RxJava Single: loading and
 * saving ProfileParams, fetching a nullable contact and searching ZagsInfoModel entries by query.
 */
package com.melrazo.candidate.profile.domain.repo

import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.ZagsInfoModel
import com.melrazo.core.domain.models.contacts.ContactModel
import io.reactivex.Single

interface ProfileRepo {

    fun getProfile(): Single<ProfileParams>

    fun updateProfile(params: ProfileParams): Single<ProfileParams>

    fun getSkilsNetProfile(): Single<ContactModel>

    fun getZagsList(query: String): Single<List<ZagsInfoModel>>

}
