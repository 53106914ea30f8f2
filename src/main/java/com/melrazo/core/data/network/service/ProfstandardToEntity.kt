/*
 * Stateless singleton that maps a Profstandard DTO into a ProfstandardEntity through that entity's
 * constructor.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ProfstandardEntity
import com.melrazo.core.data.dto.profstandard.Profstandard

internal object ProfstandardToEntity : (Profstandard) -> ProfstandardEntity {
    override fun invoke(profstandard: Profstandard) = ProfstandardEntity(profstandard)
}
