/*
 * Holds one program-mobility record as Gson reads it, with string fields left null when their keys
 * are absent.
 */
package com.melrazo.misc.data.dto.program_mobility

import com.google.gson.annotations.SerializedName

class ProgramMobilityDTO {
    @SerializedName("szn")
    var szn: String? = null

    /**
     * This primitive Long keeps 0 when the key is absent or the JSON value is null, because Gson
     * does not assign null to primitives.
     */
    @SerializedName("amountFinancialSupport")
    var amountFinancialSupport: Long = 0

    @SerializedName("amountFinancialSupportText")
    var amountFinancialSupportText: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("year")
    var year: String? = null

    @SerializedName("placeSelection")
    var placeSelection: String? = null

    @SerializedName("sznFullName")
    var sznFullName: String? = null

    @SerializedName("fullNameRegProg")
    var fullNameRegProg: String? = null

    @SerializedName("nameRegLegalAct")
    var nameRegLegalAct: String? = null

    @SerializedName("region")
    var region: String? = null

    @SerializedName("nameProfessions")
    var nameProfessions: MutableList<String>? = null

	/**
	 * These are epoch milliseconds. An absent key keeps 0L, but a JSON null sets null, and the
	 * extension properties turn both into a missing Date.
	 */
	@SerializedName("startSubmission")
	var startSubmissionLong: Long? = 0L

	@SerializedName("endSubmission")
	var endSubmissionLong: Long? = 0L

	@SerializedName("startSelection")
	var startSelectionLong: Long? = 0L

	@SerializedName("endSelection")
	var endSelectionLong: Long? = 0L
}
