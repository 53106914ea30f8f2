/*
 * A reason a user can pick when reporting a post: the violation's id, sent back with the complaint,
 * and its name shown in the list.
 */
package com.melrazo.core.domain.models.feed

import com.melrazo.core.data.network.response.ViolationResponse

data class ViolationModel(
    val id: String,
    val name: String,
) {

    constructor(response: ViolationResponse) : this(
        id = response.id,
        name = response.name
    )

    companion object {
        fun testInstance() = ViolationModel(id = "0", name = "Спам")
    }
}
