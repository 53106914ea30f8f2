/*
 * Names two request tabs, each tied to a string argument.
 */
package com.melrazo.core.domain.models.services

enum class DocRequestsTab(val argument: String) {
    All("all"),
    My("my");

    companion object {
        /**
         * Null or unmatched input yields All.
         */
        fun fromArgument(argument: String?): DocRequestsTab =
            DocRequestsTab.entries.firstOrNull { it.argument == argument } ?: All
    }
}
