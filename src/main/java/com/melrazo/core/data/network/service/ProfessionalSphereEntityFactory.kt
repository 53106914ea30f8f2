/*
 * Singleton function that passes each ProfessionalSphere response to the ProfessionalSphereEntity
 * constructor and returns the new entity.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.ProfessionalSphereEntity
import com.melrazo.core.data.network.response.ProfessionalSphere

internal data object ProfessionalSphereEntityFactory : (ProfessionalSphere) -> ProfessionalSphereEntity by ::ProfessionalSphereEntity
