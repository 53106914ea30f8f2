/*
 * Models one education application record as Gson reads it from JSON, binding each property to the
 * key in its SerializedName annotation. It holds document, student, program, group and contract
 * identifiers, three Long timestamps, state labels, and the actions offered on the record.
 */
package com.melrazo.core.domain.models.services

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.services.dto.ActionDTO

/**
 * Only actions is declared nullable, so an absent list must be handled by callers. Gson builds
 * objects without running Kotlin null checks, so a missing key can still leave a non-null String
 * property holding null.
 */
data class EkpEducationApplicationDTO(
    @SerializedName("docId") val docId: String,
    @SerializedName("docNumber") val docNumber: String,
    @SerializedName("appObjectId") val appObjectId: String,
    @SerializedName("dateGroupSelection") val dateGroupSelection: Long,
    @SerializedName("stateComment") val stateComment: String,
    @SerializedName("name") val name: String,
    @SerializedName("groupID") val groupID: String,
    @SerializedName("studentId") val studentId: String,
    @SerializedName("studentName") val studentName: String,
    @SerializedName("programId") val programId: String,
    @SerializedName("programName") val programName: String,
    @SerializedName("programCode") val programCode: String,
    @SerializedName("groupNumber") val groupNumber: String,
    @SerializedName("contractId") val contractId: String,
    @SerializedName("appContractID") val appContractID: String,
    @SerializedName("contractNumber") val contractNumber: String,
    @SerializedName("modified") val modified: Long,
    @SerializedName("created") val created: Long,
    @SerializedName("stateColorType") val stateColorType: String,
    @SerializedName("stateName") val stateName: String,
    @SerializedName("state") val state: String,
    @SerializedName("actions") val actions: List<ActionDTO>?)
