/*
 * Selectable list entry with an id and a mutable selected flag.
 */
package com.melrazo.core.presentation.dialog.base

open class BaseSelectItem(
    open val id: String,
    open var selected: Boolean = false
)
