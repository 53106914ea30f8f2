/*
 * Material's date pickers count a day from its UTC midnight, while the design blocks take and
 * report local times. These move a value between the two by the device zone's offset.
 */
package com.melrazo.compose.design.extension

import java.util.TimeZone

/** A local time as the picker's day: the zone's offset is added. */
internal fun Long.toPickerMillis(): Long = this + TimeZone.getDefault().getOffset(this)

/** A picker's day as that day's local midnight: the zone's offset is taken off. */
internal fun Long.fromPickerMillis(): Long = this - TimeZone.getDefault().getOffset(this)
