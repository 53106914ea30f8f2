/*
 * Gson-mapped model of one recommender entry in a candidate profile, with its fio, position and
 * contacts as plain strings.
 */
package com.melrazo.candidate.profile.domain.models.dto

import com.google.gson.annotations.SerializedName

class RecommendationProfileDTO {
    @SerializedName("id") var id: String? = null
    @SerializedName("fio") var fio: String? = null
    @SerializedName("position") var position: String? = null
    @SerializedName("contacts") var contacts: String? = null
    /**
     * Nullable, so an absent key stays null, distinct from an explicit false.
     */
    @SerializedName("personalDataRecommenderConsent") var personalDataRecommenderConsent: Boolean? = null
}
