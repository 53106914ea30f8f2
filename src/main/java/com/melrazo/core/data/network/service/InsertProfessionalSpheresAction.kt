/*
 * List action that forwards each call with ProfessionalSphereEntity items to the bound
 * ProfessionsDao insertProfessionalSpheres method and returns its List of Long result unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.ProfessionalSphereEntity

internal class InsertProfessionalSpheresAction(delegate: (List<ProfessionalSphereEntity>) -> List<Long>) :
    (List<ProfessionalSphereEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao): this(professionsDao::insertProfessionalSpheres)
}
