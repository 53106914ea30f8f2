/*
 * Holds a ProfessionsDao and, on each invoke with no arguments, calls its getLanguages to obtain a
 * Single of LanguageEntity lists.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.LanguageEntity
import io.reactivex.Single

private class LanguagesDaoQuery(
    private val receiver: ProfessionsDao
) : Function0<Single<List<LanguageEntity>>> {
    /**
     * Nothing is kept between calls; every invoke reaches the DAO again.
     */
    override fun invoke() = receiver.getLanguages()
}
