/*
 * Wraps an optional string, exposes it as a CharSequence and stores it in a Parcel as one nullable
 * string.
 */
package com.melrazo.core.domain.models

import android.os.Parcel
import android.os.Parcelable

data class FormattedTextUiModel(
    val value: String? = null
) : Parcelable {

    /**
     * Returns value unchanged, so null stays null.
     */
    val valueText: CharSequence? get() = value

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormattedTextUiModel> {
            // Parcel.readString returns null when null was written, so a model without a value
            // survives the round trip.
            override fun createFromParcel(parcel: Parcel): FormattedTextUiModel =
                FormattedTextUiModel(parcel.readString())

            override fun newArray(size: Int): Array<FormattedTextUiModel?> = arrayOfNulls(size)
        }
    }
}
