/*
 * Keeps the states matching the active flag. A null selection falls back to all available states,
 * and an empty selection stays empty.
 */
package com.melrazo.services.domain.models

import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO

fun Collection<SznApplicationStateDTO>?.filterStates(
    availableStates: Collection<SznApplicationStateDTO>,
    applicationActive: Boolean
) = (this ?: availableStates).filter { it.applicationActive == applicationActive }
