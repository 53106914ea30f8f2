/*
 * Treats forms as a tree: childForms lists each container's children, originalDataFieldName gives
 * each node a name to compare, and findByOriginalName searches depth-first by that name.
 */
package com.melrazo.compose.forms.json.entity.form

/**
 * Direct child forms of this form
 */
val IFJForm.childForms: List<IFJForm>
    get() {
        // Null children lists become empty; all other types are leaves.
        return if (this is FJFieldGroup) this.children.orEmpty()
        else if (this is FJFormCol) this.children.orEmpty()
        else if (this is FJFormRow) this.children.orEmpty()
        else if (this is FJFormSingleTab) this.children.orEmpty()
        else if (this is FJFormStep) this.children.orEmpty()
        else if (this is FJFormTableField) this.children.orEmpty()
        else if (this is FJFormTabs) this.children
        else emptyList()
    }

/**
 * Data field name without escape symbols
 */
val IFJForm.originalDataFieldName: String?
    get() {
        // A node's own data field name comes first; a leaf falls back to name and a container to
        // null, so a container without a data field never matches.
        return dataFieldName?.removeEscapeSymbols() ?: if (childForms.isEmpty()) {
            name.removeEscapeSymbols()
        } else {
            null
        }
    }

/**
 * Recursively searches this form and its descendants for the first form with the given original name
 */
fun IFJForm.findByOriginalName(originalName: String): IFJForm? {
    // Pre-order search, so the first match wins.
    return if (this.originalDataFieldName == originalName) {
        this
    } else {
        for (child in childForms) {
            child.findByOriginalName(originalName)?.let {
                return it
            }
        }
        null
    }
}
