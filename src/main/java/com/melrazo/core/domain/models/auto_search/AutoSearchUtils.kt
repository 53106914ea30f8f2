/*
 * Formats auto-search counters for display: the total as a bullet-prefixed number, and the new
 * count as a plural string.
 */
package com.melrazo.core.domain.models.auto_search

import com.melrazo.core.R
import com.melrazo.core.domain.repo.ResourcesRepo

object AutoSearchUtils {

	private const val COUNT_TOTAL_FORMAT = "• %d"

	fun getFormattedCountTotal(countTotal: Long): String {
		return String.format(COUNT_TOTAL_FORMAT, countTotal)
	}

	/**
	 * Zero or negative counts return null, so callers can hide the label.
	 */
	fun getFormattedCountNew(resources: ResourcesRepo, countNew: Long): String? {
		return countNew.toInt().takeIf { it > 0 }?.let { count ->
			resources.getQuantityString(R.plurals.count_new_plurals, count)
		}
	}
}
