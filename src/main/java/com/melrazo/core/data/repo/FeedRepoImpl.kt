/*
 * Adapts the feed's remote services into domain models behind the FeedRepo interface. Each call
 * goes to the service that owns the resource (posts, users, comments, groups or complaints) and,
 * where that service returns response objects, maps them one by one into models inside the Rx
 * chain. Post responses always become FeedPostModel built with the Application and the shared
 * MarkdownParser. Completable results, and the like list on posts, are passed through unchanged.
 */
package com.melrazo.core.data.repo

import android.app.Application

import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.request.SendComplaintRequest
import com.melrazo.core.domain.models.feed.CommentOfPostModel
import com.melrazo.core.domain.models.feed.FeedFilterParams
import com.melrazo.core.domain.models.feed.FeedNotificationModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.ViolationModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.domain.repo.FeedRepo
import com.melrazo.core.domain.services.CommentsService
import com.melrazo.core.domain.services.ComplaintService
import com.melrazo.core.domain.services.GroupsService
import com.melrazo.core.domain.services.PostsService
import com.melrazo.core.domain.services.UsersService
import com.melrazo.core.presentation.util.MarkdownParser

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody

class FeedRepoImpl(
    private val postsService: PostsService,
    private val usersService: UsersService,
    private val commentsService: CommentsService,
    private val groupsService: GroupsService,
    private val complaintService: ComplaintService,
    private val markdownParser: MarkdownParser,
    private val app: Application,
) : FeedRepo {
    /**
     * Paging values and the search query come straight from filterParams. An empty page yields an
     * empty list, because the inner map simply produces no models.
     */
    override fun getFeedPosts(filterParams: FeedFilterParams): Single<List<FeedPostModel>> {
        return postsService.getFeedPosts(
            filterParams.pageSize,
            filterParams.currentPage,
            filterParams.query
        ).map { postFeedListResponse ->
            postFeedListResponse.map { postFeedResponse ->
                FeedPostModel(
                    postFeedResponse,
                    app,
                    markdownParser
                )
            }
        }
    }

    /**
     * Same paging and mapping as the general feed, but the user's id picks the feed and the query
     * field is not sent.
     */
    override fun getFeedPostsForUser(filterParams: FeedFilterParams): Single<List<FeedPostModel>> {
        return usersService.getFeedPostsForUser(
            filterParams.userId,
            filterParams.pageSize,
            filterParams.currentPage
        ).map { postFeedListResponse ->
            postFeedListResponse.map { postFeedResponse ->
                FeedPostModel(
                    postFeedResponse,
                    app,
                    markdownParser
                )
            }
        }
    }

    /**
     * Each notification response becomes one FeedNotificationModel, and the order is kept as the
     * service returns it.
     */
    override fun getNotifications(recipientId: String): Single<List<FeedNotificationModel>> {
        return usersService.getNotifications(recipientId).map { notificationListResponse ->
            notificationListResponse.map { notificationResponse ->
                FeedNotificationModel(notificationResponse)
            }
        }
    }

    override fun createPost(
        userId: String,
        createPostRequest: CreatePostRequest,
        communityId: String?
    ): Single<FeedPostModel> {
        // A non-null communityId turns this into a group post: only the request's description is
        // sent, and userId is not used. With a null communityId, the full request goes to the
        // user's own posts. Both branches are mapped the same way into a FeedPostModel.
        return (if (communityId != null)
            groupsService.createGroupPost(communityId, createPostRequest.description)
        else
            usersService.createPost(
                userId,
                createPostRequest
            ))
                .map { FeedPostModel(it, app, markdownParser) }

    }

    /**
     * The file is sent as a raw RequestBody under the given post and file ids; completion or error
     * comes straight from the service.
     */
    override fun uploadPostFile(
        userId: String,
        postId: String,
        fileId: String,
        filename: String?,
        body: RequestBody
    ): Completable {
        return usersService.uploadPostFile(userId, postId, fileId, filename, body)
    }

    /**
     * The service's list of strings is returned as is, with no mapping into models.
     */
    override fun addLikeToPost(postId: String, userId: String): Single<List<String>> {
        return postsService.addLikeToPost(postId, userId)
    }

    override fun removeLikeFromPost(postId: String, userId: String): Completable {
        return postsService.removeLikeFromPost(postId, userId)
    }

    override fun loadCommentsOfPost(postId: String): Single<List<CommentOfPostModel>> {
        return postsService.loadCommentsOfPost(postId).map { commentListResponse ->
            commentListResponse.map { commentResponse ->
                CommentOfPostModel(commentResponse)
            }
        }
    }

    /**
     * Only the comment id is sent here, while removing a like also needs the user id. Each like in
     * the returned list becomes a UserSocialModel.
     */
    override fun addLikeToComment(commentId: String): Single<List<UserSocialModel>> {
        return commentsService.addLikeToComment(commentId).map { likeResponseList ->
            likeResponseList.map { likeResponse ->
                UserSocialModel(likeResponse)
            }
        }
    }

    override fun removeLikeFromComment(commentId: String, userId: String): Completable {
        return commentsService.removeLikeFromComment(commentId, userId)
    }

    override fun addCommentToPost(
        postId: String,
        addCommentRequest: AddCommentToPostRequest
    ): Single<CommentOfPostModel> {
        return postsService.addCommentToPost(postId, addCommentRequest)
            .map { CommentOfPostModel(it) }
    }

    /**
     * This builds the same FeedPostModel as the feed lists, so a single post renders like a feed
     * entry.
     */
    override fun getPost(postId: String): Single<FeedPostModel> {
        return postsService.getPost(postId).map { FeedPostModel(it, app, markdownParser) }
    }

    override fun deletePost(postId: String): Completable {
        return postsService.deletePost(postId)
    }

    /**
     * The edit uses the same CreatePostRequest type as creation, and the service's updated post is
     * mapped back into a model.
     */
    override fun updatePost(
        postId: String,
        body: CreatePostRequest
    ): Single<FeedPostModel> {
        return postsService.updatePost(postId, body).map { FeedPostModel(it, app, markdownParser) }
    }

    override fun getViolations(): Single<List<ViolationModel>> {
        // The inner it shadows the outer list, so each element becomes one ViolationModel.
        return complaintService.getViolations().map { it.map { ViolationModel(it) } }

    }

    /**
     * The request is always built against a POST target. The factory takes violationId, text and
     * postId in that order, which differs from this method's own parameter order.
     */
    override fun sendComplaint(postId: String, violationId: String, text: String): Completable {
        return complaintService.sendComplaint(
            SendComplaintRequest.getInstance(
                violationId,
                text,
                postId,
                SendComplaintRequest.ComplaintAgainstType.POST
            )
        )
    }
}
