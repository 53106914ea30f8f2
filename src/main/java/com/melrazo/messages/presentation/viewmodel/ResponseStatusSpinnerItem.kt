/*
 * Pairs an optional ResponsesFilterStatus with its display title for a spinner; the model defaults
 * to null.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.data.network.enums.ResponsesFilterStatus
import com.melrazo.core.domain.models.SpinnerItem

data class ResponseStatusSpinnerItem(
    override val model: ResponsesFilterStatus? = null,
    val title: String,
): SpinnerItem<ResponsesFilterStatus>
