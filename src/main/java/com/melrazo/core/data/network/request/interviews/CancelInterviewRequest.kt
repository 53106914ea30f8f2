/*
 * Interview cancellation body pairing the response and interview IDs with the reason text.
 */
package com.melrazo.core.data.network.request.interviews

class CancelInterviewRequest(
    val responseId: String,
    val interviewId: String,
    val reason: String,
)
