/*
 * Holds a code and name pair, converts it to and from DictionaryDTO and writes it to an Android
 * Parcel; companion helpers convert nullable DTOs and lists and build sample data.
 */
package com.melrazo.core.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.domain.models.dto.DictionaryDTO

data class DictionaryModel(
    val code: String = "",
    val name: String = "",
) : Parcelable {

    /**
     * Null DTO fields become empty strings, so the model never holds null.
     */
    constructor(dto: DictionaryDTO) : this(
        code = dto.code ?: "",
        name = dto.name ?: "",
    )

    fun toDictionaryDTO(): DictionaryDTO = DictionaryDTO().also {
        it.code = code
        it.name = name
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DictionaryModel> {
            // Reads in the same order as writeToParcel, code then name; the !! holds because both
            // strings are always written non-null.
            override fun createFromParcel(parcel: Parcel): DictionaryModel = DictionaryModel(
                code = parcel.readString()!!,
                name = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<DictionaryModel?> = arrayOfNulls(size)
        }

        fun testInstance() = DictionaryModel(
            code = "0",
            name = "Материаловедение и технология новых материалов",
        )

        fun testInstances() = listOf(
            testInstance(),
        )

        /**
         * A null list gives an empty list, while the single-DTO overload below returns null for
         * null input.
         */
        operator fun invoke(source: List<DictionaryDTO>?): List<DictionaryModel> =
            source?.map { DictionaryModel(it) } ?: emptyList()

        operator fun invoke(source: DictionaryDTO?): DictionaryModel? =
            source?.let { DictionaryModel(it) }
    }
}
