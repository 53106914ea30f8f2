/*
 * Models three outcomes for a form URL response: a parsed JsonFormUrlBffDTO, text that failed to
 * parse together with its exception, or raw text with no JSON.
 */
package com.melrazo.compose.forms.json.entity

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.melrazo.compose.forms.json.entity.action.FJBffRequest

sealed class JsonFormUrlBffTDO {

    @Stable
    @Immutable
    data class Success(
        val formUrlBffTDO: FJBffRequest
    ): JsonFormUrlBffTDO()

    @Stable
    @Immutable
    data class InvalidJson(
        val rawJson: String,
        val exception: Exception
    ): JsonFormUrlBffTDO()

    @Stable
    @Immutable
    data class NoJson(
        val rawJson: String
    ): JsonFormUrlBffTDO()
}
