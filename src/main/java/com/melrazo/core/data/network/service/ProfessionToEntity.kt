/*
 * Stateless singleton that maps a network Profession into a ProfessionEntity through that entity's
 * constructor.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.network.response.Profession

internal object ProfessionToEntity : (Profession) -> ProfessionEntity {
    override fun invoke(profession: Profession) = ProfessionEntity(profession)
}
