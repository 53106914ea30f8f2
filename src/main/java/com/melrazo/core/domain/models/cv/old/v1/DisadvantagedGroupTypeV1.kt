/*
 * Lists the old disadvantaged-group categories, each tied to a fixed id string, and maps each one
 * to the matching DisadvantagedGroupType.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.melrazo.core.data.network.enums.DisadvantagedGroupType

/**
 * Each entry carries its own id string and no two entries share one, so an id identifies exactly
 * one category.
 */
enum class DisadvantagedGroupTypeV1(
	val id: String
) {
	INVALIDS("34c5d8b0-8039-11e4-bc4a-3da98a0a212b"),
	LARGE_FAMILIES("34c626d0-8039-11e4-bc4a-3da98a0a212b"),
	MINOR_WORKERS("34c626d1-8039-11e4-bc4a-3da98a0a212b"),
	EMPLOYEES_WITH_DISABILITIES("34c626d3-8039-11e4-bc4a-3da98a0a212b"),
	WORKERS_CARING("34c626d2-8039-11e4-bc4a-3da98a0a212b"),
	GUARDIAN("34c64de0-8039-11e4-bc4a-3da98a0a212b"),
	CONVICTS("50a5ca00-9749-11e9-922e-15392bc86ced"),
	;

	/**
	 * The mapping is one-to-one and covers every entry, so it never returns null; because the when
	 * has no else, a new entry will not compile until it gets a branch.
	 */
	fun toDisadvantagedGroupType(): DisadvantagedGroupType = when (this) {
		INVALIDS -> DisadvantagedGroupType.INVALIDS
		LARGE_FAMILIES -> DisadvantagedGroupType.LARGE_FAMILIES
		MINOR_WORKERS -> DisadvantagedGroupType.MINOR_WORKERS
		EMPLOYEES_WITH_DISABILITIES -> DisadvantagedGroupType.EMPLOYEES_WITH_DISABILITIES
		WORKERS_CARING -> DisadvantagedGroupType.WORKERS_CARING
		GUARDIAN -> DisadvantagedGroupType.GUARDIAN
		CONVICTS -> DisadvantagedGroupType.CONVICTS
	}
}
