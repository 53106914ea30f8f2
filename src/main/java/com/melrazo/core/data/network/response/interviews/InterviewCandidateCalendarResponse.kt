/*
 * Carries one interview entry for a candidate's calendar: start and end times, status, candidate
 * id and an optional key.
 */
package com.melrazo.core.data.network.response.interviews

import com.melrazo.core.data.network.enums.InterviewStatus

/**
 * Only eventStatusCode is declared non-null; eventStatus may be absent.
 */
class InterviewCandidateCalendarResponse(val id: String,
                                         val dateStart: Long,
                                         val dateEnd: Long,
                                         val eventStatusCode: InterviewStatus,
                                         val eventStatus: InterviewStatus?,
                                         val candidateId: String,
                                         val key: String?)
