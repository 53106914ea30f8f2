/*
 * Holds one test question in parcelable form, built from a QuestionDTO and turned back into one.
 * Each answer goes through AnswerModel's own DTO constructor and toAnswerDTO, so a question and
 * its answers are converted together in both directions.
 */
package com.melrazo.core.domain.models.company_tests

import android.os.Parcelable
import com.melrazo.core.domain.models.dto.QuestionDTO
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuestionModel(
        val id: String,
        val text: String,
        val useOwnAnswer: Boolean, // Использовать свой ответ
        val choiseOfAllRightAnswers: Boolean, // Выбор всех правильных ответов
        val critical: Boolean,
        val answers: List<AnswerModel>
) : Parcelable {

        /**
         * A missing id becomes an empty string. The HTML text is rendered through fromHtml and
         * flattened with toString, so the model keeps plain text without markup.
         */
        constructor(dto: QuestionDTO): this(
                id = dto.id ?: "",
                text = dto.text.fromHtml().toString(),
                useOwnAnswer = dto.useOwnAnswer,
                choiseOfAllRightAnswers = dto.choiseOfAllRightAnswers,
                critical = dto.critical,
                answers = dto.answers.map { AnswerModel(it) }
        )

        constructor(): this(
                id = "",
                text = "",
                useOwnAnswer = false,
                choiseOfAllRightAnswers = false,
                critical = false,
                answers = emptyList()
        )

        fun toQuestionDTO(): QuestionDTO {
                var dto = QuestionDTO()
                // Reverses the constructor's null-to-empty mapping, so a question built without an
                // id sends null rather than an empty string.
                dto.id = if (id.isNotEmpty()) id else null
                dto.text = text
                dto.useOwnAnswer = useOwnAnswer
                dto.critical = critical
                dto.choiseOfAllRightAnswers = choiseOfAllRightAnswers
                dto.questionnaireId = false
                dto.answers = answers.map { it.toAnswerDTO() }
                return dto
        }

        companion object {
                operator fun invoke(dto: QuestionDTO): QuestionModel {
                        return QuestionModel(dto)
                }

                /**
                 * A null list gives null, not an empty list; a non-null list is mapped element by
                 * element.
                 */
                operator fun invoke(list: List<QuestionDTO>?): List<QuestionModel>? {
                        list?.let {
                                return it.map { QuestionModel(it) }
                        } ?: run {
                                return null
                        }
                }
        }

}
