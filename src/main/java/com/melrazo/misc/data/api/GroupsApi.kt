/*
 * Declares the group endpoints as a Retrofit service. Each method maps to one HTTP call whose path
 * is resolved against the Retrofit base URL, with {groupId} and {userId} filled from the @Path
 * arguments. Calls that return data yield an RxJava Single of the parsed body. Membership,
 * invitation, join-request and delete calls yield a Completable that only reports success or
 * failure. No request is sent until the returned Single or Completable is subscribed.
 */
package com.melrazo.misc.data.api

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
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface GroupsApi {
	@POST("api/groups")
	fun createGroup(@Body body : GroupRequest) : Single<CreateGroupResponse>

	/**
	 * All four query values are non-null Kotlin types, so each is always sent, even when empty; an
	 * empty search goes out as q= with no value.
	 */
	@GET("api/groups")
	fun getGroups(@Query("perPage") perPage : Int,
				  @Query("page") page : Int,
				  @Query("q") query : String,
				  @Query("filter") filter : String) : Single<List<GroupResponse>>

	@GET("api/groups/{groupId}")
	fun getGroup(@Path("groupId") id : String) : Single<GroupResponse>

	@GET("api/activity-types")
	fun getActivityTypes() : Single<List<ActivityTypeResponse>>

	@PATCH("api/groups/{groupId}")
	fun updateGroup(@Path("groupId") id : String, @Body body : GroupRequest) : Single<UpdateGroupResponse>

	/**
	 * Membership calls carry no body: the group and user ids in the path identify the entry, PUT
	 * adds it and the DELETE on the same path removes it.
	 */
	@PUT("api/groups/{groupId}/subscribers/{userId}")
	fun addGroupSubscriber(@Path("groupId") groupId : String, @Path("userId") userId : String) : Completable

	@PUT("api/groups/{groupId}/invited-users/{userId}")
	fun addGroupInvitedUser(@Path("groupId") groupId : String, @Path("userId") userId : String) : Completable

	@DELETE("api/groups/{groupId}/subscribers/{userId}")
	fun removeGroupSubscriber(@Path("groupId") groupId : String, @Path("userId") userId : String) : Completable

	@PUT("api/groups/{groupId}/join-requests/{userId}")
	fun createGroupJoinRequest(@Path("groupId") groupId : String, @Path("userId") userId : String) : Completable

	@GET("api/groups/{groupId}/invited-users")
	fun getGroupInvitedUsers(@Path("groupId") id : String) : Single<List<GroupSubscriberResponse>>

	@POST("api/groups/{groupId}/recommend")
	fun addGroupRecommend(@Path("groupId") groupId : String,
						  @Body body : AddGroupRecommendRequest) : Completable

	/**
	 * The Kotlin parameter named filter is sent under the orderBy key. Kotlin callers that omit it
	 * send the JSON text {"name": 1}, which Retrofit URL-encodes into the query.
	 */
	@GET("api/groups/{groupId}/recommend")
	fun getGroupRecommends(@Path("groupId") id : String,
						   @Query("perPage") perPage : Int,
						   @Query("page") page : Int,
						   @Query("q") query : String,
						   @Query("orderBy") filter : String = "{\"name\": 1}"
	) : Single<List<GroupSubscriberResponse>>

	@DELETE("api/groups/{groupId}/join-requests/{userId}")
	fun removeGroupJoinRequest(@Path("groupId") groupId : String, @Path("userId") userId : String) : Completable

	@GET("api/groups/{groupId}/join-requests")
	fun getGroupJoinRequests(@Path("groupId") id : String) : Single<List<GroupSubscriberResponse>>

	@GET("api/groups/{groupId}/subscribers")
	fun getGroupSubscribers(@Path("groupId") id : String) : Single<List<GroupSubscriberResponse>>

	@Multipart
	@PUT("api/groups/{groupId}/logo")
	fun uploadGroupImage(
		@Path("groupId") id : String,
		@Part filePart : MultipartBody.Part
	) : Single<GroupImageResponse>

	@DELETE("api/groups/{groupId}/logo")
	fun deleteGroupImage(
		@Path("groupId") id : String
	) : Completable

	/**
	 * Kotlin callers that omit orderBy send {"createdAt": -1}; Java callers see no default and
	 * must pass it.
	 */
	@GET("api/groups/{groupId}/posts")
	fun getGroupPosts(
		@Path("groupId") id : String,
		@Query("perPage") perPage : Int,
		@Query("page") page : Int,
		@Query("orderBy") orderBy : String = "{\"createdAt\": -1}"
	) : Single<List<FeedPostResponse>>

	@POST("api/groups/{groupId}/posts")
	fun createGroupPost(@Path("groupId") groupId : String,
						@Body body : CreateGroupPostRequest) : Single<FeedPostResponse>

	/**
	 * Returns a Completable, so any response body is discarded and a non-2xx status arrives as an
	 * error.
	 */
	@DELETE("api/groups/{groupId}")
	fun removeGroup(@Path("groupId") id : String) : Completable
}
