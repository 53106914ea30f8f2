/*
 * Maps one scored test section between its nullable DTO and a parcelable model, used by
 * ClientTestModel for each entry in its results list.
 */
package com.melrazo.core.domain.models.client_tests

import android.os.Parcelable

import com.melrazo.core.domain.models.client_tests.dto.TestResultDTO

import kotlinx.parcelize.Parcelize

@Parcelize
data class TestResultModel(
    val id: String,
    val name: String,
    val description: String,
    val countQuestions: Int,
    val result: Int
): Parcelable {

    companion object {
        /**
         * Missing text becomes empty and missing counts or scores become zero, so a model built
         * from a DTO never holds nulls.
         */
        operator fun invoke(dto: TestResultDTO): TestResultModel {
            return TestResultModel(
                id = dto.id.orEmpty(),
                name = dto.name.orEmpty(),
                description = dto.description.orEmpty(),
                countQuestions = dto.countQuestions ?: 0,
                result = dto.result ?: 0
            )
        }
    }

    /**
     * Copies all five fields into a new DTO; fields that were null before conversion come back as
     * empty strings or zero, not null.
     */
    fun toTestResultDTO(): TestResultDTO {
        return TestResultDTO().also {
            it.id = id
            it.name = name
            it.description = description
            it.countQuestions = countQuestions
            it.result = result
        }
    }
}
