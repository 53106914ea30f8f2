/*
 * Defines the fixed set of disadvantaged-group categories, each carrying a server id and flags for
 * which forms (vacancy, CV, minor) list it. The companion filters build per-form option lists from
 * those flags, and fromId maps an id received from the network back to an entry. Each entry also
 * yields a localized label resource and can be turned into a SocialProtected request object.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.data.network.request.SocialProtected

/**
 * The flag defaults mean an entry is on the vacancy and CV forms but not the minor form unless it
 * overrides them; id must be unique because fromId returns the first match.
 */
enum class DisadvantagedGroupType(
    val id: String,
    val onVacancyForm: Boolean = true,
    val onCvForm: Boolean = true,
    val onMinorForm: Boolean = false,
) {
    INVALIDS(
        id = "34c5d8b0-8039-11e4-bc4a-3da98a0a212b",
        onMinorForm = true
    ),
    CONVICTS(
        id = "50a5ca00-9749-11e9-922e-15392bc86ced"
    ),
    REFUGEE(
        id = "d8854410-3051-11ed-b7e9-d120de2107c6"
    ),
    GUARDIAN(
        id = "34c64de0-8039-11e4-bc4a-3da98a0a212b"
    ),
    LARGE_FAMILIES(
        id = "34c626d0-8039-11e4-bc4a-3da98a0a212b",
        onVacancyForm = false
    ),
    EMPLOYEES_WITH_DISABILITIES(
        id = "34c626d3-8039-11e4-bc4a-3da98a0a212b",
        onVacancyForm = false
    ),
    WORKERS_CARING(
        id = "34c626d2-8039-11e4-bc4a-3da98a0a212b",
        onVacancyForm = false
    ),
    /**
     * ORPHAN keeps the default onVacancyForm, so it is listed on the vacancy and minor forms but
     * not the CV form.
     */
    ORPHAN(
        id = "ad84c600-4929-11ed-8058-adca61776e9f",
        onCvForm = false,
        onMinorForm = true
    ),
    MINOR_WORKERS(
        id = "34c626d1-8039-11e4-bc4a-3da98a0a212b",
        onCvForm = false
    ),
    GRADUATES(
        id = "c6960910-b87b-11ef-9581-9b9c7697b565",
        onCvForm = false
    ),
    PRE_RETIREMENT(
        id = "f8406ba4-b87b-11ef-9581-9b9c7697b565",
        onCvForm = false),
    DISCHARGED_FROM_MILITARY_SERVICE(
        id = "fc1b6d8c-b87b-11ef-9581-9b9c7697b565",
        onCvForm = false
    ),
    RADIATION(
        id = "00c65374-b87c-11ef-9581-9b9c7697b565",
        onCvForm = false
    ),
    OTHER(
        id = "04b44de2-b87c-11ef-9581-9b9c7697b565",
        onCvForm = false
    );

    /**
     * Overload for callers that hold an isMinor flag; unless isMinor is true and the entry is
     * INVALIDS, it falls through to the parameterless mapping.
     */
    @StringRes
    fun getStringResId(isMinor: Boolean): Int =
        if (isMinor && this == INVALIDS) R.string.disadvantaged_group_type_invalid
        else stringResId

    @get:StringRes
    val stringResId: Int get() =
        when (this) {
            INVALIDS -> R.string.disadvantaged_group_type_invalid
            CONVICTS -> R.string.disadvantaged_group_type_convicts
            REFUGEE -> R.string.disadvantaged_group_type_refugee
            GUARDIAN -> R.string.disadvantaged_group_type_guardian
            LARGE_FAMILIES -> R.string.disadvantaged_group_type_large_families
            EMPLOYEES_WITH_DISABILITIES -> R.string.disadvantaged_group_type_employees_with_disabilities
            WORKERS_CARING -> R.string.disadvantaged_group_type_workers_caring
            ORPHAN -> R.string.disadvantaged_group_type_orphan
            MINOR_WORKERS -> R.string.disadvantaged_group_type_minor_workers
            GRADUATES -> R.string.disadvantaged_group_type_graduates
            PRE_RETIREMENT -> R.string.disadvantaged_group_type_pre_retirement
            DISCHARGED_FROM_MILITARY_SERVICE -> R.string.disadvantaged_group_type_discharged_from_military
            RADIATION -> R.string.disadvantaged_group_type_radiation
            OTHER -> R.string.disadvantaged_group_type_other
        }

    /**
     * Only id and the three form flags come from the entry; every other argument is a fixed
     * constant, so these objects differ only in those four values.
     */
    fun toSocialProtected(): SocialProtected =
        SocialProtected(
            id,
            "",
            "",
            false,
            null,
            onVacancyForm,
            onCvForm,
            onMinorForm,
            0,
        )

    companion object {
        // Exact, case-sensitive comparison against id; an unknown or empty id gives null rather
        // than throwing.
        fun fromId(id: String): DisadvantagedGroupType? = entries.find { it.id == id }

        // All filters keep declaration order, e.g. getCvFormTypes returns the first seven entries,
        // INVALIDS through WORKERS_CARING, since every later entry sets onCvForm false.
        val vacancyFormTypes: List<DisadvantagedGroupType> get() = entries.filter { it.onVacancyForm }

        val cvFormTypes: List<DisadvantagedGroupType> get() = entries.filter { it.onCvForm }

        // Only INVALIDS and ORPHAN set onMinorForm, so this returns exactly those two, in that
        // order.
        val minorFormTypes: List<DisadvantagedGroupType> get() = entries.filter { it.onMinorForm }
    }
}
