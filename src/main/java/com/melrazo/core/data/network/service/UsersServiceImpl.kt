/*
 * Passes user, feed, post, subscription, block-list and notification calls to UsersApi, mostly
 * unchanged. The few changes are small. Logout takes its authorization header from TokenManager.
 * File uploads wrap the raw body in a multipart form part. The self-profile call uses the fixed
 * path value "me". Push-settings updates are turned into a Boolean result. No state is kept apart
 * from the two injected objects, so the methods can be called in any order.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.service.api.UsersApi
import com.melrazo.core.domain.models.push_settings.PushSettings
import com.melrazo.core.domain.network.TokenManager
import com.melrazo.core.domain.services.UsersService
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UsersServiceImpl constructor(
    private val api: UsersApi,
    private val tokenManager: TokenManager
) : UsersService {

    /**
     * The social authorization header value is read from the token manager when logout is called.
     * If there is none, an empty string is sent in its place.
     */
    override fun logout() =
        api.logout(tokenManager.getAuthData().socialAuthorizationHeaderValue ?: "")

    override fun getFeedPostsForUser(userId: String, perPage: Int, page: Int) =
        api.getFeedPostsForUser(userId, countPerPage = perPage, page = page)

    /**
     * The literal "me" is passed where the other profile call takes a user ID.
     */
    override fun getSelfUserSocial() =
        api.getSelfUserSocial("me")

    override fun getUserSocial(userId: String) =
        api.getUserSocial(userId)

    override fun getNotifications(recipientId: String) =
        api.getNotifications(recipientId)

    override fun createPost(userId: String, createPostRequest: CreatePostRequest) =
        api.createPost(userId, createPostRequest)

    /**
     * The multipart field is named after fileId itself, and filename may be null.
     */
    override fun uploadPostFile(
        userId: String,
        postId: String,
        fileId: String,
        filename: String?,
        body: RequestBody
    ) = api.uploadPostFile(
        userId,
        postId,
        fileId,
        MultipartBody.Part.createFormData(fileId, filename, body)
    )

    override fun getUsers(page: String, perPage: String, search: String?, filter: String?) =
        api.getUsers(page, perPage, search, filter)

    /**
     * Any successful response becomes true. A failed request still ends as an error, not as false.
     */
    override fun updatePushSettings(pushSettings: PushSettings): Single<Boolean> =
        api.updatePushSettings(pushSettings).map { true }

    /**
     * The photo is sent in a multipart field named "photo", with a filename that may be null.
     */
    override fun uploadUserPhoto(filename: String?, body: RequestBody) =
        api.uploadUserPhoto(MultipartBody.Part.createFormData("photo", filename, body))

    override fun deleteUserPhoto() =
        api.deleteUserPhoto()

    override fun addGroupToSubscriptions(userId: String, groupId: String) =
        api.addGroupToSubscriptions(userId, groupId)

    override fun removeGroupFromSubscriptions(userId: String, groupId: String) =
        api.removeGroupFromSubscriptions(userId, groupId)

    override fun addUserToSubscriptions(userId: String) =
        api.addUserToSubscriptions(userId)

    override fun removeUserFromSubscriptions(userId: String) =
        api.removeUserFromSubscriptions(userId)

    override fun addUserToBlockList(userId: String) =
        api.addUserToBlockList(userId)

    override fun removeUserFromBlockList(userId: String) =
        api.removeUserFromBlockList(userId)

    override fun getGroupInvitations() =
        api.getGroupInvitations()
}
