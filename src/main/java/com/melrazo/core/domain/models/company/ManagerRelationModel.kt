/*
 * Parcelable link from a manager to a company code under a role, converted from the network
 * response.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcelable
import com.melrazo.core.data.network.enums.ManagerRoleType
import com.melrazo.core.data.network.response.ManagerRelationResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagerRelationModel(
    val id: String,
    val role: ManagerRoleType,
    val companyCode: String,
    val manager: ManagerModel?
) : Parcelable {

    /**
     * A missing manager in the response stays null instead of failing.
     */
    constructor(response: ManagerRelationResponse) : this(
        response.id,
        response.role,
        response.companyCode,
        response.manager?.let { ManagerModel(it) }
    )
}
