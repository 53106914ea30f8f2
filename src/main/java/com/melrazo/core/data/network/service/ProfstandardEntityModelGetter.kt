/*
 * A mapper with no state that returns the Profstandard stored in a ProfstandardEntity's model
 * property, one entity per call.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.dto.profstandard.Profstandard

private object ProfstandardEntityModelGetter : Function1<ProfstandardEntity, Profstandard?> {
    override fun invoke(p1: ProfstandardEntity) = p1.model
}
