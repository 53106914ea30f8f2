/*
 * Adapts NegotiationsApi to NegotiationsRepo as RxJava streams: domain parameters become DTOs
 * before each call, and responses become NegotiationModel or TypeModel values.
 */
package com.melrazo.messages.data.repo

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.messages.data.api.NegotiationsApi
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.negotiations.NegotiationParams
import com.melrazo.messages.domain.models.negotiations.NegotiationsFilterParams
import com.melrazo.messages.domain.repo.NegotiationsRepo

import io.reactivex.Completable
import io.reactivex.Single

class NegotiationsRepoImpl(
    private val api: NegotiationsApi
) : NegotiationsRepo {

    /**
     * Starting from Single.just defers the DTO conversion until subscription, so an exception
     * thrown while converting reaches the subscriber as onError instead of escaping getList.
     */
    override fun getList(params: NegotiationsFilterParams) =
        Single.just(params)
            .map(NegotiationsFilterParams::toNegotiationFilterDTO)
            .flatMap(api::getList)
            .map(NegotiationModel.Companion::invoke)

    override fun getNegotiationById(responseId: String) =
        api.getNegotiationById(responseId)
            .map(::NegotiationModel)

    /**
     * The id comes from the original params rather than the converted DTO, and the API's
     * Completable is returned as is.
     */
    override fun saveNegotiation(params: NegotiationParams) =
        Single.just(params)
            .map(NegotiationParams::toNegotiationConstructorDTO)
            .flatMapCompletable { api.saveNegotiation(params.id, it) }

    override fun getEmploymentTypes() =
        api.getEmploymentTypes()
            .map(TypeModel.Companion::invoke)

    override fun getNegotiationStates() =
        api.getNegotiationStates()
            .map(TypeModel.Companion::invoke)
}
