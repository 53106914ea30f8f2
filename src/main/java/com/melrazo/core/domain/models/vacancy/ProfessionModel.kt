/*
 * Wraps a network profession as a Parcelable value that is either a coded profession or a
 * name-only entry with an empty code. Companion invoke overloads build it from Profession objects
 * or lists of them, or from the first CandidateProfession. When a candidate has no Profession,
 * that path falls back to the candidate's free-text name. getProf and toProfession then split on
 * the empty code.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.response.CandidateProfession
import com.melrazo.core.data.network.response.Profession
import com.melrazo.core.data.network.response.prof

data class ProfessionModel(
        val id: String? = null,
        val code: String = "",
        val name: String = "",
        val okz: String = ""
) : Parcelable {

    /**
     * A null okz becomes an empty string, so the model's okz is never null.
     */
    constructor(response: Profession) : this(
            response.id,
            response.code,
            response.name,
            response.okz ?: ""
    )

    fun getProf() = if (code.isEmpty()) name else null

    /**
     * An empty code marks a name-only model, which has no Profession counterpart, so this returns
     * null exactly when getProf returns the name.
     */
    fun toProfession() =
            if (code.isEmpty()) {
                null
            } else {
                Profession().apply {
                    id = this@ProfessionModel.id
                    code = this@ProfessionModel.code
                    name = this@ProfessionModel.name
                    okz = this@ProfessionModel.okz
                }
            }

    /**
     * Fields are written as id, code, name, okz; createFromParcel reads them in the same order, so
     * the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(okz)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfessionModel> {
            override fun createFromParcel(parcel: Parcel) = ProfessionModel(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ProfessionModel>(size)
        }

        fun testInstance() = ProfessionModel(
                "1",
                "1",
                "\u041c\u0435\u043d\u0435\u0434\u0436\u0435\u0440 (\u0432 \u043a\u043e\u043c\u043c\u0435\u0440\u0447\u0435\u0441\u043a\u043e\u0439   \u0434\u0435\u044f\u0442\u0435\u043b\u044c\u043d\u043e\u0441\u0442\u0438)",
                "testOkz"
        )

        /**
         * Both List overloads erase to the same JVM signature, so this one needs its own JVM name.
         */
        @JvmName("invoke_2")
        operator fun invoke(response: List<Profession>): List<ProfessionModel> = response.map { ProfessionModel(it) }

        operator fun invoke(professions: List<CandidateProfession>?) = professions?.firstOrNull()
                ?.let { invoke(it) }

        operator fun invoke(profession: Profession?) = profession?.let(::ProfessionModel)

        /**
         * A candidate with no profession but free text "X" gives ProfessionModel(name = "X") with
         * an empty code; null or empty free text gives null.
         */
        operator fun invoke(profession: CandidateProfession) = if (profession.profession != null) {
            invoke(profession.profession)
        } else if (profession.prof.isNullOrEmpty()) {
            null
        } else {
            ProfessionModel(name = profession.prof ?: "")
        }

    }
}
