/*
 * Describes one interview from the employer side. It gathers the scheduled slot, any new times put
 * forward by the candidate or the manager, and the action flags. It also holds the candidate's
 * contact and CV data, the vacancy and company, the format and place, and the free-text reasons
 * and result. The only logic is isStatusNull, which reports whether the overall status is missing,
 * so callers can branch without handling the nullable TypeDTO themselves.
 */
package com.melrazo.core.data.network.response.interviews

import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.domain.models.dto.TypeDTO

/**
 * The newCandidate* and newManager* triples are nullable and kept apart from date, timeBegin and
 * timeEnd, so the original slot stays readable next to any proposed one. managerStatus,
 * candidateStatus and status are independent, and any of them may be null. The six Boolean flags
 * from edit to notComplete are non-nullable, so each always holds true or false.
 */
class InterviewEmployerResponse(val id: String,
                                val date: Long,
                                val timeBegin: Long,
                                val timeEnd: Long,
                                val newCandidateDate: Long?,
                                val newCandidateTimeBegin: Long?,
                                val newCandidateTimeEnd: Long?,
                                val newManagerDate: Long?,
                                val newManagerTimeBegin: Long?,
                                val newManagerTimeEnd: Long?,
                                val responseId: String,
                                val createDateTime: Long,
                                val managerStatus: TypeDTO?,
                                val candidateStatus: TypeDTO?,
                                val status: TypeDTO?,
                                val edit: Boolean,
                                val create: Boolean,
                                val cancel: Boolean,
                                val download: Boolean,
                                val complete: Boolean,
                                val notComplete: Boolean,
                                val fio: String?,
                                val lastName: String?,
                                val firstName: String?,
                                val middleName: String?,
                                val cvId: String?,
                                val positionName: String?,
                                val phoneNumber: String?,
                                val email: String?,
                                val skype: String?,
                                val companyCode: String?,
                                val companyName: String?,
                                val vacancyId: String,
                                val vacancyName: String?,
                                val type: InterviewType?,
                                val link: String?,
                                val cancelReason: String?,
                                val rejectReason: String?,
                                val interviewResult: String?,
                                val failReason: String?,
                                val absenceReason: String?,
                                val description: String?,
                                val candidateId: String,
                                val place: String?,
                                val region: String?,
                                val houseNumber: String?,
                                val key: String) {

    // True exactly when status is null; managerStatus and candidateStatus are not checked, so
    // either may be set while this still returns true.
    val isStatusNull: Boolean get() = status == null
}
