/*
 * Adds this module's Gson handling of DynamicFormDTO to a builder and returns the same builder for
 * chaining.
 */
package com.melrazo.core.extension

import com.google.gson.GsonBuilder
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.DynamicFormDTOSerializer

fun GsonBuilder.registerCoreTypes(): GsonBuilder = registerTypeAdapter(
        DynamicFormDTO::class.java,
        DynamicFormDTOSerializer()
)
