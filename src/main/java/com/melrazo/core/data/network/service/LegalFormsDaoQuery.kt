/*
 * Zero-argument supplier bound to a ProfessionsDao; invoking it calls getLegalForms and returns
 * that Single of LegalFormEntity lists unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.LegalFormEntity
import io.reactivex.Single

/**
 * The leading 0 is the arity, matching Function0 and the empty parameter list in the descriptor.
 */
private class LegalFormsDaoQuery(
    private val receiver: ProfessionsDao
) : Function0<Single<List<LegalFormEntity>>> {
    override fun invoke() = receiver.getLegalForms()
}
