/*
 * Exposes the design system's icon drawable resource ids through getters on the companion, so
 * callers write RTIcons.home without an instance.
 */
package com.melrazo.compose.design

interface RTIcons {
    companion object {
        val printer get() = R.drawable.ic_printer
        val profile get() = R.drawable.ic_profile
        val suitecase get() = R.drawable.ic_suitecase
        /**
         * The star entry points at the empty rating drawable.
         */
        val star get() = R.drawable.ic_rating_empty
        val home get() = R.drawable.ic_home
        val calendarCheck get() = R.drawable.ic_calendar_check
        val goverment get() = R.drawable.ic_goverment
        val outlinePhone get() = R.drawable.ic_outline_phone
        val info get() = R.drawable.ic_info_circle
    }
}
