/*
 * Holds one questionnaire and its questions as an immutable model, built either directly or from a
 * QuestionnaireInterviewDTO whose nullable fields get defaults. On the DTO path the question list
 * goes through QuestionnaireQuestionModel's companion invoke, which maps each question DTO and
 * sorts by order, so questions built this way are always in ascending order. testInstance returns
 * a fixed sample instance.
 */
package com.melrazo.services.domain.models.questionnaire

import com.melrazo.services.data.dto.questionnaire.QuestionnaireInterviewDTO

data class QuestionnaireInterviewModel(
    val siteId: String,
    val id: String,
    val name: String,
    val publicDescription: String?,
    val privateDescription: String? = null,
    val hiddenResult: Boolean = true,
    val published: Boolean? = null,
    val archived: Boolean = false,
    val answerCount: Long = 0,
    val imageLink: String? = null,
    val tags: List<String> = emptyList(),
    val startDate: String,
    val endDate: String,
    val questions: List<QuestionnaireQuestionModel> = emptyList(),
    val questionPageCount: Int = 0
) {
    /**
     * Missing strings become empty strings and missing counts zero. A null hiddenResult maps to
     * false here, whereas the primary constructor defaults it to true. The descriptions, published
     * and imageLink stay null when absent.
     */
    constructor(dto: QuestionnaireInterviewDTO) : this(
        siteId = dto.siteId ?: "",
        id = dto.id ?: "",
        name = dto.name ?: "",
        publicDescription = dto.publicDescription,
        privateDescription = dto.privateDescription,
        hiddenResult = dto.hiddenResult ?: false,
        published = dto.published,
        archived = dto.archived ?: false,
        answerCount = dto.answerCount ?: 0,
        imageLink = dto.imageLink,
        tags = dto.tags ?: emptyList(),
        startDate = dto.startDate ?: "",
        endDate = dto.endDate ?: "",
        questions = QuestionnaireQuestionModel.invoke(dto.questions),
        questionPageCount = dto.questionPageCount ?: 0,
    )

    companion object {
        // Builds a fixed sample whose three questions come from
        // QuestionnaireQuestionModel.testInstances, each carrying the same sample answers.
        fun testInstance(): QuestionnaireInterviewModel =
            QuestionnaireInterviewModel(
                siteId = "5568c430-fd13-11ef-8fdd-a99f17da4ea5",
                id = "b4240c10-8d40-11f0-953e-e54d64aecf7b",
                name = "Анкета профилирования",
                publicDescription = "Тестирование анкеты профилирования",
                privateDescription = null,
                hiddenResult = true,
                published = null,
                archived = false,
                answerCount = 278,
                imageLink = null,
                tags = emptyList(),
                startDate = "08.09.2025",
                endDate = "08.09.2025",
                questions = QuestionnaireQuestionModel.testInstances(),
                questionPageCount = 1
            )
    }
}
