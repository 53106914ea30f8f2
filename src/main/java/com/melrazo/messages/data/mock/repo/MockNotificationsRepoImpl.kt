/*
 * Serves notification data from test models after a one-second delay and keeps unread state in two
 * BehaviorSubjects, which only updateCountAndUnread writes. Observers get the current value at
 * once, false and 0 at first.
 */
package com.melrazo.messages.data.mock.repo

import com.melrazo.messages.domain.models.notifications.NotificationsModel
import com.melrazo.messages.domain.models.notifications.NotificationsParams
import com.melrazo.messages.domain.models.notifications.UnreadCountModel
import com.melrazo.messages.domain.repo.NotificationsRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class MockNotificationsRepoImpl : NotificationsRepo {

    private val hasUnread = BehaviorSubject.createDefault(false)
    private val countUnread = BehaviorSubject.createDefault(0)

    /**
     * Completes immediately without touching the subjects, so unread state stays unchanged until
     * the next refresh.
     */
    override fun markRead(notificationId: String): Completable =
        Completable.complete()

    override fun getList(params: NotificationsParams): Single<NotificationsModel> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { NotificationsModel.testInstance() }

    /**
     * Sums notRead across the test list; entries with 2 and 3 give 5, and an empty list gives 0.
     */
    override fun getCount(): Single<Int> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { UnreadCountModel.testInstances() }
            .map { list ->
                var count = 0
                list.forEach {
                    count += it.notRead
                }
                count
            }

    /**
     * The count is pushed first, then hasUnread as count > 0, so 5 gives true and 0 gives false.
     * Errors are swallowed, leaving both subjects at their last values.
     */
    override fun updateCountAndUnread(): Completable =
        getCount()
            .doOnSuccess { countUnread.onNext(it) }
            .map { it > 0 }
            .doOnSuccess { hasUnread.onNext(it) }
            .ignoreElement()
            .onErrorComplete()

    override fun observeHasUnread(): Observable<Boolean> =
        hasUnread

    override fun observeCountUnread(): Observable<Int> =
        countUnread
}
