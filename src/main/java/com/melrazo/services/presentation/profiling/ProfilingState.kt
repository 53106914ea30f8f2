/*
 * Models the profiling questionnaire screen as exactly one of three states: loading, failed with a
 * throwable, or showing one question with its answers and button flags.
 */
package com.melrazo.services.presentation.profiling

import com.melrazo.services.domain.models.questionnaire.QuestionnaireQuestionModel

sealed interface ProfilingState {
    data object Loading : ProfilingState
    data class Error(val throwable: Throwable) : ProfilingState
    /**
     * The defaults describe a question with no answers yet, all buttons hidden and Next disabled.
     */
    data class Loaded(
        val progress: Int,
        val question: QuestionnaireQuestionModel,
        val selectedAnswerIds: Set<String> = emptySet(), 
        val textAnswers: Map<String, String> = emptyMap(), 
        val nestedSelections: Map<String, Set<String>> = emptyMap(), 
        val isBackButtonVisible: Boolean = false,
        val isNextButtonVisible: Boolean = false,
        val isNextButtonEnabled: Boolean = false,
        val isFinishButtonVisible: Boolean = false
    ) : ProfilingState
}
