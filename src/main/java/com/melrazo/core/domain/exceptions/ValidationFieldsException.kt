/*
 * Reports several missing required fields; its message joins fieldIds with commas.
 */
package com.melrazo.core.domain.exceptions

class ValidationFieldsException(val fieldIds: List<String>) :
    Exception("Не заполнены обязательные поля: \"${fieldIds.joinToString()}\"")
