/*
 * Converts a V1 language entry to LanguageLevelModel, copying index and language and translating
 * level through LanguageLevelTypeV1.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.Expose
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.LanguageModel

data class LanguageLevelModelV1(
    @Expose(deserialize = false, serialize = false)
    var index: Int = -1,
    val language: LanguageModel? = null,
    val level: LanguageLevelTypeV1 = LanguageLevelTypeV1.BASIC,
) {
    fun toLanguageLevelModel(): LanguageLevelModel {
        return LanguageLevelModel(
            index = index,
            language = language,
            level = level.toLanguageLevelType()
        )
    }
}
