/*
 * Serves notifications from NotificationsApi, choosing the candidate or the manager endpoints by
 * the current app type at the moment of each call. The unread count is the sum over the
 * categories the count endpoint returns. It and the has-unread flag live in two BehaviorSubjects
 * that only updateCountAndUnread writes, so observers get the last known values at once, false
 * and 0 at first.
 */
package com.melrazo.messages.data.repo

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.messages.data.api.NotificationsApi
import com.melrazo.messages.domain.models.notifications.NotificationsModel
import com.melrazo.messages.domain.models.notifications.NotificationsParams
import com.melrazo.messages.domain.models.notifications.UnreadCountModel
import com.melrazo.messages.domain.repo.NotificationsRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class NotificationsRepoImpl(
    private val api: NotificationsApi,
    private val appRepo: AppRepo,
) : NotificationsRepo {

    private val hasUnread = BehaviorSubject.createDefault(false)
    private val countUnread = BehaviorSubject.createDefault(0)

    override fun getCount(): Single<Int> =
        Single.defer {
            when (appRepo.getAppType()) {
                AppType.CANDIDATE -> api.getCandidateCount()
                AppType.EMPLOYER -> api.getManagerCount()
            }
        }.map { list -> list.sumOf { UnreadCountModel(it).notRead } }

    override fun getList(params: NotificationsParams): Single<NotificationsModel> =
        Single.defer {
            when (appRepo.getAppType()) {
                AppType.CANDIDATE -> api.getCandidateList(params.toRequest())
                AppType.EMPLOYER -> api.getManagerList(params.toRequest())
            }
        }.map(::NotificationsModel)

    override fun markRead(notificationId: String): Completable =
        api.markRead(notificationId)

    /**
     * Errors are swallowed, leaving both subjects at their last values.
     */
    override fun updateCountAndUnread(): Completable =
        getCount()
            .doOnSuccess { countUnread.onNext(it) }
            .map { it > 0 }
            .doOnSuccess { hasUnread.onNext(it) }
            .ignoreElement()
            .onErrorComplete()

    override fun observeHasUnread(): Observable<Boolean> = hasUnread

    override fun observeCountUnread(): Observable<Int> = countUnread
}
