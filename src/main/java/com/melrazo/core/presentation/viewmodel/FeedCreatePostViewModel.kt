/*
 * Backs the screen that writes a feed post, either a new one or an edit of an existing one,
 * optionally with one attached image. Setters store the post being edited, the original post id
 * and the community id. requestPublishPost reads them, creates or updates the post, uploads the
 * image if there is one, and emits the resulting post through createdPost. closeCreatePost clears
 * that state, and navigateBackWithResult hands a finished post back to the previous screen.
 */
package com.melrazo.core.presentation.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.dispatchTo
import com.melrazo.core.presentation.extension.toDocumentFile
import com.melrazo.core.presentation.extension.toRequestBody
import com.melrazo.core.presentation.util.SingleLiveEvent

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import android.net.Uri

class FeedCreatePostViewModel(
    app: Application,
    private val feedRepo: FeedRepo,
    private val navigationManager: NavigationManager,
) : BaseViewModel(app) {

    private var createPostDisposable: Disposable? = null

    private val _originalPostId = MutableLiveData<String>()
    val originalPostId: LiveData<String> = _originalPostId

    private val _editablePost = MutableLiveData<FeedPostModel>()
    val editablePost: LiveData<FeedPostModel> = _editablePost

    private val _communityId = MutableLiveData<String>()
    val communityId: LiveData<String> = _communityId

    private val _createdPost = SingleLiveEvent<ContentEvent<FeedPostModel>>()
    val createdPost: LiveData<ContentEvent<FeedPostModel>> = _createdPost

    fun closeCreatePost() {
        // Clearing all three inputs keeps a later publish from updating a stale post or reusing an
        // old community or original post id.
        _editablePost.postValue(null)
        _originalPostId.postValue(null)
        _communityId.postValue(null)
    }

    fun setOriginalPostId(originalPostId: String) {
        _originalPostId.postValue(originalPostId)
    }

    fun setEditablePost(post: FeedPostModel) {
        _editablePost.postValue(post)
    }

    fun setCommunityId(communityId: String) {
        _communityId.postValue(communityId)
    }

    fun navigateBackWithResult(post: FeedPostModel) {
        // The post is sent under the key feed_post_result before leaving, so a screen listening
        // for that key receives it; the inputs are cleared as on a back press, so the next post is new.
        navigationManager.sendResult("feed_post_result", post)
        closeCreatePost()
        navigationManager.navigateBack()
    }

    fun requestPublishPost(text: String, imageUri: Uri?) {
        // These reads see only values already delivered by postValue, so a value posted just
        // before this call may still be missing.
        val communityId = _communityId.value
        val orPostId = originalPostId.value
        val createPostRequest = CreatePostRequest(text, orPostId)

        // update the post being edited, otherwise create a new one
        val createdPostSource = _editablePost.value
            ?.let { editedPost -> feedRepo.updatePost(editedPost.id, createPostRequest) }
            ?: feedRepo.createPost("me", createPostRequest, communityId)

        createPostDisposable?.dispose()
        // With no editable post and community id c1, the source is createPost("me", request,
        // "c1"). With imageUri null, the upload step completes at once and the created post is
        // emitted unchanged.
        val filedPostSource = createdPostSource.flatMap { createdPost ->
            uploadPostFile(postId = createdPost.id, imageUri = imageUri).toSingleDefault(createdPost)
        }

        val disposable = filedPostSource.dispatchTo(_createdPost)
        disposable.let(::addDisposable)
        createPostDisposable = disposable
    }

    private fun uploadPostFile(postId: String, imageUri: Uri?): Completable {
        // With no image there is nothing to upload, so the chain continues straight to the created
        // post.
        if (imageUri == null) return Completable.complete()

        return Single.just(imageUri).flatMapCompletable { imageUri ->
            val postUserId = "me"
            val fileId = CREATE_FILE_ID
            val documentFile = imageUri.toDocumentFile(app)
            // Falls back to a generic image type when the document reports none.
            val mimeType = documentFile.type ?: "image/*"
            val size = documentFile.length()
            val fileName = documentFile.name
            val body = imageUri.toRequestBody(mimeType, size, app.contentResolver)

            feedRepo.uploadPostFile(postUserId, postId, fileId, fileName, body)
        }
    }

    companion object {
        private const val CREATE_FILE_ID = "file0"
    }
}
