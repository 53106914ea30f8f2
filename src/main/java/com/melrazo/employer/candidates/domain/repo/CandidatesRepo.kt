/*
 * Declares reactive access to candidate CVs: a filtered list fetch and a call that marks one CV as
 * viewed.
 */
package com.melrazo.employer.candidates.domain.repo

import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.CvsLightModel

import io.reactivex.Completable
import io.reactivex.Single

interface CandidatesRepo {

    fun getList(filterParams: CvFilterParams): Single<CvsLightModel>

    fun setViewed(cvId: String): Completable

}
