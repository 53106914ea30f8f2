/*
 * One page of InterviewResponse items with total, current, pageSize and pages counters.
 */
package com.melrazo.core.data.network.response.interviews

class InterviewsResponse(val total: Int,
                         val current: Int,
                         val pageSize: Int,
                         val pages: Int,
                         val items: List<InterviewResponse>)
