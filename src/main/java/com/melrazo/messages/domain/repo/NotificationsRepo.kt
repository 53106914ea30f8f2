/*
 * Declares the notification data contract: a one-shot count, Observable streams for the unread
 * flag and unread count, a paged list, marking an item read, and an explicit refresh of the count
 * and unread state.
 */
package com.melrazo.messages.domain.repo

import com.melrazo.messages.domain.models.notifications.NotificationsModel
import com.melrazo.messages.domain.models.notifications.NotificationsParams

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface NotificationsRepo {
    fun getCount(): Single<Int>
    fun observeHasUnread(): Observable<Boolean>
    fun observeCountUnread(): Observable<Int>
    fun getList(params: NotificationsParams): Single<NotificationsModel>
    fun markRead(notificationId: String): Completable
    fun updateCountAndUnread(): Completable
}
