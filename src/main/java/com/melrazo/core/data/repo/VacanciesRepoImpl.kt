/*
 * Keeps vacancies in sync between the remote API and a local store of which vacancies the
 * signed-in user has viewed. List reads merge the API result with viewed IDs from the DAO, and
 * setVacancyViewed writes those IDs. Writes that need the sender identity first read the local
 * user from UsersRepo. Vacancy creation chains a photo upload after the create call, so callers
 * get the model from whichever request ran last.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.data.database.dao.VacancyViewedDao
import com.melrazo.core.data.database.entity.VacancyViewedEntity
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.CreateResponseParamRequest
import com.melrazo.core.data.network.service.api.VacanciesApi
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyVisibilityModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.domain.services.ResponsesService
import io.reactivex.Completable
import io.reactivex.Single

class VacanciesRepoImpl(
    private val vacanciesApi: VacanciesApi,
    private val responsesService: ResponsesService,
    private val vacancyViewedDao: VacancyViewedDao,
    private val usersRepo: UsersRepo
) : VacanciesRepo {

    override fun getVacancies(filterParams: VacancyFilterParams): Single<VacanciesLightModel> {
        // Each vacancy's isViewed is set only after both the API list and the local user succeed.
        // If either one fails, the whole Single fails.
        return Single.just(filterParams)
            .map { it.toVacanciesRequest() }
            .flatMap { vacanciesApi.getVacancies(it) }
            .map(::VacanciesLightModel)
            .zipWith(usersRepo.getSelfLocalUser()) { cvs, commonUser -> cvs to commonUser }
            .map {
                it.first.let { model ->
                    val rvrId = it.second.userRvr?.id
                    // This DAO query runs synchronously inside map, keyed by the user's RVR id,
                    // which may be null.
                    val viewedIds = vacancyViewedDao.getVacancyIdsByUserId(rvrId)
                    model.copy(result = model.result.map { vacancy ->
                        val isViewed = viewedIds.contains(vacancy.id)
                        vacancy.copy(isViewed = isViewed)
                    })
                }
            }
    }

    override fun createVacancy(params: VacancyParams): Single<VacancyModel> {
        // The local user's rvrId is fed into params.toVacancyDTO, so creation waits for the user
        // lookup.
        return usersRepo.getSelfLocalUser()
            .map { it.rvrId }
            .map(params::toVacancyDTO)
            .flatMap(vacanciesApi::createVacancy)
            .map(VacancyModel.Companion::invoke)
            .flatMap { uploadVacancyPhotos(it, params) }
    }

    /**
     * Each DTO in the employer list is wrapped in its own VacancyModel, keeping the API's order.
     */
    override fun getVacanciesForEmployer(): Single<List<VacancyModel>> {
        return vacanciesApi.getVacanciesForEmployer()
            .map { list -> list.map { VacancyModel(it) } }
    }

    override fun getVacancyByCompany(
        vacancyId: String,
        companyId: String
    ): Single<VacancyModel> {
        return vacanciesApi.getVacancyByCompany(vacancyId, companyId)
            .map(VacancyModel.Companion::invoke)
    }

    override fun updateVacancyPublishDate(vacancyId: String): Single<VacancyModel> {
        return vacanciesApi.updateVacancyPublishDate(vacancyId)
            .map(VacancyModel.Companion::invoke)
    }

    override fun setVisibility(
        vacancyId: String,
        visibility: VisibilityType
    ): Single<VacancyVisibilityModel> {
        return vacanciesApi.changeVisibility(vacancyId, visibility)
            .map(::VacancyVisibilityModel)
    }

    override fun setVacancyViewed(vacancyId: String): Completable {
        // The viewed record is inserted only on the success path of the user lookup. ignoreElement
        // then drops the user, so callers only see completion or error.
        return usersRepo.getSelfLocalUser()
            .doOnSuccess {
                val rvrId = it.userRvr?.id
                vacancyViewedDao.insert(
                    VacancyViewedEntity(vacancyId = vacancyId, userId = rvrId)
                )
            }
            .ignoreElement()
    }

    override fun deleteVacancy(vacancyId: String): Single<VacancyVisibilityModel> {
        return vacanciesApi.deleteVacancy(vacancyId)
            .map(::VacancyVisibilityModel)
    }

    override fun deleteVacancyPhoto(
        vacancyId: String,
        fileIds: List<String>
    ): Single<VacancyModel> {
        return vacanciesApi.deleteVacancyPhoto(vacancyId, fileIds)
            .map(VacancyModel.Companion::invoke)
    }

    override fun createResponse(
        text: String,
        cvId: String,
        vacancyId: String,
        companyId: String
    ): Completable {
        // The sender is the local user's rvrId and the recipient is companyId. The created
        // response is discarded once it succeeds.
        return usersRepo.getSelfLocalUser()
            .map { it.rvrId }
            .map {
                CreateResponseParamRequest(
                    responseLetter = text,
                    candidateId = it,
                    companyId = companyId,
                    vacancyId = vacancyId,
                    cvId = cvId
                )
            }
            .flatMap(responsesService::createResponse)
            .ignoreElement()
    }

    private fun uploadVacancyPhotos(
        model: VacancyModel,
        params: VacancyParams
    ): Single<VacancyModel> {
        // An upload request is made only when shortJob exists and yields files. With a null
        // shortJob or an empty list, the created model is returned unchanged and no network call
        // is made.
        return model.let {
            val shortJob = params.shortJob
            val files = shortJob?.toFileUpdateRequestList().orEmpty()
            when (files.isEmpty()) {
                // deleteUploadFiles runs only after a successful upload, so the local files remain
                // if the upload fails. The returned model then comes from the upload response
                // rather than from creation.
                true -> Single.just(model)
                else -> vacanciesApi.uploadVacancyPhoto(it.id, files)
                    .doOnSuccess { shortJob?.deleteUploadFiles() }
                    .map(VacancyModel.Companion::invoke)
            }
        }
    }
}
