/*
 * Zero-argument action that invokes the ProfessionsDao deleteProfessionalSpheres method captured
 * when the secondary constructor runs.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao

internal class DeleteProfessionalSpheresAction(delegate: () -> Unit) : () -> Unit by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::deleteProfessionalSpheres)
}
