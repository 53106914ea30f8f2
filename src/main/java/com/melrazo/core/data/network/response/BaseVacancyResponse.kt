/*
 * Shared Gson field set for vacancy responses, extended by concrete vacancy types that pass every
 * value through this constructor. Every property carries @Expose, so it is still read and written
 * by a Gson instance that skips fields without that annotation.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.BonusType
import com.melrazo.core.data.network.enums.PremiumMeasureType

/**
 * Gson cannot instantiate an abstract class, so deserialization must target a concrete subclass;
 * flags, salary bounds and workPlaces are non-null while bonus and premium details are optional.
 */
abstract class BaseVacancyResponse(
   @Expose
   @SerializedName("id")
   val id: String?,

   @Expose
   @SerializedName("iconUrl")
   val iconUrl: String?,

   @Expose
   @SerializedName("deleted")
   val deleted: Boolean,

   @Expose
   @SerializedName("moderated")
   val moderated: Boolean,

   @Expose
   @SerializedName("accommodationCapability")
   val accommodationCapability: Boolean?,

   @Expose
   @SerializedName("additionalPremium")
   val additionalPremium: Int?,


   @Expose
   @SerializedName("bonusType")
   val bonusType: BonusType?,

   @Expose
   @SerializedName("isMobilityProgram")
   val isMobilityProgram: Boolean,

   @Expose
   @SerializedName("premiumMeasure")
   val premiumMeasure: PremiumMeasureType?,

   @Expose
   @SerializedName("stateRegionCode")
   val stateRegionCode: String?,

   @Expose
   @SerializedName("salaryMax")
   val salaryMax: Int,

   @Expose
   @SerializedName("salaryMin")
   val salaryMin: Int,

   @Expose
   @SerializedName("workPlaces")
   val workPlaces: Int,
)
