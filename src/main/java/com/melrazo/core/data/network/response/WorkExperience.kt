/*
 * Carries one work-experience entry for Gson. Its dates are plain Long values, and its text fields
 * are wrapped in StringModerableAttr objects that the companion extension properties expose as
 * plain strings. It also holds nested profession and sphere objects and three flags.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.request.StringModerableAttr

class WorkExperience {
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("dateFrom")
    var dateFrom: Long? = null

    @SerializedName("dateTo")
    var dateTo: Long? = null

    @SerializedName("companyNameAttr")
    var companyNameAttr: StringModerableAttr? = null

    @SerializedName("trademarkNameAttr")
    var trademarkNameAttr: StringModerableAttr? = null

    @SerializedName("positionAttr")
    var positionAttr: StringModerableAttr? = null

    @SerializedName("profession")
    var profession: Profession? = null

    @SerializedName("demandsAttr")
    var demandsAttr: StringModerableAttr? = null

    @SerializedName("achievementsAttr")
    var achievementsAttr: StringModerableAttr? = null

    @SerializedName("fieldOfActivity")
    var fieldOfActivity: ProfessionalSphere? = null

    /**
     * Gson builds this class through its no-argument constructor, so a missing JSON key leaves
     * these flags at their initial values: relevantExperience true, and the two below false.
     */
    @SerializedName("relevantExperience")
    var relevantExperience = true

    @SerializedName("moderated")
    var moderated = false

    @SerializedName("didMilitaryService")
    var didMilitaryService = false
}
