/*
 * Request body for a company test with a name, descriptions and QuestionDTO questions. The id is
 * nullable, and a default Gson omits it when null.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.QuestionDTO

class CreateCompanyTestRequest(
    @Expose @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String,
    @SerializedName("privateDescription") val privateDescription: String,
    @SerializedName("publicDescription") val publicDescription: String,
    @SerializedName("questions") val questions: List<QuestionDTO>
)
