/*
 * Reads education levels from bundled JSON asset files and supplies a fixed course list, all as
 * RxJava Singles. Both level methods load a named asset through ResourcesRepo and parse it with
 * the Gson instance that ResourcesRepo provides.
 */
package com.melrazo.core.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.repo.EducationRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MockEducationRepoImpl(
    private val resourcesRepo: ResourcesRepo
) : EducationRepo {

    override fun getEducationLevels(): Single<List<EducationLevelModel>> {
        // Starting from Single.just moves the asset read and parse into map, so they run on each
        // subscription and a read or parse exception arrives as onError.
        return Single.just("education_levels.json")
            .map { filename ->
                val jsonString = resourcesRepo.getStringFromAssetsFile(filename).toString()
                // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson
                // builds EducationLevelModel items rather than generic maps.
                resourcesRepo.gson.fromJson(jsonString, object : TypeToken<List<EducationLevelModel>>() {}.type)
            }
    }

    override fun getProfileEducationLevels(): Single<List<EducationLevelModel>> {
        return Single.just("profile_education_levels.json")
            .map { filename ->
                val jsonString = resourcesRepo.getStringFromAssetsFile(filename).toString()
                resourcesRepo.gson.fromJson(jsonString, object : TypeToken<List<EducationLevelModel>>() {}.type)
            }
    }

    override fun getObplCourses(): Single<List<ObplCourseModel>> {
        // Single.timer emits after one second on RxJava's computation scheduler by default, so the
        // courses arrive off the subscriber's thread.
        return Single.timer(1, TimeUnit.SECONDS)
            .map { ObplCourseModel.testInstances() }
    }
}
