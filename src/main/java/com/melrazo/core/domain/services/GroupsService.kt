/*
 * Contract for groups and their membership. Group posts and group lists are paged by perPage and
 * page numbers, and detail, create and update each emit their own response type. Each group has
 * three user lists, subscribers, join requests and invited users, and all three are emitted as
 * subscriber responses. Calls that change membership or remove a group or its image only signal
 * completion or error.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.request.GroupRequest
import com.melrazo.core.data.network.response.ActivityTypeResponse
import com.melrazo.core.data.network.response.CreateGroupResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.response.GroupImageResponse
import com.melrazo.core.data.network.response.GroupResponse
import com.melrazo.core.data.network.response.GroupSubscriberResponse
import com.melrazo.core.data.network.response.UpdateGroupResponse

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File

interface GroupsService {

    /**
     * Paging arguments are plain Ints, and the contract sets no range for them.
     */
    fun getGroupPosts(
        groupId: String,
        perPage: Int,
        page: Int
    ): Single<List<FeedPostResponse>>

    fun createGroupPost(
        groupId: String,
        description: String
    ): Single<FeedPostResponse>

    fun getGroup(groupId: String): Single<GroupResponse>

    fun updateGroup(
        groupId: String,
        body: GroupRequest
    ): Single<UpdateGroupResponse>

    /**
     * Search takes free-text query and filter strings alongside the paging numbers.
     */
    fun getGroups(
        perPage: Int,
        page: Int,
        query: String,
        filter: String
    ): Single<List<GroupResponse>>

    fun getActivityTypes(): Single<List<ActivityTypeResponse>>

    fun createGroup(body: GroupRequest): Single<CreateGroupResponse>

    /**
     * Uploads a local File as the group image, while deleteGroupImage takes only the group id.
     */
    fun uploadGroupImage(groupId: String, file: File): Single<GroupImageResponse>

    fun deleteGroupImage(groupId: String): Completable

    fun getGroupSubscribers(groupId: String): Single<List<GroupSubscriberResponse>>

    fun removeGroupSubscriber(groupId: String, userId: String): Completable

    fun addGroupSubscriber(groupId: String, userId: String): Completable

    /**
     * Join requests and invited users share the subscriber response type, so the same item
     * handling can serve all three lists.
     */
    fun getGroupJoinRequests(groupId: String): Single<List<GroupSubscriberResponse>>

    fun removeGroupJoinRequest(groupId: String, userId: String): Completable

    fun getGroupInvitedUsers(groupId: String): Single<List<GroupSubscriberResponse>>

    fun addGroupInvitedUser(groupId: String, userId: String): Completable

    fun getGroupRecommends(
        groupId: String,
        perPage: Int,
        page: Int,
        query: String
    ): Single<List<GroupSubscriberResponse>>

    /**
     * Accepts several user ids in one call, unlike the single-user add methods.
     */
    fun addGroupRecommend(groupId: String, userIds: List<String>): Completable

    fun removeGroup(groupId: String): Completable

    fun createGroupJoinRequest(groupId: String, userId: String): Completable
}
