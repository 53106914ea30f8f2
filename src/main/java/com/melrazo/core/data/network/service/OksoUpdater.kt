/*
 * Bound one-argument function that passes an OksoDTO list straight to updateOksoInDataBase and
 * yields Unit.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.OksoDTO

private class OksoUpdater(
    private val receiver: ProfessionsServiceImpl
) : Function1<List<OksoDTO>, Unit> {
    /**
     * No copying or filtering happens here; the list reaches the method as given.
     */
    override fun invoke(okso: List<OksoDTO>) = receiver.updateOksoInDataBase(okso)
}
