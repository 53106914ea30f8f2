/*
 * Holds one page of a company search reply, with Gson mapping the total and pages counts and the
 * Company list.
 */
package com.melrazo.core.data.network.response.company

import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.Company

class SearchCompanyResponse(@SerializedName("total") val total: Long,
                            @SerializedName("pages") val pages: Long,
                            @SerializedName("result") val result: List<Company>)
