/*
 * Submission of a test, keyed by test id and company code, with the chosen answers.
 * toPassCompanyTestRequest maps each answer through toPassAnswerRequest, keeping their order.
 */
package com.melrazo.core.domain.models.company_tests

import com.melrazo.core.data.network.request.PassCompanyTestRequest

data class PassCompanyTestModel(
    val testId: String,
    val companyCode: String,
    val selectedAnswers: List<PassAnswerModel>,
) {

    fun toPassCompanyTestRequest(): PassCompanyTestRequest {
        return PassCompanyTestRequest(
            testId = this.testId,
            companyCode = this.companyCode,
            selectedAnswers = this.selectedAnswers.map { it.toPassAnswerRequest() }
        )
    }
}
