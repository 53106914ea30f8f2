/*
 * Loads one list of application states through an injected suspend loader and publishes the
 * outcome on three read-only state flows. A caller runs loadEntities, and observers watch
 * inProgressFlow for the busy flag, valuesFlow for the latest list and errorFlow for the latest
 * failure.
 */
package com.melrazo.services.domain.repo

import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

abstract class SznStatesRepo(
    private val loadStates: suspend () -> List<SznApplicationStateDTO>
) {

    private val _errorStateFlow = MutableStateFlow<Throwable?>(null)

    val errorFlow: StateFlow<Throwable?>
        get() = _errorStateFlow.asStateFlow()

    private val _inProgressStateFlow = MutableStateFlow(false)

    val inProgressFlow: StateFlow<Boolean>
        get() = _inProgressStateFlow.asStateFlow()

    private val _valuesFlow = MutableStateFlow<List<SznApplicationStateDTO>>(emptyList())

    val valuesFlow: StateFlow<List<SznApplicationStateDTO>>
        get() = _valuesFlow.asStateFlow()

    suspend fun loadEntities() {
        _inProgressStateFlow.emit(true)
        // On failure the earlier list stays in valuesFlow, so observers keep showing stale data
        // next to the error.
        runCatching { loadStates() }
            .onFailure {
                Timber.d(it)
                _errorStateFlow.emit(it)
            }
            .onSuccess {
                _valuesFlow.emit(it)
                // The error is cleared only after the new list is published.
                _errorStateFlow.emit(null)
            }
        // The busy flag is reset after either outcome.
        _inProgressStateFlow.emit(false)
    }

}
