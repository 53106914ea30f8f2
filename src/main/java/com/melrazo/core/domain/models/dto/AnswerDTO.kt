/*
 * Holds one answer option of a QuestionDTO, with its question and questionnaire ids, sort order,
 * text and whether it is right, as Gson reads it from JSON.
 */
package com.melrazo.core.domain.models.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AnswerDTO {
    @SerializedName("questionId")
    @Expose
    var questionId: String? = null

    @SerializedName("questionnaireId")
    @Expose
    var questionnaireId: String? = null

    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int? = null

    @SerializedName("id")
    @Expose
    var id: String? = null


    @SerializedName("text")
    var text: String = ""
    @SerializedName("right")
    var right: Boolean = false
}
