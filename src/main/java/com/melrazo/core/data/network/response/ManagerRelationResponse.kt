/*
 * Gson fills a manager's role in a company. The manager field is parsed straight into the domain
 * model Manager rather than a separate response class, and it is null when absent.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.domain.models.Manager

class ManagerRelationResponse(
    @field:Expose
    @field:SerializedName("id") val id: String, @field:Expose
    @field:SerializedName("role") val role: ManagerRoleType, @field:Expose
    @field:SerializedName("companyCode") val companyCode: String, @field:Expose
    @field:SerializedName("manager") val manager: Manager?
)
