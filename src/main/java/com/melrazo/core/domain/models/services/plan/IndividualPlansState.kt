/*
 * Lists the statuses an individual plan can have. Each SerializedName gives the JSON string that
 * Gson maps to that constant, while parcels carry the Kotlin name.
 */
package com.melrazo.core.domain.models.services.plan

import com.google.gson.annotations.SerializedName

/*
* Статус индивидуального плана.
*/
enum class IndividualPlansState {
    @SerializedName("draft")
    Draft,
    @SerializedName("approval")
    Approval,
    @SerializedName("approved")
    Approved,
    @SerializedName("notApproved")
    NotApproved,
    @SerializedName("completed")
    Completed,
    @SerializedName("appeal")
    Appeal,
    @SerializedName("correction")
    Correction
}
