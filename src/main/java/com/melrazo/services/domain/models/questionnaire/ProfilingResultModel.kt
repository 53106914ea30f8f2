/*
 * Holds a questionnaire's chosen answers as an immutable list of per-question entries keyed by
 * question order. addOrUpdate and remove never mutate and always return a copy, so callers must
 * keep the returned instance. toFormResult sorts the entries and converts them to form items.
 */
package com.melrazo.services.domain.models.questionnaire

import com.melrazo.compose.forms.json.entity.FJProfilingResultItem

data class ProfilingResultModel (
    val extProfilingFormId: List<ExtProfilingFormId>
) {

    data class ExtProfilingFormId (
        val id: Int,
        val questionId: String,
        val question: String,
        val answers: List<Answer>,
        val comment: String?,
        val nestedList: Set<String>?
    )

    data class Answer (
        val id: Int,
        val answerId: String,
        val text: String,
    ) {
        /**
         * The answer's order becomes id and its id becomes answerId.
         */
        constructor(answer: QuestionnaireAnswerModel) : this(answer.order, answer.id, answer.text)
    }



    /**
     * Replacing an entry moves it to the end of the list. With orders [1, 3], updating 1 gives [3,
     * 1]; toFormResult sorts this back to [1, 3].
     */
    fun addOrUpdate(question: QuestionnaireQuestionModel, answers: List<QuestionnaireAnswerModel>,
                    textAnswers: Map<String, String>, nestedAnswers: Map<String, Set<String>>): ProfilingResultModel {
        val selectedIds = answers.map { it.id }
        // Comment and nested selection come from the first map key (in map order) that is a selected answer id
        val newElement = ExtProfilingFormId(
            id = question.order,
            questionId = question.id,
            question = question.text,
            answers = answers.map { Answer(it) },
            comment = textAnswers.keys.firstOrNull { it in selectedIds }?.let { textAnswers[it] },
            nestedList = nestedAnswers.keys.firstOrNull { it in selectedIds }?.let { nestedAnswers[it] },
        )
        // Matching is by order, not questionId, so every entry sharing that order is dropped.
        val filtered = this.extProfilingFormId.filter { it.id != question.order }
        return copy(
            extProfilingFormId = filtered + newElement
        )
    }

    fun remove(question: QuestionnaireQuestionModel): ProfilingResultModel {
        return copy(
            extProfilingFormId = this.extProfilingFormId.filter { it.id != question.order }
        )
    }

    /**
     * Only order, question text, answer order and text, and comment are carried over. questionId,
     * answerId and nestedList are left out.
     */
    fun toFormResult(): List<FJProfilingResultItem> {
        return extProfilingFormId.sortedBy { it.id }.map {
            FJProfilingResultItem(
                id = it.id,
                question = it.question,
                answers = it.answers.map { answer -> FJProfilingResultItem.Answer(id = answer.id, text = answer.text) },
                comment = it.comment,
            )
        }
    }

    companion object {
        /**
         * Starting value for building results through addOrUpdate.
         */
        val EMPTY = ProfilingResultModel(listOf())

        /**
         * Fixture with a single question entry that has one answer and no comment or nested
         * selection.
         */
        fun testInstance() = ProfilingResultModel(listOf(
            ExtProfilingFormId(
                id = 0,
                questionId = "3106d4c0-8d40-11f0-8693-e3208ec678c4",
                question = "Из предложенных вариантов выберите то, что относится к вам в настоящий момент (выберите 1 вариант ответа)",
                answers = listOf(Answer(9, "6e72e990-e185-11f0-b3e5-f136141e8217", "Ни один из вариантов ответа ко мне не относится")),
                comment = null,
                nestedList = null,
            )
        ))
    }

}
