/*
 * Converts a network PriorityCategory into a Parcelable domain model and back through
 * toPriorityCategory, copying id, name and description unchanged.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.request.PriorityCategory

data class PriorityCategoryModel(
    val id: String,
    val name: String,
    val description: String?
) : Parcelable {

    constructor(response: PriorityCategory) : this(id = response.id, name = response.name, description = response.description)

    companion object {
        // This nullable-argument invoke lets callers pass a missing category and get null back
        // instead of a model.
        operator fun invoke(response: PriorityCategory?) = response?.let { PriorityCategoryModel(it) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PriorityCategoryModel> {
            override fun createFromParcel(parcel: Parcel): PriorityCategoryModel {
                return parcel.run {
                    // Fields are read in the order writeToParcel writes them: id, name, then
                    // description, with no presence flags.
                    PriorityCategoryModel(
                        id = readString()!!,
                        name = readString()!!,
                        description = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<PriorityCategoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(name)
            writeString(description)
        }
    }

    fun toPriorityCategory(): PriorityCategory {
        return PriorityCategory(
            id = id,
            name = name,
            description = description
        )
    }
}
