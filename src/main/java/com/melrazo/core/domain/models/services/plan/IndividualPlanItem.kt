/*
 * Holds one individual plan's summary as Gson reads it from JSON, and lets it be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, and CREATOR hands the framework that constructor. Each
 * nullable non-string field is preceded by an int flag, 0 for null and 1 for a value that follows,
 * while enums travel as their constant names.
 */
package com.melrazo.core.domain.models.services.plan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IndividualPlanItem(

    @SerializedName("planId")
    val planId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("stateComment")
    val stateComment: String?,
    @SerializedName("state")
    val state: IndividualPlansState?,
    @SerializedName("stateColorType")
    val stateColorType: IndividualPlansStateColorType?,
    @SerializedName("stateName")
    val stateName: String?,
    @SerializedName("modified")
    val modified: Long?,
    @SerializedName("isAppealPossible")
    val isAppealPossible: Boolean?,
    @SerializedName("claimUnemploymentBenefits")
    val claimUnemploymentBenefits: Boolean?,
    // Процент завершения
    @SerializedName("completionPercent")
    val completionPercent: Int?,
    // Дата согласования
    @SerializedName("dateOfApproval")
    val dateOfApproval: Long?
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them, and a flag of 0 yields null without
     * reading a value. planId throws if its string is null, and an enum name that matches no
     * constant makes valueOf throw. For the two booleans, any nonzero int decodes as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else IndividualPlansState.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else IndividualPlansStateColorType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    /**
     * For example, isAppealPossible set to false writes 1 then 0, while null writes only 0. The
     * reader therefore consumes two ints or one, depending on the flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(planId)
        dest.writeString(name)
        dest.writeString(stateComment)
        if (state == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is written by its Kotlin name, so renaming a constant breaks reading it
            // back.
            dest.writeString(state.name)
        }
        if (stateColorType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(stateColorType.name)
        }
        dest.writeString(stateName)
        if (modified == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(modified)
        }
        if (isAppealPossible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAppealPossible) 1 else 0)
        }
        if (claimUnemploymentBenefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (claimUnemploymentBenefits) 1 else 0)
        }
        if (completionPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(completionPercent)
        }
        if (dateOfApproval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dateOfApproval)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this object by the name CREATOR. newArray returns empty slots that the
     * framework fills.
     */
    companion object CREATOR : Parcelable.Creator<IndividualPlanItem> {
        override fun createFromParcel(parcel: Parcel): IndividualPlanItem {
            return IndividualPlanItem(parcel)
        }

        override fun newArray(size: Int): Array<IndividualPlanItem?> {
            return arrayOfNulls(size)
        }
    }
}
