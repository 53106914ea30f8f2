/*
 * Holds the social section of a CV: marital status, children, housing need, social-protected
 * groups and disability groups, where a null field means "not specified". The text getters turn
 * these into display strings through a caller-supplied resource lookup, so the model never touches
 * a Context itself. The converters produce request and DTO lists, and the companion builds an
 * instance from a CvDTO. Parcelling is written by hand: writeToParcel and createFromParcel must
 * keep the same field order and encoding.
 */
package com.melrazo.core.domain.models.cv

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.dto.DisabilityGroupDTO
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel

data class SocialModel(
    val maritalStatus: MaritalStatusType? = null,
    val hasChildren: Boolean? = null,
    val hasAccommodation: Boolean? = null,
    val socialProtected: List<SocialProtectedModel> = emptyList(),
    val disabilityGroups: List<DisabilityGroupsType> = emptyList()
) : Parcelable {

    /**
     * True only when some social-protected entry has the INVALIDS or EMPLOYEES_WITH_DISABILITIES
     * id. An empty list gives false, so disabilityGroups is then hidden and not sent.
     */
    val isDisabilityGroupsVisible: Boolean get() {
        return if (socialProtected.isEmpty()) {
            false
        } else {
            socialProtected.find { item ->
                item.id == DisadvantagedGroupType.INVALIDS.id
                    || item.id == DisadvantagedGroupType.EMPLOYEES_WITH_DISABILITIES.id
            } != null
        }
    }

    fun getMaritalStatusText(getString: (resId: Int) -> String): String {
        // A null status falls back to the not_specified string.
        return maritalStatus?.let { getString(it.stringResId) } ?: getString(R.string.not_specified)
    }

    fun getHasChildrenText(getString: (resId: Int) -> String): String {
        // A null value falls back to not_specified, separate from the explicit false text.
        return when (hasChildren) {
            true -> getString(R.string.dialog_fragment_social_have_children)
            false -> getString(R.string.dialog_fragment_social_no_children)
            else -> getString(R.string.not_specified)
        }
    }

    fun getHasAccommodationText(getString: (resId: Int) -> String): String {
        // As with children, null gives not_specified rather than the "don't need housing" text.
        return when (hasAccommodation) {
            true -> getString(R.string.dialog_fragment_social_need_housing)
            false -> getString(R.string.dialog_fragment_social_dont_need_housing)
            else -> getString(R.string.not_specified)
        }
    }

    /**
     * Items are joined with ", " and an INVALIDS item gets its groups appended. For example, items
     * "Invalids" and "Pensioners" with two disability groups give "Invalids (g1, g2), Pensioners".
     * An empty list joins to "", which becomes not_specified.
     */
    fun getSocialProtectedText(getString: (resId: Int) -> String): String {
        return socialProtected
            .joinToString(transform = { item ->
                if (item.id == DisadvantagedGroupType.INVALIDS.id) {
                    String.format(
                        SOCIAL_PROTECTED_INVALIDS_FORMAT,
                        item.name,
                        getDisabilityGroupsText(getString)
                    )
                } else {
                    item.name
                }
            })
            .takeIf { it.isNotEmpty() }
            ?: getString(R.string.not_specified)
    }

    /**
     * Returns null instead of an empty list when nothing is selected.
     */
    fun toSocialProtectedList(): List<SocialProtected>? {
        return socialProtected
            .takeIf { it.isNotEmpty() }
            ?.map { item ->
                item.toSocialProtected()
            }
    }

    /**
     * Returns null while isDisabilityGroupsVisible() is false, even if groups are stored. If it is
     * true and no groups are stored, the result is an empty list.
     */
    fun toDisabilityGroupDTOList(): List<DisabilityGroupDTO>? {
        return disabilityGroups
            .takeIf { isDisabilityGroupsVisible }
            ?.map { item ->
                item.toDisabilityGroupDTO()
            }
    }

    private fun getDisabilityGroupsText(
        getString: (resId: Int) -> String,
        prefix: String = "(",
        postfix: String = ")"
    ): String {
        // With no groups this returns "", so the "%s %s" format yields the item name plus a
        // trailing space instead of an empty "()".
        return disabilityGroups
            .map { it.stringResId }
            .takeIf { it.isNotEmpty() }
            ?.joinToString(transform = {
                getString(it)
            }, prefix = prefix, postfix = postfix)
            ?: ""
    }

    companion object {

        private const val SOCIAL_PROTECTED_INVALIDS_FORMAT = "%s %s"

        /**
         * Missing hasChildren and hasAccommodation in the DTO become false rather than null, so
         * they display as explicit "no" answers. Null list conversions become empty lists.
         */
        operator fun invoke(dto: CvDTO): SocialModel {
            return SocialModel(
                maritalStatus = dto.maritalStatus,
                hasChildren = dto.hasChildren ?: false,
                hasAccommodation = dto.hasAccommodation ?: false,
                socialProtected = SocialProtectedModel(dto.socialProtected) ?: emptyList(),
                disabilityGroups = DisabilityGroupsType(dto.disabilityGroups) ?: emptyList()
            )
        }

        fun testInstance(): SocialModel {
            return SocialModel(
                maritalStatus = MaritalStatusType.NOT_MARRIED,
                hasChildren = false,
                hasAccommodation = false,
                socialProtected = SocialProtectedModel.testInstances(),
                disabilityGroups = listOf(DisabilityGroupsType.MUSCULOSKELETAL_DISFUNCTIONS)
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SocialModel> = object : Parcelable.Creator<SocialModel> {
            // Reads in exactly the order writeToParcel writes. Each nullable field is preceded by
            // a 0/1 presence int, and each list is preceded by its element count.
            override fun createFromParcel(parcel: Parcel): SocialModel {
                return SocialModel(
                    if (parcel.readInt() == 0) null else MaritalStatusType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    (0..< parcel.readInt()).map {
                        SocialProtectedModel.CREATOR.createFromParcel(parcel)
                    },
                    (0..< parcel.readInt()).map {
                        // Enums are restored by name, so renaming a constant breaks parcels
                        // written with the old name.
                        DisabilityGroupsType.valueOf(parcel.readString()!!)
                    },
                )
            }

            override fun newArray(size: Int): Array<out SocialModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 flag alone marks null. A 1 flag is followed by the enum name.
        if (maritalStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(maritalStatus.name)
        }
        if (hasChildren == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // compareTo(false) writes 1 for true and 0 for false. The reader treats any nonzero
            // value as true.
            dest.writeInt(hasChildren.compareTo(false))
        }
        if (hasAccommodation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hasAccommodation.compareTo(false))
        }
        // The count must come before the items, because the reader builds its range from it.
        dest.writeInt(socialProtected.size)
        for (i in socialProtected) {
            i.writeToParcel(dest, flags)
        }
        dest.writeInt(disabilityGroups.size)
        for (i in disabilityGroups) {
            dest.writeString(i.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
