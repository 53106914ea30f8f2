/*
 * Backs a feed post screen by holding the current post, its comments, per-comment like state and
 * the id of a deleted post as LiveData, and by turning user actions into repository calls or
 * navigation. Each single-shot request keeps one Disposable field, which is disposed before a new
 * request of that kind starts, so only the latest call can publish; each subscription is also
 * passed to addDisposable. Comment likes work differently: confirmed results pile up in
 * likesCommentsChanges, which overrides a comment's own isLiked when toggling and is posted whole
 * to observers. Adding a comment appends the returned comment to the already loaded list before
 * completion is signalled.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.domain.models.feed.CommentOfPostModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.LikeResult
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.ContentEvent.Success
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.dispatchTo

import io.reactivex.disposables.Disposable

import timber.log.Timber

@Suppress("DeferredResultUnused")
class FeedPostViewModel(
    app: Application,
    private val feedRepo: FeedRepo,
    private val usersRepo: UsersRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel(app) {

    private var feedPostDisposable: Disposable? = null

    private var commentsOfPostDisposable: Disposable? = null

    private var addLikeToPostDisposable: Disposable? = null

    private var removeLikeToPostDisposable: Disposable? = null

    private var addCommentToPostDisposable: Disposable? = null

    private var deleteFeedPostDisposable: Disposable? = null

    /**
     * Looked up by comment id so that a new like or unlike request for a comment is skipped while
     * an entry exists for it; both comment request paths remove the entry when they finish.
     */
    private val likesCommentsDisposables = HashMap<String, Disposable>()
    /**
     * Latest confirmed like state per comment id, kept for the life of the ViewModel and read in
     * preference to the comment model's own isLiked.
     */
    private val likesCommentsChanges = HashMap<String, LikeResult>()

    /**
     * The same likesCommentsChanges instance is posted every time, so observers always receive the
     * whole accumulated map rather than only the entry that changed.
     */
    private val _likesCommentsLiveData = MutableLiveData<HashMap<String, LikeResult>>()
    val likesCommentsLiveData: LiveData<HashMap<String, LikeResult>> = _likesCommentsLiveData

    private val _addedLikeToPost = MutableLiveData<ContentEvent<List<String>>>()

    private val _removedLikeToPost = MutableLiveData<Event>()

    private val _commentsOfPost = MutableLiveData<ContentEvent<List<CommentOfPostModel>>>()
    val commentsOfPost: LiveData<ContentEvent<List<CommentOfPostModel>>> = _commentsOfPost

    private val _addedCommentToPost = MutableLiveData<Event>()
    val addedCommentToPost: LiveData<Event> = _addedCommentToPost

    private val _feedPost = MutableLiveData<ContentEvent<FeedPostModel>>()
    val feedPost: LiveData<ContentEvent<FeedPostModel>> = _feedPost

    private val _deletedFeedPostId = MutableLiveData<ContentEvent<String>>()
    val deletedFeedPostId: LiveData<ContentEvent<String>> = _deletedFeedPostId

    /**
     * Uses setValue, so callers must be on the main thread, unlike the postValue calls made from
     * stream callbacks.
     */
    fun setFeedPost(feedPost: FeedPostModel) = _feedPost.setValue(Success(feedPost))

    fun clickCreatePostButton() {
        navigationManager.navigateTo {
            feed.createFeedPost()
        }
    }

    fun clickPostButton(model: FeedPostModel) {
        // Publishes the clicked post to feedPost before navigating, so it already holds this post
        // when the details destination opens.
        setFeedPost(model)

        navigationManager.navigateTo {
            feed.feedPostDetails(model)
        }
    }

    fun clickComplainPostButton() {
        navigationManager.navigateTo {
            feed.complainReasonFeedPost()
        }
    }

    fun requestGetPost(postId: String) {
        // Disposing the earlier request first keeps a slower, older response from overwriting the
        // post of a newer request.
        feedPostDisposable?.dispose()
        feedPostDisposable = feedRepo.getPost(postId).dispatchTo(_feedPost).also { addDisposable(it) }
    }

    fun requestLoadCommentsOfPost(postId: String) {
        commentsOfPostDisposable?.dispose()
        commentsOfPostDisposable = feedRepo.loadCommentsOfPost(postId)
            .dispatchTo(_commentsOfPost).also { addDisposable(it) }
    }

    fun changeLikePostState(post: FeedPostModel) {
        // Chooses the action only from the model's isLiked flag; comments also consult the
        // recorded changes.
        if (post.isLiked) requestRemoveLikeFromPost(post.id) else requestAddLikeToPost(post.id)
    }

    fun changeLikeCommentState(comment: CommentOfPostModel) {
        // A recorded change wins over the model. Example: comment c1 arrives with isLiked false,
        // and a like succeeds and stores isLiked true for c1; the next tap reads true and removes
        // the like, even though the model still says false.
        if (likesCommentsChanges[comment.id]?.isLiked ?: comment.isLiked) {
            requestRemoveLikeFromComment(comment.id)
        } else {
            requestAddLikeToComment(comment.id)
        }
    }

    fun clickAuthorPost(userId: String?) {
        navigationManager.navigateTo {
            misc.userProfile(userId)
        }
    }

    private fun requestAddLikeToPost(postId: String) {
        addLikeToPostDisposable?.dispose()

        // The self user is resolved first; if it has no social id, the exception thrown inside
        // flatMap becomes the stream's error and goes through dispatchTo like any network failure.
        addLikeToPostDisposable = usersRepo.getSelfLocalUser()
            .flatMap { user ->
                val userId = user.userSocial?.id ?: throw IllegalArgumentException("userId can't be null")
                feedRepo.addLikeToPost(postId, userId)
            }
            .dispatchTo(_addedLikeToPost)
            .also { addDisposable(it) }
    }

    private fun requestRemoveLikeFromPost(postId: String) {
        removeLikeToPostDisposable?.dispose()

        removeLikeToPostDisposable = usersRepo.getSelfLocalUser()
            .flatMapCompletable { user ->
                val userId = user.userSocial?.id ?: throw IllegalArgumentException("userId can't be null")
                feedRepo.removeLikeFromPost(postId, userId)
            }
            .dispatchTo(_removedLikeToPost)
            .also { addDisposable(it) }
    }

    /**
     * The returned likes are reduced to their ids and wrapped in a LikeResult marked liked. A
     * failure shows a toast and is logged, and it only clears the pending entry, leaving the
     * recorded state unchanged.
     */
    private fun requestAddLikeToComment(commentId: String) {
        if (likesCommentsDisposables[commentId] == null) {
            feedRepo.addLikeToComment(commentId)
                .doOnSubscribe { likesCommentsDisposables[commentId] = it }
                .map { it.map { like -> like.id } }
                .map { likesIds ->
                    LikeResult(commentId, isLiked = true, likesIds)
                }
                .doOnError { showNetworkErrorServerUnavailableToast() }
                .doOnError(Timber::d)
                .subscribeUntilCleared({ result ->
                    likesCommentsDisposables.remove(commentId)
                    likesCommentsChanges[commentId] = result
                    _likesCommentsLiveData.postValue(likesCommentsChanges)
                }, {
                    likesCommentsDisposables.remove(commentId)
                })
        }
    }

    /**
     * Errors show a toast and are logged, and then onErrorComplete turns them into completion, so
     * the block below runs on every outcome of the call.
     */
    private fun requestRemoveLikeFromComment(commentId: String, userId: String = "me") {
        if (likesCommentsDisposables[commentId] == null) {
            var failed = false
            feedRepo.removeLikeFromComment(commentId, userId)
                .doOnSubscribe { likesCommentsDisposables[commentId] = it }
                .doOnError { showNetworkErrorServerUnavailableToast() }
                .doOnError(Timber::d)
                .doOnError { failed = true }
                .onErrorComplete()
                .subscribeUntilCleared {
                    likesCommentsDisposables.remove(commentId)
                    if (!failed) {
                        // A removal is recorded with an empty like id list, since no likes come back
                        // from this call.
                        likesCommentsChanges[commentId] = LikeResult(commentId, false, emptyList())
                        _likesCommentsLiveData.postValue(likesCommentsChanges)
                    }
                }
        }
    }

    fun addCommentToPost(postId: String, textComment: String) {
        val commentToPost = AddCommentToPostRequest().apply {
            body = textComment
            // The request is filled field by field on a fresh AddCommentToPostRequest; the author
            // is given as the literal "me".
            authorId = "me"
            this.postId = postId
        }

        addCommentToPostDisposable?.dispose()
        addCommentToPostDisposable = feedRepo.addCommentToPost(postId, commentToPost)
            .doOnSuccess { addedComment ->
                val oldComments = _commentsOfPost.value?.data.orEmpty()
                _commentsOfPost.postValue(Success(oldComments + addedComment))
            }
            .ignoreElement()
            .dispatchTo(_addedCommentToPost)
            .also { addDisposable(it) }
    }

    fun requestDeletePost(postId: String) {
        deleteFeedPostDisposable?.dispose()
        // toSingleDefault turns the Completable into a Single that emits postId, so observers
        // learn which post was deleted.
        deleteFeedPostDisposable = feedRepo.deletePost(postId)
            .toSingleDefault(postId)
            .dispatchTo(_deletedFeedPostId)
            .also { addDisposable(it) }
    }

    private fun showNetworkErrorServerUnavailableToast() {
        // The message comes from a string resource, so it follows the device locale.
        resourcesRepo.showToast(
            resourcesRepo.getString(R.string.network_error_server_unavailable)
        )
    }
}
