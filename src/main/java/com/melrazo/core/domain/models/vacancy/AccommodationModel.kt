/*
 * Describes whether a vacancy offers accommodation and of what type. It is built from a vacancy
 * DTO, shown as a localized string, and carried across Parcels by explicit read and write code.
 * writeToParcel and CREATOR must use the same field order and the same presence flags.
 */
package com.melrazo.core.domain.models.vacancy

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AccommodationType
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO

class AccommodationModel(
    val capability: Boolean?,
    val type: AccommodationType?,
) : Parcelable {

    /**
     * Maps the three-state capability to a string resource. True uses the type's resource, while
     * false and null have fixed texts. When capability is true but type is null, the elvis falls
     * back to the generic "provided" text.
     */
    fun getString(context: Context): String =
        context.getString(
            when (capability) {
                true -> type?.stringResId
                false -> R.string.dialog_fragment_accommodation_not_provided
                null -> R.string.not_specified
            } ?: R.string.dialog_fragment_accommodation_provided
        )

    companion object {

        // Copies the two accommodation fields from the DTO without checks.
        operator fun invoke(dto: VacancyDTO) = with(dto) {
            AccommodationModel(capability = accommodationCapability, type = accommodationType)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AccommodationModel> =
            object : Parcelable.Creator<AccommodationModel> {

                // Each nullable value is preceded by a presence flag (0 = null)
                override fun createFromParcel(parcel: Parcel) =
                    AccommodationModel(
                        capability = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        type = if (parcel.readInt() != 0) AccommodationType.valueOf(parcel.readString()!!) else null,
                    )

                override fun newArray(size: Int): Array<AccommodationModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A present capability takes two ints and a null one takes a single 0. For example, false
        // writes 1 and then 0.
        if (capability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (capability) 1 else 0)
        }
        // The type is stored by its enum name and read back with valueOf, which throws if the name
        // matches no constant.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }
}
