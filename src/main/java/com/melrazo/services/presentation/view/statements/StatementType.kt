/*
 * Defines the two statement tabs, Active and Completed, and maps each one to its tab title string.
 */
package com.melrazo.services.presentation.view.statements

import com.melrazo.services.R

enum class StatementType {
    Active, Completed
}

val StatementType.titleId: Int
    get() = when (this) {
        StatementType.Active -> R.string.statements_tab_active
        StatementType.Completed -> R.string.statements_tab_completed
    }
