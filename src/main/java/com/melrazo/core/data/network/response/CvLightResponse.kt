/*
 * Holds a condensed CV record that Gson fills from a JSON response, each property taking the value
 * of the key named in its SerializedName annotation. Every property has an initial value, so the
 * class has a no-argument constructor; Gson starts from these defaults and overwrites only the
 * keys present in the payload. The class has no logic of its own. Readers must expect null on
 * almost every property, because an absent key leaves it null.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CvLightResponse {
    /**
     * Every field carries Expose, so each one is still read and written when Gson is built to skip
     * fields that lack that annotation.
     */
    @Expose
    @SerializedName("abilympicsParticipant")
    var abilympicsParticipant: Boolean? = null

    @Expose
    @SerializedName("abilympicsParticipationStatus")
    var abilympicsParticipationStatus: String? = null

    @Expose
    @SerializedName("abilympicsStatus")
    var abilympicsStatus: String? = null

    @Expose
    @SerializedName("age")
    var age: Int? = null

    /**
     * Date and time values such as birthDate are kept as raw Long numbers, with no conversion in
     * this class.
     */
    @Expose
    @SerializedName("birthDate")
    var birthDate: Long? = null

    @Expose
    @SerializedName("candidateId")
    var candidateId: String? = null

    @Expose
    @SerializedName("changeTime")
    var changeTime: Long? = null

    /**
     * An absent key leaves this null rather than an empty list, so callers must tell the two cases
     * apart.
     */
    @Expose
    @SerializedName("competenceIds")
    var competenceIds: List<String>? = null

    @Expose
    @SerializedName("deleted")
    var deleted: Boolean? = null

    @Expose
    @SerializedName("experience")
    var experience: Int? = null

    /**
     * This property is non-null and defaults to false. A missing key keeps false, and Gson does
     * not assign a JSON null to this primitive-backed property, so it also stays false.
     */
    @Expose
    @SerializedName("favorite")
    var favorite: Boolean = false

    @Expose
    @SerializedName("fio")
    var fio: String? = null

    @Expose
    @SerializedName("firstPublishDateTime")
    var firstPublishDateTime: Long? = null

    @Expose
    @SerializedName("iconId")
    var iconId: String? = null

    @Expose
    @SerializedName("iconUrl")
    var iconUrl: String? = null

    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("lastJob")
    var lastJob: String? = null

    @Expose
    @SerializedName("moderated")
    var moderated: Boolean? = null

    @Expose
    @SerializedName("moderationComment")
    var moderationComment: String? = null

    @Expose
    @SerializedName("moderationTime")
    var moderationTime: Long? = null

    @Expose
    @SerializedName("moderatorId")
    var moderatorId: String? = null

    @Expose
    @SerializedName("narkInspectionStatus")
    var narkInspectionStatus: String? = null

    @Expose
    @SerializedName("narkParticipant")
    var narkParticipant: Boolean? = null

    @Expose
    @SerializedName("ownerId")
    var ownerId: String? = null

    @Expose
    @SerializedName("position")
    var position: String? = null

    @Expose
    @SerializedName("priorityCategory")
    var priorityCategory: String? = null

    @Expose
    @SerializedName("priorityCategoryName")
    var priorityCategoryName: String? = null

    @Expose
    @SerializedName("profession")
    var profession: String? = null

    @Expose
    @SerializedName("professionalSphere")
    var professionalSphere: List<String>? = null

    @Expose
    @SerializedName("publishDate")
    var publishDate: Long? = null

    @Expose
    @SerializedName("publishDateTime")
    var publishDateTime: Long? = null

    /**
     * Both region and stateRegion decode into the same RegionResponse shape, and each may be null
     * independently of the other.
     */
    @Expose
    @SerializedName("region")
    var region: RegionResponse? = null

    @Expose
    @SerializedName("releaseDate")
    var releaseDate: Long? = null

    @Expose
    @SerializedName("relocation")
    var relocation: Boolean? = null

    /**
     * Either salary bound may be null on its own, so a range can be open at one end.
     */
    @Expose
    @SerializedName("salaryMax")
    var salaryMax: Int? = null

    @Expose
    @SerializedName("salaryMin")
    var salaryMin: Int? = null

    @Expose
    @SerializedName("socialProtectedIds")
    var socialProtectedIds: List<String>? = null

    @Expose
    @SerializedName("stateRegion")
    var stateRegion: RegionResponse? = null

    @Expose
    @SerializedName("stateRegionCode")
    var stateRegionCode: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("unmoderatedFio")
    var unmoderatedFio: String? = null

    @Expose
    @SerializedName("unmoderatedPosition")
    var unmoderatedPosition: String? = null

    @Expose
    @SerializedName("version")
    var version: Long? = null

    /**
     * Like favorite, this defaults to false and is never left null.
     */
    @Expose
    @SerializedName("viewed")
    var viewed: Boolean = false

    @Expose
    @SerializedName("visibilityType")
    var visibilityType: String? = null

    @Expose
    @SerializedName("visible")
    var visible: Boolean? = null

    @Expose
    @SerializedName("volunteersInspectionStatus")
    var volunteersInspectionStatus: String? = null

    @Expose
    @SerializedName("volunteersParticipant")
    var volunteersParticipant: Boolean? = null
}
