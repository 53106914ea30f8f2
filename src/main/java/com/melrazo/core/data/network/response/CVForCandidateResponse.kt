/*
 * Gson model of a CV as shown to a candidate; several properties differ from their JSON keys, such
 * as fioAttr mapped to name and positionAttr to specialty.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.StringModerableAttr

class CVForCandidateResponse {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("visibility")
    var visibility: VisibilityType? = null

    /**
     * The class has a no-argument constructor, so Gson runs this initializer and the value stays 0
     * when the key is absent; salary likewise stays 0.0.
     */
    @Expose
    @SerializedName("viewingCount")
    var viewingCount: Int = 0

    @Expose
    @SerializedName("publishedDate")
    var publishedDate: Long? = null

    @Expose
    @SerializedName("stateRegionCode")
    var regionCode: String? = null

    @Expose
    @SerializedName("fioAttr")
    var name: StringModerableAttr? = null

    @Expose
    @SerializedName("salary")
    var salary: Double = 0.0

    @Expose
    @SerializedName("positionAttr")
    var specialty: StringModerableAttr? = null

    @Expose
    @SerializedName("contacts")
    var contacts: MutableList<Contact>? = null
}
