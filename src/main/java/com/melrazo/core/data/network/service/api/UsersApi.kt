/*
 * Retrofit endpoints for the social user API under api/. They cover the profile photo, user and
 * group subscriptions, the block list, notifications, group invitations, posts and their files,
 * profiles, user search, logout and push settings. Write operations return a Completable, which
 * completes on a 2xx status and discards the body. Reads emit the parsed DTO once.
 */
package com.melrazo.core.data.network.service.api

import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.response.FeedNotificationResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.response.GroupInviteResponse
import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.domain.models.push_settings.PushSettings

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersApi {

    @Multipart
    @PUT("api/users/me/photo")
    fun uploadUserPhoto(@Part filePart: MultipartBody.Part): Completable

    @DELETE("api/users/me/photo")
    fun deleteUserPhoto(): Completable

    @PUT("api/users/me/subscriptions/{userId}")
    fun addUserToSubscriptions(@Path("userId") userId: String): Completable

    /**
     * Group subscriptions take an explicit userId segment, whereas user subscriptions use the me
     * path.
     */
    @PUT("api/users/{userId}/group-subscriptions/{groupId}")
    fun addGroupToSubscriptions(@Path("userId") userId: String, @Path("groupId") groupId: String): Completable

    @DELETE("api/users/me/subscriptions/{userId}")
    fun removeUserFromSubscriptions(@Path("userId") userId: String): Completable

    @DELETE("api/users/{userId}/group-subscriptions/{groupId}")
    fun removeGroupFromSubscriptions(@Path("userId") userId: String, @Path("groupId") groupId: String): Completable

    @POST("api/user-blacklist/{userId}")
    fun addUserToBlockList(@Path("userId") userId: String): Completable

    @GET("api/users/{recipientId}/notifications")
    fun getNotifications(@Path("recipientId") recipientId: String): Single<List<FeedNotificationResponse>>

    @DELETE("api/user-blacklist/{userId}")
    fun removeUserFromBlockList(@Path("userId") userId: String): Completable

    @GET("api/users/me/group-invitations")
    fun getGroupInvitations(): Single<List<GroupInviteResponse>>

    @POST("api/users/{userId}/posts")
    fun createPost(
        @Path("userId") userId: String,
        @Body body: CreatePostRequest
    ): Single<FeedPostResponse>

    /**
     * orderBy defaults to a JSON object string, which Retrofit URL-encodes as a query value.
     * perPage and page have no defaults, so every call sets the paging.
     */
    @GET("api/users/{author}/posts")
    fun getFeedPostsForUser(
        @Path(value = "author") authorId: String,
        @Query(value = "orderBy") orderBy: String = "{\"createdAt\": -1}",
        @Query(value = "perPage") countPerPage: Int,
        @Query(value = "page") page: Int
    ): Single<List<FeedPostResponse>>

    /**
     * Uploads one file per call, to a path that names the user, the post and the file id.
     */
    @Multipart
    @PUT("api/users/{userId}/posts/{postId}/files/{fileId}")
    fun uploadPostFile(
        @Path("userId") userId: String,
        @Path("postId") postId: String,
        @Path("fileId") fileId: String,
        @Part filePart: MultipartBody.Part
    ): Completable

    @GET("api/users/{userId}")
    fun getSelfUserSocial(@Path("userId") userId: String): Single<UserSocialResponse>

    @GET("api/users/{userId}/public")
    fun getUserSocial(@Path("userId") userId: String): Single<UserSocialResponse>

    /**
     * All four parameters are nullable strings, and any that is null is left out of the query.
     */
    @GET("api/users/public")
    fun getUsers(
        @Query("page") page: String?,
        @Query("perPage") perPage: String?,
        @Query("q") search: String?,
        @Query("filter") filter: String?
    ): Single<List<UserSocialResponse>>

    /**
     * The Authorization header here is non-null, so it is always sent, unlike the nullable headers
     * in PushApi.
     */
    @POST("api/users/logout")
    fun logout(@Header("Authorization") header: String): Completable

    @PATCH("api/users/me/update-notification-settings")
    fun updatePushSettings(@Body pushSettings: PushSettings): Single<ResponseBody>
}
