/*
 * Lists the colour categories for a plan's status. The SerializedName values are the JSON strings
 * Gson matches, and parcels carry the Kotlin constant name.
 */
package com.melrazo.core.domain.models.services.plan

import com.google.gson.annotations.SerializedName

/*
* Цветовой тип статуса индивидуального плана.
*/
enum class IndividualPlansStateColorType {
    @SerializedName("default")
    Default,
    @SerializedName("status_danger")
    StatusDanger,
    @SerializedName("status_muted")
    StatusMuted,
    @SerializedName("status_success")
    StatusSuccess,
    @SerializedName("status_warning")
    StatusWarning
}
