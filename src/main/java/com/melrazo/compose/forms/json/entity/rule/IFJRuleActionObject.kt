/*
 * Marks a rule action object by exposing its action type.
 */
package com.melrazo.compose.forms.json.entity.rule

sealed interface IFJRuleActionObject {
    val actionType: FJRuleActionType?
}
