/*
 * Spinner choice holding a nullable boolean and its display title.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.domain.models.SpinnerItem

data class ActivitySpinnerItem(
    override val model: Boolean? = null,
    val title: String,
): SpinnerItem<Boolean>
