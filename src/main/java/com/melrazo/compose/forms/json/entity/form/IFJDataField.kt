/*
 * Contract for any data field that exposes a name, null when the JSON gave none.
 */
package com.melrazo.compose.forms.json.entity.form

sealed interface IFJDataField {
    val name: String?
}
