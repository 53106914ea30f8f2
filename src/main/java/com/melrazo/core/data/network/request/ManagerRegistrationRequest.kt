/*
 * Carries a manager's registration data: login and password fields, the person's name parts and
 * the organisation's name and INN, KPP and OGRN codes.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

/**
 * Only newPassword is optional. Its null default means Gson omits it unless nulls are serialized;
 * every other field must be passed to the constructor.
 */
class ManagerRegistrationRequest(
    @SerializedName("login")
    val login: String,

    @SerializedName("password")
    val password: String,

    @SerializedName("repeatPassword")
    val repeatPassword: String,

    @SerializedName("newPassword")
    val newPassword: String? = null,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("middleName")
    val middleName: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("inn")
    val inn: String,

    @SerializedName("kpp")
    val kpp: String,

    @SerializedName("ogrn")
    val ogrn: String
)
