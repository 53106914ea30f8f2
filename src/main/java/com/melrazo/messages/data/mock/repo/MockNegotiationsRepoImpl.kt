/*
 * Answers every negotiations request after a one-second delay with fixed test models, ignoring
 * whatever filter, id or params the caller passes.
 */
package com.melrazo.messages.data.mock.repo

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.negotiations.NegotiationParams
import com.melrazo.messages.domain.models.negotiations.NegotiationsFilterParams
import com.melrazo.messages.domain.repo.NegotiationsRepo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MockNegotiationsRepoImpl : NegotiationsRepo {

    override fun getList(params: NegotiationsFilterParams): Single<List<NegotiationModel>> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { NegotiationModel.testInstances() }

    /**
     * responseId is unused, so every id yields the same single test model.
     */
    override fun getNegotiationById(responseId: String): Single<NegotiationModel> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { NegotiationModel.testInstance() }

    /**
     * ignoreElement turns the timer tick into plain completion; nothing is stored, so later reads
     * don't reflect the save.
     */
    override fun saveNegotiation(params: NegotiationParams): Completable =
        Single.timer(1, TimeUnit.SECONDS)
            .ignoreElement()

    override fun getEmploymentTypes(): Single<List<TypeModel>> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { TypeModel.testInstances() }

    /**
     * Returns the same TypeModel test list as getEmploymentTypes.
     */
    override fun getNegotiationStates(): Single<List<TypeModel>> =
        Single.timer(1, TimeUnit.SECONDS)
            .map { TypeModel.testInstances() }

}
