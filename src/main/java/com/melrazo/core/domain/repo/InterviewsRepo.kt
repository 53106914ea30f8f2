/*
 * Reads and changes interviews. Fetched results come back as UI models, selected by filter params,
 * by response id or per candidate for an employer, and a cached InterviewsModel can be observed as
 * a stream. Creation attaches an interview to a response, while accepting and cancelling each take
 * a request object and report only completion.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.data.network.request.interviews.AcceptInterviewRequest
import com.melrazo.core.data.network.request.interviews.CancelInterviewRequest
import com.melrazo.core.data.network.request.interviews.CreateInterviewRequest
import com.melrazo.core.domain.models.interviews.InterviewFilterParams
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.models.interviews.InterviewsCandidateUiModel
import com.melrazo.core.domain.models.interviews.InterviewsModel
import com.melrazo.core.domain.models.interviews.InterviewsUiModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface InterviewsRepo {
  /**
   * getInterviews is overloaded: this version filters by params, and the one below selects by
   * response id. Both return InterviewsUiModel.
   */
  fun getInterviews(filterParams: InterviewFilterParams): Single<InterviewsUiModel>
  fun getInterviewsCandidateForEmployer(candidateId: String): Single<InterviewsCandidateUiModel>
  fun getInterviews(responseId: String): Single<InterviewsUiModel>
  /**
   * A single interview is addressed by both its response id and its own id.
   */
  fun getInterview(responseId: String, interviewId: String): Single<InterviewUiModel>
  /**
   * Emits InterviewsModel rather than the UI models that the fetch methods return.
   */
  fun observeCachedInterviews(): Observable<InterviewsModel>
  fun createInterview(
    responseId: String,
    request: CreateInterviewRequest,
  ): Single<InterviewUiModel>

  fun acceptInterview(request: AcceptInterviewRequest): Completable
  fun cancelInterview(request: CancelInterviewRequest): Completable
}
