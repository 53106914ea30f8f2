/*
 * Wraps a program-mobility reply in two nullable slots, error and success; a key missing from the
 * JSON leaves its slot null.
 */
package com.melrazo.misc.data.dto.program_mobility

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.dto.IceResponseError

class IceResponseProgramMobilityDTO {
    @Expose
    @SerializedName("error")
    var error: IceResponseError? = null

    @Expose
    @SerializedName("success")
    var success: ProgramMobilityDTO? = null
}
