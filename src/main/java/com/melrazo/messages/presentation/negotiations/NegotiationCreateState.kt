/*
 * Holds the negotiation-creation screen state: loading, an error with its throwable, or loaded
 * data.
 */
package com.melrazo.messages.presentation.negotiations

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.negotiations.NegotiationParams

sealed interface NegotiationCreateState {
    data object Loading : NegotiationCreateState
    data class Error(val throwable: Throwable) : NegotiationCreateState
    /**
     * Params defaults to one built from the model and both lists; copy() with new lists keeps the
     * old params unless params is also given.
     */
    data class Loaded(
        val model: NegotiationModel,
        val negotiationStates: List<TypeModel> = emptyList(),
        val employmentTypes: List<TypeModel> = emptyList(),
        val params: NegotiationParams = NegotiationParams(model, negotiationStates, employmentTypes)
    ) : NegotiationCreateState
}
