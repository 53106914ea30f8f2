/*
 * Holds the candidate's answers to the competitions and volunteering questions. It derives a
 * completeness share, an emptiness check and a summary text block from them. It is built from
 * CandidateProfileDTO through the companion invoke. It is parceled by writing the two flags as 0/1
 * ints followed by the link, and Creator reads them back in that order.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO

data class CompetitionsParams(
        val abilympicsParticipation: Boolean = false,
        val volunteersParticipation: Boolean = false,
        val volunteersLink: String? = null
): BaseParams, Parcelable {

    /**
     * Returns 0.5 as soon as either participation flag is set and 0 when neither is. The link has
     * no effect on the result.
     */
    val completenessInPercent: Float get() {
        if(abilympicsParticipation) return 0.5f
        if(volunteersParticipation) return 0.5f
        return 0f
    }

    override val errorFieldIds: List<String> get() = listOf()

    /**
     * Looks only at the two flags, so a stored link alone still counts as empty.
     */
    val isEmpty: Boolean get() {
        return !abilympicsParticipation && !volunteersParticipation
    }

    /**
     * Resets the fields by position: both flags to false and the link to null.
     */
    fun withClearData(): CompetitionsParams = copy(
            false,
            false,
            null
    )

    /**
     * A heading line followed by one line for each set flag, joined with newlines. The result is
     * null when both flags are false, so the heading never appears on its own.
     */
    val text: String? get() =
        if(isEmpty) null
        else listOfNotNull(
                "Конкурсы и движения",
                if(abilympicsParticipation) "Являюсь участником движения Абилимпикс" else null,
                if(volunteersParticipation) "Являюсь участником ЕИС \"DOBRO.RU\"" else null
        ).joinToString("\n")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(abilympicsParticipation) 1 else 0)
        parcel.writeInt(if(volunteersParticipation) 1 else 0)
        parcel.writeString(volunteersLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompetitionsParams> {

        override fun createFromParcel(parcel: Parcel): CompetitionsParams {
            return CompetitionsParams(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CompetitionsParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionsParams> = Creator()

        fun testInstance() = CompetitionsParams(
                abilympicsParticipation = true,
                volunteersParticipation = true,
                volunteersLink = "https://dobro.ru"
        )

        /**
         * Missing (null) flags in the DTO default to false.
         */
        operator fun invoke(dto: CandidateProfileDTO): CompetitionsParams = CompetitionsParams(
                abilympicsParticipation = dto.abilympicsParticipation ?: false,
                volunteersParticipation = dto.volunteersParticipation ?: false,
                volunteersLink = dto.volunteersLink
        )
    }
}
