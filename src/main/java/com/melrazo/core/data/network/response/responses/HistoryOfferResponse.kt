/*
 * Plain holder for an offer in a response history; of its fields, only candidateBeginDate may be
 * null.
 */
package com.melrazo.core.data.network.response.responses

class HistoryOfferResponse(
    val id: String,
    val additionInformation: String,
    val candidateBeginDate: Long?,
    val managerBeginDate: Long,
    val position: String,
    val salary: Int
)
