/*
 * Three-state relocation readiness that maps to a display string resource and to a nullable
 * Boolean.
 */
package com.melrazo.core.domain.models.cv

import com.melrazo.core.R

enum class RelocationType {

    NO_VALUE, READY, NOT_READY;

    val stringResId: Int get() = when (this) {
        NO_VALUE -> R.string.not_specified
        READY -> R.string.relocation_type_ready
        NOT_READY -> R.string.relocation_type_not_ready
    }

    /**
     * Null means not specified, as distinct from false.
     */
    fun toBoolean(): Boolean? = when (this) {
        NO_VALUE -> null
        READY -> true
        NOT_READY -> false
    }
}
