/*
 * Clamps an age range into 1..99 and guarantees that max is above min, so the range always spans
 * at least one year.
 */
package com.melrazo.employer.candidates.presentation.util

import kotlin.math.max
import kotlin.math.min

object AgeFilterValidator {
    const val MIN_AGE = 1
    const val MAX_AGE = 99
    const val DEFAULT_MIN_AGE = 18
    const val DEFAULT_MAX_AGE = 65

    data class Validated(val min: Int, val max: Int)

    fun validate(min: Int, max: Int): Validated {
        val fixedMin = min(max(min, MIN_AGE), MAX_AGE - 1)
        val fixedMax = max(min(max, MAX_AGE), MIN_AGE + 1)
        // allow user to select at least one year of age as range
        val min = fixedMin
        /**
         * fixedMin is at most 98, so min + 1 never goes past MAX_AGE; for example, (50, 30)
         * becomes (50, 51) and (0, 0) becomes (1, 2).
         */
        val max = if (min >= fixedMax)
            min + 1
        else
            fixedMax
        return Validated(min, max)
    }
}
