/*
 * One chosen answer with optional free text, sent as a PassAnswerRequest holding the answer's DTO
 * and the unchanged text.
 */
package com.melrazo.core.domain.models.company_tests

import com.melrazo.core.data.network.request.PassAnswerRequest

data class PassAnswerModel(
    val answer: AnswerModel,
    val answerText: String? = null,
) {
    fun toPassAnswerRequest(): PassAnswerRequest {
        return PassAnswerRequest(
            answer = answer.toAnswerDTO(),
            answerText = answerText
        )
    }
}
