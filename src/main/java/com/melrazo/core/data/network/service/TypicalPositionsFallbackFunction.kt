/*
 * Adapts a Throwable into a call to the service's getTypicalPositionsFromDataBase, passing the
 * error along and returning that call's Single of TypicalPositionDTO lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.TypicalPositionDTO
import io.reactivex.Single

private class TypicalPositionsFallbackFunction(
    private val service: ProfessionsServiceImpl,
) : Function1<Throwable, Single<List<TypicalPositionDTO>>> {
    override fun invoke(t: Throwable): Single<List<TypicalPositionDTO>> {
        return service.getTypicalPositionsFromDataBase(t)
    }
}
