/*
 * Gson model of a qualification certificate: links, status, ids, names and registration data.
 * Dates arrive as raw Long values, which extension properties in NarkQualificationKt turn into
 * Date. The document name and certifying organization are moderable attributes that the same file
 * exposes as plain strings.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.CertificateType
import com.melrazo.core.data.network.request.StringModerableAttr

class NarkQualification {
    @SerializedName("certificateLink")
    @Expose
    var certificateLink: String? = null

    /**
     * Parsed into the CertificateType enum; a value Gson cannot match to a constant leaves null.
     */
    @SerializedName("certificateType")
    @Expose
    var certificateType: CertificateType? = null



    @SerializedName("profStandardLink")
    @Expose
    var profStandardLink: String? = null

    @SerializedName("profQualificationLink")
    @Expose
    var profQualificationLink: String? = null

    @SerializedName("cokLink")
    @Expose
    var cokLink: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("id")
    @Expose
    var id: String? = null
    @SerializedName("key")
    @Expose
    var key: String? = null

    /**
     * Raw Long passed straight to Date(Long), so it is read as milliseconds since the epoch; a
     * missing key leaves 0, which maps to the epoch itself.
     */
    @SerializedName("issueDate")
    @Expose
    var issueDateLong: Long = 0

    /**
     * Same raw Long handling as issueDateLong, read through the certificateExpiryDate extension.
     */
    @SerializedName("certificateExpiryDate")
    @Expose
    var certificateExpiryDateLong: Long = 0

    @SerializedName("profQualificationName")
    @Expose
    var profQualificationName: String? = null

    @SerializedName("profStandardName")
    @Expose
    var profStandardName: String? = null

    @SerializedName("cokName")
    @Expose
    var cokName: String? = null

    @SerializedName("registrationNumber")
    @Expose
    var registrationNumber: String? = null

    @SerializedName("fullname")
    @Expose
    var fullname: String? = null

    /**
     * Read and write this as plain text through the documentName extension, which builds or
     * unwraps the attribute.
     */
    @SerializedName("documentNameAttr")
    @Expose
    var documentNameAttr: StringModerableAttr? = null

    @SerializedName("certifyingOrganizationAttr")
    @Expose
    var certifyingOrganizationAttr: StringModerableAttr? = null
}
