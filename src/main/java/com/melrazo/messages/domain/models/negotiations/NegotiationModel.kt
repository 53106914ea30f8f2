/*
 * Maps negotiation DTOs into an immutable domain model, turning missing ids and names into empty
 * strings and absent state or employment codes into null. The secondary constructor reads each
 * date through DTO extension getters. The companion's invoke converts a whole paging result into a
 * list. rejectedComment chooses which side's rejection text applies, based on the negotiation
 * state.
 */
package com.melrazo.messages.domain.models.negotiations

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.base.BaseLightModel
import com.melrazo.messages.data.dto.negotiations.NegotiationDTO
import com.melrazo.messages.data.dto.negotiations.PagingResultNegotiationDTO
import com.melrazo.messages.data.dto.negotiations.contractDate
import com.melrazo.messages.data.dto.negotiations.contractDateEnd
import com.melrazo.messages.data.dto.negotiations.contractDateStart
import com.melrazo.messages.data.dto.negotiations.interviewDeadlineDate
import com.melrazo.messages.data.dto.negotiations.negotiationDate
import com.melrazo.messages.data.dto.negotiations.orderDate
import com.melrazo.messages.extension.isRejectedCandidate
import com.melrazo.messages.extension.isRejectedManager
import java.util.Date

data class NegotiationModel(
    override val id: String,
    val companyName: String?,
    val interviewDeadlineDate: Date,
    val negotiationState: TypeModel? = null,
    val employmentType: TypeModel? = null,
    val negotiationDate: Date? = null,
    val orderDate: Date? = null,
    val orderNumber: String? = null,
    val contractDate: Date? = null,
    val contractNumber: String? = null,
    val contractDateStart: Date? = null,
    val contractDateEnd: Date? = null,
    val jobTitle: String? = null,
    val rejectedCommentEmployer: String? = null,
    val rejectedCommentWorker: String? = null,
    val positionName: String,
    val candidateFio: String,
    val vacancyName: String,
    val cznName: String
) : BaseLightModel {

    /**
     * A null interview deadline falls back to Date(), the current time, so the field is never null
     * but may hold the construction moment rather than a real deadline.
     */
    constructor(dto: NegotiationDTO) : this(
        id = dto.id ?: "",
        companyName = dto.companyName,
        interviewDeadlineDate = dto.interviewDeadlineDate ?: Date(),
        negotiationState = dto.negotiationState?.let { TypeModel(it) },
        employmentType = dto.employmentType?.let { TypeModel(it) },
        negotiationDate = dto.negotiationDate,
        orderDate = dto.orderDate,
        orderNumber = dto.orderNumber,
        contractDate = dto.contractDate,
        contractNumber = dto.contractNumber,
        contractDateStart = dto.contractDateStart,
        contractDateEnd = dto.contractDateEnd,
        jobTitle = dto.jobTitle,
        rejectedCommentEmployer = dto.rejectedCommentEmployer,
        rejectedCommentWorker = dto.rejectedCommentWorker,
        positionName = dto.positionName ?: "",
        candidateFio = dto.candidateFio ?: "",
        vacancyName = dto.vacancyName ?: "",
        cznName = dto.cznName ?: ""
    )

    /**
     * Checks candidate rejection before manager rejection, so if a state matched both, the
     * worker's comment wins; with no state or any other state the result is null.
     */
    val rejectedComment: String?
        get() = when {
            negotiationState?.isRejectedCandidate == true -> rejectedCommentWorker
            negotiationState?.isRejectedManager == true -> rejectedCommentEmployer
            else -> null
        }

    companion object {
        /**
         * Lets callers write NegotiationModel(pagingDto); a null result list yields an empty list
         * rather than null, and each entry goes through the DTO constructor.
         */
        operator fun invoke(dto: PagingResultNegotiationDTO): List<NegotiationModel> =
            dto.result?.map { NegotiationModel(it) } ?: emptyList()

        /**
         * Builds a fixed sample with only the required fields set; every optional field keeps its
         * null default, so rejectedComment on it is null.
         */
        fun testInstance() = NegotiationModel(
            id = "0",
            companyName = "Индивидуальный предприниматель",
            interviewDeadlineDate = Date(1760572800000),
            positionName = "Уборщик",
            candidateFio = "Петров Алексей Николаевич",
            vacancyName = "Аналитик в области охраны лесов",
            cznName = "ГКУ ЦЗН"
        )

        fun testInstances() = listOf(testInstance())
    }
}
