/*
 * Declares the feedback data contract: a paged, filtered feedback list, single items, the option
 * sources for the filter (CVs, vacancies, regions), replies with a Decision, and unread tracking.
 * Unread state is read through an Observable and refreshed through a separate Completable.
 */
package com.melrazo.messages.domain.repo

import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.feedbacks.FeedbacksModel
import com.melrazo.core.domain.models.feedbacks.HistoryUiModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FeedbacksRepo {
    fun observeHasUnreadFeedbacks(): Observable<Boolean>
    fun getFeedbacks(filterParams: FeedbackFilterParams): Single<FeedbacksModel>
    fun getFeedback(feedbackId: String): Single<FeedbackModel>
    fun getFilterCvs(): Single<List<CvModel>>
    fun getFilterVacancies(): Single<List<VacancyLightModel>>
    fun getFilterRegions(): Single<List<RegionModel>>
    /**
     * The reply call returns a FeedbackModel rather than just completing, so the caller gets an
     * item back to show after the reply.
     */
    fun replyFeedback(feedbackId: String, decision: Decision, reason: String): Single<FeedbackModel>
    fun markFeedbackAsSeen(feedbackId: String): Single<FeedbackModel>
    fun updateUnreadFeedbacks(): Completable
    /**
     * History is looked up by a response id, not by a feedback id.
     */
    fun getHistory(responseId: String): Single<HistoryUiModel>
}
