/*
 * Carries a manager's decision on an interest, an optional message, and a flag that asks to keep
 * that message as a template.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.Decision

/**
 * The id property is sent under the key interestId. saveManagerMessageAsTemplate is false unless
 * set.
 */
class ResponseReplyingInfoRequest(
    @SerializedName("interestId")
    val id: String,

    @SerializedName("managerDecision")
    val managerDecision: Decision,

    @SerializedName("managerMessage")
    val managerMessage: String? = null,

    @SerializedName("saveManagerMessageAsTemplate")
    val saveManagerMessageAsTemplate: Boolean = false
)
