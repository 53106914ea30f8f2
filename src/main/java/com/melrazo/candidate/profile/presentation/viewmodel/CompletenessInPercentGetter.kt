/*
 * A stateless selector that reads completenessInPercent from a ProfileParams, mapping a params
 * value to an Int.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.ProfileParams

private object CompletenessInPercentGetter : (ProfileParams) -> Int {

    override fun invoke(params: ProfileParams): Int = params.completenessInPercent
}
