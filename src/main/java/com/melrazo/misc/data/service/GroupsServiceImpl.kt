/*
 * Implements GroupsService by handing each call straight to GroupsApi and returning the Single or
 * Completable the api gives back, with no mapping, caching or error handling added. The api is the
 * only state the class holds. Only three methods shape their input first: uploadGroupImage wraps
 * the file in a multipart part, while addGroupRecommend and createGroupPost wrap their arguments
 * in request objects.
 */
package com.melrazo.misc.data.service

import com.melrazo.core.data.network.request.AddGroupRecommendRequest
import com.melrazo.core.data.network.request.CreateGroupPostRequest
import com.melrazo.core.data.network.request.GroupRequest
import com.melrazo.core.data.network.response.ActivityTypeResponse
import com.melrazo.core.data.network.response.CreateGroupResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.response.GroupImageResponse
import com.melrazo.core.data.network.response.GroupResponse
import com.melrazo.core.data.network.response.GroupSubscriberResponse
import com.melrazo.core.data.network.response.UpdateGroupResponse
import com.melrazo.core.domain.services.GroupsService
import com.melrazo.misc.data.api.GroupsApi
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class GroupsServiceImpl(
    private val api: GroupsApi,
) : GroupsService {

    override fun getActivityTypes(): Single<List<ActivityTypeResponse>> = api.getActivityTypes()

    /**
     * Paging values, query and filter go to the api exactly as given, with no checks on range or
     * emptiness.
     */
    override fun getGroups(perPage: Int, page: Int, query: String, filter: String): Single<List<GroupResponse>> = api.getGroups(perPage, page, query, filter)

    override fun getGroup(groupId: String): Single<GroupResponse> = api.getGroup(groupId)

    override fun createGroup(body: GroupRequest): Single<CreateGroupResponse> = api.createGroup(body)

    override fun updateGroup(groupId: String, body: GroupRequest): Single<UpdateGroupResponse> = api.updateGroup(groupId, body)

    override fun removeGroup(groupId: String): Completable = api.removeGroup(groupId)

    /**
     * The file is not read here; OkHttp's asRequestBody streams its bytes only when the request
     * body is written, so the file must still exist then.
     */
    override fun uploadGroupImage(groupId: String, file: File): Single<GroupImageResponse> {
        val name = file.name
        // No media type is passed, so the part is sent without a Content-Type of its own.
        val body = file.asRequestBody()
        // The part goes under the form field "logo" with the file's own name as filename, e.g.
        // photo.jpg gives name="logo"; filename="photo.jpg".
        return api.uploadGroupImage(groupId, MultipartBody.Part.createFormData("logo", name, body))
    }

    override fun deleteGroupImage(groupId: String): Completable = api.deleteGroupImage(groupId)

    override fun getGroupSubscribers(groupId: String): Single<List<GroupSubscriberResponse>> = api.getGroupSubscribers(groupId)

    override fun createGroupJoinRequest(groupId: String, userId: String): Completable = api.createGroupJoinRequest(groupId, userId)

    override fun removeGroupJoinRequest(groupId: String, userId: String): Completable = api.removeGroupJoinRequest(groupId, userId)

    override fun removeGroupSubscriber(groupId: String, userId: String): Completable = api.removeGroupSubscriber(groupId, userId)

    override fun getGroupInvitedUsers(groupId: String): Single<List<GroupSubscriberResponse>> = api.getGroupInvitedUsers(groupId)

    override fun addGroupInvitedUser(groupId: String, userId: String): Completable = api.addGroupInvitedUser(groupId, userId)

    override fun getGroupJoinRequests(groupId: String): Single<List<GroupSubscriberResponse>> = api.getGroupJoinRequests(groupId)

    override fun addGroupSubscriber(groupId: String, userId: String): Completable = api.addGroupSubscriber(groupId, userId)

    override fun getGroupRecommends(groupId: String, perPage: Int, page: Int, query: String): Single<List<GroupSubscriberResponse>> = api.getGroupRecommends(groupId, perPage, page, query)

    /**
     * The ids are wrapped through AddGroupRecommendRequest.getInstance, so one request carries the
     * whole list, and an empty list is passed on unchanged.
     */
    override fun addGroupRecommend(groupId: String, userIds: List<String>): Completable = api.addGroupRecommend(groupId, AddGroupRecommendRequest.getInstance(userIds))

    override fun getGroupPosts(groupId: String, perPage: Int, page: Int): Single<List<FeedPostResponse>> = api.getGroupPosts(groupId, perPage, page)

    /**
     * The plain description string is wrapped in a CreateGroupPostRequest, which becomes the
     * request body.
     */
    override fun createGroupPost(groupId: String, description: String): Single<FeedPostResponse> = api.createGroupPost(groupId, CreateGroupPostRequest(description))

}
