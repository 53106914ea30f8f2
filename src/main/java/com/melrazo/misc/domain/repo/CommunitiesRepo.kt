/*
 * Contract for community data: activity types, creating, updating, listing and removing
 * communities, the community's image, and managing subscribers, invited users, join requests and
 * recommended users. It also covers posts of a selected community. Lookups and creates return a
 * Single with the resulting model or list. Actions that only succeed or fail return a Completable.
 */
package com.melrazo.misc.domain.repo

import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.domain.models.communities.CommunityImageModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunityRecommendUsersFilterParams
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

interface CommunitiesRepo {
    fun getActivityTypes(): Single<List<ActivityTypeModel>>
    /**
     * Resolves with a CommunityModel rather than completing empty, so callers receive the stored
     * version of the community.
     */
    fun createCommunity(model: CommunityModel): Single<CommunityModel>
    fun updateCommunity(model: CommunityModel): Single<CommunityModel>
    fun getCommunities(filterParams: CommunityFilterParams): Single<List<CommunityModel>>
    fun removeCommunity(communityId: String): Completable
    fun createCommunityJoinRequest(communityId: String, userId: String): Completable
    /**
     * Sends a local file as the community's image and resolves with the resulting
     * CommunityImageModel.
     */
    fun uploadCommunityImage(communityId: String, file: File): Single<CommunityImageModel>
    fun deleteCommunityImage(communityId: String): Completable
    fun getCommunitySubscribers(communityId: String): Single<List<CommunitySubscriberModel>>
    fun getCommunityInvitedUsers(communityId: String): Single<List<CommunitySubscriberModel>>
    fun getSelectedCommunityRecommends(filterParams: CommunityRecommendUsersFilterParams): Single<List<CommunitySubscriberModel>>
    fun addCommunitySubscriber(communityId: String, userId: String): Completable
    fun removeCommunitySubscriber(communityId: String, userId: String): Completable
    fun addCommunityInvitedUser(communityId: String, userId: String): Completable
    fun getCommunityJoinRequests(communityId: String): Single<List<CommunitySubscriberModel>>
    fun removeCommunityJoinRequest(communityId: String, userId: String): Completable
    /**
     * Unlike the other add methods, this takes a list of user ids and no community id.
     */
    fun addSelectedCommunityRecommend(userIds: List<String>): Completable

    /**
     * The setter and getter share one stored id. The getter returns a non-null String, so callers
     * expect a value to be readable after setting it.
     */
    fun setSelectedCommunityId(id: String?)
    fun getSelectedCommunityId(): String

    fun getSelectedCommunityPosts(filterParams: FeedFilterParams): Single<List<FeedPostModel>>
}
