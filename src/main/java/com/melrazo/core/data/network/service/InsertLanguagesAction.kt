/*
 * List action whose invoke hands a LanguageEntity list to the bound ProfessionsDao insertLanguages
 * method and returns that method's List of Long unchanged.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.dao.ProfessionsDao
import com.melrazo.core.data.database.entity.LanguageEntity

internal class InsertLanguagesAction(delegate: (List<LanguageEntity>) -> List<Long>) :
    (List<LanguageEntity>) -> List<Long> by delegate {
    constructor(professionsDao: ProfessionsDao) : this(professionsDao::insertLanguages)
}
