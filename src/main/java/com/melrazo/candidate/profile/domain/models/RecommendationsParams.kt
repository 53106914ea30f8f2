/*
 * Wraps the list of recommendations and derives from it the completeness, the validation errors
 * and the outgoing forms (DTOs, RecommendationModels and text). Edits return new copies, and
 * entries are matched by id. New entries have a null id, so they are appended rather than matched.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationsParams(
    val recommendations: List<RecommendationProfileModel> = listOf()
) : BaseParams, Parcelable {

    companion object {
        const val CHECK_BOX_REQUIRED_FIELD_ID = "personalDataRecommenderConsent"

        fun testInstance() = RecommendationsParams(
            recommendations = RecommendationProfileModel.testInstances()
        )

        operator fun invoke(dto: CandidateProfileDTO) = RecommendationsParams(
            recommendations = RecommendationProfileModel(dto.recommendations) ?: listOf()
        )
    }

    /**
     * Any non-empty list counts as half complete: three entries still give 0.5, and none give 0.0.
     */
    val completenessInPercent get() = if (recommendations.isNotEmpty()) 0.5F else 0.0F

    /**
     * Reports at most one error id: two entries without consent still yield a single
     * CHECK_BOX_REQUIRED_FIELD_ID.
     */
    override val errorFieldIds get() =
        if (recommendations.any { !it.personalDataRecommenderConsent }) {
            listOf(CHECK_BOX_REQUIRED_FIELD_ID)
        } else {
            listOf()
        }

    /**
     * A null id means a new entry, which is appended. Otherwise every entry with the same id is
     * replaced in place, keeping the order. If no entry matches, the model is dropped and the list
     * is unchanged.
     */
    fun addOrReplace(model: RecommendationProfileModel) = with(recommendations) {
        if (model.id == null) {
            copy(recommendations = plus(model))
        } else {
            copy(recommendations = map { if (it.id == model.id) model else it })
        }
    }

    /**
     * Matches by id only, so removing a model whose id is null also removes every other entry
     * whose id is null.
     */
    fun remove(model: RecommendationProfileModel) =
        copy(recommendations = recommendations.filter { it.id != model.id })

    fun toRecommendationModelList() = recommendations.mapIndexed { index, model ->
        model.toRecommendationModel(index)
    }

    /**
     * An empty list is exported as null rather than as an empty list.
     */
    fun toRecommendationProfileDTOList() =
        if (recommendations.isEmpty()) {
            null
        } else {
            recommendations.map { it.toRecommendationProfileDTO() }
        }

    /**
     * Returns null when the list is empty. Otherwise it writes the header, then one three-line
     * block per entry, with blocks separated by a blank line, and ends with a single newline.
     */
    fun getText() =
        if (recommendations.isEmpty()) {
            null
        } else {
            recommendations.joinToString(
                prefix = "Рекомендации\nПодтверждаю, что мною получено согласие от рекомендателей на обработку их персональных данных\n\n",
                separator = "\n\n",
                postfix = "\n"
            ) { model ->
                "ФИО: ${model.fio}\n" +
                "Должность: ${model.position}\n" +
                "Служебный телефон: ${model.contacts}"
            }
        }
}
