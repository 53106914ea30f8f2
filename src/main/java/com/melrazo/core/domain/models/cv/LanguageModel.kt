/*
 * Holds a language code and display name and converts to and from the network Language type. The
 * companion builds lists from responses or resolves codes against a known catalog.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcelable
import com.melrazo.core.data.network.request.Language
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageModel(
    val code: String,
    val name: String
) : Parcelable {

    constructor(response: Language) : this(response.code, response.name)

    fun toLanguage(): Language {
        return Language(code = this.code, name = this.name)
    }

    companion object {
        fun testInstance(): LanguageModel {
            return LanguageModel(code = "199", name = "Русский")
        }

        fun testInstances(): List<LanguageModel> {
            return listOf(
                LanguageModel(code = "199", name = "Русский"),
                LanguageModel(code = "016", name = "Английский")
            )
        }

        /**
         * A null list gives an empty list rather than null.
         */
        operator fun invoke(list: List<Language>?): List<LanguageModel> {
            return list?.map { LanguageModel(it) }.orEmpty()
        }

        /**
         * Keeps the order of languagesCodes and skips codes missing from allLanguages without
         * error. If allLanguages repeats a code, the first match wins. A null code list gives an
         * empty result.
         */
        fun fromCodes(
            languagesCodes: List<String>?,
            allLanguages: List<LanguageModel>
        ): List<LanguageModel> {
            return languagesCodes?.mapNotNull { itemCode ->
                allLanguages.find { it.code == itemCode }
            }.orEmpty()
        }
    }
}
