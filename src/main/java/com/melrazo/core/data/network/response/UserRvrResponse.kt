/*
 * Decodes a user record in which only id is required; every other property is nullable with a null
 * default, so absent keys simply leave it null. Nested types cover contacts, region and relation,
 * and gender and client type are read into the GenderType and ClientType enums.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ClientType
import com.melrazo.core.data.network.enums.GenderType

/**
 * Birthday, createdTimestamp and modifiedTimestamp are held as Long numbers rather than date
 * strings. The JSON key readonly fills isReadOnly, and relation fills relationUserRvrResponse, so
 * renaming either property leaves the wire name unchanged. Region uses RegionNullableResponse, so
 * a region missing its code, name or level still decodes.
 */
class UserRvrResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("birthday")
    val birthday: Long? = null,

    @SerializedName("genderType")
    val genderType: GenderType? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("middleName")
    val middleName: String? = null,

    @SerializedName("contacts")
    val contacts: List<Contact>? = null,

    @SerializedName("readonly")
    val isReadOnly: Boolean? = null,

    @SerializedName("blockingStateType")
    val blockingStateType: String? = null,

    @SerializedName("className")
    val className: String? = null,

    @SerializedName("clientType")
    val clientType: ClientType? = null,

    @SerializedName("comment")
    val comment: String? = null,

    @SerializedName("createdTimestamp")
    val createdTimestamp: Long? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("ekdEnabled")
    val ekdEnabled: Boolean? = null,

    @SerializedName("inn")
    val inn: String? = null,

    @SerializedName("languageCode")
    val languageCode: String? = null,

    @SerializedName("login")
    val login: String? = null,

    @SerializedName("loginKind")
    val loginKind: String? = null,

    @SerializedName("modifiedTimestamp")
    val modifiedTimestamp: Long? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("receiveMailings")
    val receiveMailings: Boolean? = null,

    @SerializedName("region")
    val region: RegionNullableResponse? = null,

    @SerializedName("snils")
    val snils: String? = null,

    @SerializedName("specialType")
    val specialType: String? = null,

    @SerializedName("stateType")
    val stateType: String? = null,

    @SerializedName("templateAcceptedLetter")
    val templateAcceptedLetter: String? = null,

    @SerializedName("templateRejectedLetter")
    val templateRejectedLetter: String? = null,

    @SerializedName("relation")
    val relationUserRvrResponse: ManagerRelationResponse? = null,
)
