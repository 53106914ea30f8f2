/*
 * Turns a network subscriber response into a display model. It flattens the optional latest
 * experience into plain position and company strings, and keeps a mutable selection flag.
 */
package com.melrazo.core.domain.models.communities

import com.melrazo.core.data.network.response.GroupSubscriberResponse

data class CommunitySubscriberModel(
    val id: String,
    val name: String,
    val photoUrl: String? = null,
    val position: String,
    val companyName: String,
    var selected: Boolean = false
) {
    /**
     * A missing lastExperience or company becomes an empty string, so position and companyName are
     * never null.
     */
    constructor(response: GroupSubscriberResponse) : this(
        id = response.id,
        name = response.name,
        photoUrl = response.photoUrl,
        position = response.lastExperience?.position ?: "",
        companyName = response.lastExperience?.company?.name ?: ""
    )

    companion object {
        // Builds a fixed sample with no photo and selected left false.
        fun testInstance(): CommunitySubscriberModel {
            return CommunitySubscriberModel(
                id = "1",
                name = "testName",
                photoUrl = null,
                position = "testPosition",
                companyName = "testCompanyName"
            )
        }
    }
}
