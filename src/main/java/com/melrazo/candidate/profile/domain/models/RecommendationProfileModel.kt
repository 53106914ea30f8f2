/*
 * Holds one recommender's entry as a parcelable, immutable value. It is built from a
 * RecommendationProfileDTO with null fields replaced by defaults, and sent back out either as a
 * DTO or as a RecommendationModel whose index the caller chooses. Edits produce copies rather than
 * changing the instance.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.dto.RecommendationProfileDTO
import com.melrazo.core.domain.models.cv.RecommendationModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendationProfileModel(
    val id: String? = null,
    val personalDataRecommenderConsent: Boolean = false,
    val fio: String = "",
    val position: String = "",
    val contacts: String = ""
) : Parcelable {

    /**
     * Excluded from the parcel, but because it is set from the constructor argument it always
     * equals personalDataRecommenderConsent after restoring.
     */
    @IgnoredOnParcel
    val isAllEnabled = personalDataRecommenderConsent

    /**
     * Null DTO fields become false or an empty string, while id stays nullable so that an entry
     * without an id can still be recognised.
     */
    constructor(dto: RecommendationProfileDTO) : this(
        id = dto.id,
        personalDataRecommenderConsent = dto.personalDataRecommenderConsent ?: false,
        fio = dto.fio ?: "",
        position = dto.position ?: "",
        contacts = dto.contacts ?: ""
    )

    /**
     * The id is kept, so the cleared entry still matches the same record when it is replaced by
     * id.
     */
    fun withClearData() = this.copy(
        personalDataRecommenderConsent = false,
        fio = "",
        position = "",
        contacts = ""
    )

    /**
     * The index is not stored in this model; RecommendationsParams passes each entry's zero-based
     * position in its list.
     */
    fun toRecommendationModel(index: Int) = RecommendationModel(
        index,
        this.fio,
        this.position,
        this.contacts
    )

    fun toRecommendationProfileDTO() = RecommendationProfileDTO().apply {
        // An empty id is sent as no id
        id = this@RecommendationProfileModel.id?.takeIf { it.isNotEmpty() }
        fio = this@RecommendationProfileModel.fio
        position = this@RecommendationProfileModel.position
        contacts = this@RecommendationProfileModel.contacts
        personalDataRecommenderConsent = this@RecommendationProfileModel.personalDataRecommenderConsent
    }

    companion object {
        fun testInstance() = RecommendationProfileModel(
            id = "0",
            personalDataRecommenderConsent = true,
            fio = "Иванов Иван Иванович",
            position = "Старший инженер",
            contacts = "+7 (000) 000 0001"
        )

        fun testInstances() = listOf(testInstance())

        /**
         * A null list yields null rather than an empty list, so callers must supply their own
         * default.
         */
        operator fun invoke(list: List<RecommendationProfileDTO>?) =
            list?.map(::RecommendationProfileModel)
    }
}
