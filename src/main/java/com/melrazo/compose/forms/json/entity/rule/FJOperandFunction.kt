/*
 * Fixed set of two function identifiers that rule operands can use.
 */
package com.melrazo.compose.forms.json.entity.rule

enum class FJOperandFunction {
    CURRENT_DATE,
    LENGTH
}
