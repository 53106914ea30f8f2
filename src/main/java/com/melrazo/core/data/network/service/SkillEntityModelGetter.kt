/*
 * A mapper with no state that returns, unchanged, the ExternalSkillViewDTO held in a SkillEntity's
 * model property.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.SkillEntity
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO

private object SkillEntityModelGetter : Function1<SkillEntity, ExternalSkillViewDTO?> {
    override fun invoke(p1: SkillEntity) = p1.model
}
