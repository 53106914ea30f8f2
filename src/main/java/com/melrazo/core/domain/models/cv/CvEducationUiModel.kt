/*
 * Carries the chosen education type and academic degree type between Android components as a
 * Parcelable, and either value may be null. Each enum is written as an int presence flag: 1
 * followed by the constant's name string, or 0 on its own. The private constructor reads both back
 * in the same order.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.EducationType

data class CvEducationUiModel(
    val educationType: EducationType?,
    val academicDegreeType: AcademicDegreeType?
) : Parcelable {

    /**
     * A flag of 0 skips the string read and gives null. valueOf throws IllegalArgumentException if
     * the written name matches no current constant.
     */
    private constructor(parcel: Parcel) : this(
        educationType = parcel.readInt()
            .takeIf { it != 0 }
            ?.let { EducationType.valueOf(parcel.readString()!!) },
        academicDegreeType = parcel.readInt()
            .takeIf { it != 0 }
            ?.let { AcademicDegreeType.valueOf(parcel.readString()!!) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (educationType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(educationType.name)
        }
        if (academicDegreeType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(academicDegreeType.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CvEducationUiModel> =
            object : Parcelable.Creator<CvEducationUiModel> {
                override fun createFromParcel(parcel: Parcel): CvEducationUiModel {
                    return CvEducationUiModel(parcel)
                }

                override fun newArray(size: Int): Array<CvEducationUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
