/*
 * Marks a rule action object by exposing its action type.
 */
package com.melrazo.compose.forms.json.entity.rule

internal interface IFJRuleActionObject {
    val actionType: FJRuleActionType
}
