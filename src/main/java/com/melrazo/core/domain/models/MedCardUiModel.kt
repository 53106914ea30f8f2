/*
 * Parcelable holder for a tri-state flag where null means unknown.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MedCardUiModel(
    val hasMedCard: Boolean? = null
) : Parcelable
