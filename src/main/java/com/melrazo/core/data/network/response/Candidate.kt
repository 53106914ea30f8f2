/*
 * Gson model of a candidate account as returned by the server, holding identity, contact, document
 * and region data. Every field is a mutable var with a default, so the class has a no-argument
 * constructor that Gson calls before filling the fields it finds.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.GenderType

class Candidate {
    /**
     * Timestamps and birthday are Long with a default of 0, so a missing key leaves 0 rather than
     * null.
     */
    @SerializedName("modifiedTimestamp")
    var modifiedTimestamp: Long = 0

    @SerializedName("loginKind")
    var loginKind: String? = null

    @SerializedName("receiveMailings")
    var receiveMailings: Boolean = false

    @SerializedName("contacts")
    var contacts: List<Contact>? = null

    @SerializedName("blockingStateType")
    var blockingStateType: String? = null

    /**
     * Typed Any?, so Gson yields a map, list, string, Double or Boolean depending on the JSON
     * received, and callers must check the runtime type.
     */
    @SerializedName("relation")
    var relation: Any? = null

    @SerializedName("snils")
    var snils: String? = null

    @SerializedName("stateType")
    var stateType: String? = null

    @SerializedName("templateRejectedLetter")
    var templateRejectedLetter: Any? = null

    @SerializedName("documents")
    var documents: List<Document>? = null

    @SerializedName("languageCode")
    var languageCode: Any? = null

    @SerializedName("description")
    var description: Any? = null

    @SerializedName("middleName") var middleName: String? = null

    @SerializedName("birthday")
    var birthday: Long = 0

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("templateAcceptedLetter")
    var templateAcceptedLetter: Any? = null

    @SerializedName("clientType")
    var clientType: String? = null

    /**
     * Elements are untyped too and are decoded the same way as the Any? fields.
     */
    @SerializedName("permissions")
    var permissions: List<Any>? = null

    @SerializedName("login")
    var login: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("createdTimestamp")
    var createdTimestamp: Long = 0

    @SerializedName("lastName")
    var lastName: String? = null

    @SerializedName("details")
    var details: Details? = null

    @SerializedName("specialType")
    var specialType: Any? = null

    @SerializedName("region")
    var region: RegionResponse? = null

    @SerializedName("inn")
    var inn: String? = null

    @SerializedName("phone")
    var phone: Any? = null

    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("genderType")
    var genderType: GenderType? = null
}
