/*
 * Stand-in for the social network's users API (api.social.example, UsersApi): the users' profiles (the social
 * sides of data/accounts.json, and the feed's other authors, data/auth/social-users.json), the signed-in user's own ("me") with its photo and push settings, subscriptions
 * between users, the block list, group subscriptions and invitations (through the communities' state), the users'
 * posts (through the feed's state), the feed notifications and the user search.
 */
package stubs.server.auth

import com.google.gson.JsonObject
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.request.CreatePostRequest
import com.melrazo.core.data.network.response.FeedNotificationResponse
import com.melrazo.core.data.network.response.PostFileResponse
import com.melrazo.core.data.network.response.PostFilesResponse
import com.melrazo.core.data.network.response.UserSocialResponse
import com.melrazo.core.domain.models.push_settings.PushSettings
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Reply
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer.gson
import stubs.server.misc.Groups
import stubs.server.shared.Feed

object UsersEndpoints {
    /** The social users, seeded with the accounts' social sides and the other users who wrote the feed's posts. */
    val users: MutableList<UserSocialResponse>
        get() = Store.table<UserSocialResponse>("social-users").apply {
            if (isEmpty()) {
                Store.accounts.all.forEach { add(profile(it)) }
                addAll(Data.read<List<UserSocialResponse>>("auth/social-users"))
            }
        }

    /** Who subscribed to whom, and who blocked whom: (user, other user). */
    private val subscriptions get() = Store.table<Pair<String, String>>("user-subscriptions")
    private val blocked get() = Store.table<Pair<String, String>>("user-blacklist")
    /** Uploaded files (the users' photos, the posts' pictures) by the id or URL they are served under. */
    private val photos get() = Store.table<Pair<String, ByteArray>>("user-files")
    private val notifications get() = Store.table<Pair<String, FeedNotificationResponse>>("feed-notifications")

    private fun profile(account: Account) = UserSocialResponse(
        id = account.string("sknId")!!, name = "${account.string("firstName")} ${account.string("lastName")}",
        username = account.string("login"), provider = "local", emailVerified = true, hasPassword = true,
        dateOfBirth = account.string("birthDate")?.let { it + "T12:00:00.000Z" }, createdAt = Feed.now(), pushSettings = PushSettings(),
    )

    private fun me(call: Call): String = call.account().string("sknId")!!

    /** A user id as a path names it, "me" being the signed-in user. */
    private fun id(call: Call, name: String = "userId"): String = call.path(name).let { if (it == "me") me(call) else it }

    private fun user(id: String): UserSocialResponse = users.firstOrNull { it.id == id } ?: throw HttpError(404, mapOf("message" to "User not found"))

    /** A user as the viewer sees them: the counts of subscriptions and groups, and who follows whom. */
    private fun view(user: UserSocialResponse, viewer: String?): JsonObject = gson.toJsonTree(user).asJsonObject.apply {
        addProperty("subscribersCounter", subscriptions.count { it.second == user.id })
        addProperty("subscriptionsCounter", subscriptions.count { it.first == user.id })
        addProperty("groupSubscriptionsCounter", Groups.groups.count { user.id in it.subscribers })
        addProperty("publicationCount", Feed.posts().count { it.author?.id == user.id })
        addProperty("isSubscription", subscriptions.contains(viewer to user.id))
        addProperty("isSubscriber", subscriptions.contains(user.id to viewer))
    }

    private fun change(id: String, edit: JsonObject.() -> Unit) {
        val index = users.indexOf(user(id))
        users[index] = gson.fromJson(gson.toJsonTree(users[index]).asJsonObject.apply(edit), UserSocialResponse::class.java)
    }

