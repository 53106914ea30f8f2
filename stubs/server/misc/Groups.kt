/*
 * Stand-in for the social server's communities (GroupsApi, api.social.example/api/groups...): groups that the
 * signed-in users create, edit and delete, with their subscribers, join requests, invited and recommended users,
 * logo and posts, kept in the table "groups". Users are the accounts' social users (sknId). The group calls of
 * UsersApi (group-subscriptions, group-invitations) belong to the auth part; they reach this state through
 * subscribe, unsubscribe and invitationsOf. A new group is approved at once: the stand-in has no moderator.
 */
package stubs.server.misc

import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType
import com.melrazo.core.data.network.request.AddGroupRecommendRequest
import com.melrazo.core.data.network.request.CreateGroupPostRequest
import com.melrazo.core.data.network.request.GroupRequest
import com.melrazo.core.data.network.request.GroupsFilterRequest
import com.melrazo.core.data.network.response.ActivityTypeResponse
import com.melrazo.core.data.network.response.AuthorResponse
import com.melrazo.core.data.network.response.CreateGroupResponse
import com.melrazo.core.data.network.response.FeedPostResponse
import com.melrazo.core.data.network.response.GroupImageResponse
import com.melrazo.core.data.network.response.GroupInviteResponse
import com.melrazo.core.data.network.response.GroupOwnerResponse
import com.melrazo.core.data.network.response.GroupResponse
import com.melrazo.core.data.network.response.GroupSubscriberResponse
import com.melrazo.core.data.network.response.UpdateGroupResponse
import stubs.server.Account
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Group(
    val id: String,
    val owner: String,
    val createdAt: String,
    var name: String = "",
    var description: String = "",
    var type: CommunityType = CommunityType.PUBLIC,
    var whoCanWritePosts: PermissionType = PermissionType.ALL,
    var activityTypes: List<ActivityTypeResponse> = emptyList(),
    var logoUrl: String? = null,
    val subscribers: MutableList<String> = mutableListOf(),
    val joinRequests: MutableList<String> = mutableListOf(),
    val invited: MutableList<String> = mutableListOf(),
    val recommended: MutableList<String> = mutableListOf(),
    val posts: MutableList<FeedPostResponse> = mutableListOf(),
)

object Groups {
    val groups get() = Store.table<Group>("groups")
    private val activityTypes by lazy { Data.read<List<ActivityTypeResponse>>("misc/activity-types") }

    fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    fun group(id: String): Group = groups.firstOrNull { it.id == id } ?: throw HttpError(404, mapOf("message" to "group not found"))

    /** The social user id of an account, as the social server knows it. */
    fun userId(account: Account): String = account.string("sknId")!!
    private fun user(id: String): Account =
        Store.accounts.all.firstOrNull { userId(it) == id } ?: throw HttpError(404, mapOf("message" to "user not found"))
    private fun name(account: Account) = listOfNotNull(account.string("firstName"), account.string("lastName")).joinToString(" ")

    /** A user joins a group: an open one at once, as does one who was invited or whose request the owner accepts. */
    fun subscribe(group: Group, userId: String) {
        if (userId !in group.subscribers) group.subscribers += userId
        group.joinRequests -= userId
        group.invited -= userId
        group.recommended -= userId
    }

    fun unsubscribe(group: Group, userId: String) {
        group.subscribers -= userId
    }

    /** The groups that a user was invited to or recommended, and has not joined. */
    fun invitationsOf(userId: String): List<GroupInviteResponse> = groups
        .filter { userId in it.invited || userId in it.recommended }
        .map { GroupInviteResponse(it.id, owner(it), it.type, it.description, it.name) }

    private fun owner(group: Group) = user(group.owner).let { GroupOwnerResponse(group.owner, name(it), 0) }

    private fun subscriber(id: String) = user(id).let { GroupSubscriberResponse(id, name(it), it.string("login")) }

    /** What a user may see: hidden groups only to their members and the invited. */
    private fun visible(group: Group, userId: String) = group.type != CommunityType.HIDDEN || userId == group.owner ||
        userId in group.subscribers || userId in group.invited || userId in group.recommended

