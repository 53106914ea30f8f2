/*
 * Offers social-protection categories as RxJava Singles: a general list, lists for minors, resumes
 * and vacancies, and one single model from getDisabled.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import io.reactivex.Single

interface SocialProtectedRepo {
    fun getList(): Single<List<SocialProtectedModel>>

    fun getListForMinor(): Single<List<SocialProtectedModel>>

    fun getListForResume(): Single<List<SocialProtectedModel>>

    fun getListForVacancy(): Single<List<SocialProtectedModel>>

    fun getDisabled(): Single<SocialProtectedModel>
}
