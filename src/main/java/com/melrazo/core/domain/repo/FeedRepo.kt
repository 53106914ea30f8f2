/*
 * Serves the social feed: filtered post lists for everyone or for one user, single posts,
 * comments, likes, complaints and notifications. Posts are created for a user in a community or
 * updated by id with the same request type. Files are uploaded separately, each addressed by user,
 * post and file ids with its content sent as an OkHttp RequestBody.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.domain.models.feed.CommentOfPostModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedNotificationModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.ViolationModel
import com.melrazo.core.domain.models.users.UserSocialModel
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.RequestBody

interface FeedRepo {

  fun getFeedPosts(filterParams: FeedFilterParams): Single<List<FeedPostModel>>
  fun getFeedPostsForUser(filterParams: FeedFilterParams): Single<List<FeedPostModel>>
  fun loadCommentsOfPost(postId: String): Single<List<CommentOfPostModel>>
  /**
   * Liking a post returns a list of strings, while unliking returns nothing.
   */
  fun removeLikeFromPost(postId: String, userId: String): Completable
  fun addLikeToPost(postId: String, userId: String): Single<List<String>>
  fun addCommentToPost(
    postId: String,
    addCommentRequest: AddCommentToPostRequest,
  ): Single<CommentOfPostModel>

  /**
   * Liking a comment takes no user id and returns the users as models, unlike unliking a comment,
   * which needs the user id.
   */
  fun removeLikeFromComment(commentId: String, userId: String): Completable
  fun addLikeToComment(commentId: String): Single<List<UserSocialModel>>
  fun getPost(postId: String): Single<FeedPostModel>
  fun deletePost(postId: String): Completable
  fun createPost(
    userId: String,
    createPostRequest: CreatePostRequest,
    communityId: String?,
  ): Single<FeedPostModel>

  /**
   * Update reuses CreatePostRequest as its body type.
   */
  fun updatePost(
    postId: String,
    body: CreatePostRequest
  ): Single<FeedPostModel>

  fun uploadPostFile(
    userId: String,
    postId: String,
    fileId: String,
    filename: String?,
    body: RequestBody
  ): Completable

  /**
   * Violations listed here supply the violationId that sendComplaint expects.
   */
  fun getViolations(): Single<List<ViolationModel>>
  fun sendComplaint(postId: String, violationId: String, text: String): Completable
  /**
   * Notifications are fetched for one recipient id at a time.
   */
  fun getNotifications(recipientId: String): Single<List<FeedNotificationModel>>
}
