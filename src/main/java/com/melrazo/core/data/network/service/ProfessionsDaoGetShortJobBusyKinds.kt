/*
 * Wraps the DAO's getShortJobBusyKinds query as a no-argument function. Each invoke asks the DAO
 * afresh and returns its Single of entities as it is.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ShortJobBusyKindEntity
import io.reactivex.Single

private class ProfessionsDaoGetShortJobBusyKinds(
    private val dao: ProfessionsDao
) : Function0<Single<List<ShortJobBusyKindEntity>>> {
    override fun invoke(): Single<List<ShortJobBusyKindEntity>> {
        return dao.getShortJobBusyKinds()
    }
}
