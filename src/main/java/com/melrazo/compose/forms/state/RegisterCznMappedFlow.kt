/*
 * Exposes an untyped flow as a Flow<String>: every collection re-collects the source through a
 * collector that casts each value to String, so a null or non-String value throws and stops
 * collection.
 */
package com.melrazo.compose.forms.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun registerCznFlow(source: Flow<*>): Flow<String> = object : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(RegisterCznCollector(collector))
    }
}

// Passes each upstream value on to the String collector
@PublishedApi
internal class RegisterCznCollector(private val downstream: FlowCollector<String>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value as String)
    }
}
