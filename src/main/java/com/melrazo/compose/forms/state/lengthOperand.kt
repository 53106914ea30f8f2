/*
 * Gives a string's UTF-16 length as a BigDecimal, passing null through.
 */
package com.melrazo.compose.forms.state

fun lengthOperand(value: String?) = value?.length?.toBigDecimal()
