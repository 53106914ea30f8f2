/*
 * Holds the editable fields of one negotiation and decides which of them are sent when it is
 * saved. The secondary constructor fills it from a NegotiationModel, falling back to the first
 * offered state and employment type. The Boolean flags read the state and type through extension
 * predicates. withRejectedComment and toNegotiationConstructorDTO both use those flags to keep or
 * drop fields.
 */
package com.melrazo.messages.domain.models.negotiations

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.messages.data.dto.negotiations.NegotiationConstructorDTO
import com.melrazo.messages.data.dto.negotiations.contractDate
import com.melrazo.messages.data.dto.negotiations.contractDateEnd
import com.melrazo.messages.data.dto.negotiations.contractDateStart
import com.melrazo.messages.data.dto.negotiations.negotiationDate
import com.melrazo.messages.data.dto.negotiations.orderDate
import com.melrazo.messages.extension.isAccepted
import com.melrazo.messages.extension.isPermanent
import com.melrazo.messages.extension.isRejectedCandidate
import com.melrazo.messages.extension.isRejectedManager
import com.melrazo.messages.extension.isTemporary
import java.util.Date

data class NegotiationParams(
    val id: String,
    val negotiationState: TypeModel? = null,
    val employmentType: TypeModel? = null,
    val negotiationDate: Date? = null,
    val contractDateStart: Date? = null,
    val contractDateEnd: Date? = null,
    val orderDate: Date? = null,
    val orderNumber: String? = null,
    val contractDate: Date? = null,
    val contractNumber: String? = null,
    val jobTitle: String? = null,
    val rejectedComment: String? = null
) {
    companion object {
        /**
         * Every field except id is null, so every flag is false and the DTO carries no conditional
         * values.
         */
        fun testInstance(): NegotiationParams = NegotiationParams(id = "0")
    }

    /**
     * The model's own state and employment type win; only when they are null is the first list
     * entry used, and an empty list leaves the field null.
     */
    constructor(
        model: NegotiationModel,
        negotiationStates: List<TypeModel>,
        employmentTypes: List<TypeModel>
    ) : this(
        id = model.id,
        negotiationState = model.negotiationState ?: negotiationStates.firstOrNull(),
        employmentType = model.employmentType ?: employmentTypes.firstOrNull(),
        negotiationDate = model.negotiationDate,
        contractDateStart = model.contractDateStart,
        contractDateEnd = model.contractDateEnd,
        orderDate = model.orderDate,
        orderNumber = model.orderNumber,
        contractDate = model.contractDate,
        contractNumber = model.contractNumber,
        jobTitle = model.jobTitle,
        rejectedComment = model.rejectedComment
    )

    /**
     * Each flag is false when its field is null; otherwise the extension predicate on TypeModel
     * decides.
     */
    val isNegotiationStateAccepted: Boolean
        get() = negotiationState?.isAccepted == true

    val isNegotiationStateRejectedCandidate: Boolean
        get() = negotiationState?.isRejectedCandidate == true

    val isNegotiationStateRejectedManager: Boolean
        get() = negotiationState?.isRejectedManager == true

    val isEmploymentTypePermanent: Boolean
        get() = employmentType?.isPermanent == true

    val isEmploymentTypeTemporary: Boolean
        get() = employmentType?.isTemporary == true

    /**
     * A comment is kept only in a rejected state; for example, an accepted state with text "x"
     * stores null, clearing any earlier comment.
     */
    fun withRejectedComment(text: String?): NegotiationParams =
        copy(
            rejectedComment = when {
                isNegotiationStateRejectedCandidate -> text
                isNegotiationStateRejectedManager -> text
                else -> null
            }
        )

    // Only fields that apply to the current state and employment type are sent.
    fun toNegotiationConstructorDTO(): NegotiationConstructorDTO =
        NegotiationConstructorDTO().also { dto ->
            dto.negotiationState = negotiationState?.toTypeDTO()
            dto.employmentType = employmentType?.toTypeDTO()
            // The start date is sent for any state and type, but the end date only for a temporary
            // type, so a permanent or null type sends no end date.
            dto.contractDateStart = contractDateStart
            dto.contractDateEnd = if (isEmploymentTypeTemporary) contractDateEnd else null
            // This group of dates, numbers and job title is sent only in the accepted state; in
            // any other state each is set to null even if it holds a value.
            dto.negotiationDate = if (isNegotiationStateAccepted) negotiationDate else null
            dto.orderDate = if (isNegotiationStateAccepted) orderDate else null
            dto.orderNumber = if (isNegotiationStateAccepted) orderNumber else null
            dto.contractDate = if (isNegotiationStateAccepted) contractDate else null
            dto.contractNumber = if (isNegotiationStateAccepted) contractNumber else null
            dto.jobTitle = if (isNegotiationStateAccepted) jobTitle else null
            // The one rejectedComment goes to the worker field for a candidate rejection and to
            // the employer field for a manager rejection.
            dto.rejectedCommentWorker = if (isNegotiationStateRejectedCandidate) rejectedComment else null
            dto.rejectedCommentEmployer = if (isNegotiationStateRejectedManager) rejectedComment else null
        }
}
