/*
 * Holds a candidate's social-status answers (marital status, children, housing need,
 * social-protection groups, disability groups) as an immutable parcelable value. Edits return
 * changed copies and leave the receiver as it was. The display getters turn each field into text
 * through a caller-supplied string-resource lookup, and fall back to the not-specified text when a
 * field is unset. The to* methods map fields to request and domain types, returning null where a
 * plain list would be empty. The companion's invoke overloads build an instance from a profile DTO
 * or a CV model.
 */
package com.melrazo.candidate.profile.domain.models

import android.os.Parcelable
import com.melrazo.candidate.profile.domain.models.base.BaseParams
import com.melrazo.candidate.profile.domain.models.dto.CandidateProfileDTO
import com.melrazo.candidate.profile.domain.models.dto.ChildProfileDTO
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.request.SocialProtected
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.SocialModel
import com.melrazo.core.domain.models.dto.DisabilityGroupDTO
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialStatusParams(

    val maritalStatus: MaritalStatusType? = null,
    val hasChildren: Boolean? = null,
    val children: List<ChildProfileModel> = emptyList(),
    val hasAccommodation: Boolean? = null,
    val socialProtected: List<SocialProtectedModel> = emptyList(),
    val disabilityGroups: List<DisabilityGroupsType> = emptyList()

) : BaseParams, Parcelable {

    /**
     * Returns a new instance whose children list has been updated by the list extension; this
     * instance keeps its old list.
     */
    fun addOrReplace(model: ChildProfileModel) = copy(
        children = children.addOrReplace(model.copy())
    )

    fun remove(model: ChildProfileModel) = copy(
        children = children.remove(model.copy())
    )

    /**
     * Gives the same state as a default-constructed instance.
     */
    fun withClearData() = copy(
        maritalStatus = null,
        hasChildren = null,
        children = emptyList(),
        hasAccommodation = null,
        socialProtected = emptyList(),
        disabilityGroups = emptyList()
    )

    // A fixed share as soon as any one of the fields is filled
    val completenessInPercent: Float
        get() = when {

            // The first filled field wins, but every branch yields 1.5f, so the result is only
            // ever 0f or 1.5f. The children list is never checked: children alone with every other
            // field empty gives 0f.
            maritalStatus != null -> {
                1.5f
            }

            hasChildren != null -> {
                1.5f
            }

            hasAccommodation != null -> {
                1.5f
            }

            socialProtected.isNotEmpty() -> {
                1.5f
            }

            disabilityGroups.isNotEmpty() -> {
                1.5f
            }

            else -> 0.0f
        }

    /**
     * The lambda maps a string resource id to text, so no Context is needed here.
     */
    fun getMaritalStatusText(getString: (Int) -> String): String {
        return maritalStatus?.let { getString(it.stringResId) }
            ?: getString(R.string.not_specified)
    }

    /**
     * Three states: null means the question was not answered and shows the not-specified text, not
     * the no-children text.
     */
    fun getHasChildrenText(getString: (Int) -> String): String {
        return when (hasChildren) {
            true -> getString(R.string.dialog_fragment_social_have_children)
            false -> getString(R.string.dialog_fragment_social_no_children)
            else -> getString(R.string.not_specified)
        }
    }

    fun getHasAccommodationText(getString: (Int) -> String): String {
        return when (hasAccommodation) {
            true -> getString(R.string.dialog_fragment_social_need_housing)
            false -> getString(R.string.dialog_fragment_social_dont_need_housing)
            else -> getString(R.string.not_specified)
        }
    }

    /**
     * Returns an empty string when there are no groups. Two groups give "(first, second)" with
     * joinToString's default ", " separator.
     */
    private fun getDisabilityGroupsText(
        getString: (Int) -> String,
        prefix: String = "(",
        postfix: String = ")"
    ): String {
        return disabilityGroups.map { it.stringResId }.takeIf { it.isNotEmpty() }?.joinToString(
            prefix = prefix,
            postfix = postfix
        ) { getString(it) } ?: ""
    }

    /**
     * Entries are joined with ", ". The entry matching the INVALIDS id is formatted as its name, a
     * space and the bracketed disability groups. An empty list falls back to the not-specified
     * text.
     */
    fun getSocialProtectedText(getString: (Int) -> String): String {
        return socialProtected.joinToString {
            if (it.id == DisadvantagedGroupType.INVALIDS.id) {
                String.format(
                    SOCIAL_PROTECTED_INVALIDS_FORMAT,
                    it.name,
                    getDisabilityGroupsText(getString)
                )
            } else it.name
        }.toString().takeIf { it.isNotEmpty() } ?: getString(R.string.not_specified)
    }

    /**
     * Null unless isChildrenVisible holds. Otherwise it lists one full name per line.
     */
    val childrenText: CharSequence?
        get() = takeIf { isChildrenVisible }?.let {
            children.joinToString("\n") { it.fullName }
        }

    /**
     * Children entered while hasChildren is false or null are neither shown nor sent.
     */
    val isChildrenVisible: Boolean
        get() = hasChildren == true && children.isNotEmpty()

    fun toSocialModel() = SocialModel(
        maritalStatus = maritalStatus,
        hasChildren = hasChildren,
        hasAccommodation = hasAccommodation,
        socialProtected = socialProtected,
        disabilityGroups = disabilityGroups
    )

    /**
     * Uses the same gate as childrenText, so hidden children are left out.
     */
    fun toChildProfileDTOList(): List<ChildProfileDTO>? = if (isChildrenVisible) {
        children.map { it.toChildProfileDTO() }
    } else {
        null
    }

    /**
     * Null instead of an empty list when nothing is selected.
     */
    fun toSocialProtectedList(): List<SocialProtected>? = if (socialProtected.isEmpty()) {
        null
    } else {
        socialProtected.map {
            it.toSocialProtected()
        }
    }

    fun toDisabilityGroupDTOList(): List<DisabilityGroupDTO>? = if (disabilityGroups.isEmpty()) {
        null
    } else {
        disabilityGroups.map {
            it.toDisabilityGroupDTO()
        }
    }

    /**
     * This screen never reports field errors.
     */
    override val errorFieldIds: List<String>
        get() = emptyList()

    /**
     * The disability-group choice applies only when the INVALIDS group is among the selected
     * social-protection groups.
     */
    val isDisabilityGroupsVisible: Boolean
        get() = socialProtected.any { it.id == DisadvantagedGroupType.INVALIDS.id }

    companion object {

        fun testInstance() = SocialStatusParams(
            maritalStatus = MaritalStatusType.NOT_MARRIED,
            hasChildren = true,
            children = ChildProfileModel.testInstances(),
            hasAccommodation = false,
            socialProtected = SocialProtectedModel.testInstances(),
            disabilityGroups = DisabilityGroupsType.testInstances(),
        )

        /**
         * The list factories may yield null, and orEmpty turns that into an empty list.
         */
        operator fun invoke(dto: CandidateProfileDTO) = with(dto) {
            SocialStatusParams(
                maritalStatus = maritalStatus,
                hasChildren = hasChildren,
                children = ChildProfileModel(children).orEmpty(),
                hasAccommodation = hasAccommodation,
                socialProtected = SocialProtectedModel(socialProtected).orEmpty(),
                disabilityGroups = DisabilityGroupsType(disabilityGroups).orEmpty(),
            )
        }

        /**
         * A CV carries no children, so children keeps its empty default. A null social section
         * yields an all-default instance.
         */
        operator fun invoke(model: CvModel) = model.social.let {
            SocialStatusParams(
                maritalStatus = it?.maritalStatus,
                hasChildren = it?.hasChildren,
                hasAccommodation = it?.hasAccommodation,
                socialProtected = it?.socialProtected.orEmpty(),
                disabilityGroups = it?.disabilityGroups.orEmpty(),
            )
        }

        /**
         * The first %s takes the group name and the second takes the disability-groups text.
         */
        private const val SOCIAL_PROTECTED_INVALIDS_FORMAT = "%s %s"
    }
}
