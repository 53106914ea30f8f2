/*
 * Singleton function that builds one ShortJobCategoryEntity per TypeDTO through the entity's
 * constructor reference.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ShortJobCategoryEntity
import com.melrazo.core.domain.models.dto.TypeDTO

internal data object ShortJobCategoryEntityFactory : (TypeDTO) -> ShortJobCategoryEntity by ::ShortJobCategoryEntity
