/*
 * Backs a user profile screen: it loads one user's profile, keeps a paged feed of that user's
 * posts filtered by the loaded profile, and runs the save, photo, subscription and navigation
 * actions the screen triggers. The fragment is expected to call onCreateFragment first, to choose
 * the user, and then onResumeFragment or swipeRefresh to fetch the profile. A successful fetch
 * both publishes the profile and pushes its userSocialId into filterParamsSubject, which the
 * feed's pager reads. Each network action keeps its own Disposable, so a repeated request cancels
 * the previous one of the same kind, and reports its outcome through its own LiveData.
 */
package com.melrazo.misc.presentation.profile

import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.melrazo.core.data.network.Analytics
import com.melrazo.core.domain.models.UriWrapper
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.domain.models.users.UserRvrEditModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.util.FeedPostUtils
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.misc.data.paging.UserFeedPagingSource

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * feedRepo is only handed to the pager in init, so it is not kept as a property.
 */
class UserProfileViewModel(
    private val appRepo: AppRepo,
    private val usersRepo: UsersRepo,
    feedRepo: FeedRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {
    
    /**
     * Each field holds the latest request of one kind, so that calling the same request again can
     * dispose the older one before it delivers.
     */
    private var userProfileDisposable: Disposable? = null
    private var saveUserDisposable: Disposable? = null
    private var uploadUserPhotoDisposable: Disposable? = null
    private var deleteUserPhotoDisposable: Disposable? = null
    private var addUserToSubscriptionsDisposable: Disposable? = null
    private var removeUserFromSubscriptionsDisposable: Disposable? = null
    
    private val _action = SingleLiveEvent<UserProfileAction>()
    val action: LiveData<UserProfileAction> = _action
    
    private val _userProfile = MutableLiveData<ContentEvent<UserProfileModel>>()
    val userProfile: LiveData<ContentEvent<UserProfileModel>> = _userProfile
    
    private val _savedUser = SingleLiveEvent<Event>()
    val savedUser: LiveData<Event> = _savedUser
    
    /**
     * As a plain MutableLiveData, this keeps its last Event and delivers it again to any observer
     * that attaches later.
     */
    private val _uploadedUserPhoto = MutableLiveData<Event>()
    val uploadedUserPhoto: LiveData<Event> = _uploadedUserPhoto
    
    private val _deletedUserPhoto = SingleLiveEvent<Event>()
    val deletedUserPhoto: LiveData<Event> = _deletedUserPhoto
    
    private val _addedUserToSubscriptions = MutableLiveData<Event>()
    val addedUserToSubscriptions: LiveData<Event> = _addedUserToSubscriptions
    
    private val _removedUserFromSubscriptions = MutableLiveData<Event>()
    val removedUserFromSubscriptions: LiveData<Event> = _removedUserFromSubscriptions
    
    /**
     * Starts with a default FeedFilterParams, so the pager always has a value to read even before
     * any profile has loaded.
     */
    private val filterParamsSubject: BehaviorSubject<FeedFilterParams> =
        BehaviorSubject.createDefault(FeedFilterParams())
    
    private val _filterParams = MutableLiveData<FeedFilterParams>()
    val filterParams: LiveData<FeedFilterParams> = _filterParams
    
    private val _feedPagingLiveData: MutableLiveData<PagingData<FeedPostModel>>
    val feedPagingLiveData: LiveData<PagingData<FeedPostModel>>
    
    private val _selectedUserId = MutableLiveData<String?>()
    
    init {
        // Each subscription to this Single takes whatever value the subject holds at that moment,
        // so feed loads made after a profile fetch see that user's filter.
        val filterParamsSingle: Single<FeedFilterParams> =
            filterParamsSubject.firstOrError()
        
        // cachedIn keeps the loaded pages for the life of viewModelScope. The cast lets removePost
        // and changeLikePost pass this same LiveData to FeedPostUtils as a MutableLiveData.
        _feedPagingLiveData =
            UserFeedPagingSource.getPager(usersRepo, feedRepo, filterParamsSingle)
                .flow
                .cachedIn(viewModelScope)
                .asLiveData() as MutableLiveData<PagingData<FeedPostModel>>
        
        feedPagingLiveData = _feedPagingLiveData
        
        // The BehaviorSubject replays its current value on subscription, so _filterParams first
        // receives the default params and then every later filter.
        subscribeUntilCleared(filterParamsSubject.doOnNext {
            _filterParams.postValue(it)
        })
    }
    
    
    /**
     * @param userId if null then profile of the current logged user
     */
    fun onCreateFragment(
        savedInstanceState: Bundle?,
        userId: String?
    ) {
        // A recreation with saved state leaves _selectedUserId as it already is, unless this view
        // model is fresh (e.g. after the process was killed) and holds no user yet.
        if (savedInstanceState != null && _selectedUserId.value != null) return
        
        if (userId.isNullOrEmpty()) {
            when (appRepo.getAppType()) {
                AppType.CANDIDATE -> Analytics.Event.MA_OPEN_CANDIDATE_PROFILE
                AppType.EMPLOYER -> Analytics.Event.MA_OPEN_EMPLOYER_PROFILE
            }
        }
        
        // A null or empty id is passed on unchanged, and requestUserProfile then hands it to
        // getUserProfile as it is.
        setSelectedUserId(userId)
    }
    
    fun onResumeFragment() {
        requestUserProfile()
    }
    
    fun swipeRefresh() {
        requestUserProfile()
    }
    
    
    fun clickCreateFeedPostButton() {
        navigationManager.navigateTo { feed.createFeedPost() }
    }
    
    fun removePost(post: FeedPostModel) {
        // Edits the already loaded pages in place rather than reloading the feed.
        FeedPostUtils.removePost(_feedPagingLiveData, post)
    }
    
    fun changeLikePost(post: FeedPostModel) {
        FeedPostUtils.changeLikePost(_feedPagingLiveData, post)
    }
    
    private fun setUserIdInFeedFilterParams(userProfile: UserProfileModel) {
        // Replaces the whole filter. Every field except userId goes back to its FeedFilterParams
        // default.
        filterParamsSubject.onNext(
            FeedFilterParams(userId = userProfile.userSocialId)
        )
    }
    
    
    //region Save user
    
    fun requestSaveUserProfile(user: UserRvrEditModel) {
        saveUserDisposable?.dispose()
        
        // ignoreElement drops the saved value, so _savedUser only learns whether the save
        // completed or failed.
        saveUserDisposable = usersRepo.saveUserRvr(user).ignoreElement()
            .dispatchTo(_savedUser)
            .also { addDisposable(it) }
    }
    
    //endregion Save user
    
    
    //region Upload/Delete user photo
    
    fun requestUploadUserPhoto(imageUri: Uri) {
        uploadUserPhotoDisposable?.dispose()
        
        // Building the UriWrapper inside map means that an exception from it reaches dispatchTo as
        // an error instead of being thrown to the caller.
        uploadUserPhotoDisposable = Single.just(imageUri)
            .map { UriWrapper(it) }
            .flatMapCompletable { usersRepo.uploadUserPhoto(it) }
            .dispatchTo(_uploadedUserPhoto)
            .also { addDisposable(it) }
    }
    
    fun requestDeleteUserPhoto() {
        deleteUserPhotoDisposable?.dispose()
        
        deleteUserPhotoDisposable = usersRepo.deleteUserPhoto()
            .dispatchTo(_deletedUserPhoto)
            .also { addDisposable(it) }
    }
    
    //endregion Upload/Delete user photo
    
    
    //region User messaging
    
    fun onWriteMessageButtonClick() {
        // Until a profile with data has been published, this throws IllegalArgumentException.
        val user = requireNotNull(_userProfile.value?.data) { "user can't be null" }
        
        navigationManager.navigateTo {
            misc.chat(user.toChatParticipantModel())
        }
    }
    
    //endregion User messaging
    
    
    //region Subscription to user
    
    fun onSubscribeToUserButtonClick() {
        // The action is posted before the profile check, so observers receive it whether or not
        // the request is sent.
        _action.postValue(UserProfileAction.SubscribeToUser)
        
        val user = requireNotNull(_userProfile.value?.data) { "user can't be null" }
        
        addUserToSubscriptionsDisposable?.dispose()
        
        addUserToSubscriptionsDisposable = usersRepo.addUserToSubscriptions(user.userSocialId)
            .doOnComplete {
                updateUserProfile(
                    user.copy(
                        subscribersCount = user.subscribersCount + 1,
                        isSubscription = true
                    )
                )
            }
            .dispatchTo(_addedUserToSubscriptions)
            .also { addDisposable(it) }
    }
    
    fun onUnsubscribeFromUserButtonClick() {
        _action.postValue(UserProfileAction.UnsubscribeFromUser)
        
        val user = requireNotNull(_userProfile.value?.data) { "user can't be null" }
        
        removeUserFromSubscriptionsDisposable?.dispose()
        
        removeUserFromSubscriptionsDisposable = usersRepo.removeUserFromSubscriptions(user.userSocialId)
            .doOnComplete {
                updateUserProfile(
                    user.copy(
                        subscribersCount = (user.subscribersCount - 1).coerceAtLeast(0),
                        isSubscription = false
                    )
                )
            }
            .dispatchTo(_removedUserFromSubscriptions)
            .also { addDisposable(it) }
    }
    
    //endregion Subscription to user
    
    
    //region User info navigation
    
    fun clickUserProfileEditButton() {
        navigationManager.navigateTo { misc.userProfileEdit() }
    }
    
    fun onDetailsButtonClick() {
        navigationManager.navigateTo { misc.userProfileDetailInfo() }
    }
    
    fun clickMakePostContainer() {
        clickCreateFeedPostButton()
    }
    
    //endregion User info navigation
    
    
    //region Inner
    
    private fun setSelectedUserId(userId: String?) {
        _selectedUserId.value = userId
    }
    
    private fun requestUserProfile() {
        // This reads the id most recently applied to _selectedUserId, which is null when the
        // screen shows the current logged user.
        val userId = _selectedUserId.value
        
        // Disposing first means that overlapping calls from onResumeFragment and swipeRefresh
        // deliver only the latest result.
        userProfileDisposable?.dispose()
        userProfileDisposable = usersRepo.getUserProfile(userId)
            .doOnSuccess {
                // The feed filter is updated before the profile is dispatched, so the feed's user
                // always matches the profile that was fetched.
                setUserIdInFeedFilterParams(it)
            }
            .dispatchTo(_userProfile)
            .also { addDisposable(it) }
    }
    
    private fun updateUserProfile(userProfile: UserProfileModel) {
        // Wrapping the value in ContentEvent.Success makes the local update look like a fresh
        // successful load to observers of userProfile.
        _userProfile.postValue(ContentEvent.Success(userProfile))
    }
    
    //endregion Inner
}
