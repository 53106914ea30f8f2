/*
 * Covers the user's CVs: listing, reading by id or through a candidate, creating, refreshing the
 * publish date, deleting and setting visibility, plus invitations and view marks. Delete and
 * visibility changes both return a CvVisibilityModel rather than the CV.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.CompanyBlackListModel
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.CvVisibilityModel
import io.reactivex.Completable
import io.reactivex.Single

interface CvsRepo {
  fun getCountShown(): Single<Int>
  fun getListForUser(): Single<List<CvModel>>
  fun getById(cvId: String): Single<CvModel>
  fun getClientTests(): Single<List<ClientTestModel>>
  fun getCvByCandidate(cvId: String, candidateId: String): Single<CvModel>
  /**
   * Takes and returns CvParams, the same type that create accepts, so the imported result can be
   * passed on to create.
   */
  fun importFromProfile(params: CvParams): Single<CvParams>
  fun create(params: CvParams): Single<CvModel>
  fun updatePublishDate(cvId: String): Single<CvModel>
  fun delete(cvId: String): Single<CvVisibilityModel>
  /**
   * The blacklist uses CompanyBlackListModel, the type that CompanyRepo.searchForBlackList
   * returns.
   */
  fun setVisibility(
    cvId: String,
    visibility: VisibilityType,
    blacklistCompanies: List<CompanyBlackListModel>?
  ): Single<CvVisibilityModel>

  /**
   * Needs the text plus four ids, and reports only success or failure.
   */
  fun createInvitation(
    text: String,
    candidateId: String,
    companyId: String,
    vacancyId: String,
    cvId: String
  ): Completable

  fun setViewed(cvId: String): Completable
}
