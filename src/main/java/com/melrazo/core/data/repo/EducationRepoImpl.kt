/*
 * Exposes EducationApi to the domain layer, converting each API response into domain models
 * through the companion invoke operators of EducationLevelModel and ObplCourseModel.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.network.service.api.EducationApi
import com.melrazo.core.domain.models.ObplCourseModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.repo.EducationRepo
import io.reactivex.Single

class EducationRepoImpl(private val api: EducationApi) : EducationRepo {
    /**
     * The whole response is handed to the companion invoke, which yields the list of models in one
     * step.
     */
    override fun getEducationLevels(): Single<List<EducationLevelModel>> =
        api.getEducationLevels().map(EducationLevelModel.Companion::invoke)

    override fun getProfileEducationLevels(): Single<List<EducationLevelModel>> =
        api.getProfileEducationLevels().map(EducationLevelModel.Companion::invoke)

    override fun getObplCourses(): Single<List<ObplCourseModel>> =
        api.getObplCourses().map(ObplCourseModel.Companion::invoke)
}
