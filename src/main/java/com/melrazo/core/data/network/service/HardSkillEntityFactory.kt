/*
 * Singleton function that passes each DictHardSkill to the HardSkillEntity constructor and returns
 * the new entity.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.HardSkillEntity
import com.melrazo.core.data.network.request.DictHardSkill

internal data object HardSkillEntityFactory : (DictHardSkill) -> HardSkillEntity by ::HardSkillEntity
