/*
 * Pairs an Int index with an appeal state, exposing its halves as index and state.
 */
package com.melrazo.services.domain.models.appeal

@JvmInline
value class IndividualPlanAppealStateIndexed(
    private val stateWithIndex: Pair<Int, IndividualPlanAppealState>
) {
    val index get() = stateWithIndex.first
    val state get() = stateWithIndex.second
}
