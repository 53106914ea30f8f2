/*
 * Groups a company's common and branch records, either of which may be null, with the required
 * esiaData from the same response.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.SerializedName

class CompanyUnitsResponse(
        @SerializedName("common")
        val common: CommonCompanyResponse?,

        @SerializedName("branch")
        val branch: CommonCompanyResponse?,

        @SerializedName("esiaData")
        val esiaData: EsiaDataResponse
)
