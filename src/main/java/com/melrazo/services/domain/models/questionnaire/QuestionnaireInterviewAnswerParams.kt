/*
 * Builds the payload for sending interview answers. The companion's invoke makes one Question from
 * each ProfilingResultModel extProfilingFormId entry, keeping id and regionCode.
 * toQuestionnaireInterviewAnswerDTOList then copies each Question into a DTO, one for one and in
 * the same order.
 */
package com.melrazo.services.domain.models.questionnaire

import com.melrazo.services.data.dto.questionnaire.QuestionnaireInterviewAnswerDTO

data class QuestionnaireInterviewAnswerParams(
    val id: String,
    val regionCode: String?,
    val questions: List<Question>,
) {

    companion object {

        operator fun invoke(
            id: String,
            regionCode: String?,
            result: ProfilingResultModel
        ) = QuestionnaireInterviewAnswerParams(
            id = id,
            regionCode = regionCode,
            questions = result.extProfilingFormId.map { Question(it) }
        )
    }

    data class Question(
        val questionId: String,
        val answers: Set<String>,
        val text: String?,
        val list: Set<String>?,
    ) {
        /**
         * Answer ids go into a set, so repeats collapse: ids a, a, b become {a, b}. comment
         * becomes text, and nestedList becomes list.
         */
        constructor(model: ProfilingResultModel.ExtProfilingFormId) : this(
            questionId = model.questionId,
            answers = model.answers.map { it.answerId }.toSet(),
            text = model.comment,
            list = model.nestedList,
        )
    }

    fun toQuestionnaireInterviewAnswerDTOList(): List<QuestionnaireInterviewAnswerDTO> {
        return questions.map {
            // Each DTO is made empty and then filled field by field with apply.
            QuestionnaireInterviewAnswerDTO().apply {
                questionId = it.questionId
                answers = it.answers
                text = it.text
                list = it.list
            }
        }
    }
}
