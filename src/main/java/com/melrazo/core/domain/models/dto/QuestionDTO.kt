/*
 * Holds one question of a CompanyTestDTO, with its text, flags and AnswerDTO options, as Gson
 * reads it from JSON.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionDTO {
    @SerializedName("id")
    @Expose
    var id: String?= null

    @SerializedName("questionnaireId")
    var questionnaireId: Boolean = false

    @SerializedName("choiseOfAllRightAnswers")
    var choiseOfAllRightAnswers: Boolean = false

    @SerializedName("useOwnAnswer")
    var useOwnAnswer: Boolean = false

    @SerializedName("critical")
    var critical: Boolean = false

    @SerializedName("text")
    var text: String = ""

    /**
     * Stays an empty list when the JSON has no "answers" key, so readers need not check for a
     * missing list.
     */
    @SerializedName("answers")
    var answers: List<AnswerDTO> = emptyList()
}
