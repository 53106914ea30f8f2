/*
 * Bound one-argument function that passes an OksoDTO list straight to updateOksoInDataBase and
 * yields Unit.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.OksoDTO
import kotlin.jvm.internal.FunctionReferenceImpl

private class OksoUpdater(
    receiver: ProfessionsServiceImpl
) : FunctionReferenceImpl(1, receiver, ProfessionsServiceImpl::class.java, "updateOksoInDataBase", "updateOksoInDataBase(Ljava/util/List;)V", 0), Function1<List<OksoDTO>, Unit> {
    /**
     * No copying or filtering happens here; the list reaches the method as given.
     */
    override fun invoke(okso: List<OksoDTO>) = (receiver as ProfessionsServiceImpl).updateOksoInDataBase(okso)
}
