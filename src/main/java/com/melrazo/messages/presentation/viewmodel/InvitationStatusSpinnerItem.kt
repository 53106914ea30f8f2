/*
 * Spinner entry that pairs a display title with an invitation filter status, which defaults to
 * null.
 */
package com.melrazo.messages.presentation.viewmodel

import com.melrazo.core.data.network.enums.InvitationFilterStatus
import com.melrazo.core.domain.models.SpinnerItem

data class InvitationStatusSpinnerItem(
    override val model: InvitationFilterStatus? = null,
    val title: String,
) : SpinnerItem<InvitationFilterStatus>
