/*
 * A mapper with no state that returns the Profession held in a ProfessionEntity's model property.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ProfessionEntity
import com.melrazo.core.data.network.response.Profession

private object ProfessionEntityModelGetter : Function1<ProfessionEntity, Profession?> {
    override fun invoke(p1: ProfessionEntity) = p1.model
}
