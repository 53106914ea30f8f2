/*
 * Represents one questionnaire question and its possible answers, converted from a
 * QuestionnaireQuestionDTO with defaults for absent fields. Answer DTOs are converted through
 * QuestionnaireAnswerModel.invoke. The companion invoke turns a whole list of question DTOs into
 * models sorted by order. Because sortedBy is stable, questions with equal order keep their
 * incoming sequence, such as several questions whose missing order became 0. The lookup methods
 * pick answers by id.
 */
package com.melrazo.services.domain.models.questionnaire

import com.melrazo.services.data.dto.questionnaire.QuestionnaireQuestionDTO

data class QuestionnaireQuestionModel(
    val id: String,
    val text: String,
    val type: String? = null,
    val multiAnswer: Boolean = false,
    val order: Int = 0,
    val maxNumberOfResponses: Int = 0,
    val answers: List<QuestionnaireAnswerModel> = emptyList()
) {
    /**
     * A null id or text becomes an empty string, a null multiAnswer becomes false, and a null
     * order or maxNumberOfResponses becomes 0. A null type stays null.
     */
    constructor(dto: QuestionnaireQuestionDTO) : this(
        id = dto.id ?: "",
        text = dto.text ?: "",
        type = dto.type,
        multiAnswer = dto.multiAnswer  ?: false,
        order = dto.order  ?: 0,
        maxNumberOfResponses = dto.maxNumberOfResponses ?: 0,
        answers = QuestionnaireAnswerModel.invoke(dto.answers)
    )

    /**
     * Returns the first answer in list order whose id equals answerId, so duplicates after it are
     * never returned. An id that matches no answer gives null.
     */
    fun getAnswerOrNull(answerId: String?): QuestionnaireAnswerModel? {
        return answers.firstOrNull { it.id == answerId }
    }

    /**
     * Keeps the matching answers in the question's own answer order, not the set's order. Ids that
     * match no answer are ignored.
     */
    fun getAnswers(answerIds: Set<String>): List<QuestionnaireAnswerModel> {
        return answers.filter { answerIds.contains(it.id) }
    }

    companion object {
        /**
         * Returns the question with order 0. This depends on testInstances never being empty,
         * since first() would throw otherwise.
         */
        fun testInstance(): QuestionnaireQuestionModel = testInstances().first()
        /**
         * Three fixed questions with ids 0 to 2 and matching orders. Each calls
         * QuestionnaireAnswerModel.testInstances separately.
         */
        fun testInstances(): List<QuestionnaireQuestionModel> = listOf(
            QuestionnaireQuestionModel(
                id = "0",
                text = "Работаю (то есть занимаюсь профессиональной деятельностью и получаю доход от нее)",
                type = null,
                multiAnswer = false,
                order = 0,
                maxNumberOfResponses = 0,
                answers = QuestionnaireAnswerModel.testInstances()
            ),
            QuestionnaireQuestionModel(
                id = "1",
                text = "Не работаю",
                type = null,
                multiAnswer = false,
                order = 1,
                maxNumberOfResponses = 0,
                answers = QuestionnaireAnswerModel.testInstances()
            ),
            QuestionnaireQuestionModel(
                id = "2",
                text = "Не работаю, получаю профессиональное образование",
                type = null,
                multiAnswer = false,
                order = 2,
                maxNumberOfResponses = 0,
                answers = QuestionnaireAnswerModel.testInstances()
            ),
        )

        // Maps the DTOs (null gives an empty list) and sorts the questions by their order
        operator fun invoke(list: List<QuestionnaireQuestionDTO>?): List<QuestionnaireQuestionModel> =
            (list?.map { QuestionnaireQuestionModel(it) } ?: emptyList()).sortedBy { it.order }
    }
}
