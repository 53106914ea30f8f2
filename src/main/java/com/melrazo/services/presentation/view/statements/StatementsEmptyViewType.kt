/*
 * Lists the empty-state variants of the statement lists. Each one bundles string ids for a title
 * and a description with an optional drawable id, which StatementsEmptyView passes to
 * NoContentView.
 */
package com.melrazo.services.presentation.view.statements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrazo.services.R

enum class StatementsEmptyViewType (
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @DrawableRes val iconId: Int?
) {
    Active(
        titleId = R.string.statements_no_items_active_title,
        descriptionId = R.string.statements_no_items_active_description,
        iconId = R.drawable.ic_statements_empty
    ),
    Completed(
        titleId = R.string.statements_no_items_completed_title,
        descriptionId = R.string.statements_no_items_completed_description,
        iconId = R.drawable.ic_statements_empty
    ),
    /**
     * Filtered is the only variant without an icon, while Active and Completed use the same
     * drawable.
     */
    Filtered(
        titleId = R.string.statements_no_items_filtered_title,
        descriptionId = R.string.statements_no_items_filtered_description,
        iconId = null
    )
}
