/*
 * Holds one profiling question: its numeric id, the question text, its answers as id and text
 * pairs, and an optional comment.
 */
package com.melrazo.compose.forms.json.entity

import com.google.gson.annotations.SerializedName

data class FJProfilingResultItem(
    @SerializedName("id") val id: Int,
    @SerializedName("question") val question: String,
    @SerializedName("answers") val answers: List<Answer>,
    @SerializedName("comment") val comment: String? = null
) {
    data class Answer(
        @SerializedName("id") val id: Int,
        @SerializedName("text") val text: String
    )
}
