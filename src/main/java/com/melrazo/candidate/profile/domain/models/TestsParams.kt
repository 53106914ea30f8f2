/*
 * Holds the candidate's client test results as a parcelable profile section. It is built from a
 * CandidateProfileDTO through the companion invoke and turned back into DTOs by
 * toClientTestDTOList. Hint and notification visibility always disagree: the hint shows for a
 * non-empty list and the notification for an empty one.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable

import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.models.client_tests.dto.ClientTestDTO
import kotlinx.parcelize.Parcelize

/**
 * Testy
 * */
@Parcelize
data class TestsParams(
    val tests: List<ClientTestModel> = listOf()
): BaseParams, Parcelable{

    /**
     * No field here is validated, so the error list is always empty.
     */
    override val errorFieldIds: List<String> get() {
        return listOf()
    }

    fun isHintVisible(): Boolean {
        return tests.isNotEmpty()
    }

    fun isNotificationVisible() = tests.isEmpty()

    fun toClientTestDTOList(): List<ClientTestDTO>? {
        return if (tests.isEmpty()) null
        else tests.map { it.toClientTestDTO() }
    }

    companion object {
        fun testInstance(): TestsParams {
            return TestsParams(
                ClientTestModel.testInstances()
            )
        }

        operator fun invoke(dto: CandidateProfileDTO): TestsParams {
            // A null conversion result falls back to an empty list, so tests is never null.
            return TestsParams(
                tests = ClientTestModel(dto.testResults) ?: listOf()
            )
        }
    }
}
