/*
 * Singleton function that passes each OksoDTO to the OksoEntity constructor and returns the
 * result.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.OksoEntity
import com.melrazo.core.domain.models.dto.OksoDTO

internal data object OksoEntityFactory : (OksoDTO) -> OksoEntity by ::OksoEntity
