/*
 * Form contract, sealed over the FJForm* types: a required name plus a data field name that may be
 * null.
 */
package com.melrazo.compose.forms.json.entity.form

sealed interface IFJForm {
    val name: String
    val dataFieldName: String?
}
