/*
 * Sealed marker for rule operands, implemented by FJRuleOperandValue.
 */
package com.melrazo.compose.forms.json.entity.rule

sealed interface IFJRuleOperand
