/*
 * Pairs a Language with a LanguageLevelType under an optional id. language and level are nullable
 * but have no default, so callers must pass them explicitly.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.vacancy.LanguageLevelType

class LanguageKnowledge(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("language")
    val language: Language?,
    @Expose
    @SerializedName("level")
    val level: LanguageLevelType?
)
