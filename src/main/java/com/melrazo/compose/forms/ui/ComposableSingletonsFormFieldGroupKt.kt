/*
 * Holds reusable composable lambdas that exercise formFieldGroup inside a LazyColumn, both alone
 * and nested, plus a standalone FormGroupTitle. Each lambda is created once in this object and
 * takes no arguments.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Preview content for form field groups and group titles.
 */
internal object `ComposableSingletons$FormFieldGroupKt` {

    // A single group with a few items
    internal val `lambda$492108719`: @Composable () -> Unit = {
        LazyColumn(Modifier.fillMaxWidth()) {
            // formFieldGroup is called on the LazyColumn's list scope, and its trailing block adds
            // rows; the link click handler does nothing.
            formFieldGroup(title = "Title", linkInteractionListener = {}) {
                // Adds four rows, labelled "item 1" through "item 4".
                items(listOf(1, 2, 3, 4)) { item ->
                    Text("item $item")
                }
            }
        }
    }

    // A group nested inside another group
    internal val `lambda$587263883`: @Composable () -> Unit = {
        LazyColumn(Modifier.fillMaxWidth()) {
            formFieldGroup(title = "Group", linkInteractionListener = {}) {
                // The inner group is declared inside the outer group's block, so that block
                // accepts further groups as well as items.
                formFieldGroup(title = "Group in group", linkInteractionListener = {}) {
                    items(listOf(1, 2, 3, 4)) { item ->
                        Text("item $item")
                    }
                }
            }
        }
    }

    /**
     * Shown outside any lazy list, with a no-op trailing lambda.
     */
    internal val `lambda$1110368955`: @Composable () -> Unit = {
        FormGroupTitle(Modifier.fillMaxWidth(), "Some title") {}
    }

}
