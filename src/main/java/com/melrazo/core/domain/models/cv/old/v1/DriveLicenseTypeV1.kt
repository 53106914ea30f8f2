/*
 * Names the old driving-licence categories for Gson and maps them to the current DriveLicenseType.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.DriveLicenseType

/**
 * Водительское удостоверение
 */
enum class DriveLicenseTypeV1 {
	/**
	 * Категория A
	 */
	@SerializedName("A")
	A,

	/**
	 * Категория B
	 */
	@SerializedName("B")
	B,

	/**
	 * Категория C
	 */
	@SerializedName("C")
	C,

	/**
	 * Категория D
	 */
	@SerializedName("D")
	D,
	/**
	 * Категория E
	 */
	@SerializedName("E")
	E;

	fun toDriveLicenseType(): DriveLicenseType? = when (this) {
		A -> DriveLicenseType.A
		B -> DriveLicenseType.B
		C -> DriveLicenseType.C
		D -> DriveLicenseType.D
		// Category E has no counterpart in the current enum, so it converts to null and callers
		// must drop or handle it.
		E -> null
	}
}
