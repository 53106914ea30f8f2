/*
 * Holds the contract fields of a negotiation, sent as the JSON body when a negotiation is saved.
 * Each date is stored as an epoch-millisecond Long under the JSON name given by SerializedName.
 * The extension properties below wrap each Long as a java.util.Date, so callers work with dates
 * while Gson handles only the raw numbers.
 */
package com.melrazo.messages.data.dto.negotiations

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.TypeDTO
import java.util.Date

/**
 * Контракт переговора
 * Объект передачи данных
 */
class NegotiationConstructorDTO {

	@SerializedName("contractDateEnd")
	@Expose var contractDateEndLong: Long? = null

	@SerializedName("contractDateStart")
	@Expose var contractDateStartLong: Long? = null

	@SerializedName("contractNumber")
	@Expose var contractNumber: String? = null

	@SerializedName("employmentType")
	@Expose var employmentType: TypeDTO? = null

	@SerializedName("jobTitle")
	@Expose var jobTitle: String? = null

	@SerializedName("negotiationDate")
	@Expose var negotiationDateLong: Long? = null

	@SerializedName("negotiationState")
	@Expose var negotiationState: TypeDTO? = null

	@SerializedName("orderDate")
	@Expose var orderDateLong: Long? = null

	@SerializedName("orderNumber")
	@Expose var orderNumber: String? = null

	@SerializedName("contractDate")
	@Expose var contractDateLong: Long? = null

	@SerializedName("rejectedCommentEmployer")
	@Expose var rejectedCommentEmployer: String? = null

	@SerializedName("rejectedCommentWorker")
	@Expose var rejectedCommentWorker: String? = null
}

/**
 * Reading treats null, zero and negative values alike as no date, so a stored 0 comes back as
 * null, while 1000 gives a Date one second after the epoch. Writing null clears the field, and any
 * other Date is stored as its millisecond time. The four properties that follow use the same rule
 * for their own fields.
 */
var NegotiationConstructorDTO.contractDateStart: Date?
	get() = contractDateStartLong?.let { if (it <= 0) null else it }?.let { Date(it) }
	set(value) { contractDateStartLong = value?.time }

var NegotiationConstructorDTO.contractDateEnd: Date?
	get() = contractDateEndLong?.let { if (it <= 0) null else it }?.let { Date(it) }
	set(value) { contractDateEndLong = value?.time }

var NegotiationConstructorDTO.negotiationDate: Date?
	get() = negotiationDateLong?.let { if (it <= 0) null else it }?.let { Date(it) }
	set(value) { negotiationDateLong = value?.time }

var NegotiationConstructorDTO.orderDate: Date?
	get() = orderDateLong?.let { if (it <= 0) null else it }?.let { Date(it) }
	set(value) { orderDateLong = value?.time }

var NegotiationConstructorDTO.contractDate: Date?
	get() = contractDateLong?.let { if (it <= 0) null else it }?.let { Date(it) }
	set(value) { contractDateLong = value?.time }
