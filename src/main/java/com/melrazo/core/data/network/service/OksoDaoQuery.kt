/*
 * Each invoke asks the bound ProfessionsDao for getOkso and returns its Single of OksoEntity lists
 * directly.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.OksoEntity
import io.reactivex.Single

private class OksoDaoQuery(
    private val receiver: ProfessionsDao
) : Function0<Single<List<OksoEntity>>> {
    override fun invoke() = receiver.getOkso()
}
