/*
 * Bound to a ProfessionsDao, this zero-argument function calls getProfessionalSpheres on each
 * invoke and returns its Single of ProfessionalSphereEntity lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import io.reactivex.Single
import kotlin.jvm.internal.FunctionReferenceImpl

private class ProfessionalSpheresDaoQuery(
    receiver: ProfessionsDao
) : FunctionReferenceImpl(0, receiver, ProfessionsDao::class.java, "getProfessionalSpheres", "getProfessionalSpheres()Lio/reactivex/Single;", 0), Function0<Single<List<ProfessionalSphereEntity>>> {
    /**
     * The DAO's Single is returned as is.
     */
    override fun invoke() = (receiver as ProfessionsDao).getProfessionalSpheres()
}
