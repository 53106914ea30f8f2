/*
 * Fetches CVs matching a filter from the candidates API, then flags those whose ids CvViewedDao
 * holds for the current local user, and setViewed records such ids. Both methods read the user id
 * from usersRepo.getSelfLocalUser through userRvr?.id, so that id may be null.
 */
package com.melrazo.employer.candidates.data.repo

import com.melrazo.core.data.database.dao.CvViewedDao
import com.melrazo.core.data.database.entity.CvViewedEntity
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvsLightModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.employer.candidates.data.api.CandidatesApi
import com.melrazo.employer.candidates.domain.repo.CandidatesRepo

import io.reactivex.Completable
import io.reactivex.Single

class CandidatesRepoImpl(
    private val api: CandidatesApi,
    private val cvViewedDao: CvViewedDao,
    private val usersRepo: UsersRepo,
) : CandidatesRepo {

    override fun getList(filterParams: CvFilterParams): Single<CvsLightModel> {
        // Because the chain starts from Single.just, toCvsRequest runs only on subscription, and
        // any exception it throws arrives as onError.
        return Single.just(filterParams)
            .map { it.toCvsRequest() }
            .flatMap { api.getList(it) }
            .map { CvsLightModel(it) }
            .zipWith(usersRepo.getSelfLocalUser()) { cvs, commonUser -> cvs to commonUser }
            .map { (cvs, commonUser) ->
                // Flag the CVs the current user has already viewed
                val cvIdsByUserId = cvViewedDao.getCvIdsByUserId(commonUser.userRvr?.id)
                // Every item's viewed flag is overwritten: with stored ids [a], items a and b
                // become true and false.
                cvs.copy(
                    result = cvs.result.map { item ->
                        item.copy(isViewed = cvIdsByUserId.contains(item.id))
                    }
                )
            }
    }

    /**
     * The insert runs only once the returned Completable is subscribed.
     */
    override fun setViewed(cvId: String): Completable {
        return usersRepo.getSelfLocalUser()
            .doOnSuccess { localUser -> cvViewedDao.insert(CvViewedEntity(cvId = cvId, userId = localUser.userRvr?.id)) }
            .ignoreElement()
    }
}
