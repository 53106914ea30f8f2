/*
 * Describes a function-call operand from rule JSON: a function name plus parameters that are
 * themselves operands, so calls can nest.
 */
package com.melrazo.compose.forms.json.entity.rule

import com.google.gson.annotations.SerializedName
import com.melrazo.compose.forms.json.entity.FJOperandType

/**
 * #函数操作数
 * @property type FJOperandType?                         = FJOperandType.VALUE 操作数类型
 * @property funName String?              函数名称
 * @property params List<IFJRuleOperand>  函数参数
 * @get() FJOperandFunction?  解析后的具体函数
 */
data class FJRuleOperandFunction(
    @SerializedName("type") val type: FJOperandType? = FJOperandType.VALUE,
    @SerializedName("funName") val funName: String?,
    @SerializedName("params") val params: List<IFJRuleOperand>
): IFJRuleOperand {
    /**
     * Worked out again on each read: a null funName, or one matching no FJOperandFunction constant
     * exactly, gives null instead of throwing.
     */
    val operation get() = try {
        funName?.let {
            FJOperandFunction.valueOf(funName)
        }
    } catch (e: Throwable) {
        null
    }
}
