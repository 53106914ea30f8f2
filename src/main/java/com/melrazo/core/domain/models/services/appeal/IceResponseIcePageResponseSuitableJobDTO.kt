/*
 * Gson envelope for a paged suitable-job reply, with nullable success and error parts read from
 * same-named JSON keys.
 */
package com.melrazo.core.domain.models.services.appeal

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

data class IceResponseIcePageResponseSuitableJobDTO(
    @SerializedName("success")
    val success: IcePageResponseSuitableJobDTO?,
    @SerializedName("error")
    val error: IceResponseError?
)
