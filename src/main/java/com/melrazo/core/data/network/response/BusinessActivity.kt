/*
 * Gson model of one business activity in a profile. Every field is a nullable var defaulting to
 * null, so keys absent from the JSON stay null. Raw millisecond dates and the moderable
 * description are turned into usable values by the extension properties in BusinessActivityKt.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.BusinessType
import com.melrazo.core.data.network.request.StringModerableAttr

class BusinessActivity {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("moderated")
    var moderated: Boolean? = null

    @Expose
    @SerializedName("key")
    var key: String? = null

    @Expose
    @SerializedName("businessDescriptionAttr")
    var businessDescriptionAttr: StringModerableAttr? = null

    /**
     * Kept as a raw Long of milliseconds; businessEndDate wraps it in a Date, and
     * businessStartDateLong works the same way.
     */
    @Expose
    @SerializedName("businessEndDate")
    var businessEndDateLong: Long? = null

    @Expose
    @SerializedName("businessField")
    var businessField: ProfessionalSphere? = null

    @Expose
    @SerializedName("businessStartDate")
    var businessStartDateLong: Long? = null

    @Expose
    @SerializedName("businessType")
    var businessType: BusinessType? = null

    @Expose
    @SerializedName("businessUntilNow")
    var businessUntilNow: Boolean? = null

    @Expose
    @SerializedName("duration")
    var duration: String? = null
}
