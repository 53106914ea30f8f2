/*
 * Allocates a Pair array that matches the flow array in size, with every slot starting as null.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow

fun combineArrayFactory(flowArray: Array<Flow<*>>): Array<Pair<*, *>?> = arrayOfNulls<Pair<*, *>>(flowArray.size)
