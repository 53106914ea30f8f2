/*
 * Converts client test records between nullable transfer objects and a parcelable domain model
 * with no nullable fields except the date, so the model can travel in Android bundles. The invoke
 * operators map DTOs in, substituting empty strings, zero and empty lists for missing values.
 * toClientTestDTO maps back out, converting each nested result through TestResultModel.
 */
package com.melrazo.core.domain.models.client_tests

import android.os.Parcelable

import com.melrazo.core.domain.models.client_tests.dto.ClientTestDTO
import com.melrazo.core.extension.toDate

import kotlinx.parcelize.Parcelize

import java.util.Date

@Parcelize
data class ClientTestModel(
    val siteId: String = "",
    val clientId: String = "",
    val testId: String = "",
    val testName: String = "",
    val testType: String = "",
    val resultDescription: String = "",
    val countQuestions: Int = 0,
    val date: Date? = null,
    val results: List<TestResultModel> = listOf(),
): Parcelable {

    /**
     * Returns a fixed value that does not depend on any of the model's fields.
     */
    val resultUrl: String get() = "https://trudvsem.ru/auth/login"

    companion object {
        /**
         * Builds a sample model for previews or tests, with a zero question count and no results.
         */
        fun testInstance(): ClientTestModel {
            return ClientTestModel(
                siteId = "0",
                clientId = "0",
                testId = "0",
                testName = "Test",
                testType = "Type",
                resultDescription = "Description",
                date = "29.09.2024".toDate("dd.MM.yyyy")
            )
        }

        fun testInstances(): List<ClientTestModel> {
            return listOf(testInstance())
        }

        /**
         * A null list yields null rather than an empty list, so callers can tell absence from
         * emptiness.
         */
        operator fun invoke(list: List<ClientTestDTO>?): List<ClientTestModel>? {
            return list?.map { invoke(it) }
        }

        operator fun invoke(dto: ClientTestDTO): ClientTestModel {
            return ClientTestModel(
                siteId = dto.siteId.orEmpty(),
                clientId = dto.clientId.orEmpty(),
                testId = dto.testId.orEmpty(),
                testName = dto.testName.orEmpty(),
                testType = dto.testType.orEmpty(),
                resultDescription = dto.resultDescription.orEmpty(),
                countQuestions = dto.countQuestions ?: 0,
                date = dto.date?.toDate(),
                results = dto.results?.map { TestResultModel(it) } ?: listOf()
            )
        }
    }

    fun toClientTestDTO(): ClientTestDTO {
        return ClientTestDTO().also {
            it.siteId = siteId
            it.clientId = clientId
            it.testId = testId
            it.testName = testName
            it.testType = testType
            it.resultDescription = resultDescription
            it.countQuestions = countQuestions
            // Stores the date as epoch milliseconds; a null date stays null.
            it.date = date?.time
            it.results = results.map { result -> result.toTestResultDTO() }
        }
    }

}
