/*
 * Models the state of a diploma check received from the network and maps each state to the text,
 * icon, color and ripple background the UI shows for it. NO_RESPOND is shown exactly like WAITING
 * in every mapping. SURNAME_PREVIOUS_NOTCOMFIRMED shares FAILURE's color and background but keeps
 * its own title and description.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class DiplomaInspectionType {
	@SerializedName("NO_RESPOND")
	NO_RESPOND,
	@SerializedName("WAITING")
	WAITING,
	@SerializedName("SUCCESS")
	SUCCESS,
	@SerializedName("FAILURE")
	FAILURE,
	@SerializedName("SURNAME_PREVIOUS_NOTCOMFIRMED")
	SURNAME_PREVIOUS_NOTCOMFIRMED;

	@get:StringRes
	val stringResId: Int get() = when (this) {
		NO_RESPOND,
		WAITING -> R.string.diploma_inspection_type_waiting

		SUCCESS -> R.string.diploma_inspection_type_success

		FAILURE -> R.string.diploma_inspection_type_failure

		SURNAME_PREVIOUS_NOTCOMFIRMED -> R.string.diploma_inspection_type_surname_previous_notcomfirmed
	}

	/**
	 * Only SUCCESS gets its own icon, and every other state, including FAILURE, falls to the else
	 * branch. A new constant therefore gets the default icon here without complaint, while the
	 * exhaustive mappings in this class fail to compile until it is handled.
	 */
	@get:DrawableRes
	val iconDrawableResId: Int get() = when (this) {
		SUCCESS -> R.drawable.ic_ready_to_start
		else -> R.drawable.ic_misc_about_app
	}

	@get:ColorRes
	val colorResId: Int get() = when (this) {
		NO_RESPOND,
		WAITING -> R.color.colorAccent
		SUCCESS -> R.color.colorPositive
		FAILURE,
		SURNAME_PREVIOUS_NOTCOMFIRMED -> R.color.colorNegative
	}

	@get:DrawableRes
	val backgroundDrawableResId: Int get() = when (this) {
		NO_RESPOND,
		WAITING -> R.drawable.ripple_education_status_type_waiting

		SUCCESS -> R.drawable.ripple_education_status_type_success

		FAILURE,
		SURNAME_PREVIOUS_NOTCOMFIRMED -> R.drawable.ripple_education_status_type_failure
	}

	/**
	 * SUCCESS returns null because it has no title resource. Every other state has one, so callers
	 * must handle the null case.
	 */
	@StringRes
	fun getTitleStringResId(): Int? = when (this) {
		NO_RESPOND,
		WAITING -> R.string.diploma_inspection_type_waiting_title

		SUCCESS -> null

		FAILURE -> R.string.diploma_inspection_type_failure_title

		SURNAME_PREVIOUS_NOTCOMFIRMED -> R.string.diploma_inspection_type_surname_previous_notcomfirmed_title
	}

	@StringRes
	fun getDescriptionStringResId(): Int = when (this) {
		NO_RESPOND,
		WAITING -> R.string.diploma_inspection_type_waiting_description

		SUCCESS -> R.string.diploma_inspection_type_success_description

		FAILURE -> R.string.diploma_inspection_type_failure_description

		SURNAME_PREVIOUS_NOTCOMFIRMED -> R.string.diploma_inspection_type_surname_previous_notcomfirmed_description
	}
}
