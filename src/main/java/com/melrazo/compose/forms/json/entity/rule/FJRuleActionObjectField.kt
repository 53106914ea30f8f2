/*
 * Models a rule action aimed at a form field, read by Gson from JSON whose keys match the
 * @SerializedName values. Besides the action type required by IFJRuleActionObject, it carries the
 * operand to apply and optional filter parameters and conditions that narrow which items the
 * action changes.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null.
 */
internal data class FJRuleActionObjectField(

    /** Type of the action object */
    @SerializedName("objectType")
    val objectType: FJRuleActionObjectType?,

    /** Form field to use if the target is a form field */
    @SerializedName("dataField")
    val dataField: String?,

    /** Type of action */
    @SerializedName("actionType")
    override val actionType: FJRuleActionType?,

    /** Value to use to perform the action */
    @SerializedName("value")
    val value: IFJRuleActionOperand?,

    /**
     * List of the parameters to use to build the filter.
     *
     * Filters allow the rule engine to modify only the items which matched the conditions.
     */
    @SerializedName("filterParams")
    val filterParams: List<FJRuleActionFilterParams>?,

    /**
     * Filter conditions.
     *
     * See [filterParams] documentation for more infos.
     *
     * @see filterParams
     */
    @SerializedName("filterConditions")
    val filterConditions: FJRuleActionFilterCondition?,

    ) : IFJRuleActionObject
