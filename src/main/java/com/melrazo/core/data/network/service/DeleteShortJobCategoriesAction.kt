/*
 * Zero-argument action that invokes the ProfessionsDao deleteShortJobCategories method captured
 * when the secondary constructor runs.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao

internal class DeleteShortJobCategoriesAction(delegate: () -> Unit) : () -> Unit by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::deleteShortJobCategories)
}
