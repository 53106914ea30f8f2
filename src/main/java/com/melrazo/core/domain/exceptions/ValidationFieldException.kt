/*
 * Exception naming one missing required field; its message embeds fieldId.
 */
package com.melrazo.core.domain.exceptions

class ValidationFieldException(val fieldId: String) :
    Exception("Не заполнено обязательное поле \"$fieldId\"")
