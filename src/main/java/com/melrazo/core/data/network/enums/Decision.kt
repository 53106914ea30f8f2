/*
 * Lists the possible outcomes of a decision as Gson-mapped constants and gives each one its
 * display string through an exhaustive when.
 */
package com.melrazo.core.data.network.enums

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.melrazo.core.R

enum class Decision {
	@SerializedName("ACCEPT")
	ACCEPT,

	@SerializedName("REJECT")
	REJECT,

	@SerializedName("WAITING")
	WAITING;

	@get:StringRes
	val stringResId: Int get() = when(this) {
		ACCEPT-> R.string.decision_type_accept
		REJECT-> R.string.decision_type_reject
		WAITING-> R.string.decision_type_waiting
	}
}
