/*
 * Pairs an optional ResponsesFilterType with its display title for a spinner; the model defaults
 * to null.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.data.network.enums.ResponsesFilterType
import com.melrazo.core.domain.models.SpinnerItem

data class ResponseTypeSpinnerItem(
    override val model: ResponsesFilterType? = null,
    val title: String,
): SpinnerItem<ResponsesFilterType>
