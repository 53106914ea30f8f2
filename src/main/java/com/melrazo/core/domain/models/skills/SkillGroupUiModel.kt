/*
 * Holds a skill group's id and display name and builds it from three sources: a plain group DTO, a
 * dictionary DTO whose name depends on the app type, or a SkillCategory. toSkillGroupDTO and
 * toSkillCategory map it back. The Parcelable support is hand-written, so writeToParcel and
 * CREATOR must keep the same field order, id then name.
 */
package com.melrazo.core.domain.models.skills

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.SkillCategory
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.skills.dto.DictSkillGroupDTO
import com.melrazo.core.domain.models.skills.dto.SkillGroupDTO

data class SkillGroupUiModel(
    val id: String,
    val name: String,
) : Parcelable {

    constructor(dto: SkillGroupDTO) : this(
        id = dto.id,
        name = dto.name
    )

    constructor(appType: AppType, dto: DictSkillGroupDTO) : this(
        id = dto.id,
        name =
            when (appType) {
                // Candidates see the CV-facing name and employers see the vacancy-facing name; the
                // id is the same either way.
                AppType.CANDIDATE -> dto.nameForCv
                AppType.EMPLOYER -> dto.nameForVacancy
            }
    )

    constructor(category: SkillCategory) : this(
        id = category.groupId,
        name = category.groupName
    )

    companion object {

        fun testInstance(): SkillGroupUiModel = SkillGroupUiModel(
            id = "1",
            name = "Навыки, умения, действия"
        )

        // SkillGroupUiModel(null) yields the OTHER category's group instead of null, so callers
        // always get a group.
        operator fun invoke(dto: SkillGroupDTO?) =
            dto?.let { SkillGroupUiModel(it) } ?: SkillGroupUiModel(SkillCategory.OTHER)

        @JvmField
        val CREATOR: Parcelable.Creator<SkillGroupUiModel> =
            object : Parcelable.Creator<SkillGroupUiModel> {
                // Fields are read in the order writeToParcel writes them, and the !! makes a
                // parcel holding a null string throw.
                override fun createFromParcel(parcel: Parcel) = SkillGroupUiModel(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!
                )
                override fun newArray(size: Int) = arrayOfNulls<SkillGroupUiModel?>(size)
            }
    }

    fun toSkillGroupDTO(): SkillGroupDTO = SkillGroupDTO(
        id = id,
        name = name
    )

    /**
     * Searches all categories linearly by groupId, so an id that matches no category maps to
     * OTHER.
     */
    fun toSkillCategory(): SkillCategory = SkillCategory.entries.find { it.groupId == id }
        ?: SkillCategory.OTHER

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
    }
}
