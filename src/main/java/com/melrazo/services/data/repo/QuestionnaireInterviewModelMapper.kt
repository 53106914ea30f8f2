/*
 * A function object that builds a QuestionnaireInterviewModel by passing the interview DTO to the
 * model's constructor. Being a private object, it is visible only within this file.
 */
package com.melrazo.services.data.repo

import com.melrazo.services.data.dto.questionnaire.QuestionnaireInterviewDTO
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewModel

private object QuestionnaireInterviewModelMapper : (QuestionnaireInterviewDTO) -> QuestionnaireInterviewModel {
    override fun invoke(params: QuestionnaireInterviewDTO): QuestionnaireInterviewModel {
        return QuestionnaireInterviewModel(params)
    }
}

internal fun QuestionnaireInterviewDTO.toModel(): QuestionnaireInterviewModel = QuestionnaireInterviewModelMapper(this)
