/*
 * Builds a complaint body that Gson writes as nested objects: a violation reference, a free-text
 * description and the target item with its type.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class SendComplaintRequest(

    @SerializedName("violation")
    val violation: Violation,

    @SerializedName("description")
    val description: String,

    @SerializedName("complaintAgainst")
    val complaintAgainst: ComplaintAgainst

) {
    companion object {
        /**
         * Builds the nested Violation and ComplaintAgainst from flat ids. For example, violationId
         * v1 and post p1 yield violation {_id: v1} and complaintAgainst {type: Post, item: p1}.
         */
        fun getInstance(
            violationId: String,
            description: String,
            itemId: String,
            itemType: ComplaintAgainstType
        ): SendComplaintRequest {
            return SendComplaintRequest(
                Violation(violationId),
                description,
                ComplaintAgainst(itemType, itemId)
            )
        }
    }

    class Violation(@SerializedName("_id") val id: String)

    class ComplaintAgainst(
        @SerializedName("type") val type: ComplaintAgainstType,
        @SerializedName("item") val item: String
    )

    enum class ComplaintAgainstType {
        /**
         * Gson writes this constant as Post, not as the name POST.
         */
        @SerializedName("Post")
        POST
    }
}
