/*
 * Singleton function that passes each Language to the LanguageEntity constructor and returns the
 * new entity.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.network.request.Language

internal data object LanguageEntityFactory : (Language) -> LanguageEntity by ::LanguageEntity
