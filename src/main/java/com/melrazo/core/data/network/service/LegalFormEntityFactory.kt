/*
 * Singleton function that passes each LegalFormResponse to the LegalFormEntity constructor and
 * returns the new entity.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.LegalFormEntity
import com.melrazo.core.data.network.response.LegalFormResponse

internal data object LegalFormEntityFactory : (LegalFormResponse) -> LegalFormEntity by ::LegalFormEntity
