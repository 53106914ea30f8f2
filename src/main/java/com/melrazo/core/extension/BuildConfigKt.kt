/*
 * Fixed build flags: production on, mock data off, Cicerone navigation off.
 */
package com.melrazo.core.extension

val isProduction get() = true
val isMock get() = false
const val isCiceroneNavigation = false
