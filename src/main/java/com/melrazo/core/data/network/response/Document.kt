/*
 * Maps a document record from JSON by the keys given in SerializedName. The string fields stay
 * null when their keys are absent. The non-null issueDate and confirmed fall back to 0 and false
 * instead.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class Document {
    /**
     * Тип документа
     */
    @SerializedName("documentType")
    var documentType: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("number")
    var number: String? = null

    @SerializedName("series")
    var series: String? = null

    /**
     * Дата выдачи
     */
    @SerializedName("issueDate")
    var issueDate: Long = 0

    /**
     * Кем выдан
     */
    @SerializedName("issuedBy")
    var issuedBy: String? = null

    /**
     * Подтвержден?
     */
    @SerializedName("confirmed")
    var confirmed = false
}
