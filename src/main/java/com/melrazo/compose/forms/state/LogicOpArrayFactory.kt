/*
 * Supplies a new all-null array with one slot per source flow.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow

class LogicOpArrayFactory(private val flowArray: Array<Flow<Boolean>>) : () -> Array<Boolean?> {

    override fun invoke(): Array<Boolean?> = arrayOfNulls(flowArray.size)
}
