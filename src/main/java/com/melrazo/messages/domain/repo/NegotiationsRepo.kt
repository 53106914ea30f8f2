/*
 * Declares the negotiation data contract: lookup lists of employment types and states as
 * TypeModel, a filtered list, a single item, and saving through NegotiationParams.
 */
package com.melrazo.messages.domain.repo

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.negotiations.NegotiationParams
import com.melrazo.messages.domain.models.negotiations.NegotiationsFilterParams

import io.reactivex.Completable
import io.reactivex.Single

interface NegotiationsRepo {
    fun getEmploymentTypes(): Single<List<TypeModel>>
    fun getNegotiationStates(): Single<List<TypeModel>>
    fun getList(params: NegotiationsFilterParams): Single<List<NegotiationModel>>
    /**
     * The single negotiation is fetched by a response id, not a separate negotiation id.
     */
    fun getNegotiationById(responseId: String): Single<NegotiationModel>
    fun saveNegotiation(params: NegotiationParams): Completable
}
