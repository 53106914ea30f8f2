/*
 * Wraps the DAO's getTypicalPositions query as a no-argument function. Each invoke calls the DAO
 * again and returns its Single of entities unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.TypicalPositionEntity
import io.reactivex.Single

private class ProfessionsDaoGetTypicalPositions(
    private val dao: ProfessionsDao,
) : Function0<Single<List<TypicalPositionEntity>>> {
    override fun invoke(): Single<List<TypicalPositionEntity>> {
        return dao.getTypicalPositions()
    }
}
