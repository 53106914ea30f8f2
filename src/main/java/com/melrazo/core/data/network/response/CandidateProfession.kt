/*
 * Gson model of one profession entry in a candidate profile together with its moderation state;
 * the name is kept as a moderable attribute and read or written as plain text through the prof
 * extension.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr

class CandidateProfession {
    @Expose @SerializedName("id") var id: String? = null
    @Expose @SerializedName("changeTime") var changeTime: Long? = null
    @Expose @SerializedName("moderated") var moderated: Boolean? = null
    @Expose @SerializedName("deleted") var deleted: Boolean? = null
    @Expose @SerializedName("moderationTime") var moderationTime: Long? = null
    @Expose @SerializedName("status") var status: String? = null
    @Expose @SerializedName("moderationComment") var moderationComment: String? = null
    @Expose @SerializedName("rejectionReason") var rejectionReason: String? = null
    /**
     * Rejection details can arrive as a single string and as a structured map; each stays null
     * unless the server sends it.
     */
    @Expose @SerializedName("rejectionReasonMap") var rejectionReasonMap: RejectionReasonMap? = null
    @Expose @SerializedName("profAttr") var profAttr: StringModerableAttr? = null
    @Expose @SerializedName("professionSphere") var professionSphere: ProfessionalSphere? = null
    @Expose @SerializedName("profession") var profession: Profession? = null
}
