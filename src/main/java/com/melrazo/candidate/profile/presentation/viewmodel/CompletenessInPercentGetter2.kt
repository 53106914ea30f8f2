/*
 * A stateless selector returning the completenessInPercent of a ProfileParams, for mapping params
 * to their percentage.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.ProfileParams

private object CompletenessInPercentGetter2 : (ProfileParams) -> Int {

    override fun invoke(params: ProfileParams): Int = params.completenessInPercent
}