    private fun response(group: Group, userId: String) = GroupResponse(
        group.id, group.createdAt, group.type, group.whoCanWritePosts, group.description, group.name, owner(group),
        group.joinRequests.size, group.invited.size, group.subscribers.size, false, group.activityTypes, group.createdAt, 0,
        userId in group.recommended, userId in group.subscribers, userId in group.invited, userId in group.joinRequests,
        null, group.logoUrl, "",
    )

    private fun Call.owned(): Group = group(path("groupId")).also { if (it.owner != userId(account())) throw HttpError(403) }

    private fun Group.fill(request: GroupRequest) {
        if (request.name.isBlank() || request.description.isBlank()) throw HttpError(400, mapOf("message" to "name and description are required"))
        name = request.name
        description = request.description
        type = request.type
        whoCanWritePosts = request.whoCanWritePosts
        this.activityTypes = request.activityTypes.map { type -> Groups.activityTypes.first { it.id == type.id } }
    }

    fun routes(router: Router) = with(router) {
        get(Api.SOCIAL, "api/activity-types") { activityTypes }

        get(Api.SOCIAL, "api/groups") { call ->
            val me = userId(call.account())
            val filter = StubServer.gson.fromJson(call.query("filter") ?: "{}", GroupsFilterRequest::class.java)
            val query = call.query("q").orEmpty().trim()
            val perPage = call.query("perPage")!!.toInt()
            val page = call.query("page")!!.toInt()
            groups.filter { visible(it, me) }
                .filter { filter.owner == null || it.owner == filter.owner }
                .filter { filter.subscribers == null || filter.subscribers in it.subscribers }
                .filter { group -> filter.activityTypes?.all.orEmpty().all { id -> group.activityTypes.any { it.id == id } } }
                .filter { query.isEmpty() || it.name.contains(query, true) || it.description.contains(query, true) }
                .sortedByDescending { it.createdAt }
                .drop((page - 1) * perPage).take(perPage)
                .map { response(it, me) }
        }

        get(Api.SOCIAL, "api/groups/{groupId}") { call -> response(group(call.path("groupId")), userId(call.account())) }

        post(Api.SOCIAL, "api/groups") { call ->
            val me = userId(call.account())
            val group = Group(Store.nextId().toString(), me, now()).apply { fill(call.body<GroupRequest>()) }
            group.subscribers += me
            groups += group
            with(group) {
                CreateGroupResponse(id, name, description, type, activityTypes, whoCanWritePosts, false, subscribers.size,
                    joinRequests.size, invited.size, 0, createdAt, createdAt, owner, null)
            }
        }

        patch(Api.SOCIAL, "api/groups/{groupId}") { call ->
            with(call.owned().apply { fill(call.body<GroupRequest>()) }) {
                UpdateGroupResponse(id, logoUrl, name, description, type, activityTypes, whoCanWritePosts, false,
                    subscribers.size, joinRequests.size, invited.size, 0, createdAt, createdAt, owner(this), null)
            }
        }

        delete(Api.SOCIAL, "api/groups/{groupId}") { call -> groups -= call.owned(); Unit }

        put(Api.SOCIAL, "api/groups/{groupId}/logo") { call ->
            val group = call.owned()
            val fileId = Store.nextId().toString()
            group.logoUrl = "https://api.social.example/files/$fileId"
            GroupImageResponse(fileId, group.logoUrl!!)
        }

        delete(Api.SOCIAL, "api/groups/{groupId}/logo") { call -> call.owned().logoUrl = null; Unit }

        // Members: the owner adds (accepting a request or an invitation) and removes anyone; a user removes himself.
        get(Api.SOCIAL, "api/groups/{groupId}/subscribers") { call -> group(call.path("groupId")).subscribers.map(::subscriber) }
        put(Api.SOCIAL, "api/groups/{groupId}/subscribers/{userId}") { call ->
            val group = group(call.path("groupId"))
            val userId = call.path("userId")
            val me = userId(call.account())
            if (me != group.owner && !(me == userId && (group.type == CommunityType.PUBLIC || userId in group.invited))) throw HttpError(403)
            subscribe(group, userId)
        }
        delete(Api.SOCIAL, "api/groups/{groupId}/subscribers/{userId}") { call ->
            val group = group(call.path("groupId"))
            val userId = call.path("userId")
            if (userId == group.owner) throw HttpError(400, mapOf("message" to "the owner stays"))
            if (userId(call.account()) !in listOf(group.owner, userId)) throw HttpError(403)
            unsubscribe(group, userId)
        }

        get(Api.SOCIAL, "api/groups/{groupId}/join-requests") { call -> call.owned().joinRequests.map(::subscriber) }
        put(Api.SOCIAL, "api/groups/{groupId}/join-requests/{userId}") { call ->
            val group = group(call.path("groupId"))
            val userId = call.path("userId")
            if (userId != userId(call.account())) throw HttpError(403)
            if (userId !in group.subscribers && userId !in group.joinRequests) group.joinRequests += userId
        }
        delete(Api.SOCIAL, "api/groups/{groupId}/join-requests/{userId}") { call ->
            val group = group(call.path("groupId"))
            val userId = call.path("userId")
            if (userId(call.account()) !in listOf(group.owner, userId)) throw HttpError(403)
            group.joinRequests -= userId
        }

        get(Api.SOCIAL, "api/groups/{groupId}/invited-users") { call -> call.owned().invited.map(::subscriber) }
        put(Api.SOCIAL, "api/groups/{groupId}/invited-users/{userId}") { call ->
            val group = call.owned()
            val userId = user(call.path("userId")).let(::userId)
            if (userId !in group.subscribers && userId !in group.invited) group.invited += userId
        }

        // Users whom a member may recommend the group to: the others who are not in it yet, found by name.
        get(Api.SOCIAL, "api/groups/{groupId}/recommend") { call ->
            val group = group(call.path("groupId"))
            val me = userId(call.account())
            val query = call.query("q").orEmpty().trim()
            val perPage = call.query("perPage")!!.toInt()
            val page = call.query("page")!!.toInt()
            Store.accounts.all.map(::userId)
                .filter { it != me && it !in group.subscribers && it !in group.recommended }
                .map(::subscriber)
                .filter { query.isEmpty() || it.name.contains(query, true) }
                .sortedBy { it.name }
                .drop((page - 1) * perPage).take(perPage)
        }
        post(Api.SOCIAL, "api/groups/{groupId}/recommend") { call ->
            val group = group(call.path("groupId"))
            call.account()
            call.body<AddGroupRecommendRequest>().recipients.map { user(it.id).let(::userId) }
                .filter { it !in group.subscribers && it !in group.recommended }
                .forEach { group.recommended += it }
        }

        get(Api.SOCIAL, "api/groups/{groupId}/posts") { call ->
            val group = group(call.path("groupId"))
            val perPage = call.query("perPage")!!.toInt()
            val page = call.query("page")!!.toInt()
            group.posts.sortedByDescending { it.createdAt }.drop((page - 1) * perPage).take(perPage)
        }
        post(Api.SOCIAL, "api/groups/{groupId}/posts") { call ->
            val group = group(call.path("groupId"))
            val account = call.account()
            val me = userId(account)
            val allowed = when (group.whoCanWritePosts) {
                PermissionType.ALL -> true
                PermissionType.SUBSCRIBERS -> me in group.subscribers
                PermissionType.OWNER -> me == group.owner
            }
            if (!allowed) throw HttpError(403, mapOf("message" to "posting is not allowed"))
            val request = call.body<CreateGroupPostRequest>()
            val time = now()
            FeedPostResponse(Store.nextId().toString(), AuthorResponse(me, name(account), 0, null, null), 0, 0, emptyList(),
                emptyList(), request.global, 0, 0, 0, request.description, time, time, request.pinned, false, false, null)
                .also { group.posts += it }
        }
    }
}
