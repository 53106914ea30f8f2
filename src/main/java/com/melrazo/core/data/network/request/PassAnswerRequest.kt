/*
 * Wraps one chosen test answer, with optional typed text, as an item of a company test submission.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.AnswerDTO

/**
 * answerText stays null when no text was typed.
 */
class PassAnswerRequest(
    @SerializedName("answer")
    val answer: AnswerDTO,

    @Expose
    @SerializedName("answerText")
    val answerText: String? = null
)
