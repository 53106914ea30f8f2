/*
 * Describes one interview with its scheduled slot, any new times proposed by the manager or the
 * candidate, and the cancel, accept and notComplete flags. It also carries company, vacancy,
 * manager and candidate details, the format, place and link, and the outcome texts. Here status is
 * an InterviewStatus enum rather than a TypeDTO, and isStatusNull lets callers test for a missing
 * status.
 */
package com.melrazo.core.data.network.response.interviews

import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.data.network.enums.InterviewType

/**
 * The non-null fields are id, the three slot times, responseId, the three flags, vacancyId and
 * key; candidateId is nullable here.
 */
class InterviewResponse(val id: String,
                        val date: Long,
                        val timeBegin: Long,
                        val timeEnd: Long,
                        val responseId: String,
                        val status: InterviewStatus?,
                        val newManagerDate: Long?,
                        val newManagerTimeBegin: Long?,
                        val newManagerTimeEnd: Long?,
                        val newCandidateDate: Long?,
                        val newCandidateTimeBegin: Long?,
                        val newCandidateTimeEnd: Long?,
                        val cancel: Boolean,
                        val accept: Boolean,
                        val notComplete: Boolean,
                        val companyCode: String?,
                        val companyName: String?,
                        val vacancyId: String,
                        val vacancyName: String?,
                        val managerId: String?,
                        val managerLastName: String?,
                        val managerFirstName: String?,
                        val managerMiddleName: String?,
                        val email: String?,
                        val fio: String?,
                        val lastName: String?,
                        val firstName: String?,
                        val middleName: String?,
                        val cvId: String?,
                        val positionName: String?,
                        val type: InterviewType?,
                        val place: String?,
                        val link: String?,
                        val cancelReason: String?,
                        val rejectReason: String?,
                        val interviewResult: String?,
                        val description: String?,
                        val candidateId: String?,
                        val key: String) {

    // Checks only status, the sole status field in this class.
    val isStatusNull: Boolean get() = status == null
}
