/*
 * Wraps one page of candidate calendar entries with the total, the current page, the page size and
 * the page count.
 */
package com.melrazo.core.data.network.response.interviews

class InterviewsCandidateCalendarResponse(val total: Int,
                                          val current: Int,
                                          val pageSize: Int,
                                          val pages: Int,
                                          val items: List<InterviewCandidateCalendarResponse>)
