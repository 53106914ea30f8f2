/*
 * Stand-in for the portal's negotiations server (messages NegotiationsApi): an employer's negotiations with the
 * candidates whose response reached an acceptance or an interview ("responses"), with the results the employer
 * enters kept in the "negotiations" table; the states and employment types come from data/messages.
 */
package stubs.server.messages

import com.melrazo.core.data.network.enums.FeedbackStatus
import com.melrazo.core.data.network.response.InterestLightResponse
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.messages.data.dto.negotiations.NegotiationConstructorDTO
import com.melrazo.messages.data.dto.negotiations.NegotiationDTO
import com.melrazo.messages.data.dto.negotiations.NegotiationFilterDTO
import com.melrazo.messages.data.dto.negotiations.PagingResultNegotiationDTO
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.page

object Negotiations {
    private val results get() = Store.table<NegotiationDTO>("negotiations")
    private val open = setOf(FeedbackStatus.NEW, FeedbackStatus.REJECTED_CANDIDATE, FeedbackStatus.REJECTED_MANAGER)

    fun routes(router: Router) {
        router.get(Api.MIDDLE, "rt/v1/negotiation/employmentTypes") { Data.read<List<TypeDTO>>("messages/employmentTypes") }
        router.get(Api.MIDDLE, "rt/v1/negotiation/negotiationStates") { Data.read<List<TypeDTO>>("messages/negotiationStates") }
        router.get(Api.MIDDLE, "rt/v1/negotiation/card/{responseId}") { call ->
            own(call).firstOrNull { it.id == call.path("responseId") } ?: throw HttpError(404)
        }
        router.post(Api.MIDDLE, "rt/v1/negotiation/filter") { call ->
            val filter = call.body<NegotiationFilterDTO>()
            val found = own(call).filter { negotiation ->
                (negotiation.active == true) == filter.active && (filter.vacancyId == null || negotiation.vacancyId == filter.vacancyId) &&
                    (filter.candidateFio.isNullOrBlank() || negotiation.candidateFio?.contains(filter.candidateFio!!.trim(), true) == true) &&
                    (filter.negotiationDateFromLong == null || (negotiation.negotiationDateLong ?: 0) >= filter.negotiationDateFromLong!!) &&
                    (filter.negotiationDateToLong == null || (negotiation.negotiationDateLong ?: Long.MAX_VALUE) <= filter.negotiationDateToLong!!)
            }.sortedByDescending { it.negotiationCreateDate }
            PagingResultNegotiationDTO().apply {
                total = found.size.toLong()
                pages = ((found.size + filter.pageSize - 1) / filter.pageSize.coerceAtLeast(1)).toLong()
                result = found.page(filter.currentPage, filter.pageSize)
            }
        }
        router.post(Api.MIDDLE, "rt/v1/negotiation") { call ->
            val id = call.query("responseId")
            val negotiation = own(call).firstOrNull { it.id == id } ?: throw HttpError(404)
            val entered = call.body<NegotiationConstructorDTO>()
            results.removeAll { it.id == id }
            results += negotiation.apply {
                negotiationState = entered.negotiationState
                employmentType = entered.employmentType
                negotiationDateLong = entered.negotiationDateLong
                contractDateStartLong = entered.contractDateStartLong
                contractDateEndLong = entered.contractDateEndLong
                contractDateLong = entered.contractDateLong
                contractNumber = entered.contractNumber
                orderDateLong = entered.orderDateLong
                orderNumber = entered.orderNumber
                jobTitle = entered.jobTitle
                rejectedCommentEmployer = entered.rejectedCommentEmployer
                rejectedCommentWorker = entered.rejectedCommentWorker
                active = entered.negotiationState == null
            }
            Unit
        }
    }

    /** The negotiations of the employer's company: one for each response past its first answer, with what was entered. */
    private fun own(call: Call): List<NegotiationDTO> {
        val code = call.account().string("companyCode") ?: throw HttpError(403)
        return ResponsesEndpoints.responses.filter { it.vacancy?.companyId == code && it.responseStatus !in open }
            .map { response -> results.firstOrNull { it.id == response.id } ?: negotiation(response) }
    }

    private fun negotiation(response: InterestLightResponse) = NegotiationDTO().apply {
        id = response.id
        active = true
        candidateFio = response.cv?.fio
        candidateId = response.cv?.candidateId
        cvId = response.cv?.id
        positionName = response.cv?.position
        companyCode = response.vacancy?.companyId
        companyName = response.vacancy?.companyName
        vacancyId = response.vacancy?.id
        vacancyName = response.vacancy?.name
        negotiationCreateDate = response.creationDate
    }
}
