/*
 * Serves CVs for the candidate side by calling the CV, authenticated CV and tests APIs and mapping
 * each response into a domain model inside RxJava Single or Completable. Creating a CV converts
 * the params to a DTO and picks one of three create endpoints. Once the server accepts the CV, the
 * params' image URI is cleared through a callback that deletes the URI using the application
 * context. Viewed marks are stored locally through the DAO, keyed by the current local user.
 */
package com.melrazo.candidate.data.repo

import android.app.Application
import android.net.Uri
import com.melrazo.candidate.cvs.data.api.AuthCvsApi
import com.melrazo.candidate.cvs.data.api.CvsApi
import com.melrazo.candidate.cvs.data.api.TestsApi
import com.melrazo.candidate.extension.withProfile
import com.melrazo.candidate.profile.domain.repo.ProfileRepo
import com.melrazo.core.data.database.dao.CvViewedDao
import com.melrazo.core.data.database.entity.CvViewedEntity
import com.melrazo.core.data.dto.SwitchVisibilityDTO
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.CreateResponseParamRequest
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvVisibilityModel
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.services.ResponsesService
import com.melrazo.core.presentation.extension.delete
import io.reactivex.Completable
import io.reactivex.Single

class CvsRepoImpl(
    private val cvsApi: CvsApi,
    private val authCvsApi: AuthCvsApi,
    private val testsApi: TestsApi,
    private val responsesService: ResponsesService,
    private val cvViewedDao: CvViewedDao,
    private val usersRepo: UsersRepo,
    private val profileRepo: ProfileRepo,
    private val app: Application,
) : CvsRepo {

    override fun getCvByCandidate(cvId: String, candidateId: String): Single<CvModel> {
        return cvsApi.getCvByCandidate(cvId, candidateId).map(::CvModel)
    }

    override fun getListForUser(): Single<List<CvModel>> {
        // zip subscribes to both requests and emits only when both succeed, and if either fails
        // the whole Single fails; the list holds full CVs first, then short-job CVs, so 2 and 1
        // give 3 models.
        return Single.zip(authCvsApi.getList(), authCvsApi.getListShortJob()) { cvs, cvsShortJob ->
            cvs + cvsShortJob
        }.map(CvModel.Companion::invoke)
    }

    override fun getCountShown(): Single<Int> {
        return authCvsApi.getCountShown()
    }

    override fun getById(cvId: String): Single<CvModel> {
        return authCvsApi.getById(cvId).map(::CvModel)
    }

    override fun importFromProfile(params: CvParams): Single<CvParams> {
        // Fetches the profile and merges it into the given params through withProfile, so the
        // result depends on both.
        return profileRepo.getProfile().map(params::withProfile)
    }

    override fun create(params: CvParams): Single<CvModel> {
        return Single.just(params)
            .map { params -> params.toCvDTO(app) }
            .flatMap { cvDTO ->
                if (params.isShortJob) {
                    authCvsApi.createShortJob(cvDTO)
                } else if (params.isMinor) {
                    authCvsApi.createMinor(cvDTO)
                } else {
                    authCvsApi.create(cvDTO)
                }
            }
            .map(::CvModel)
            .doOnSuccess {
                // Runs only after a successful create and mapping, so a failed request never
                // reaches the deleteUri callback; the value returned by withImageUri is ignored.
                params.withImageUri(null, ::deleteUri)
            }
    }

    override fun delete(cvId: String): Single<CvVisibilityModel> {
        return authCvsApi.delete(cvId).map(::CvVisibilityModel)
    }

    override fun updatePublishDate(cvId: String): Single<CvModel> {
        return authCvsApi.updatePublishDate(cvId).map(::CvModel)
    }

    override fun setVisibility(
        cvId: String,
        visibility: VisibilityType,
        blacklistCompanies: List<CompanyBlackListModel>?,
    ): Single<CvVisibilityModel> {
        // fromCallable builds the DTO at subscription time, and a null blacklist becomes an empty
        // id list rather than a null.
        return Single.fromCallable {
            SwitchVisibilityDTO(blacklistCompanies?.map(CompanyBlackListModel::id).orEmpty())
        }.flatMap { dto ->
            authCvsApi.changeVisibility(cvId, visibility, dto)
        }.map(::CvVisibilityModel)
    }

    override fun setViewed(cvId: String): Completable {
        // The insert runs inside doOnSuccess, so nothing is stored if loading the local user
        // fails; userId is null when userRvr is null.
        return usersRepo.getSelfLocalUser()
            .doOnSuccess { localUser ->
                cvViewedDao.insert(
                    CvViewedEntity(cvId = cvId, userId = localUser.userRvr?.id)
                )
            }
            .ignoreElement()
    }

    override fun createInvitation(
        text: String,
        candidateId: String,
        companyId: String,
        vacancyId: String,
        cvId: String,
    ): Completable {
        // The text is sent as the response letter, and the response element is dropped.
        return responsesService
            .createInvitation(
                CreateResponseParamRequest(
                    responseLetter = text,
                    candidateId = candidateId,
                    companyId = companyId,
                    vacancyId = vacancyId,
                    cvId = cvId,
                )
            )
            .ignoreElement()
    }

    override fun getClientTests(): Single<List<ClientTestModel>> {
        return testsApi.getList().map(ClientTestModel.Companion::invoke)
    }

    /**
     * Given to withImageUri as the callback in create; returns whatever uri.delete reports.
     */
    private fun deleteUri(uri: Uri): Boolean {
        return uri.delete(app)
    }
}
