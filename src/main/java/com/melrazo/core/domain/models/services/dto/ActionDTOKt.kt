/*
 * Reads the educationProgramId query parameter from an action's url, giving null if extraction
 * throws.
 */
@file:JvmName("ActionDTOKt")

package com.melrazo.core.domain.models.services.dto

import com.melrazo.compose.forms.network.getQueryParameter

val ActionDTO.educationProgramId: String?
    get() = kotlin.runCatching { getQueryParameter(url, "educationProgramId") }.getOrNull()
