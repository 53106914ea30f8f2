/*
 * Read-only views over BusinessActivity that turn millisecond timestamps into Date objects and
 * unwrap the description attribute, each null when its source field is null.
 */
@file:JvmName("BusinessActivityKt")

package com.melrazo.core.data.network.response

import java.util.Date

val BusinessActivity.businessStartDate: Date?
    get() = businessStartDateLong?.let { Date(it) }

fun BusinessActivity.getBusinessEndDate(): Date? =
    businessEndDateLong?.let { Date(it) }

val BusinessActivity.businessDescription: String?
    get() = businessDescriptionAttr?.toStringOrNull()
