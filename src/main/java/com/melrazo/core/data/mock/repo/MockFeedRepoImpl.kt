/*
 * Answers every feed call with fixed data. Read, create and update calls emit test instances of
 * posts, comments, notifications, violations or users through Single.just, and write-only calls
 * return an already-completed Completable. No argument is read and no state is kept between calls,
 * so a like, comment or new post never shows up in a later read. Every result is emitted
 * synchronously on subscription, with no delay and no error path.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.domain.models.feed.CommentOfPostModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedNotificationModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.ViolationModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.repo.FeedRepo
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody

class MockFeedRepoImpl : FeedRepo {

    /**
     * filterParams is ignored, so every filter value yields the same one-element list.
     */
    override fun getFeedPosts(filterParams: FeedFilterParams): Single<List<FeedPostModel>> {
        return Single.just(
            listOf(FeedPostModel.testInstance())
        )
    }

    override fun getFeedPostsForUser(filterParams: FeedFilterParams): Single<List<FeedPostModel>> {
        return Single.just(listOf(FeedPostModel.testInstance()))
    }

    override fun getNotifications(recipientId: String): Single<List<FeedNotificationModel>> {
        return Single.just(listOf(FeedNotificationModel.testInstance()))
    }

    override fun createPost(
        userId: String,
        createPostRequest: CreatePostRequest,
        communityId: String?
    ): Single<FeedPostModel> {
        // The post is the test instance, not built from createPostRequest or communityId, so its
        // fields need not match what was sent.
        return Single.just(FeedPostModel.testInstance())
    }

    override fun uploadPostFile(
        userId: String,
        postId: String,
        fileId: String,
        filename: String?,
        body: RequestBody
    ): Completable {
        // Completes at once. The RequestBody is never read or written anywhere.
        return Completable.complete()
    }

    override fun addLikeToPost(postId: String, userId: String): Single<List<String>> {
        // Emits a one-element list holding the string "1" whatever postId and userId are.
        return Single.just(listOf("1"))
    }

    override fun removeLikeFromPost(postId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun loadCommentsOfPost(postId: String): Single<List<CommentOfPostModel>> {
        return Single.just(listOf(CommentOfPostModel.testInstance()))
    }

    override fun addLikeToComment(commentId: String): Single<List<UserSocialModel>> {
        // Returns one test user regardless of commentId.
        return Single.just(listOf(UserSocialModel.testInstance()))
    }

    override fun removeLikeFromComment(commentId: String, userId: String): Completable {
        return Completable.complete()
    }

    override fun addCommentToPost(
        postId: String,
        addCommentRequest: AddCommentToPostRequest
    ): Single<CommentOfPostModel> {
        return Single.just(CommentOfPostModel.testInstance())
    }

    override fun getPost(postId: String): Single<FeedPostModel> {
        // Every postId yields the same test post, so deletePost and updatePost never change what
        // getPost returns.
        return Single.just(FeedPostModel.testInstance())
    }

    override fun deletePost(postId: String): Completable {
        return Completable.complete()
    }

    override fun updatePost(postId: String, body: CreatePostRequest): Single<FeedPostModel> {
        return Single.just(FeedPostModel.testInstance())
    }

    override fun getViolations(): Single<List<ViolationModel>> {
        return Single.just(listOf(ViolationModel.testInstance()))
    }

    override fun sendComplaint(postId: String, violationId: String, text: String): Completable {
        // Completes without checking that violationId is one of the ids from getViolations.
        return Completable.complete()
    }
}
