/*
 * Pairs each EKP statements empty-state variant with its title, description and optional icon
 * resources, which EkpStatementsEmptyView reads.
 */
package com.melrazo.services.presentation.view.ekpstatements

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrazo.services.R

enum class EkpStatementsEmptyViewType(
    @StringRes val titleId: Int,
    @StringRes val descriptionId: Int,
    @DrawableRes val iconId: Int?
) {
    Active(
        titleId = R.string.statements_no_items_active_title,
        descriptionId = R.string.statements_no_items_active_description,
        iconId = R.drawable.ic_statements_empty
    ),
    /**
     * Filtered has no icon, so code reading iconId must accept null.
     */
    Filtered(
        titleId = R.string.statements_no_items_filtered_title,
        descriptionId = R.string.statements_no_items_filtered_description,
        iconId = null
    )
}
