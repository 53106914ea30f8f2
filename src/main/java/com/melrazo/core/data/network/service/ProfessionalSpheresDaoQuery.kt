/*
 * Bound to a ProfessionsDao, this zero-argument function calls getProfessionalSpheres on each
 * invoke and returns its Single of ProfessionalSphereEntity lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import io.reactivex.Single

private class ProfessionalSpheresDaoQuery(
    private val receiver: ProfessionsDao
) : Function0<Single<List<ProfessionalSphereEntity>>> {
    /**
     * The DAO's Single is returned as is.
     */
    override fun invoke() = receiver.getProfessionalSpheres()
}
