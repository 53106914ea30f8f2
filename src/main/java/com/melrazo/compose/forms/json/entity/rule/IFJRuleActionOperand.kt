package com.melrazo.compose.forms.json.entity.rule

/**
 * ACTION OBJECTS
 */
sealed interface IFJRuleActionOperand {

}
