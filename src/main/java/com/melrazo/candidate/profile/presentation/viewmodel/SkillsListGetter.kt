/*
 * A stateless selector returning the skills of a SkillsParams as a List<*>, matching the (List<*>)
 * -> Boolean predicates.
 */
package com.melrazo.candidate.profile.presentation.viewmodel

import com.melrazo.candidate.profile.domain.models.SkillsParams

private object SkillsListGetter : (SkillsParams) -> List<*> {

    override fun invoke(params: SkillsParams): List<*> = params.skills
}
