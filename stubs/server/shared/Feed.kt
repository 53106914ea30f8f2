/*
 * Stand-in for the social network's servers: the feed (PostsApi), comments (CommentsApi) and complaints
 * (ComplaintApi) on Api.SOCIAL. The "posts" table holds the app's FeedPostResponse DTOs, seeded from
 * data/shared/posts.json; create() is what the users' and groups' endpoints call to publish one. Likes, comments
 * and complaints are stored, and each answer counts them for the user who asks.
 */
package stubs.server.shared

import com.google.gson.JsonParser
import com.melrazo.core.data.network.request.AddCommentToPostRequest
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.request.SendComplaintRequest
import com.melrazo.core.data.network.response.AuthorResponse
import com.melrazo.core.data.network.response.CommentOfPostResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.response.UserSocialResponse
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object Feed {
    /** The published posts, seeded on first use. */
    fun posts(): MutableList<FeedPostResponse> = Store.table<FeedPostResponse>("posts").apply {
        if (isEmpty()) addAll(Data.read<List<FeedPostResponse>>("shared/posts"))
    }

    /** Who liked which post: (post id, social user id). */
    private val likes get() = Store.table<Pair<String, String>>("post-likes")
    val comments get() = Store.table<CommentOfPostResponse>("comments")
    val complaints get() = Store.table<SendComplaintRequest>("complaints")

    fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /** The social user id of an account (its Skillsnet id) and how it signs its posts. */
    fun userId(account: Account): String = account.string("sknId")!!
    fun author(account: Account) = AuthorResponse(userId(account), listOfNotNull(account.string("firstName"), account.string("lastName")).joinToString(" "),
        0, account.string("login")?.substringBefore('@'), null)

    /** Publishes a post of the account (a repost when originalPost names one). */
    fun create(account: Account, request: CreatePostRequest, global: Boolean = true): FeedPostResponse {
        val time = now()
        val post = FeedPostResponse("p" + Store.nextId(), author(account), 0, 0, null, hashtags(request.description), global, 0, 0, 0,
            request.description, time, time, false, false, false, null)
        request.originalPost?.let { original -> update(byId(original)) { it.copy(repostCount = (it.repostCount ?: 0) + 1) } }
        posts().add(0, post)
        return view(post, userId(account))
    }

    /** A post as the given user sees it: whether they like it, and the counts of likes and comments. */
    fun view(post: FeedPostResponse, viewer: String?): FeedPostResponse = post.copy(
        isLiked = likes.any { it.first == post.id && it.second == viewer },
        likedUsersCount = likes.count { it.first == post.id },
        commentsCount = comments.count { it.postId == post.id },
    )

    /** A page (1-based) of posts, sorted as orderBy ({"createdAt": -1}) says. */
    fun page(call: Call, list: List<FeedPostResponse>): List<FeedPostResponse> {
        val order = call.query("orderBy")?.let { JsonParser.parseString(it).asJsonObject.entrySet().firstOrNull() }
        val sorted = when (order?.key) {
            "updatedAt" -> list.sortedBy { it.updatedAt }
            else -> list.sortedBy { it.createdAt }
        }.let { if ((order?.value?.asInt ?: -1) < 0) it.reversed() else it }.sortedByDescending { it.isPinned }
        val perPage = call.query("perPage")?.toInt() ?: 30
        val viewer = call.accountOrNull()?.let(::userId)
        return sorted.drop(((call.query("page")?.toInt() ?: 1) - 1) * perPage).take(perPage).map { view(it, viewer) }
    }

    private fun hashtags(text: String) = Regex("#(\\w+)").findAll(text).map { it.groupValues[1] }.toList()
    private fun byId(id: String) = posts().firstOrNull { it.id == id } ?: throw HttpError(404, mapOf("message" to "no post $id"))
    private fun update(post: FeedPostResponse, change: (FeedPostResponse) -> FeedPostResponse): FeedPostResponse =
        change(post).also { posts()[posts().indexOf(post)] = it }

    /** A user id as a request names it: "me" is the signed-in user. */
    private fun named(id: String, account: Account) = if (id == "me") userId(account) else id

    /** Only the author changes or deletes what they wrote. */
    private fun own(post: FeedPostResponse, account: Account) = post.also { if (it.author?.id != userId(account)) throw HttpError(403) }

    private fun user(account: Account) = UserSocialResponse(id = userId(account), name = author(account).name, username = author(account).nickname)

    fun routes(router: Router) {
        val api = Api.SOCIAL
        router.get(api, "api/posts") { call ->
            val query = call.query("q").orEmpty().trim()
            page(call, posts().filter { it.isGlobal != false && (it.description.orEmpty().contains(query, true) || it.author?.name.orEmpty().contains(query, true)) })
        }
        router.get(api, "api/posts/{postId}") { call -> view(byId(call.path("postId")), call.accountOrNull()?.let(::userId)) }
        router.patch(api, "api/posts/{postId}") { call ->
            val account = call.account()
            val request = call.body<CreatePostRequest>()
            val post = update(own(byId(call.path("postId")), account)) {
                it.copy(description = request.description, hashtags = hashtags(request.description), updatedAt = now())
            }
            view(post, userId(account))
        }
        router.delete(api, "api/posts/{postId}") { call ->
            val post = own(byId(call.path("postId")), call.account())
            posts().remove(post)
            comments.removeAll { it.postId == post.id }
            likes.removeAll { it.first == post.id }
            Unit
        }
        router.post(api, "api/posts/{postId}/likes") { call ->
            val post = byId(call.path("postId"))
            val account = call.account()
            call.json().asJsonArray.map { named(it.asString, account) }.forEach { user ->
                if (user != userId(account)) throw HttpError(403)
                if (likes.none { it.first == post.id && it.second == user }) likes += post.id to user
            }
            likes.filter { it.first == post.id }.map { it.second }
        }
        router.delete(api, "api/posts/{postId}/likes/{userId}") { call ->
            val user = named(call.path("userId"), call.account())
            if (user != userId(call.account())) throw HttpError(403)
            likes.removeAll { it.first == call.path("postId") && it.second == user }
            Unit
        }

        router.get(api, "api/posts/{postId}/comments") { call ->
            val post = byId(call.path("postId"))
            val viewer = call.accountOrNull()?.let(::userId)
            val ascending = call.query("orderBy")?.let { JsonParser.parseString(it).asJsonObject.get("createdAt")?.asInt } != -1
            comments.filter { it.postId == post.id }.sortedBy { it.createdAt }.let { if (ascending) it else it.reversed() }
                .map { comment(it, viewer) }
        }
        router.post(api, "api/posts/{postId}/comments") { call ->
            val account = call.account()
            val post = byId(call.path("postId"))
            val request = call.body<AddCommentToPostRequest>()
            if (request.body.isBlank()) throw HttpError(400, mapOf("message" to "empty comment"))
            CommentOfPostResponse("c" + Store.nextId(), 0, emptyList(), 0, post.id, author(account), request.body, now(), false)
                .also { comments += it }
        }
        router.patch(api, "api/comments/{commentId}") { call ->
            val account = call.account()
            val comment = commentById(call.path("commentId")).also { if (it.author?.id != userId(account)) throw HttpError(403) }
            val request = call.body<AddCommentToPostRequest>()
            with(comment) { CommentOfPostResponse(id, complaintsCount, likedUsers, likesCount, postId, author, request.body, createdAt, isLiked) }
                .also { comments[comments.indexOf(comment)] = it }.let { comment(it, userId(account)) }
        }
        router.delete(api, "api/comments/{commentId}") { call ->
            val account = call.account()
            val comment = commentById(call.path("commentId"))
            // The comment's author or the post's author removes it.
            if (comment.author?.id != userId(account) && byId(comment.postId).author?.id != userId(account)) throw HttpError(403)
            comments.remove(comment)
            Unit
        }
        router.post(api, "api/comments/{commentId}/likes") { call ->
            val account = call.account()
            val comment = commentById(call.path("commentId"))
            val liked = if (comment.likedUsers.any { it.id == userId(account) }) comment.likedUsers else comment.likedUsers + user(account)
            likedBy(comment, liked).likedUsers
        }
        router.delete(api, "api/comments/{commentId}/likes/{userId}") { call ->
            val user = named(call.path("userId"), call.account())
            if (user != userId(call.account())) throw HttpError(403)
            val comment = commentById(call.path("commentId"))
            likedBy(comment, comment.likedUsers.filter { it.id != user })
            Unit
        }

        router.get(api, "api/violations") { call ->
            val entity = call.query("filter")?.let { JsonParser.parseString(it).asJsonObject.get("entity")?.asString }
            val perPage = call.query("perPage")?.toInt() ?: 100
            Data.json("shared/violations").asJsonArray.map { it.asJsonObject }
                .filter { entity == null || it["entity"].asString == entity }.sortedBy { it["index"].asInt }
                .onEach { it.addProperty("createdAt", "2026-01-01T00:00:00.000Z"); it.addProperty("updatedAt", "2026-01-01T00:00:00.000Z") }
                .drop(((call.query("page")?.toInt() ?: 1) - 1) * perPage).take(perPage)
        }
        router.post(api, "api/complaints") { call ->
            call.account()
            val request = call.body<SendComplaintRequest>()
            if (Data.json("shared/violations").asJsonArray.none { it.asJsonObject["_id"].asString == request.violation.id }) throw HttpError(400)
            update(byId(request.complaintAgainst.item)) { it.copy(complaintsCount = (it.complaintsCount ?: 0) + 1) }
            complaints += request
            Unit
        }
    }

    private fun commentById(id: String) = comments.firstOrNull { it.id == id } ?: throw HttpError(404)

    private fun comment(comment: CommentOfPostResponse, viewer: String?) = with(comment) {
        CommentOfPostResponse(id, complaintsCount, likedUsers, likedUsers.size, postId, author, body, createdAt, likedUsers.any { it.id == viewer })
    }

    private fun likedBy(comment: CommentOfPostResponse, users: List<UserSocialResponse>) = with(comment) {
        CommentOfPostResponse(id, complaintsCount, users, users.size, postId, author, body, createdAt, isLiked)
    }.also { comments[comments.indexOf(comment)] = it }
}
