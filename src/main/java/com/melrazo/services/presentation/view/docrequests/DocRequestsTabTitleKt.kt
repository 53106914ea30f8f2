/*
 * Gives each DocRequestsTab its title string resource; the when is exhaustive, so a new tab value
 * will not compile until it is mapped here.
 */
@file:JvmName("DocRequestsTabTitleKt")

package com.melrazo.services.presentation.view.docrequests

import androidx.annotation.StringRes
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.services.R

@get:StringRes
val DocRequestsTab.titleId: Int
    get() = when (this) {
        DocRequestsTab.All ->
            R.string.certificates_and_extracts_tab_all
        DocRequestsTab.My ->
            R.string.certificates_and_extracts_tab_my
    }
