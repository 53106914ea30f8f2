/*
 * Forwards a list of ExternalSkillViewDTO values to the service's updateSkillsInDataBase in a
 * single call and returns nothing.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO

private class SkillsUpdater(
    private val service: ProfessionsServiceImpl,
) : Function1<List<ExternalSkillViewDTO>, Unit> {
    override fun invoke(p1: List<ExternalSkillViewDTO>) {
        service.updateSkillsInDataBase(p1)
    }
}
