/*
 * Serves every CommunitiesRepo call with canned data and no network or storage. Queries emit a
 * one-element list built from a model's testInstance. Create and update emit a fresh testInstance
 * instead of the passed model. Write operations complete at once. Arguments never change the
 * result, and the only state is the selected community id, held in memory.
 */
package com.melrazo.misc.data.mock.repo

import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.domain.models.communities.CommunityImageModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.communities.CommunityRecommendUsersFilterParams
import com.melrazo.core.domain.models.communities.CommunitySubscriberModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class MockCommunitiesRepoImpl : CommunitiesRepo {

    /**
     * Backing store for selectedCommunityId. It starts null, so reading the property before any
     * assignment fails.
     */
    private var _selectedCommunityId: String? = null
    override fun getSelectedCommunityId(): String {
        // Callers must set the id before reading it, or this throws IllegalArgumentException.
        if (_selectedCommunityId == null)
            throw IllegalArgumentException("selectedCommunityId can't be null")
        return _selectedCommunityId!!
    }

    override fun setSelectedCommunityId(id: String?) {
        _selectedCommunityId = id
    }

    override fun getActivityTypes(): Single<List<ActivityTypeModel>> {
        return Single.just(listOf(ActivityTypeModel.testInstance()))
    }

    override fun getCommunities(filterParams: CommunityFilterParams): Single<List<CommunityModel>> {
        return Single.just(listOf(CommunityModel.testInstance()))
    }

    /**
     * The passed model is ignored and a new test instance is returned, so fields the caller filled
     * in are not echoed back.
     */
    override fun createCommunity(model: CommunityModel): Single<CommunityModel> {
        return Single.just(CommunityModel.testInstance())
    }

    override fun updateCommunity(model: CommunityModel): Single<CommunityModel> {
        return Single.just(CommunityModel.testInstance())
    }

    /**
     * Completes at once without error for any id, even one that was never created.
     */
    override fun removeCommunity(communityId: String): Completable {
        return Completable.complete()
    }

    /**
     * The file is never read. The emitted image always comes from testInstance.
     */
    override fun uploadCommunityImage(communityId: String, file: File): Single<CommunityImageModel> {
        return Single.just(CommunityImageModel.testInstance())
    }

    override fun deleteCommunityImage(communityId: String): Completable {
        return Completable.complete()
    }

    override fun getCommunitySubscribers(communityId: String): Single<List<CommunitySubscriberModel>> {
        return Single.just(listOf(CommunitySubscriberModel.testInstance()))
    }

    /**
     * Like the other join, subscriber and invite writes, this completes immediately and records
     * nothing, so a later query still returns the same single test subscriber.
     */
    override fun createCommunityJoinRequest(communityId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun removeCommunityJoinRequest(communityId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun addCommunitySubscriber(communityId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun removeCommunitySubscriber(communityId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun getCommunityInvitedUsers(communityId: String): Single<List<CommunitySubscriberModel>> {
        return Single.just(listOf(CommunitySubscriberModel.testInstance()))
    }

    override fun addCommunityInvitedUser(communityId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun getCommunityJoinRequests(communityId: String): Single<List<CommunitySubscriberModel>> {
        return Single.just(listOf(CommunitySubscriberModel.testInstance()))
    }

    /**
     * Neither selected-community method reads selectedCommunityId, so both work even while the id
     * is unset.
     */
    override fun getSelectedCommunityRecommends(filterParams: CommunityRecommendUsersFilterParams): Single<List<CommunitySubscriberModel>> {
        return Single.just(listOf(CommunitySubscriberModel.testInstance()))
    }

    override fun addSelectedCommunityRecommend(userIds: List<String>): Completable {
        return Completable.complete()
    }

    /**
     * The filter params are ignored, and the list always holds exactly one test post.
     */
    override fun getSelectedCommunityPosts(filterParams: FeedFilterParams): Single<List<FeedPostModel>> {
        return Single.just(listOf(FeedPostModel.testInstance()))
    }


}
