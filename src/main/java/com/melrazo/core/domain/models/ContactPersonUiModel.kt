/*
 * Parcelable holder for an optional contact name, with null as its default.
 */
package com.melrazo.core.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactPersonUiModel(val name: String? = null) : Parcelable
