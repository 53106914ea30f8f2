/*
 * Stands in for the interviews repository by returning fixed test instances instead of making
 * requests. The filtered-list fetch and the candidate fetch also push their result into a
 * BehaviorSubject, which observeCachedInterviews exposes. Observers therefore see only values from
 * those two calls, and a new subscriber receives the latest one. Accepting and cancelling complete
 * at once and leave that cached value unchanged.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.data.network.request.interviews.AcceptInterviewRequest
import com.melrazo.core.data.network.request.interviews.CancelInterviewRequest
import com.melrazo.core.data.network.request.interviews.CreateInterviewRequest
import com.melrazo.core.domain.models.interviews.InterviewFilterParams
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.interviews.InterviewsCandidateUiModel
import com.melrazo.core.domain.models.interviews.InterviewsModel
import com.melrazo.core.domain.models.interviews.InterviewsUiModel
import com.melrazo.core.domain.repo.InterviewsRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MockInterviewsRepoImpl : InterviewsRepo {

  /**
   * Created without a default, so observers get nothing until a filtered or candidate fetch
   * succeeds; both UI models are emitted as InterviewsModel.
   */
  private val interviewsSubject: BehaviorSubject<InterviewsModel> = BehaviorSubject.create()

  override fun getInterviews(responseId: String): Single<InterviewsUiModel> {
    // Unlike the filter overload, this fetch never emits into the subject, so cached observers are
    // not updated by it.
    return Single.just(InterviewsUiModel.testInstance())
  }

  override fun getInterviews(filterParams: InterviewFilterParams): Single<InterviewsUiModel> {
    // The push happens on every subscription, so subscribing twice emits the test instance twice
    // to observers.
    return Single.just(InterviewsUiModel.testInstance())
        .doOnSuccess { interviewsSubject.onNext(it) }
  }

  override fun getInterviewsCandidateForEmployer(
      candidateId: String
  ): Single<InterviewsCandidateUiModel> {
    return Single.just(InterviewsCandidateUiModel.testInstance())
        .doOnSuccess { interviewsSubject.onNext(it) }
  }

  override fun observeCachedInterviews(): Observable<InterviewsModel> {
    // The subject is returned directly; no code here calls onComplete or onError, so the stream
    // stays open.
    return interviewsSubject
  }

  override fun getInterview(
      responseId: String,
      interviewId: String
  ): Single<InterviewUiModel> {
    return Single.just(InterviewUiModel.testInstance())
  }

  override fun acceptInterview(request: AcceptInterviewRequest): Completable {
    return Completable.complete()
  }

  override fun cancelInterview(request: CancelInterviewRequest): Completable {
    return Completable.complete()
  }

  override fun createInterview(
      responseId: String,
      request: CreateInterviewRequest
  ): Single<InterviewUiModel> {
    return Single.just(InterviewUiModel.testInstance())
  }
}
