/*
 * Fixed build flags: production on, mock data off, Cicerone navigation off.
 */
package com.melrazo.core.extension

fun isProduction() = true
fun isMock() = false
const val isCiceroneNavigation = false
