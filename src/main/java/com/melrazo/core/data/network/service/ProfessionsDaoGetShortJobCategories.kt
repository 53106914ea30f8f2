/*
 * Wraps the DAO's getShortJobCategories query as a no-argument function. Each invoke calls the DAO
 * again and returns its Single of entities unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import io.reactivex.Single

private class ProfessionsDaoGetShortJobCategories(
    private val dao: ProfessionsDao,
) : Function0<Single<List<ShortJobCategoryEntity>>> {
    override fun invoke(): Single<List<ShortJobCategoryEntity>> {
        return dao.getShortJobCategories()
    }
}
