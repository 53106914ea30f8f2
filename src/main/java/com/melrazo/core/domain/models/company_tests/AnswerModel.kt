/*
 * Maps test answers between AnswerDTO and a Parcelable model that also carries an optional string
 * resource id for showing an answer error. Reading replaces null ids with empty strings, and
 * toAnswerDTO turns empty ids back into null, so a missing id goes back out as null rather than as
 * an empty string.
 */
package com.melrazo.core.domain.models.company_tests

import android.os.Parcelable
import androidx.annotation.StringRes
import com.melrazo.core.domain.models.dto.AnswerDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerModel(
    val id: String,
    val text: String,
    @StringRes val textErrorResId: Int? = null,
    val right: Boolean,
    val questionId: String,
    val questionnaireId: String,
    val sortOrder: Int?,
) : Parcelable {
    companion object {
        /**
         * The error resource is never taken from the DTO, so it always starts as null here.
         */
        operator fun invoke(answerDTO: AnswerDTO) = AnswerModel(
            id = answerDTO.id.orEmpty(),
            text = answerDTO.text,
            textErrorResId = null,
            right = answerDTO.right,
            questionId = answerDTO.questionId.orEmpty(),
            questionnaireId = answerDTO.questionnaireId.orEmpty(),
            sortOrder = answerDTO.sortOrder,
        )
        /**
         * A blank answer with empty ids and no sortOrder, so toAnswerDTO sends all three of its
         * ids as null.
         */
        val EMPTY = AnswerModel(
            id = "",
            text = "",
            textErrorResId = null,
            right = false,
            questionId = "",
            questionnaireId = "",
            sortOrder = null,
        )
    }
    fun toAnswerDTO() = AnswerDTO().apply {
        id = this@AnswerModel.id.takeIf(String::isNotEmpty)
        sortOrder = this@AnswerModel.sortOrder
        text = this@AnswerModel.text
        right = this@AnswerModel.right
        questionnaireId = this@AnswerModel.questionnaireId.takeIf(String::isNotEmpty)
        questionId = this@AnswerModel.questionId.takeIf(String::isNotEmpty)
    }
}
