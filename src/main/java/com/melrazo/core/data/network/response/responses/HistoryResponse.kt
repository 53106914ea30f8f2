/*
 * Holds one response that links a CV to a vacancy at a company, with the person's name, logo,
 * letter and a list of HistoryEventResponse events. It also carries whether rejecting it is
 * allowed; only middleName and logo may be null.
 */
package com.melrazo.core.data.network.response.responses

class HistoryResponse(
    val id: String,
    val cvPositionName: String,
    val cvId: String,
    val vacancyName: String,
    val vacancyId: String,
    val companyName: String,
    val companyId: String,
    val lastName: String,
    val firstName: String,
    val middleName: String?,
    val logo: String?,
    val events: List<HistoryEventResponse>,
    val rejectAvailable: Boolean,
    val responseLetter: String,
    val key: String
)
