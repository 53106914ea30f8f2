/*
 * Describes one vacancy in a list as read from JSON by Gson. The first thirteen constructor
 * parameters are plain arguments, not properties, and are passed straight to BaseVacancyResponse,
 * which holds the fields shared with other vacancy shapes. The remaining parameters become this
 * class's own annotated properties for company, location, profession, source, visibility, skills
 * and per-user flags. The class has no no-argument constructor, so Gson by default builds it
 * without calling the constructor and sets fields reflectively. The forwarding to the base class
 * therefore happens only when Kotlin code constructs the object directly.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.BonusType
import com.melrazo.core.data.network.enums.PremiumMeasureType
import com.melrazo.core.data.network.enums.SourceType
import com.melrazo.core.data.network.enums.VisibilityType

/**
 * Non-null primitive properties such as isQuoted, favorite, viewed and publishDateTime get false
 * or 0 when their key is absent under Gson's default allocation, so a payload without "favorite"
 * reads as not favorited. The key profession_code is the only snake_case name and maps to
 * professionCode.
 */
class VacancyLightResponse(
    id: String?,
    iconUrl: String?,
    deleted: Boolean,
    moderated: Boolean,
    accommodationCapability: Boolean?,
    additionalPremium: Int?,
    bonusType: BonusType?,
    isMobilityProgram: Boolean,
    premiumMeasure: PremiumMeasureType?,
    stateRegionCode: String,
    salaryMax: Int,
    salaryMin: Int,
    workPlaces: Int,
    @Expose
    @SerializedName("retrainingCondition")
    val retrainingCondition: String?,
    @Expose
    @SerializedName("companyId")
    val companyId: String?,
    @Expose
    @SerializedName("companyFullName")
    val companyFullName: String?,
    @Expose
    @SerializedName("companyName")
    val companyName: String?,
    @Expose
    @SerializedName("isQuoted")
    val isQuoted: Boolean,
    @Expose
    @SerializedName("location")
    val location: LocationResponse?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("priorityCategoryName")
    val priorityCategoryName: String?,
    @Expose
    @SerializedName("profession")
    val profession: String?,
    @Expose
    @SerializedName("profession_code")
    val professionCode: String?,
    @Expose
    @SerializedName("professionalSphere")
    val professionalSphere: String?,
    @Expose
    @SerializedName("publishDateTime")
    val publishDateTime: Long,
    @Expose
    @SerializedName("region")
    val region: RegionResponse?,
    @Expose
    @SerializedName("house")
    val house: String?,
    @Expose
    @SerializedName("salaryMaxTerm")
    val salaryMaxTerm: Int?,
    @Expose
    @SerializedName("salaryMinTerm")
    val salaryMinTerm: Int?,
    @Expose
    @SerializedName("source")
    val source: SourceType?,
    @Expose
    @SerializedName("originalSource")
    val originalSource: SourceType?,
    @Expose
    @SerializedName("otherVacancyBenefit")
    val otherVacancyBenefit: String?,
    @Expose
    @SerializedName("visibilityType")
    val visibilityType: VisibilityType?,
    @Expose
    @SerializedName("hardSkillIds")
    val hardSkillIds: List<String>?,
    @Expose
    @SerializedName("priorityCategory")
    val priorityCategory: String?,
    @Expose
    @SerializedName("favorite")
    val favorite: Boolean,
    @Expose
    @SerializedName("viewed")
    val viewed: Boolean,
) : BaseVacancyResponse(
    id,
    iconUrl,
    deleted,
    moderated,
    accommodationCapability,
    additionalPremium,
    bonusType,
    isMobilityProgram,
    premiumMeasure,
    stateRegionCode,
    salaryMax,
    salaryMin,
    workPlaces
)
