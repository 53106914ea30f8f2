/*
 * Holds one community as an immutable, parcelable domain value that is built from several network
 * response shapes. Each secondary constructor maps its response onto the primary constructor and
 * names only the fields that response carries, so the rest keep their defaults. Instances cross
 * component boundaries through Parcel, where writeToParcel and CREATOR.createFromParcel must
 * handle the fields in exactly the same order. toGroupRequest turns the model back into a request
 * body for the network layer.
 */
package com.melrazo.core.domain.models.communities

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.data.network.enums.PermissionType
import com.melrazo.core.data.network.request.GroupRequest
import com.melrazo.core.data.network.response.CreateGroupResponse
import com.melrazo.core.data.network.response.GroupInviteResponse
import com.melrazo.core.data.network.response.GroupResponse
import com.melrazo.core.data.network.response.UpdateGroupResponse
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.presentation.util.DateTimeUtil
import java.util.Date

/**
 * Every property has a default so that each response constructor can pass only what it knows;
 * logoUri and logoUrl are separate sources, and containsLogo counts either one as a logo.
 */
data class CommunityModel(
        val id: String = "",
        val name: String = "",
        val type: CommunityType = CommunityType.PUBLIC,
        val logoUrl: String? = null,
        val logoUri: Uri? = null,
        val description: String? = null,
        val permission: PermissionType = PermissionType.ALL,
        val activityTypes: List<ActivityTypeModel> = emptyList(),
        val adminId: String? = null,
        val adminName: String? = null,
        val adminPhotoUrl: String? = null,
        val adminCompanyName: String = "",
        val isGroupSubscription: Boolean = false,
        val isGroupRequest: Boolean = false,
        val subscribers: Int = 0,
        val friends: Int = 0,
        val moderationState: Int? = null,
        val approvedAt: Date? = null) : Parcelable {

    /**
     * The create response gives the owner as a bare id and has no logo URL or owner details, so
     * logoUrl, adminName and adminPhotoUrl stay null; approvedAt is parsed from its ISO string
     * only when one is present.
     */
    constructor(createGroupResponse: CreateGroupResponse) : this(
            createGroupResponse.id,
            createGroupResponse.name,
            createGroupResponse.type,
            description = createGroupResponse.description,
            permission = createGroupResponse.whoCanWritePosts,
            activityTypes = createGroupResponse.activityTypes.map { ActivityTypeModel(it) },
            adminId = createGroupResponse.owner,
            subscribers = createGroupResponse.subscribersCounter,
            friends = createGroupResponse.invitedUsersCounter,
            moderationState = createGroupResponse.moderationState,
            approvedAt = createGroupResponse.approvedAt?.let { DateTimeUtil.parseDateFromIsoString(it) })

    /**
     * Unlike the other responses, the owner here is read without a null check, and only its id is
     * kept.
     */
    constructor(updateGroupResponse: UpdateGroupResponse) : this(
            updateGroupResponse.id,
            updateGroupResponse.name,
            updateGroupResponse.type,
            logoUrl = updateGroupResponse.logoUrl,
            description = updateGroupResponse.description,
            permission = updateGroupResponse.whoCanWritePosts,
            activityTypes = updateGroupResponse.activityTypes.map { ActivityTypeModel(it) },
            adminId = updateGroupResponse.owner.id,
            subscribers = updateGroupResponse.subscribersCounter,
            friends = updateGroupResponse.invitedUsersCounter,
            moderationState = updateGroupResponse.moderationState,
            approvedAt = updateGroupResponse.approvedAt?.let { DateTimeUtil.parseDateFromIsoString(it) })

    /**
     * Only this mapping fills the admin name and photo and the subscription and request flags;
     * adminCompanyName is set to the empty string rather than left to inherit any other value.
     */
    constructor(groupResponse: GroupResponse) : this(
            groupResponse.id,
            groupResponse.name,
            groupResponse.type,
            logoUrl = groupResponse.logoUrl,
            description = groupResponse.description,
            permission = groupResponse.whoCanWritePosts,
            activityTypes = groupResponse.activityTypes.map { ActivityTypeModel(it) },
            adminId = groupResponse.owner?.id,
            adminName = groupResponse.owner?.name,
            adminPhotoUrl = groupResponse.owner?.photoUrl,
            adminCompanyName = "",
            isGroupSubscription = groupResponse.isGroupSubscription,
            isGroupRequest = groupResponse.isGroupRequest,
            subscribers = groupResponse.subscribersCounter,
            friends = groupResponse.invitedUsersCounter,
            moderationState = groupResponse.moderationState,
            approvedAt = groupResponse.approvedAt?.let { DateTimeUtil.parseDateFromIsoString(it) })

    /**
     * An invite carries no permission, activity types, counters or approval date, so these fall
     * back to ALL, an empty list, zero and null, which makes isModerated return true for such
     * models.
     */
    constructor(groupInviteResponse: GroupInviteResponse) : this(
            groupInviteResponse.id,
            groupInviteResponse.name,
            groupInviteResponse.type,
            description = groupInviteResponse.description,
            adminId = groupInviteResponse.owner?.id,
            adminName = groupInviteResponse.owner?.name,
            adminPhotoUrl = groupInviteResponse.owner?.photoUrl)

    /**
     * Returns false when adminId is null, and also when userSocial is null, because a non-null id
     * never equals null; for example, adminId "5" against a user with id "5" gives true.
     */
    fun isAdmin(userSocial: UserSocialModel?): Boolean = this.adminId?.let { id -> id == userSocial?.id } ?: false

    /**
     * True whenever no approval date is set, including for defaults and invite-built models.
     */
    fun isModerated() = this.approvedAt == null

    fun containsLogo() = this.logoUri != null || this.logoUrl != null

    /**
     * A null description is sent as an empty string; logo, admin and counter fields are not part
     * of the request.
     */
    fun toGroupRequest(): GroupRequest =
            GroupRequest(
                    name,
                    description ?: "",
                    type,
                    permission,
                    activityTypes.map { it.toActivityTypeRequest() })

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommunityModel> = object : Parcelable.Creator<CommunityModel> {
            // Reads values in the order writeToParcel wrote them. The !! calls depend on id, name,
            // type, permission and adminCompanyName always being written non-null, and valueOf
            // throws if a stored enum name no longer exists.
            override fun createFromParcel(source: Parcel) = CommunityModel(
                    source.readString()!!,
                    source.readString()!!,
                    CommunityType.valueOf(source.readString()!!),
                    source.readString(),
                    source.readParcelable(CommunityModel::class.java.classLoader),
                    source.readString(),
                    PermissionType.valueOf(source.readString()!!),
                    // Item count followed by the items, without per-item presence flags
                    List(source.readInt()) { ActivityTypeModel.CREATOR.createFromParcel(source) },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readInt() != 0,
                    source.readInt(),
                    source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readSerializable() as Date?)

            override fun newArray(size: Int) = arrayOfNulls<CommunityModel>(size)
        }

        // A minimal instance with id "1", a name, and defaults for everything else.
        fun testInstance(): CommunityModel = CommunityModel(
                id = "1",
                name = "testName")
    }

    override fun describeContents() = 0

    /**
     * Enums are stored by name and booleans as 1 or 0, so renaming an enum constant breaks reading
     * a parcel, while reordering the constants does not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(type.name)
        writeString(logoUrl)
        writeParcelable(logoUri, flags)
        writeString(description)
        writeString(permission.name)
        // The count comes first because the reader sizes its List from it and calls
        // ActivityTypeModel.CREATOR once per item.
        writeInt(activityTypes.size)
        for (activityType in activityTypes) {
            activityType.writeToParcel(this, flags)
        }
        writeString(adminId)
        writeString(adminName)
        writeString(adminPhotoUrl)
        writeString(adminCompanyName)
        writeInt((if (isGroupSubscription) 1 else 0))
        writeInt((if (isGroupRequest) 1 else 0))
        writeInt(subscribers)
        writeInt(friends)
        // Presence flag, then the value when present
        if (moderationState == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // For example, a state of 3 is written as 1 then 3, and null is written as a single 0;
            // the reader reads the second int only after a nonzero flag.
            writeInt(moderationState)
        }
        // The Date goes in as a Serializable, and null is allowed; it is read back by casting to
        // Date?.
        writeSerializable(approvedAt)
    }
}
