/*
 * Wraps the DAO's getShortJobUnits query as a no-argument function. Each invoke calls the DAO anew
 * and returns its Single of entities unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ShortJobUnitEntity
import io.reactivex.Single

private class ProfessionsDaoGetShortJobUnits(
    private val dao: ProfessionsDao,
) : Function0<Single<List<ShortJobUnitEntity>>> {
    override fun invoke(): Single<List<ShortJobUnitEntity>> {
        return dao.getShortJobUnits()
    }
}
