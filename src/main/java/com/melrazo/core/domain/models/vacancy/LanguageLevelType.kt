/*
 * Lists the six CEFR language levels from A1 to C2. Gson serializes each one under its constant
 * name, and stringResId maps each to a display string resource.
 */
package com.melrazo.core.domain.models.vacancy

import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class LanguageLevelType {

    /**
     * Gson uses these annotated strings on the wire, so renaming a constant while keeping its
     * annotation leaves the JSON value unchanged.
     */
    @SerializedName("A1_BEGINNER") A1_BEGINNER,
    @SerializedName("A2_ELEMENTARY") A2_ELEMENTARY,
    @SerializedName("B1_INTERMEDIATE") B1_INTERMEDIATE,
    @SerializedName("B2_UPPER_INTERMEDIATE") B2_UPPER_INTERMEDIATE,
    @SerializedName("C1_ADVANCED") C1_ADVANCED,
    @SerializedName("C2_PROFICIENCY") C2_PROFICIENCY;

    /**
     * Computed on each access. Because the when is exhaustive, adding a constant stops compilation
     * until it gets a branch here.
     */
    val stringResId: Int
        get() = when (this) {
            A1_BEGINNER -> R.string.language_level_type_a1_beginner
            A2_ELEMENTARY -> R.string.language_level_type_a2_elementary
            B1_INTERMEDIATE -> R.string.language_level_type_b1_intermediate
            B2_UPPER_INTERMEDIATE -> R.string.language_level_type_b2_upper_intermediate
            C1_ADVANCED -> R.string.language_level_type_c1_advanced
            C2_PROFICIENCY -> R.string.language_level_type_c2_proficiency
        }

}
