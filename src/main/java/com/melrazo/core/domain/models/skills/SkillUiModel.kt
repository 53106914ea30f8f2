/*
 * Represents one skill for the UI, built from a SkillDTO, from an external skill view with an
 * app-dependent group name, or from free text. skillGroupName and category are computed once at
 * construction from the optional group, and both fall back to OTHER. toSkillDTO maps the skill
 * back for sending. The hand-written parcel code stores the group behind an int flag, so
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.melrazo.core.domain.models.skills

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.data.network.enums.SkillCategory
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.dto.SkillDTO
import com.melrazo.core.domain.models.skills.dto.ExternalSkillViewDTO
import kotlin.random.Random

data class SkillUiModel(
    val id: String? = null,
    val skillId: String,
    val skillName: String,
    val skillGroup: SkillGroupUiModel? = null,
    val text: String? = null,
    val key: String? = null,
) : Parcelable {

    val skillGroupName: String = skillGroup?.name ?: SkillCategory.OTHER.groupName

    val category: SkillCategory = skillGroup?.toSkillCategory() ?: SkillCategory.OTHER

    /**
     * A missing skillId or skillName becomes an empty string, and isValid then rejects an empty
     * name.
     */
    constructor(dto: SkillDTO) : this(
        id = dto.id,
        skillId = dto.skillId ?: "",
        skillName = dto.skillName ?: "",
        skillGroup = dto.skillGroup?.let { SkillGroupUiModel(it) },
        text = dto.text,
        key = dto.key
    )

    constructor(appType: AppType, dto: ExternalSkillViewDTO) : this(
        skillId = dto.skillId,
        skillName = dto.skillName,
        skillGroup = SkillGroupUiModel(appType, dto.skillGroup)
    )

    companion object {

        fun testInstance(category: SkillCategory = SkillCategory.OTHER): SkillUiModel = SkillUiModel(
            skillId = Random.nextInt().toString(),
            skillName = "Стрессоустойчивость",
            skillGroup = SkillGroupUiModel(category)
        )

        // Builds 50000 skills with ids 0 to 49999 and random categories, sizing the list up front
        // to that count.
        fun testInstances(): List<SkillUiModel> {
            val maxId = 50000
            return buildList(maxId) {
                repeat(maxId) { index ->
                    add(
                        SkillUiModel(
                            skillId = index.toString(),
                            skillName = "Навык #${index}",
                            skillGroup = SkillGroupUiModel(category = SkillCategory.entries.random())
                        )
                    )
                }
            }
        }

        operator fun invoke(list: List<SkillDTO>?): List<SkillUiModel> = list?.map { SkillUiModel(it) } ?: listOf()

        operator fun invoke(appType: AppType, list: List<ExternalSkillViewDTO>): List<SkillUiModel> = list.map { SkillUiModel(appType, it) }

        // For a free-text skill the name doubles as skillId, and toSkillDTO recognises this and
        // drops the id.
        operator fun invoke(name: String): SkillUiModel = SkillUiModel(
            skillId = name,
            skillName = name
        )

        @JvmField
        val CREATOR: Parcelable.Creator<SkillUiModel> = object : Parcelable.Creator<SkillUiModel> {
            override fun createFromParcel(parcel: Parcel) = SkillUiModel(
                id = parcel.readString(),
                skillId = parcel.readString()!!,
                skillName = parcel.readString()!!,
                skillGroup = if (parcel.readInt() == 0) null else SkillGroupUiModel.CREATOR.createFromParcel(parcel),
                text = parcel.readString(),
                key = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<SkillUiModel?>(size)
        }
    }

    fun toSkillDTO(): SkillDTO = SkillDTO().apply {
        // Empty ids are sent as null.
        id = this@SkillUiModel.id.takeUnless { it.isNullOrEmpty() }
        // skillId is dropped when it equals the name or is empty. For example, skillId "Java" with
        // skillName "Java" makes the first takeUnless give null, and the second keeps it null.
        skillId = this@SkillUiModel.skillId.takeUnless { it == this@SkillUiModel.skillName }.takeUnless { it.isNullOrEmpty() }
        skillName = this@SkillUiModel.skillName
        skillGroup = this@SkillUiModel.skillGroup?.toSkillGroupDTO()
        text = this@SkillUiModel.text
        key = this@SkillUiModel.key
    }

    /**
     * Only the name is checked, so a skill with an empty skillId still counts as valid.
     */
    fun isValid(): Boolean = skillName.isNotEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(skillId)
        dest.writeString(skillName)
        // Writes the presence flag that CREATOR reads before the group's own fields.
        if (skillGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            skillGroup.writeToParcel(dest, flags)
        }
        dest.writeString(text)
        dest.writeString(key)
    }
}
