/*
 * Gson-mapped answer option of a questionnaire question, with mutable nullable properties that
 * stay null when a key is absent.
 */
package com.melrazo.services.data.dto.questionnaire

import com.google.gson.annotations.SerializedName

/**
 * Has a no-arg constructor and var properties, so Gson fills the fields by reflection and callers
 * may change them afterwards.
 */
class QuestionnaireAnswerDTO {
    @SerializedName("dropDownList")
    var dropDownList: Boolean? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("listOfValues")
    var listOfValues: List<String>? = null

    @SerializedName("maxAnswersFromList")
    var maxAnswersFromList: Int? = null

    @SerializedName("nextQuestion")
    var nextQuestion: String? = null

    @SerializedName("order")
    var order: Int? = null

    @SerializedName("ownAnswer")
    var ownAnswer: Boolean? = null

    @SerializedName("promptText")
    var promptText: String? = null

    @SerializedName("text")
    var text: String? = null
}
