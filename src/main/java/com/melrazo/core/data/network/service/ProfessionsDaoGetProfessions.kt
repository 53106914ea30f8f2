/*
 * Wraps the DAO's getProfessions query as a no-argument function. Each invoke calls the DAO again
 * and returns its Single of entities unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfessionEntity
import io.reactivex.Single

private class ProfessionsDaoGetProfessions(
    private val dao: ProfessionsDao,
) : Function0<Single<List<ProfessionEntity>>> {
    override fun invoke(): Single<List<ProfessionEntity>> {
        return dao.getProfessions()
    }
}
