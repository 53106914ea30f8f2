/*
 * Holds a state program record that is built from a network response, passed between Android
 * components as a Parcelable and turned back into a request. The response constructor maps a null
 * id or name to "" and a null deleted flag to false, and keeps className as it is. A model built
 * this way therefore always has a non-null name. It can never equal EMPTY, whose name is null.
 */
package com.melrazo.core.domain.models.company

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.request.StateProgramRequest
import com.melrazo.core.data.network.response.StateProgramResponse

data class StateProgramModel(
    val id: String,
    val deleted: Boolean,
    val name: String?,
    val className: String?,
): Parcelable {

    constructor(response: StateProgramResponse): this(
        id = response.id ?: "",
        deleted = response.deleted ?: false,
        name = response.name ?: "",
        className = response.className
    )

    /**
     * Fields go out in constructor order, and Creator reads them back in that same order; deleted
     * travels as the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (deleted) 1 else 0)
        dest.writeString(name)
        dest.writeString(className)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StateProgramModel> = Creator()

        /**
         * EMPTY is the sentinel that toStateProgramRequest turns into null.
         */
        val EMPTY: StateProgramModel

        init {
            EMPTY = StateProgramModel(
                id = "",
                deleted = false,
                name = null,
                className = null)
        }
    }

    class Creator : Parcelable.Creator<StateProgramModel> {

        override fun createFromParcel(parcel: Parcel) = StateProgramModel(
            id = parcel.readString()!!,
            deleted = parcel.readInt() != 0,
            name = parcel.readString(),
            className = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<StateProgramModel?>(size)
    }

    fun toStateProgramRequest(): StateProgramRequest? {
        // This is data-class structural equality, so any instance with id "", deleted false and
        // null name and className counts as empty, not only the EMPTY object itself.
        if (this == EMPTY) return null
        return StateProgramRequest(id, deleted, name, className)
    }
}
