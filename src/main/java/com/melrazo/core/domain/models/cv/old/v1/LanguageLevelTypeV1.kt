/*
 * Lists the five V1 language levels and maps each to one LanguageLevelType grade, from A1_BEGINNER
 * for BASIC up to C2_PROFICIENCY for NATIVE.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.vacancy.LanguageLevelType

enum class LanguageLevelTypeV1 {
    @SerializedName("BASIC") BASIC,
    @SerializedName("READ_AND_WRITE_WITH_DICTIONARY") READ_AND_WRITE_WITH_DICTIONARY,
    @SerializedName("CAN_BE_INTERVIEWED") CAN_BE_INTERVIEWED,
    @SerializedName("FLUENT") FLUENT,
    @SerializedName("NATIVE") NATIVE;

    fun toLanguageLevelType(): LanguageLevelType {
        // This when has no else branch, so a new constant fails to compile until it is mapped
        // here; for example, FLUENT maps to C1_ADVANCED.
        return when (this) {
            BASIC -> LanguageLevelType.A1_BEGINNER
            READ_AND_WRITE_WITH_DICTIONARY -> LanguageLevelType.A2_ELEMENTARY
            CAN_BE_INTERVIEWED -> LanguageLevelType.B1_INTERMEDIATE
            FLUENT -> LanguageLevelType.C1_ADVANCED
            NATIVE -> LanguageLevelType.C2_PROFICIENCY
        }
    }
}
