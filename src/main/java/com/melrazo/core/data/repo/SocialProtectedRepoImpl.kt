/*
 * Loads the social protection categories from the service as a Single and maps the raw list into
 * SocialProtectedModel values. The vacancy, resume and minor variants each filter the full list by
 * one boolean flag on the model. Each variant calls getList anew, so no list is cached or shared
 * between calls. getDisabled fetches a single model through a separate service call.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.repo.SocialProtectedRepo
import com.melrazo.core.domain.services.SocialProtectedService
import io.reactivex.Single

internal class SocialProtectedRepoImpl(
    private val service: SocialProtectedService
) : SocialProtectedRepo {

    override fun getList(): Single<List<SocialProtectedModel>> =
        service.getList().map(SocialProtectedModel.Companion::invoke)

    /**
     * Keeps only items whose onVacancyForm is true. An empty result is emitted as an empty list,
     * not an error.
     */
    override fun getListForVacancy(): Single<List<SocialProtectedModel>> =
        getList().map { items -> items.filter { item -> item.onVacancyForm } }

    override fun getListForResume(): Single<List<SocialProtectedModel>> =
        getList().map { items -> items.filter { item -> item.onCvForm } }

    override fun getListForMinor(): Single<List<SocialProtectedModel>> =
        getList().map { items -> items.filter { item -> item.onMinorForm } }

    override fun getDisabled(): Single<SocialProtectedModel> =
        service.getDisabled().map { (SocialProtectedModel(it)) }
}
