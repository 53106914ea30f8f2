/*
 * Turns a Throwable into a Single of OksoDTO lists by handing it to getOksoFromDataBase on the
 * ProfessionsServiceImpl fixed at construction.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.domain.models.dto.OksoDTO
import io.reactivex.Single

private class OksoFallback(
    private val receiver: ProfessionsServiceImpl
) : Function1<Throwable, Single<List<OksoDTO>>> {
    /**
     * Each instance targets one receiver; another service needs a new wrapper.
     */
    override fun invoke(throwable: Throwable) = receiver.getOksoFromDataBase(throwable)
}
