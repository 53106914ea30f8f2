/*
 * Lists the old education levels as Gson reads them by serialized name and maps each to the
 * EducationType of the same name.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.EducationType

/**
 * Уровень образования
 */
enum class EducationTypeV1 {
	/**
	 * Среднее общее (9 классов школы)
	 */
	@SerializedName("BASIC_COMMON")
	BASIC_COMMON,
	/**
	 * Среднее общее (11 классов школы)
	 */
	@SerializedName("MIDDLE_COMMON")
	MIDDLE_COMMON,
	/**
	 * Среднее профессиональное
	 */
	@SerializedName("MIDDLE")
	MIDDLE,
	/**
	 * Высшее профессиональное (специалист)
	 */
	@SerializedName("MIDDLE_SPECIAL")
	MIDDLE_SPECIAL,
	/**
	 * Незаконченное высшее (4 курса)
	 */
	@SerializedName("UNFINISHED_HIGH")
	UNFINISHED_HIGH,
	/**
	 * Высшее профессиональное (магистр, бакалавр)
	 */
	@SerializedName("HIGH")
	HIGH;

	/**
	 * Each level maps to the constant with the identical name, so declaration order plays no part
	 * and the result is never null; the when has no else, so a new level will not compile until it
	 * is given a target.
	 */
	fun toEducationType(): EducationType = when (this) {
		BASIC_COMMON -> EducationType.BASIC_COMMON
		MIDDLE_COMMON -> EducationType.MIDDLE_COMMON
		MIDDLE -> EducationType.MIDDLE
		MIDDLE_SPECIAL -> EducationType.MIDDLE_SPECIAL
		UNFINISHED_HIGH -> EducationType.UNFINISHED_HIGH
		HIGH -> EducationType.HIGH
	}
}
