/*
 * A stateless selector that takes the SkillsParams out of a ProfileParams; SkillsListGetter can
 * then reach the list inside.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.ProfileParams
import com.melrazo.candidate.profile.domain.models.SkillsParams

private object SkillsGetter : (ProfileParams) -> SkillsParams {

    override fun invoke(params: ProfileParams): SkillsParams = params.skills
}
