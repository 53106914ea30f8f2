/*
 * Wraps the DAO's getProfstandards query as a no-argument function. Each invoke calls the DAO
 * again and returns its Single of entities unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfstandardEntity
import io.reactivex.Single

private class ProfessionsDaoGetProfstandards(
    private val dao: ProfessionsDao
) : Function0<Single<List<ProfstandardEntity>>> {
    override fun invoke(): Single<List<ProfstandardEntity>> {
        return dao.getProfstandards()
    }
}
