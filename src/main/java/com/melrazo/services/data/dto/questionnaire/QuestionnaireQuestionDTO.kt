/*
 * Gson-mapped question of a questionnaire interview with its answer options; each var stays null
 * when its key is missing from the JSON.
 */
package com.melrazo.services.data.dto.questionnaire

import com.google.gson.annotations.SerializedName

class QuestionnaireQuestionDTO {
    @SerializedName("answers")
    var answers: List<QuestionnaireAnswerDTO>? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("maxNumberOfResponses")
    var maxNumberOfResponses: Int? = null

    @SerializedName("multiAnswer")
    var multiAnswer: Boolean? = null

    @SerializedName("order")
    var order: Int? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("type")
    var type: String? = null
}
