/*
 * Parcelable optional integer; getValueText returns its decimal text, or null when the value is
 * absent.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberUiModel(
    val value: Int? = null
) : Parcelable {

    fun getValueText() = value?.toString()
}
