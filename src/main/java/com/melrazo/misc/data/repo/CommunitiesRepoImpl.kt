/*
 * Adapts the groups service's results into community domain models for callers of the communities
 * repository. Most methods forward one service call and map each returned item into a domain
 * model. A selected community id is held in memory, and the recommend and post methods read it.
 * setSelectedCommunityId must therefore be given a non-null id before those methods are called.
 * Listing communities first loads the local self user so its socialId can go into the filter.
 */
package com.melrazo.misc.data.repo

import android.app.Application
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.domain.models.communities.CommunityImageModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunityRecommendUsersFilterParams
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.services.GroupsService
import com.melrazo.core.presentation.util.MarkdownParser
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class CommunitiesRepoImpl(
    private val groupsService: GroupsService,
    private val usersRepo: UsersRepo,
    private val markdownParser: MarkdownParser,
    private val app: Application,
) : CommunitiesRepo {

    /**
     * Starts as null and is changed only by setSelectedCommunityId. The Selected* methods read it
     * when they build their Single, not when that Single is subscribed.
     */
    private var _selectedCommunityId: String? = null

    /**
     * Throws IllegalArgumentException while the id is unset. The Selected* methods call this while
     * they assemble their chain, so the exception reaches the caller directly rather than as an
     * onError of a returned Single.
     */
    override fun getSelectedCommunityId(): String =
        _selectedCommunityId ?: throw IllegalArgumentException("selectedCommunityId can't be null")

    override fun setSelectedCommunityId(id: String?) {
        _selectedCommunityId = id
    }

    override fun getActivityTypes(): Single<List<ActivityTypeModel>> =
        groupsService.getActivityTypes().map { activityTypes ->
            activityTypes.map {
                ActivityTypeModel(it)
            }
        }

    /**
     * The groups request waits for the self-user lookup, because its socialId goes into
     * filterParams.toJsonFilter. If the lookup fails, the whole Single fails and getGroups is
     * never called.
     */
    override fun getCommunities(filterParams: CommunityFilterParams): Single<List<CommunityModel>> =
        usersRepo.getSelfLocalUser()
            .map { user -> user.socialId }
            .flatMap { userSocialId ->
                groupsService.getGroups(
                    filterParams.pageSize,
                    filterParams.currentPage,
                    filterParams.query,
                    filterParams.toJsonFilter(userSocialId),
                )
            }
            .map { groups ->
                groups.map { CommunityModel(it) }
            }

    /**
     * Starting from Single.just runs toGroupRequest inside the chain, so an exception it throws
     * arrives as onError. The last step replaces the activityTypes parsed from the response with
     * the input model's own, so the caller gets back the types it sent.
     */
    override fun createCommunity(model: CommunityModel): Single<CommunityModel> =
        Single.just(model)
            .map { it.toGroupRequest() }
            .flatMap { request ->  groupsService.createGroup(request) }
            .map { group -> CommunityModel(group) }
            .map { group -> group.copy(activityTypes = model.activityTypes) }

    /**
     * The group id comes from the input model, not the request. As with creation, the input
     * model's activityTypes overwrite those built from the response.
     */
    override fun updateCommunity(model: CommunityModel): Single<CommunityModel> =
        Single.just(model)
            .map { it.toGroupRequest() }
            .flatMap { request -> groupsService.updateGroup(model.id, request) }
            .map { group -> CommunityModel(group) }
            .map { group -> group.copy(activityTypes = model.activityTypes) }

    override fun removeCommunity(communityId: String): Completable = groupsService.removeGroup(communityId)

    override fun uploadCommunityImage(communityId: String, file: File): Single<CommunityImageModel> =
        groupsService.uploadGroupImage(communityId, file)
            .map { CommunityImageModel(it) }

    override fun deleteCommunityImage(communityId: String): Completable = groupsService.deleteGroupImage(communityId)

    override fun getCommunitySubscribers(communityId: String): Single<List<CommunitySubscriberModel>> =
        groupsService.getGroupSubscribers(communityId)
            .map { subscribers ->
                subscribers.map { CommunitySubscriberModel(it) }
            }

    /**
     * The join-request, subscriber and invite methods below pass their arguments straight to the
     * service and return its Completable as it is.
     */
    override fun createCommunityJoinRequest(communityId: String, userId: String): Completable =
        groupsService.createGroupJoinRequest(communityId, userId)

    override fun removeCommunityJoinRequest(communityId: String, userId: String): Completable =
        groupsService.removeGroupJoinRequest(communityId, userId)

    override fun addCommunitySubscriber(communityId: String, userId: String): Completable =
        groupsService.addGroupSubscriber(communityId, userId)

    override fun removeCommunitySubscriber(communityId: String, userId: String): Completable =
        groupsService.removeGroupSubscriber(communityId, userId)

    /**
     * Invited users, join requests and recommends are all mapped to CommunitySubscriberModel, the
     * same type used for subscribers.
     */
    override fun getCommunityInvitedUsers(communityId: String): Single<List<CommunitySubscriberModel>> =
        groupsService.getGroupInvitedUsers(communityId)
            .map { subscribers ->
                subscribers.map { CommunitySubscriberModel(it) }
            }

    override fun addCommunityInvitedUser(communityId: String, userId: String): Completable =
        groupsService.addGroupInvitedUser(communityId, userId)

    override fun getCommunityJoinRequests(communityId: String): Single<List<CommunitySubscriberModel>> =
        groupsService.getGroupJoinRequests(communityId)
            .map { requests ->
                requests.map { CommunitySubscriberModel(it) }
            }

    /**
     * Of the filter, only pageSize, currentPage and search are passed on, with search used as the
     * query argument.
     */
    override fun getSelectedCommunityRecommends(filterParams: CommunityRecommendUsersFilterParams): Single<List<CommunitySubscriberModel>> =
        groupsService.getGroupRecommends(
            getSelectedCommunityId(),
            filterParams.pageSize,
            filterParams.currentPage,
            filterParams.search
        ).map { recommends ->
            recommends.map { CommunitySubscriberModel(it) }
        }

    override fun addSelectedCommunityRecommend(userIds: List<String>): Completable =
        groupsService.addGroupRecommend(getSelectedCommunityId(), userIds)

    /**
     * Only pageSize and currentPage are taken from the filter. The Application and MarkdownParser
     * are passed into every FeedPostModel built from the returned posts.
     */
    override fun getSelectedCommunityPosts(filterParams: FeedFilterParams): Single<List<FeedPostModel>> =
        groupsService.getGroupPosts(getSelectedCommunityId(), filterParams.pageSize, filterParams.currentPage)
            .map { posts ->
                posts.map { post -> FeedPostModel(post, app, markdownParser) }
            }
}
