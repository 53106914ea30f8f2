/*
 * Zero-argument action that invokes the ProfessionsDao deleteOkso method captured when it was
 * constructed.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao

internal class DeleteOksoAction(delegate: () -> Unit) : () -> Unit by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::deleteOkso)
}
