package com.melrazo.core.presentation.util

import android.content.Context

/**
 * Shared constants for paging, search debounce, date formats, phone input, salary display and the
 * file provider authority.
 */
object Constants {
    const val DEFAULT_SELF_ID = "me"

    const val NARK_WEB_URL = "https://portal.example"

    const val ITEMS_PAGE_SIZE = 30
    const val SEARCH_TIMEOUT_IN_MILLIS = 500L

    fun getAuthorityProvider(context: Context): String {
        // For a package "com.app" this returns "com.app.provider".
        return context.packageName + ".provider"
    }

    const val DATE_FORMAT = "dd.MM.yyyy"
    const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"
    const val PUBLISHED_DATE_FORMAT = "dd MMMM"
    /**
     * LLLL is the standalone month name in date patterns.
     */
    const val MONTH_YEAR_FORMAT = "LLLL yyyy"

    const val PHONE_INPUT_MASK = "+7 (___) ___-__-__"

    const val NO_VALUE_STRING = "–"

    const val MAX_SALARY_IN_RUBLES = 1_000_000
    /**
     * The comma flag groups digits, so 1000000 prints with locale separators.
     */
    const val SALARY_RUB_FORMAT = "%,d руб."

    const val ANY_IMAGE_MIME_TYPE = "image/*"
}
