/*
 * Lists the fixed empty-state presets for the document requests list. Each preset pairs a title
 * string resource and a description string resource with an optional drawable icon. The screen
 * that shows the list picks one preset depending on why there is nothing to display.
 */
package com.melrazo.services.presentation.view.docrequests

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrazo.services.R

/** Empty-state presets for the document requests list. */
enum class DocRequestsEmptyType(
    @field:StringRes val titleId: Int,
    @field:StringRes val descriptionId: Int,
    @field:DrawableRes val iconId: Int?,
) {
    NoRequests(
        titleId = R.string.certificates_and_extracts_no_items_my_title,
        descriptionId = R.string.certificates_and_extracts_no_items_my_description,
        iconId = R.drawable.ic_statements_empty,
    ),
    /**
     * This preset has no icon, so whoever displays it must handle a null iconId; the other two
     * presets share the same illustration.
     */
    Filtered(
        titleId = R.string.certificates_and_extracts_no_items_filtered_title,
        descriptionId = R.string.certificates_and_extracts_no_items_filtered_description,
        iconId = null,
    ),
    RegionUnavailable(
        titleId = R.string.certificates_and_extracts_region_unavailable_title,
        descriptionId = R.string.certificates_and_extracts_region_unavailable_description,
        iconId = R.drawable.ic_statements_empty,
    ),
}
