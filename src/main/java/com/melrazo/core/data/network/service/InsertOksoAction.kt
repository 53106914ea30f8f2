/*
 * List action whose invoke hands an OksoEntity list to the bound ProfessionsDao insertOkso method
 * and returns its List of Long unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.OksoEntity

internal class InsertOksoAction(delegate: (List<OksoEntity>) -> List<Long>) :
    (List<OksoEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::insertOkso)
}
