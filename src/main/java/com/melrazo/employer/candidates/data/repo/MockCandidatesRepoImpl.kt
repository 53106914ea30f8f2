/*
 * Returns CvsLightModel.testInstance() in place of an API call, while still flagging viewed CVs
 * and recording views through CvViewedDao in the same way as CandidatesRepoImpl. The user id comes
 * from usersRepo.getSelfLocalUser through userRvr?.id and may be null.
 */
package com.melrazo.employer.candidates.data.repo

import com.melrazo.core.data.database.dao.CvViewedDao
import com.melrazo.core.data.database.entity.CvViewedEntity
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvsLightModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.employer.candidates.domain.repo.CandidatesRepo

import io.reactivex.Completable
import io.reactivex.Single

class MockCandidatesRepoImpl(
    private val cvViewedDao: CvViewedDao,
    private val usersRepo: UsersRepo,
) : CandidatesRepo {

    override fun getList(filterParams: CvFilterParams): Single<CvsLightModel> {
        // toCvsRequest is still computed, but the next map discards its result, so the filter
        // never changes the test data; a failure in it still fails the Single.
        return Single.just(filterParams)
            .map { it.toCvsRequest() }
            .map { CvsLightModel.testInstance() }
            .zipWith(usersRepo.getSelfLocalUser()) { cvs, commonUser -> cvs to commonUser }
            .map { (cvs, commonUser) ->
                // Flag the CVs the current user has already viewed
                val cvIdsByUserId = cvViewedDao.getCvIdsByUserId(commonUser.userRvr?.id)
                cvs.copy(
                    result = cvs.result.map { item ->
                        item.copy(isViewed = cvIdsByUserId.contains(item.id))
                    }
                )
            }
    }

    /**
     * ignoreElement keeps only completion or error, so the user value is used only for its id.
     */
    override fun setViewed(cvId: String): Completable {
        return usersRepo.getSelfLocalUser()
            .doOnSuccess { localUser -> cvViewedDao.insert(CvViewedEntity(cvId = cvId, userId = localUser.userRvr?.id)) }
            .ignoreElement()
    }
}
