/*
 * Contract for a user's social profile. It covers photo and post-file uploads sent as OkHttp
 * request bodies, user search and profile reads, subscriptions and block lists, personal feed
 * posts, notifications, push settings and group invitations. Apart from the post, profile and
 * push-settings calls and the list reads, most calls only signal completion or error.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.response.FeedNotificationResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.response.GroupInviteResponse
import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.domain.models.push_settings.PushSettings

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

interface UsersService {

    /**
     * The caller builds the OkHttp RequestBody, and the file name is passed separately from it.
     */
    fun uploadUserPhoto(filename: String?, body: RequestBody): Completable

    fun deleteUserPhoto(): Completable

    fun getNotifications(recipientId: String): Single<List<FeedNotificationResponse>>

    fun uploadPostFile(userId: String, postId: String, fileId: String, filename: String?, body: RequestBody): Completable

    /**
     * Paging values here are Strings, unlike the Int paging used by other calls.
     */
    fun getUsers(page: String, perPage: String, search: String?, filter: String?): Single<List<UserSocialResponse>>

    fun getUserSocial(userId: String): Single<UserSocialResponse>

    fun getSelfUserSocial(): Single<UserSocialResponse>

    fun addUserToSubscriptions(userId: String): Completable

    fun removeUserFromSubscriptions(userId: String): Completable

    fun addUserToBlockList(userId: String): Completable

    fun removeUserFromBlockList(userId: String): Completable

    fun createPost(userId: String, createPostRequest: CreatePostRequest): Single<FeedPostResponse>

    fun getFeedPostsForUser(
        userId: String,
        perPage: Int,
        page: Int
    ): Single<List<FeedPostResponse>>

    fun addGroupToSubscriptions(userId: String, groupId: String): Completable

    fun removeGroupFromSubscriptions(userId: String, groupId: String): Completable

    /**
     * Emits a Boolean rather than only signalling completion.
     */
    fun updatePushSettings(pushSettings: PushSettings): Single<Boolean>

    fun logout(): Completable

    fun getGroupInvitations(): Single<List<GroupInviteResponse>>
}
