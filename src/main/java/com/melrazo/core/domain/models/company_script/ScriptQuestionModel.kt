/*
 * Converts script questions between the Gson-mapped ScriptQuestionDTO and a Parcelable model,
 * turning HTML question text into plain text on the way in. Incoming lists go through the
 * companion invoke, which drops entries without an id and orders the rest by sortOrder.
 * toScriptQuestionDTO writes a model back with a sort order chosen by the caller. testInstance and
 * testInstances supply fixed sample questions.
 */
package com.melrazo.core.domain.models.company_script

import android.os.Parcelable
import com.melrazo.core.domain.models.company_script.dto.ScriptQuestionDTO
import com.melrazo.core.presentation.extension.fromHtml
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScriptQuestionModel(
    val id: String? = null,
    val sortOrder: Int = 0,
    val text: String? = null,
) : Parcelable {
    /**
     * Unlike the companion invoke, this keeps a question whose id is null and stores an empty
     * string instead.
     */
    constructor(scriptQuestionDTO: ScriptQuestionDTO) : this(
        id = scriptQuestionDTO.id ?: "",
        sortOrder = scriptQuestionDTO.sortOrder,
        text = scriptQuestionDTO.text?.fromHtml()?.toString(),
    )
    fun toScriptQuestionDTO(sortOrder: Int) = ScriptQuestionDTO().apply {
        this.id = this@ScriptQuestionModel.id
        this.sortOrder = sortOrder
        this.text = this@ScriptQuestionModel.text
    }
    companion object {
        operator fun invoke(scriptQuestionDTO: ScriptQuestionDTO) = scriptQuestionDTO.run {
            if (id == null) {
                null
            } else {
                ScriptQuestionModel(
                    id = id,
                    sortOrder = sortOrder,
                    text = text?.fromHtml()?.toString(),
                )
            }
        }
        /**
         * For example, DTOs with sortOrder 2, sortOrder 1 and a null id yield two models, ordered
         * 1 then 2.
         */
        operator fun invoke(scriptQuestionsDTO: List<ScriptQuestionDTO>) = scriptQuestionsDTO
            .mapNotNull(ScriptQuestionModel::invoke)
            .sortedBy(ScriptQuestionModel::sortOrder)
        fun testInstance() = ScriptQuestionModel(
            id = "0",
            sortOrder = 0,
            text = "Как вам наша компания?",
        )
        fun testInstances() = listOf(
            ScriptQuestionModel(
                id = "0",
                sortOrder = 0,
                text = "Как вам наша компания?",
            ),
            ScriptQuestionModel(
                id = "1",
                sortOrder = 1,
                text = "Как вам мост в Зарядье?",
            ),
        )
    }
}
