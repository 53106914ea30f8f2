/*
 * Holds one hard skill (id, name, level) that can be built from the network HardSkill or
 * DictHardSkill, turned back into a HardSkill, and passed through an Android Parcel. Missing
 * network fields become empty strings and a missing level becomes EXPERT, so isValid is the check
 * that both id and name actually arrived. The companion adds list conversion, lookup by id against
 * a full list, and fixed sample data.
 */
package com.melrazo.core.domain.models.vacancy

import android.os.Parcel
import android.os.Parcelable

import com.melrazo.core.data.network.enums.HardSkillLevel
import com.melrazo.core.data.network.request.DictHardSkill
import com.melrazo.core.data.network.response.HardSkill

data class HardSkillModel(
    val id: String = "",
    val name: String = "",
    val level: HardSkillLevel = HardSkillLevel.EXPERT
): Parcelable {

    /**
     * False when either id or name is empty, which is what the defaults and the HardSkill
     * constructor produce for absent data.
     */
    fun isValid(): Boolean {
        return id.isNotEmpty() && name.isNotEmpty()
    }

    constructor(hardSkill: HardSkill): this(
        hardSkill.hardSkill?.id.orEmpty(),
        hardSkill.hardSkill?.name.orEmpty(),
        hardSkill.level ?: HardSkillLevel.EXPERT
    )

    constructor(dictHardSkill: DictHardSkill): this(
        id = dictHardSkill.id,
        name = dictHardSkill.name
    )

    /**
     * The id is used twice: as the outer HardSkill's first argument and inside the nested
     * DictHardSkill.
     */
    fun toHardSkill(): HardSkill = HardSkill(
        id,
        hardSkill = DictHardSkill(
            id = id,
            name = name
        ),
        level = level
    )

    /**
     * Reads fields in the same order writeToParcel writes them; level travels as its enum name and
     * is restored with valueOf.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        HardSkillLevel.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(level.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HardSkillModel> =
            object : Parcelable.Creator<HardSkillModel> {
                override fun createFromParcel(parcel: Parcel): HardSkillModel {
                    return HardSkillModel(parcel)
                }

                override fun newArray(size: Int): Array<HardSkillModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * A null list gives null, and null entries are dropped, so a list of a, null, b yields two
         * models.
         */
        operator fun invoke(hardSkills: List<HardSkill?>?): List<HardSkillModel>? {
            return hardSkills?.filterNotNull()?.map { HardSkillModel(it) }
        }

        fun testInstance() = HardSkillModel(
            id = "0",
            name = "Стрессоустойчивость",
            level = HardSkillLevel.BEGINNER
        )

        fun testInstances() = listOf(
            HardSkillModel(
                id = "0",
                name = "Доброта",
                level = HardSkillLevel.EXPERT
            ),
            HardSkillModel(
                id = "1",
                name = "Телефонные переговоры",
                level = HardSkillLevel.ADVANCED
            ),
            HardSkillModel(
                id = "2",
                name = "Заключение договоров",
                level = HardSkillLevel.MIDDLE
            ),
            HardSkillModel(
                id = "3",
                name = "Управление командой",
                level = HardSkillLevel.BEGINNER
            )
        )

        /**
         * Keeps the order of hardSkillIds and drops ids not found in allHardSkills, so a repeated
         * id yields the same model twice. A null id list gives an empty list.
         */
        fun fromIds(hardSkillIds: List<String>?, allHardSkills: List<HardSkillModel>): List<HardSkillModel> =
            hardSkillIds?.mapNotNull { hardSkillId ->
                allHardSkills.firstOrNull { it.id == hardSkillId }
            }.orEmpty()

    }

}
