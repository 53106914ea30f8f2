/*
 * List action that forwards each call with ShortJobCategoryEntity items to the bound
 * ProfessionsDao insertShortJobCategories method and returns its List of Long result unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ShortJobCategoryEntity

internal class InsertShortJobCategoriesAction(delegate: (List<ShortJobCategoryEntity>) -> List<Long>) :
    (List<ShortJobCategoryEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::insertShortJobCategories)
}
