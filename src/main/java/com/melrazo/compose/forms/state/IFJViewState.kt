package com.melrazo.compose.forms.state

/**
 * Common data in view state
 */
sealed interface IFJViewState {
    /**
     * View name witch unique through all views on the step including nested views.
     */
    val name: String

    /**
     * Error to display at data field.
     */
    val error: FJViewError?

    /**
     * Visibility of the view on the form.
     */
    val visible: Boolean

    /**
     * Result value must not be nullable.
     */
    val needValue: Boolean

    /**
     * Name of the filed in the dictionary.
     */
    val dataFieldName: String?

    /**
     * Names of the sources used at several views.
     */
    val sources: Set<String>

    /**
     * Actualization are performed opposite
     */
    val revert: Boolean
}
