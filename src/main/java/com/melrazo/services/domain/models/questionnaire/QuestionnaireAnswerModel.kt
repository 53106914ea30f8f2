/*
 * Turns questionnaire answer DTOs, whose fields may all be null, into non-null domain models with
 * defaults, and holds fixed sample answers. The secondary constructor maps one DTO. The
 * companion's invoke maps a whole nullable list and sorts it by order. testInstance and
 * testInstances give ready-made data that needs no DTO.
 */
package com.melrazo.services.domain.models.questionnaire

import com.melrazo.services.data.dto.questionnaire.QuestionnaireAnswerDTO

data class QuestionnaireAnswerModel(
    val id: String,
    val text: String,
    val ownAnswer: Boolean = false, // вопрос с возможностью ввода собственного ответа
    val order: Int = 0,
    val nextQuestion: String? = null, // последующий вопрос
    val dropDownList: Boolean = false,
    val maxAnswersFromList: Int = 0,
    val promptText: String? = null,
    val listOfValues: List<String> = emptyList(),

) {
    /**
     * Each null DTO field takes the primary constructor's default. id and text become empty
     * strings, flags become false, order and maxAnswersFromList become 0, and listOfValues becomes
     * an empty list. nextQuestion and promptText stay nullable.
     */
    constructor(dto: QuestionnaireAnswerDTO) : this(
        id = dto.id.orEmpty(),
        text = dto.text.orEmpty(),
        ownAnswer = dto.ownAnswer ?: false,
        order = dto.order ?: 0,
        nextQuestion = dto.nextQuestion,
        dropDownList = dto.dropDownList ?: false,
        maxAnswersFromList = dto.maxAnswersFromList ?: 0,
        promptText = dto.promptText,
        listOfValues = dto.listOfValues.orEmpty(),
    )

    companion object {
        fun testInstance(): QuestionnaireAnswerModel {
            // first() needs testInstances to be non-empty, and it returns the entry with order 0.
            return testInstances().first()
        }

        // The samples cover three cases: a drop-down answer with a four-value list and a two-pick
        // limit, an own-answer entry with prompt text, and a plain answer.
        fun testInstances() = listOf(
            QuestionnaireAnswerModel(
                id = "42e36eb0-8d40-11f0-8693-e3208ec678c4",
                text = "Работаю (то есть занимаюсь профессиональной деятельностью и получаю доход от неё)",
                ownAnswer = false,
                order = 0,
                nextQuestion = "498b88b0-8d40-11f0-8693-e3208ec678c4",
                dropDownList = true,
                maxAnswersFromList = 2,
                listOfValues = listOf(
                    "Ответ 1",
                    "Ответ 2",
                    "Ответ 3",
                    "Ответ 4"
                ),
            ),
            QuestionnaireAnswerModel(
                id = "509300c0-8d40-11f0-8693-e3208ec678c4",
                text = "Не работаю",
                ownAnswer = true,
                order = 1,
                nextQuestion = "498b88b0-8d40-11f0-8693-e3208ec678c4",
                promptText = "подсказка поля ответа",
            ),
            QuestionnaireAnswerModel(
                id = "56a2f970-8d40-11f0-8693-e3208ec678c4",
                text = "Не работаю, получаю профессиональное образование",
                ownAnswer = false,
                order = 2,
                nextQuestion = "498b88b0-8d40-11f0-8693-e3208ec678c4",
            ),
        )

        // A null list gives an empty result. sortedBy is stable, so equal orders keep DTO order,
        // and a DTO with no order counts as 0 and sorts first. For example, orders 2, null, 1 come
        // out as 0, 1, 2.
        operator fun invoke(list: List<QuestionnaireAnswerDTO>?): List<QuestionnaireAnswerModel> {
            return list
                .orEmpty()
                .map { QuestionnaireAnswerModel(it) }
                .sortedBy { it.order }
        }
    }
}
