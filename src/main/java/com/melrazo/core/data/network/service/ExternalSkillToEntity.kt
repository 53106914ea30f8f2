/*
 * Maps an external skill DTO to a SkillEntity by delegating to the injected SkillEntity
 * companion's invoke.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO

internal class ExternalSkillToEntity(private val factory: SkillEntity.Companion) : (ExternalSkillViewDTO) -> SkillEntity {
    override fun invoke(skill: ExternalSkillViewDTO) = factory.invoke(skill)
}
