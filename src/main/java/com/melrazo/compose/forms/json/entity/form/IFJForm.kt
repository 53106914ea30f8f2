/*
 * Form contract: a required name plus a data field name that may be null.
 */
package com.melrazo.compose.forms.json.entity.form

interface IFJForm {
    val name: String
    val dataFieldName: String?
}
