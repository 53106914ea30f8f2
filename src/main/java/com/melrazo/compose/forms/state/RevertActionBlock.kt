/*
 * Builds a deferred revert step for a rule: nothing runs until the returned lambda is invoked. It
 * then logs under the model's tag and computes the revert state for the form and action.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionObject

import timber.log.Timber

fun FJStateModel.revertActionBlock(
    ruleName: String,
    form: IFJForm,
    action: IFJRuleActionObject,
): suspend () -> Unit {
    return {
        Timber.tag(FJStateModel.TAG)
            .d("($ruleName) revert action")
        calculateRevertState(form, action)
    }
}
