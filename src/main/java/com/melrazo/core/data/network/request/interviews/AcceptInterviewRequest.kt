/*
 * Interview acceptance body; with no @SerializedName, Gson uses the property names as JSON keys.
 */
package com.melrazo.core.data.network.request.interviews

class AcceptInterviewRequest(
    val responseId: String,
    val interviewId: String,
    val candidateMessage: String,
)
