/*
 * Keeps the candidate's language levels, built from the profile DTO or a CV model. addOrReplace
 * and remove return copies keyed on language code, and the remaining members report validity and
 * progress or map entries for the network.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguagesParams(
    val languages: List<LanguageLevelModel> = emptyList(),
) : BaseParams, Parcelable {

    companion object {

        const val LANGUAGE_REQUIRED_FIELD_ID = "language"

        fun testInstance() = LanguagesParams(
            languages = LanguageLevelModel.testInstances()
        )

        operator fun invoke(dto: CandidateProfileDTO): LanguagesParams {
            return LanguagesParams(languages = LanguageLevelModel(dto.languages) ?: emptyList())
        }

        operator fun invoke(model: CvModel): LanguagesParams {
            return LanguagesParams(
                languages = model.languages ?: emptyList()
            )
        }
    }

    /**
     * A flat 2.5 once any language exists: one or five languages both give 2.5, and none gives 0.
     */
    val completenessInPercent: Float
        get() {
            return if (languages.isNotEmpty()){
                2.5f
            } else {
                0f
            }
        }

    fun addOrReplace(model: LanguageLevelModel): LanguagesParams {
        // Entries with a null language or code match each other, so a null-code model replaces
        // those entries.
        val existing = languages.firstOrNull { it.language?.code == model.language?.code }

        return if (existing == null) {
            // Add
            copy(languages = languages + model)
        } else {
            // Replace
            val newLanguageLevels = languages.map { if (it.language?.code == model.language?.code) model else it }
            return copy(languages = newLanguageLevels)
        }
    }

    /**
     * Only the code is compared, so all entries sharing it are dropped whatever their level.
     */
    fun remove(model: LanguageLevelModel): LanguagesParams {
        return copy(
            languages = languages.filter { it.language?.code != model.language?.code }
        )
    }

    /**
     * Gives "language" once if any entry has no language chosen.
     */
    override val errorFieldIds: List<String>
        get() = listOfNotNull(
            LANGUAGE_REQUIRED_FIELD_ID.takeIf {
                languages.any { it.language == null }
            }
        )

    fun toLanguageKnowledgeList(): List<LanguageKnowledge>? {
        return languages.takeIf { it.isNotEmpty() }?.map { it.toLanguageKnowledge() }
    }
}
