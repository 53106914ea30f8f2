/*
 * Declares vacancy operations as RxJava types: create, filtered and employer listings,
 * publish-date and photo changes, visibility, view marking and responses. Both deleteVacancy and
 * setVisibility return a VacancyVisibilityModel.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyVisibilityModel
import io.reactivex.Completable
import io.reactivex.Single

interface VacanciesRepo {
    fun createVacancy(params: VacancyParams): Single<VacancyModel>

    fun getVacancies(filterParams: VacancyFilterParams): Single<VacanciesLightModel>

    fun getVacanciesForEmployer(): Single<List<VacancyModel>>

    fun deleteVacancy(vacancyId: String): Single<VacancyVisibilityModel>

    fun updateVacancyPublishDate(vacancyId: String): Single<VacancyModel>

    /**
     * Several photo file ids can be removed in one call, and the updated vacancy is returned.
     */
    fun deleteVacancyPhoto(vacancyId: String, fileIds: List<String>): Single<VacancyModel>

    fun getVacancyByCompany(vacancyId: String, companyId: String): Single<VacancyModel>

    fun setVisibility(vacancyId: String, visibility: VisibilityType): Single<VacancyVisibilityModel>

    fun setVacancyViewed(vacancyId: String): Completable

    /**
     * A response needs the text, a cvId, the vacancyId and its companyId, and it completes without
     * a value.
     */
    fun createResponse(text: String, cvId: String, vacancyId: String, companyId: String): Completable
}
