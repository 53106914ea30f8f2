/*
 * Backs a community screen: it holds the community it was built with, exposes a paged post feed
 * and one LiveData per action result (image upload or delete, join request, subscription), and
 * turns button clicks into navigation. Each repository request is an Rx stream whose outcome goes
 * to its LiveData through dispatchTo. It also keeps a handle to the stream of the previous request
 * of the same kind, so it can be disposed when that action is repeated. Before an image can be
 * picked, setActivityResultLauncher must run, and onCleared then tears down the photo use case.
 */
package com.melrazo.misc.presentation.communities.viewmodel

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.domain.models.communities.CommunityImageModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.FeedPostUtils
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.data.paging.CommunityFeedPagingSource
import com.melrazo.misc.domain.repo.CommunitiesRepo
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class CommunityViewModel(
    model: CommunityModel,
    private val communitiesRepo: CommunitiesRepo,
    private val usersRepo: UsersRepo,
    private val updatePhotoUseCase: UpdatePhotoUseCase,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    private val _uploadedCommunityImage = MutableLiveData<ContentEvent<CommunityImageModel>>()
    val uploadedCommunityImage: LiveData<ContentEvent<CommunityImageModel>> =
        _uploadedCommunityImage
    private val _deletedCommunityImage = MutableLiveData<Event>()
    val deletedCommunityImage: LiveData<Event> = _deletedCommunityImage
    private val _createdCommunityJoinRequest = SingleLiveEvent<Event>()
    val createdCommunityJoinRequest: LiveData<Event> = _createdCommunityJoinRequest
    private val _addedCommunityFromSubscriptions = SingleLiveEvent<Event>()
    val addedCommunityFromSubscriptions: LiveData<Event> = _addedCommunityFromSubscriptions

    /**
     * BehaviorSubject.createDefault means the subject always has a current value, so firstOrError
     * below never errors for lack of an element.
     */
    private val feedFilterParamsSubject: BehaviorSubject<FeedFilterParams> =
        BehaviorSubject.createDefault(FeedFilterParams())
    private val _feedFilterParams = MutableLiveData<FeedFilterParams>()
    val feedFilterParams: LiveData<FeedFilterParams> = _feedFilterParams

    /**
     * The pager gets a Single that emits whatever filter params are current when it is subscribed.
     * The cast hands FeedPostUtils a mutable handle, so removePost and changeLikePost can edit the
     * cached paging data in place.
     */
    private val _feedPagingLiveData = CommunityFeedPagingSource
        .getPager(communitiesRepo, feedFilterParamsSubject.firstOrError())
        .flow
        .cachedIn(viewModelScope)
        .asLiveData() as MutableLiveData<PagingData<FeedPostModel>>
    val feedPagingLiveData: LiveData<PagingData<FeedPostModel>> = _feedPagingLiveData

    private val community: CommunityModel = model

    /**
     * Each handle points to the latest stream of its kind and is disposed when the same request
     * starts again.
     */
    private var createCommunityJoinRequestDisposable: Disposable? = null
    private var addCommunityToSubscriptionsDisposable: Disposable? = null
    private var uploadCommunityImageDisposable: Disposable? = null
    private var deleteCommunityImageDisposable: Disposable? = null

    init {
        // Because the subject replays its current value on subscription, feedFilterParams receives
        // the default params at once. postValue keeps this working when emissions come from a
        // background thread.
        feedFilterParamsSubject
            .doOnNext(_feedFilterParams::postValue)
            .subscribeUntilCleared()
    }

    override fun onCleared() {
        super.onCleared()
        updatePhotoUseCase.destroy()
    }

    fun setActivityResultLauncher(
        register: (
            contract: ActivityResultContract<Intent, ActivityResult>,
            successAction: ActivityResultCallback<ActivityResult>
        ) -> ActivityResultLauncher<Intent>
    ) {
        // This must run before clickUpdateImageButton, since it registers the activity-result
        // launcher that the use case relies on.
        updatePhotoUseCase.create(register, false)
    }

    fun clickUpdateImageButton() {
        updatePhotoUseCase {
            requestUploadCommunityImage(community.id, it)
        }
    }

    /**
     * Navigates with the community passed in, not the stored one; clickSettingsButton uses the
     * stored community.
     */
    fun clickCommunityRecommendButton(community: CommunityModel) {
        navigationManager.navigateTo { misc.communityRecommend(community) }
    }

    fun clickSettingsButton() {
        navigationManager.navigateTo { misc.communityManagement(community) }
    }

    fun clickAdditionalInfoButton(community: CommunityModel) {
        navigationManager.navigateTo { misc.communityDetail(community) }
    }


    fun clickCreatePostButton() {
        navigationManager.navigateTo { feed.createFeedPost() }
    }

    private fun requestUploadCommunityImage(communityId: String, contentUri: Uri) {
        // Disposing the earlier upload first means only the newest request can deliver a result to
        // _uploadedCommunityImage.
        uploadCommunityImageDisposable?.dispose()
        val d = communitiesRepo
            .uploadCommunityImage(communityId, contentUri.toFile())
            .dispatchTo(_uploadedCommunityImage)
        // Registering with the base class as well ties the stream to the view model's lifetime,
        // even if it is never replaced.
        addDisposable(d)
        uploadCommunityImageDisposable = d
    }

    fun requestDeleteCommunityImage(communityId: String) {
        deleteCommunityImageDisposable?.dispose()
        val d = communitiesRepo
            .deleteCommunityImage(communityId)
            .dispatchTo(_deletedCommunityImage)
        addDisposable(d)
        deleteCommunityImageDisposable = d
    }

    fun requestCreateCommunityJoinRequest(communityId: String) {
        createCommunityJoinRequestDisposable?.dispose()
        val d = usersRepo
            .getSelfLocalUser()
            .flatMapCompletable { user ->
                val userId = user.userSocial?.id ?: throw IllegalArgumentException("userId can't be null")
                communitiesRepo.createCommunityJoinRequest(communityId, userId)
            }
            .dispatchTo(_createdCommunityJoinRequest)
        addDisposable(d)
        createCommunityJoinRequestDisposable = d
    }

    fun requestAddCommunityToSubscriptions(communityId: String) {
        addCommunityToSubscriptionsDisposable?.dispose()
        val d = usersRepo
            .addGroupToSubscriptions("me", communityId)
            .dispatchTo(_addedCommunityFromSubscriptions)
        addDisposable(d)
        addCommunityToSubscriptionsDisposable = d
    }

    fun removePost(post: FeedPostModel) {
        // Edits the cached paging data held by _feedPagingLiveData instead of reloading the feed.
        FeedPostUtils.removePost(_feedPagingLiveData, post)
    }

    fun changeLikePost(post: FeedPostModel) {
        FeedPostUtils.changeLikePost(_feedPagingLiveData, post)
    }

}