    /** The file of a multipart upload: its content type and bytes. */
    private fun upload(call: Call): Pair<String, ByteArray> {
        val boundary = call.header("Content-Type")!!.substringAfter("boundary=").trim('"')
        val part = String(call.bytes, Charsets.ISO_8859_1).split("--$boundary").first { "filename=" in it || "name=" in it }
        val type = Regex("(?i)content-type: *([^\r\n]+)").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1) ?: "image/*"
        return type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    fun routes(router: Router) = with(router) {
        val api = Api.SOCIAL
        get(api, "api/users/{userId}") { call -> view(user(id(call)), me(call)) }
        get(api, "api/users/{userId}/public") { call -> view(user(id(call)), call.accountOrNull()?.string("sknId")) }
        get(api, "api/users/public") { call ->
            val viewer = call.accountOrNull()?.string("sknId")
            val query = call.query("q").orEmpty().trim()
            val filter = call.query("filter")?.takeIf { it.isNotBlank() }?.let { gson.fromJson(it, JsonObject::class.java) }
            fun excluded(field: String) = filter?.getAsJsonObject(field)?.getAsJsonArray("\$nin")?.map { it.asString }.orEmpty()
            val notInGroups = excluded("groupSubscriptions")
            val notInvited = excluded("groupInvitations")
            val perPage = call.query("perPage")?.toIntOrNull() ?: 30
            users.filter { user ->
                user.id != viewer && (user.name.orEmpty().contains(query, true) || user.username.orEmpty().contains(query, true)) &&
                    Groups.groups.none { it.id in notInGroups && user.id in it.subscribers } &&
                    Groups.groups.none { it.id in notInvited && user.id in it.invited }
            }.sortedBy { it.name }.drop(((call.query("page")?.toIntOrNull() ?: 1) - 1).coerceAtLeast(0) * perPage).take(perPage)
                .map { view(it, viewer) }
        }

        put(api, "api/users/me/photo") { call ->
            val id = me(call)
            photos.removeAll { it.first == id }
            photos += id to upload(call).second
            change(id) { addProperty("photoUrl", "https://api.social.example/api/users/$id/photo?v=${Store.nextId()}") }
            Unit
        }
        get(api, "api/users/{userId}/photo") { call ->
            Reply(200, photos.firstOrNull { it.first == call.path("userId") }?.second ?: throw HttpError(404), mapOf("Content-Type" to "image/*"))
        }
        delete(api, "api/users/me/photo") { call ->
            val id = me(call)
            photos.removeAll { it.first == id }
            change(id) { remove("photoUrl") }
            Unit
        }
        patch(api, "api/users/me/update-notification-settings") { call ->
            val id = me(call)
            change(id) { add("notificationSettings", call.json()) }
            view(user(id), id)
        }

        put(api, "api/users/me/subscriptions/{userId}") { call ->
            val pair = me(call) to user(id(call)).id
            if (pair.first == pair.second) throw HttpError(400, mapOf("message" to "Нельзя подписаться на себя"))
            if (pair !in subscriptions) {
                subscriptions += pair
                notifications += pair.second to FeedNotificationResponse("n" + Store.nextId(), 1, Feed.now(), true)
            }
            Unit
        }
        delete(api, "api/users/me/subscriptions/{userId}") { call -> subscriptions.remove(me(call) to id(call)); Unit }
        post(api, "api/user-blacklist/{userId}") { call ->
            val pair = me(call) to user(id(call)).id
            if (pair !in blocked) blocked += pair
            Unit
        }
        delete(api, "api/user-blacklist/{userId}") { call -> blocked.remove(me(call) to id(call)); Unit }

        put(api, "api/users/{userId}/group-subscriptions/{groupId}") { call ->
            val user = id(call)
            val group = Groups.group(call.path("groupId"))
            if (user != me(call) || (group.type != CommunityType.PUBLIC && user !in group.invited && user !in group.recommended)) throw HttpError(403)
            Groups.subscribe(group, user)
            Unit
        }
        delete(api, "api/users/{userId}/group-subscriptions/{groupId}") { call ->
            if (id(call) != me(call)) throw HttpError(403)
            Groups.unsubscribe(Groups.group(call.path("groupId")), id(call))
            Unit
        }
        get(api, "api/users/me/group-invitations") { call -> Groups.invitationsOf(me(call)) }
        get(api, "api/users/{recipientId}/notifications") { call ->
            val id = id(call, "recipientId")
            if (id != me(call)) throw HttpError(403)
            notifications.filter { it.first == id }.map { it.second }.sortedByDescending { it.createdAt }
        }

        post(api, "api/users/{userId}/posts") { call ->
            if (id(call) != me(call)) throw HttpError(403)
            Feed.create(call.account(), call.body<CreatePostRequest>())
        }
        get(api, "api/users/{author}/posts") { call ->
            val author = call.path("author").let { if (it == "me") me(call) else it }
            Feed.page(call, Feed.posts().filter { it.author?.id == author })
        }
        put(api, "api/users/{userId}/posts/{postId}/files/{fileId}") { call ->
            val posts = Feed.posts()
            val post = posts.firstOrNull { it.id == call.path("postId") } ?: throw HttpError(404)
            if (id(call) != me(call) || post.author?.id != me(call)) throw HttpError(403)
            val (type, bytes) = upload(call)
            val url = "https://api.social.example/api/users/${me(call)}/posts/${post.id}/files/${call.path("fileId")}"
            photos.removeAll { it.first == url }
            photos += url to bytes
            posts[posts.indexOf(post)] = post.copy(filesUrls = PostFilesResponse(PostFileResponse(call.path("fileId"), url, type)))
            Unit
        }
        get(api, "api/users/{userId}/posts/{postId}/files/{fileId}") { call ->
            Reply(200, photos.firstOrNull { it.first == call.url.toString().substringBefore('?') }?.second ?: throw HttpError(404))
        }
    }
}
