/*
 * Contract for any data field that exposes a non-null name.
 */
package com.melrazo.compose.forms.json.entity.form

interface IFJDataField {
    val name: String
}
