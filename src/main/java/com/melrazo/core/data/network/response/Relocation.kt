/*
 * Carries a relocation record as mutable nullable properties, each starting as null so any key
 * missing from JSON stays null. City and region reuse RegionResponse, and relocConditionAttr is
 * also read and written as a plain string through the relocCondition extension in RelocationKt.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr

class Relocation {
    @SerializedName("city")
    @Expose
    var city: RegionResponse? = null

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("moderated")
    @Expose
    var moderated: Boolean? = null

    @SerializedName("needAccommodation")
    @Expose
    var needAccommodation: Boolean? = null

    @SerializedName("region")
    @Expose
    var region: RegionResponse? = null

    /**
     * Code that wants a plain string should go through relocCondition, which converts to and from
     * this attribute.
     */
    @SerializedName("relocConditionAttr")
    @Expose
    var relocConditionAttr: StringModerableAttr? = null

    @SerializedName("relocationAll")
    @Expose
    var relocationAll: Boolean? = null

    @SerializedName("salary")
    @Expose
    var salary: Int? = null

    @SerializedName("willingToRelocateHere")
    @Expose
    var willingToRelocateHere: Boolean? = null
}
