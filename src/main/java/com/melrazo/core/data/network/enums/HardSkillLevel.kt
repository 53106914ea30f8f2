/*
 * Reads a hard skill's level from its wire name through Gson and maps each of the four levels,
 * from BEGINNER to EXPERT, to its display string.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class HardSkillLevel {
    @SerializedName("BEGINNER")
    BEGINNER,
    @SerializedName("MIDDLE")
    MIDDLE,
    @SerializedName("ADVANCED")
    ADVANCED,
    @SerializedName("EXPERT")
    EXPERT;

    /**
     * The when has no else, so adding a level requires a new string branch before this compiles.
     */
    @get:StringRes
    val stringResId: Int get() {
        return when (this) {
            BEGINNER -> R.string.hard_skill_level_beginner
            MIDDLE -> R.string.hard_skill_level_middle
            ADVANCED -> R.string.hard_skill_level_advanced
            EXPERT -> R.string.hard_skill_level_expert
        }
    }
}
