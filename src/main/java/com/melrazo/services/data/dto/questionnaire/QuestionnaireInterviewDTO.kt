/*
 * Gson-mapped questionnaire interview, holding metadata, flags and its nested list of
 * QuestionnaireQuestionDTO; each var stays null when its key is missing from the JSON.
 */
package com.melrazo.services.data.dto.questionnaire

import com.google.gson.annotations.SerializedName

class QuestionnaireInterviewDTO {
    /**
     * Typed as Long, unlike the Int page count, so a large tally fits without overflow.
     */
    @SerializedName("answerCount")
    var answerCount: Long? = null

    @SerializedName("archived")
    var archived: Boolean? = null

    /**
     * Dates stay as raw strings, and this class does no parsing or format check on them.
     */
    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("hiddenResult")
    var hiddenResult: Boolean? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("imageLink")
    var imageLink: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("privateDescription")
    var privateDescription: String? = null

    @SerializedName("publicDescription")
    var publicDescription: String? = null

    @SerializedName("published")
    var published: Boolean? = null

    @SerializedName("questionPageCount")
    var questionPageCount: Int? = null

    /**
     * Questions keep their JSON order as a List, and null stays distinct from an empty list here.
     */
    @SerializedName("questions")
    var questions: List<QuestionnaireQuestionDTO>? = null

    @SerializedName("siteId")
    var siteId: String? = null

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("tags")
    var tags: List<String>? = null
}
