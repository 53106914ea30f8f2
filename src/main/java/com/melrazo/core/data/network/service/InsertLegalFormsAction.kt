/*
 * List action whose invoke hands a LegalFormEntity list to the bound ProfessionsDao
 * insertLegalForms method and returns that method's List of Long unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.LegalFormEntity

internal class InsertLegalFormsAction(delegate: (List<LegalFormEntity>) -> List<Long>) :
    (List<LegalFormEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::insertLegalForms)
}
