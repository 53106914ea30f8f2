/*
 * Answer payload for one questionnaire question; with a Gson built to require @Expose, only list
 * and text would be written or read.
 */
package com.melrazo.services.data.dto.questionnaire

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionnaireInterviewAnswerDTO {
    @SerializedName("answers")
    var answers: Set<String>? = null

    @SerializedName("list")
    @Expose
    var list: Set<String>? = null

    @SerializedName("questionId")
    var questionId: String? = null

    @SerializedName("text")
    @Expose
    var text: String? = null
}
