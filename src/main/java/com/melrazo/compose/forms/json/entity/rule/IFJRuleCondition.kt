/*
 * Sealed marker for rule conditions; implementations share this package.
 */
package com.melrazo.compose.forms.json.entity.rule

sealed interface IFJRuleCondition{
}
