/*
 * Submits a finished company test: the test id, the company code and one PassAnswerRequest for
 * each selected answer.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.SerializedName

class PassCompanyTestRequest(
    @SerializedName("testId")
    val testId: String,

    @SerializedName("companyCode")
    val companyCode: String,

    @SerializedName("selectedAnswers")
    val selectedAnswers: List<PassAnswerRequest>
)
