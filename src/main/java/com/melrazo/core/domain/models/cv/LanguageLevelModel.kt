/*
 * Pairs a language with a proficiency level for a CV and converts between the network
 * LanguageKnowledge shape and this parcelable model. The companion invoke drops entries that have
 * no language and numbers the rest, so the secondary constructor never sees a null language on
 * that path. toLanguageKnowledge maps a model back for requests. Gson neither reads nor writes
 * index, which records the item's position in its list.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.domain.models.base.BaseItemModel
import com.melrazo.core.domain.models.vacancy.LanguageLevelType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageLevelModel(
    @Expose(deserialize = false, serialize = false)
    override var index: Int = -1,
    val language: LanguageModel? = null,
    val level: LanguageLevelType = LanguageLevelType.A1_BEGINNER
) : Parcelable, BaseItemModel {

    /**
     * Throws IllegalArgumentException when the response has no language; a missing level falls
     * back to A1_BEGINNER.
     */
    constructor(
        index: Int,
        response: LanguageKnowledge
    ) : this(
        index,
        LanguageModel(
            response.language ?: throw IllegalArgumentException("language can't be null")
        ),
        response.level ?: LanguageLevelType.A1_BEGINNER
    )

    @IgnoredOnParcel
    val languageNameText: String?
        get() = language?.name

    override fun isValid(): Boolean {
        return language != null
    }

    /**
     * Keeps the language and index and resets only the level to A1_BEGINNER.
     */
    fun withClearData(): LanguageLevelModel {
        return copy(level = LanguageLevelType.A1_BEGINNER)
    }

    /**
     * Joins the language name and the level's localized label with a single space, looking up the
     * label through the caller's resource function.
     */
    fun getText(getString: (resId: Int) -> String): String {
        return "$languageNameText ${getString(level.stringResId)}"
    }

    fun toLanguageKnowledge(): LanguageKnowledge {
        return LanguageKnowledge(language = language?.toLanguage(), level = level)
    }

    companion object {
        fun testInstance(): LanguageLevelModel {
            return LanguageLevelModel(
                index = 0,
                language = LanguageModel.Companion.testInstance(),
                level = LanguageLevelType.A1_BEGINNER
            )
        }

        fun testInstances(): List<LanguageLevelModel> {
            return LanguageModel.Companion.testInstances().mapIndexed { index, languageModel ->
                LanguageLevelModel(
                    index = index,
                    language = languageModel
                )
            }
        }

        /**
         * Filtering happens before indexing, so indices stay contiguous: three entries with a null
         * language in the middle yield indices 0 and 1. A null input gives null, not an empty
         * list.
         */
        operator fun invoke(response: List<LanguageKnowledge>?): List<LanguageLevelModel>? {
            return response?.filter { it.language != null }?.mapIndexed { index, languageResponse ->
                LanguageLevelModel(index, languageResponse)
            }
        }
    }
}
