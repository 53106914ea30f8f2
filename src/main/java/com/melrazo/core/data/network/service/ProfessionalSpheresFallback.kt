/*
 * Function bound to a ProfessionsServiceImpl: given the Throwable, it calls
 * getProfessionalSpheresFromDataBase and returns that Single of ProfessionalSphere lists as its
 * result.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.network.response.ProfessionalSphere
import io.reactivex.Single

private class ProfessionalSpheresFallback(
    private val receiver: ProfessionsServiceImpl
) : Function1<Throwable, Single<List<ProfessionalSphere>>> {
    /**
     * The Throwable is passed on unchanged so the method can inspect it.
     */
    override fun invoke(throwable: Throwable) = receiver.getProfessionalSpheresFromDataBase(throwable)
}
