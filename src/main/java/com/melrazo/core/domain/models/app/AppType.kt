/*
 * Lists the two app roles, each with a fixed integer code, a string resource and yes-or-no role
 * flags.
 */
package com.melrazo.core.domain.models.app

import androidx.annotation.StringRes
import com.melrazo.core.R

enum class AppType(val value: Int) {
    CANDIDATE(0),
    EMPLOYER(1);

    @get:StringRes
    val stringResId: Int
        get() = when (this) {
            CANDIDATE -> R.string.app_type_candidate
            EMPLOYER -> R.string.app_type_employer
        }

    fun isCandidate(): Boolean =
        this == CANDIDATE

    fun isEmployer(): Boolean =
        this == EMPLOYER

    companion object {
        /**
         * Maps a code back to its role by searching entries, so resolveByValue(1) gives EMPLOYER
         * and resolveByValue(2) throws IllegalArgumentException.
         */
        fun resolveByValue(value: Int): AppType = entries.firstOrNull {
            it.value == value
        } ?: throw IllegalArgumentException("Wrong value: $value")
    }
}
