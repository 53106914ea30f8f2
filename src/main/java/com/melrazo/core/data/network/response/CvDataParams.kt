/*
 * Holds optional certificate and qualification details. Each is a nullable String that Gson leaves
 * null when its key is missing, because the class has a no-argument constructor.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class CvDataParams {
    /**
     * Dates such as certificateExpiryDate and issueDate are kept as raw strings, with no parsing
     * or format applied here. The link fields are likewise stored as given.
     */
    @SerializedName("certificateExpiryDate")
    var certificateExpiryDate: String? = null

    @SerializedName("certificateLink")
    var certificateLink: String? = null

    @SerializedName("cokLink")
    var cokLink: String? = null

    @SerializedName("cokName")
    var cokName: String? = null

    @SerializedName("fullname")
    var fullname: String? = null

    @SerializedName("issueDate")
    var issueDate: String? = null

    @SerializedName("profQualificationLink")
    var profQualificationLink: String? = null

    @SerializedName("profQualificationName")
    var profQualificationName: String? = null

    @SerializedName("profStandardLink")
    var profStandardLink: String? = null

    @SerializedName("profStandardName")
    var profStandardName: String? = null

    @SerializedName("registrationNumber")
    var registrationNumber: String? = null
}
