/*
 * Holds one negotiation as Gson reads it from JSON, matching each field to its key by
 * @SerializedName. Every field is a nullable var that defaults to null, so a key missing from the
 * payload leaves its field null instead of failing. Timestamps are kept as raw Long values. The
 * extension properties below wrap them as java.util.Date and treat any value of zero or less as no
 * date.
 */
package com.melrazo.messages.data.dto.negotiations

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.TypeDTO
import java.util.Date

class NegotiationDTO {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("active")
    var active: Boolean? = null

    @SerializedName("candidateFio")
    var candidateFio: String? = null

    @SerializedName("candidateId")
    var candidateId: String? = null

    @SerializedName("companyCode")
    var companyCode: String? = null

    @SerializedName("companyName")
    var companyName: String? = null

    /**
     * Raw epoch-millisecond value of the contractDateEnd key; the Kotlin name carries a Long
     * suffix so the Date-typed extension can use the plain name.
     */
    @SerializedName("contractDateEnd")
    var contractDateEndLong: Long? = null

    @SerializedName("contractDate")
    var contractDateLong: Long? = null

    @SerializedName("contractDateStart")
    var contractDateStartLong: Long? = null

    @SerializedName("contractNumber")
    var contractNumber: String? = null

    @SerializedName("cvDeleted")
    var cvDeleted: Boolean? = null

    @SerializedName("cvHidden")
    var cvHidden: Boolean? = null

    @SerializedName("cvId")
    var cvId: String? = null

    @SerializedName("cznName")
    var cznName: String? = null

    @SerializedName("employmentType")
    var employmentType: TypeDTO? = null

    @SerializedName("interviewDeadlineDate")
    var interviewDeadlineDateLong: Long? = null

    @SerializedName("interviewDeadlineExpired")
    var interviewDeadlineExpired: Boolean? = null

    @SerializedName("jobTitle")
    var jobTitle: String? = null

    /**
     * Unlike the other timestamps, this one has no Date extension and is read only as a raw Long.
     */
    @SerializedName("negotiationCreateDate")
    var negotiationCreateDate: Long? = null

    @SerializedName("negotiationDate")
    var negotiationDateLong: Long? = null

    @SerializedName("negotiationState")
    var negotiationState: TypeDTO? = null

    @SerializedName("orderDate")
    var orderDateLong: Long? = null

    @SerializedName("orderNumber")
    var orderNumber: String? = null

    @SerializedName("positionName")
    var positionName: String? = null

    @SerializedName("rejectedCommentEmployer")
    var rejectedCommentEmployer: String? = null

    @SerializedName("rejectedCommentWorker")
    var rejectedCommentWorker: String? = null

    @SerializedName("vacancyDeleted")
    var vacancyDeleted: Boolean? = null

    @SerializedName("vacancyHidden")
    var vacancyHidden: Boolean? = null

    @SerializedName("vacancyId")
    var vacancyId: String? = null

    @SerializedName("vacancyName")
    var vacancyName: String? = null
}

/**
 * The getter maps null, 0 and negative values to null, so 1000 reads as Date(1000) but 0 reads as
 * null. The setter stores Date.time and null clears the field, so setting Date(0) reads back as
 * null.
 */
var NegotiationDTO.interviewDeadlineDate: Date?
    get() = interviewDeadlineDateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(v) { interviewDeadlineDateLong = v?.time }

/**
 * Same conversion rule as interviewDeadlineDate, applied to negotiationDateLong.
 */
var NegotiationDTO.negotiationDate: Date?
    get() = negotiationDateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        negotiationDateLong = value?.time
    }

var NegotiationDTO.orderDate: Date?
    get() = orderDateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        orderDateLong = value?.time
    }

var NegotiationDTO.contractDate: Date?
    get() = contractDateLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        contractDateLong = value?.time
    }

var NegotiationDTO.contractDateStart: Date?
    get() = contractDateStartLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        contractDateStartLong = value?.time
    }

/**
 * Like the other wrappers, a contractDateEnd of zero or less reads as null.
 */
var NegotiationDTO.contractDateEnd: Date?
    get() = contractDateEndLong?.takeIf { it > 0 }?.let { Date(it) }
    set(value) {
        contractDateEndLong = value?.time
    }
