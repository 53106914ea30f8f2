/*
 * Describes a manager record for Gson deserialization: each field is bound to its JSON key by
 * SerializedName, and nested contacts, details and relation are parsed into their own response
 * types. All fields are mutable and, apart from id, nullable, so keys absent from the JSON stay
 * null.
 */
package com.melrazo.core.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.response.Contact
import com.melrazo.core.data.network.response.Details
import com.melrazo.core.data.network.response.ManagerRelationResponse

/**
 * Has a no-argument constructor, so Gson runs the field initializers and a missing key keeps its
 * default.
 */
class Manager {

    /**
     * Expose only matters when the Gson instance is built to exclude fields without it; otherwise
     * every field here is handled anyway.
     */
    @SerializedName("birthday")
    @Expose
    var birthday: Long? = null

    @SerializedName("blockingStateType")
    @Expose
    var blockingStateType: String? = null

    @SerializedName("clientType")
    @Expose
    var clientType: String? = null

    /**
     * Typed as Any?, so Gson's default adapter yields maps, lists, strings, booleans or Double
     * numbers depending on the JSON shape.
     */
    @SerializedName("comment")
    @Expose
    var comment: Any? = null

    @SerializedName("contacts")
    @Expose
    var contacts: List<Contact>? = null

    @SerializedName("createdTimestamp")
    @Expose
    var createdTimestamp: Long? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("details")
    @Expose
    var details: Details? = null

    @SerializedName("documents")
    @Expose
    var documents: List<String>? = null

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null

    @SerializedName("genderType")
    @Expose
    var genderType: GenderType? = null

    @SerializedName("inn")
    @Expose
    var inn: String? = null

    @SerializedName("languageCode")
    @Expose
    var languageCode: Any? = null

    @SerializedName("lastName")
    @Expose
    var lastName: String? = null

    @SerializedName("login")
    @Expose
    var login: String? = null

    @SerializedName("loginKind")
    @Expose
    var loginKind: String? = null

    @SerializedName("middleName")
    @Expose
    var middleName: String? = null

    @SerializedName("modifiedTimestamp")
    @Expose
    var modifiedTimestamp: Long? = null

    /**
     * Elements are untyped for the same reason as comment and may be null.
     */
    @SerializedName("permissions")
    @Expose
    var permissions: List<Any?>? = null

    @SerializedName("phone")
    @Expose
    var phone: String? = null

    @SerializedName("readonly")
    @Expose
    var readonly: Boolean? = null

    @SerializedName("receiveMailings")
    @Expose
    var receiveMailings: Boolean? = null

    @SerializedName("relation")
    @Expose
    var relation: ManagerRelationResponse? = null

    @SerializedName("snils")
    @Expose
    var snils: String? = null

    @SerializedName("specialType")
    @Expose
    var specialType: Any? = null

    @SerializedName("stateType")
    @Expose
    var stateType: String? = null

    @SerializedName("templateAcceptedLetter")
    @Expose
    var templateAcceptedLetter: Any? = null

    @SerializedName("templateRejectedLetter")
    @Expose
    var templateRejectedLetter: Any? = null

    /**
     * Defaults to an empty string, which is kept when the response has no id key.
     */
    @SerializedName("id")
    @Expose
    var id = ""
}
