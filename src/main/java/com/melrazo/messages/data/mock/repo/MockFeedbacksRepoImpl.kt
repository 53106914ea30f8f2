/*
 * Feeds the feedback screens with fixed test models. Their shape depends on whether the running
 * app is the employer or the candidate app. The app type is read from AppRepo on every access, so
 * a change there shows up in the next call. getFeedbacks also drives the unread-feedbacks flag
 * that observeHasUnreadFeedbacks replays to subscribers.
 */
package com.melrazo.messages.data.mock.repo

import com.melrazo.core.data.network.enums.Decision
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.feedbacks.FeedbacksModel
import com.melrazo.core.domain.models.feedbacks.HistoryUiModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacancyLightModel
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.messages.domain.repo.FeedbacksRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MockFeedbacksRepoImpl(
    private val appRepo: AppRepo
) : FeedbacksRepo {

    private val appType: AppType get() = appRepo.getAppType()

    override fun getFeedback(feedbackId: String): Single<FeedbackModel> {
        return Single.just(FeedbackModel.testInstance(appType))
    }

    override fun getHistory(responseId: String): Single<HistoryUiModel> {
        return Single.just(HistoryUiModel.testInstance())
    }

    override fun getFeedbacks(filterParams: FeedbackFilterParams): Single<FeedbacksModel> {
        // Filter parameters other than the page number are ignored.
        return Single.just(FeedbacksModel.testInstance(appType))
            .map {
                // pages after the first are empty
                if (filterParams.currentPage > 0) FeedbacksModel()
                else it
            }
            .doOnSuccess {
                // Only the first page or a non-empty page may update the flag. If page 0 holds an
                // unread item, the flag becomes true, and the empty page 1 that follows leaves it
                // true.
                if (filterParams.currentPage == 0 || it.result.isNotEmpty()) {
                    hasUnreadFeedbacks.onNext(it.result.any { feedback -> feedback.isUnread })
                }
            }
    }

    /**
     * No-op here; the flag changes only through getFeedbacks.
     */
    override fun updateUnreadFeedbacks(): Completable = Completable.complete()

    /**
     * Starts false, so subscribers see "no unread feedback" until the first page loads.
     */
    private val hasUnreadFeedbacks: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun observeHasUnreadFeedbacks(): Observable<Boolean> {
        return hasUnreadFeedbacks
    }

    override fun getFilterRegions(): Single<List<RegionModel>> {
        // Region and vacancy filters exist only for the employer app; every other app type gets an
        // empty list.
        return when (appType) {
            AppType.EMPLOYER -> Single.just(listOf(RegionModel.testInstance()))
            else -> Single.just(emptyList())
        }
    }

    override fun getFilterVacancies(): Single<List<VacancyLightModel>> {
        return when (appType) {
            AppType.EMPLOYER -> Single.just(listOf(VacancyLightModel.testInstance()))
            else -> Single.just(emptyList())
        }
    }

    override fun getFilterCvs(): Single<List<CvModel>> {
        return when (appType) {
            // CV filters exist only for the candidate app.
            AppType.CANDIDATE -> Single.just(listOf(CvModel.testInstance()))
            else -> Single.just(emptyList())
        }
    }

    override fun markFeedbackAsSeen(feedbackId: String): Single<FeedbackModel> {
        // Returns a fresh test feedback and leaves the unread flag unchanged.
        return Single.just(FeedbackModel.testInstance(appType))
    }

    override fun replyFeedback(feedbackId: String, decision: Decision, reason: String)
            : Single<FeedbackModel> {
        // The decision and reason are not used; the same test feedback comes back.
        return Single.just(FeedbackModel.testInstance(appType))
    }
}
