/*
 * Maps four experience buckets to display string resources and to the numeric range sent in an
 * ExperienceRequest, and maps such a request back to a bucket. toExperienceRequest and
 * fromExperienceRequest use the same endpoint numbers, so a request built here is recognised again
 * on the way back.
 */
package com.melrazo.core.domain.models.vacancy

import com.melrazo.core.R
import com.melrazo.core.data.network.request.ExperienceRequest

enum class ExperienceType {
    EXP_0,
    EXP_1,
    EXP_2,
    EXP_3;

    val stringResId: Int get() = when (this) {
        EXP_0 -> R.string.experience_type_0
        EXP_1 -> R.string.experience_type_1
        EXP_2 -> R.string.experience_type_2
        EXP_3 -> R.string.experience_type_3
    }

    /**
     * Builds the range filter for each bucket: EXP_0 sets only an upper endpoint and EXP_3 only a
     * lower one, leaving the other end and its bound type to ExperienceRequest's defaults.
     */
    fun toExperienceRequest(): ExperienceRequest = when (this) {
        EXP_0 -> ExperienceRequest(
            upperEndpoint = 1
        )
        EXP_1 -> ExperienceRequest(
            lowerEndpoint = 1,
            upperEndpoint = 3,
            lowerBoundType = ExperienceRequest.BoundType.CLOSED,
            upperBoundType = ExperienceRequest.BoundType.CLOSED
        )
        EXP_2 -> ExperienceRequest(
            lowerEndpoint = 4,
            upperEndpoint = 5,
            lowerBoundType = ExperienceRequest.BoundType.CLOSED,
            upperBoundType = ExperienceRequest.BoundType.CLOSED
        )
        EXP_3 -> ExperienceRequest(
            lowerEndpoint = 5
        )
    }

    companion object {
        /**
         * Branches are tried in order, so any request whose upper endpoint is 1 becomes EXP_0
         * whatever its lower end. For example, lower 4 and upper 5 gives EXP_2, and a range
         * matching no branch, such as 2 to 6, gives null.
         */
        fun fromExperienceRequest(value: ExperienceRequest): ExperienceType? = when {
            value.upperEndpoint == 1 -> EXP_0
            value.lowerEndpoint == 1 && value.upperEndpoint == 3 -> EXP_1
            value.lowerEndpoint == 4 && value.upperEndpoint == 5 -> EXP_2
            value.lowerEndpoint == 5 -> EXP_3
            else -> null
        }
    }
}
