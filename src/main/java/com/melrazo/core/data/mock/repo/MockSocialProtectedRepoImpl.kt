/*
 * Serves social-protection categories from bundled JSON assets, read through ResourcesRepo, parsed
 * with its Gson and mapped to domain models. Form-specific lists filter the full list by a flag,
 * and a second file supplies the disabled category.
 */
package com.melrazo.core.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.SocialProtectedRepo
import io.reactivex.Single

class MockSocialProtectedRepoImpl(private val resourcesRepo: ResourcesRepo): SocialProtectedRepo {

    override fun getList(): Single<List<SocialProtectedModel>> {
        // Reading and parsing run inside map steps, so they repeat on every subscription, and a
        // read or parse exception reaches the subscriber as onError.
        return Single.just("social_protected.json")
            .map { fileName ->
                resourcesRepo.getStringFromAssetsFile(fileName).toString()
            }
            .map { json ->
                resourcesRepo.gson.fromJson<List<SocialProtected>>(json, object : TypeToken<List<SocialProtected>>() {}.type)
            }
            .map { SocialProtectedModel.invoke(it) }
    }
    /**
     * Each filtered list re-reads and re-parses the whole file via getList, keeping only items
     * whose flag is true.
     */
    override fun getListForVacancy(): Single<List<SocialProtectedModel>> {
        return getList().map { it.filter { item -> item.onVacancyForm } }
    }
    override fun getListForResume(): Single<List<SocialProtectedModel>> {
        return getList().map { it.filter { item -> item.onCvForm } }
    }
    override fun getListForMinor(): Single<List<SocialProtectedModel>> {
        return getList().map { it.filter { item -> item.onMinorForm } }
    }
    override fun getDisabled(): Single<SocialProtectedModel> {
        // This asset holds one object rather than an array, hence the single-object TypeToken.
        return Single.just("social_protected_disabled.json")
            .map { fileName ->
                resourcesRepo.getStringFromAssetsFile(fileName).toString()
            }
            .map { json ->
                resourcesRepo.gson.fromJson<SocialProtected>(json, object : TypeToken<SocialProtected>() {}.type)
            }
            .map {
                SocialProtectedModel(it)
            }
    }
}
