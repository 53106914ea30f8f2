/*
 * Gson reads the old employment-type values by their serialized names, and toBusyType maps each
 * one onto the current BusyType enum.
 */
package com.melrazo.core.domain.models.cv.old.v1

import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.BusyType

/**
 * Тип занятости
 */
enum class BusyTypeV1 {
	/**
	 * Полная
	 */
	@SerializedName("FULL")
	FULL,
	/**
	 * Частичная
	 */
	@SerializedName("PARTIAL")
	PARTIAL,
	/**
	 * Проектная работа
	 */
	@SerializedName("PROJECT")
	PROJECT,
	/**
	 * Стажировка
	 */
	@SerializedName("PROBATION")
	PROBATION,
	/**
	 * Сезонная
	 */
	@SerializedName("SEASONAL")
	SEASONAL,
	/**
  	 * Удалённая
	 */
	@SerializedName("REMOTE")
	REMOTE;

	fun toBusyType(): BusyType? = when (this) {
		// FULL and PARTIAL have no counterpart here and yield null, so callers must handle a
		// missing busy type for them.
		FULL,
		PARTIAL -> null
		PROJECT -> BusyType.PROJECT
		PROBATION -> BusyType.PROBATION
		SEASONAL -> BusyType.SEASONAL
		REMOTE -> BusyType.REMOTE
	}
}
