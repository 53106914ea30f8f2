/*
 * Singleton function that builds one PaymentMethodEntity per TypeDTO through the entity's
 * constructor reference.
 */
package com.melrazo.core.data.network.service

import com.melrazo.core.data.database.entity.PaymentMethodEntity
import com.melrazo.core.domain.models.dto.TypeDTO

internal data object PaymentMethodEntityFactory : (TypeDTO) -> PaymentMethodEntity by ::PaymentMethodEntity
