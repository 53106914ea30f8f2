/*
 * Maps each PriorityCategoryType to the string resource shown for it; the exhaustive when needs a
 * new branch for every added constant.
 */
@file:JvmName("PriorityCategoryTypeKt")

package com.melrazo.core.domain.models.vacancy

import com.melrazo.core.R

fun PriorityCategoryType.getStringResId(): Int {
    return when (this) {
        PriorityCategoryType.NONE -> R.string.no
        PriorityCategoryType.EXPERIENCED_STAFF -> R.string.priority_category_type_experienced_staff
    }
}
