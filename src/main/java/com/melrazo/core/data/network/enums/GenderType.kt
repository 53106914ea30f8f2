/*
 * Gson reads gender values from their wire names. Each method picks the gendered variant of a
 * string resource, so that the wording in candidate details (relocation readiness, release date,
 * retraining, business trips) agrees with the candidate's gender.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class GenderType {
    @SerializedName("MALE")
    MALE,

    @SerializedName("FEMALE")
    FEMALE;

    @get:StringRes
    val stringResId: Int get() = when (this) {
        MALE -> R.string.gender_type_male
        FEMALE -> R.string.gender_type_female
    }

    /**
     * Returns a second, separate gendered label resource, distinct from the one getStringResId
     * gives.
     */
    @StringRes
    fun getSecondStringResId(): Int = when (this) {
        MALE -> R.string.gender_type_man
        FEMALE -> R.string.gender_type_woman
    }

    @StringRes
    fun getIsReadyToRelocationStringResId(isReady: Boolean) = when (this) {
        MALE -> {
            if (isReady) R.string.fragment_candidate_detail_relocation_ready_for_male
            else R.string.fragment_candidate_detail_relocation_not_ready_for_male
        }
        FEMALE -> {
            if (isReady) R.string.fragment_candidate_detail_relocation_ready_for_female
            else R.string.fragment_candidate_detail_relocation_not_ready_for_female
        }
    }

    @StringRes
    fun getReleaseDateStringResId() = when (this) {
        MALE -> R.string.fragment_candidate_detail_male_release_date
        FEMALE -> R.string.fragment_candidate_detail_female_release_date
    }

    /**
     * The branch order differs from the declaration order here, but this has no effect, because a
     * when over an enum with no else only needs every constant covered.
     */
    @StringRes
    fun getRetrainingCapabilityResId() = when (this) {
        FEMALE -> R.string.retraining_capability_for_female
        MALE -> R.string.retraining_capability_for_male
    }

    @StringRes
    fun getBusinessTripResId() = when (this) {
        FEMALE -> R.string.business_trip_for_female
        MALE -> R.string.business_trip_for_male
    }
}
