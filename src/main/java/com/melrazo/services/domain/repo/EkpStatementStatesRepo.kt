/*
 * Loads the EKP state types from ServicesRepo.getEkpStates and publishes the outcome through three
 * read-only StateFlows: the latest list, the latest error and a busy flag. Callers call
 * loadEntities and collect the flows, and the list stays null until the first successful load.
 */
package com.melrazo.services.domain.repo

import com.melrazo.core.domain.models.dto.TypeDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class EkpStatementStatesRepo(
    private val servicesRepo: ServicesRepo
) {

    private val _errorStateFlow = MutableStateFlow<Throwable?>(null)
    val errorFlow: StateFlow<Throwable?> get() = _errorStateFlow.asStateFlow()

    private val _inProgressStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val inProgressFlow: StateFlow<Boolean> get() = _inProgressStateFlow.asStateFlow()

    private val _valuesFlow = MutableStateFlow<List<TypeDTO>>(emptyList())
    val valuesFlow get() = _valuesFlow.asStateFlow()

    suspend fun loadEntities() {
        _inProgressStateFlow.emit(true)
        val result = runCatching {
            servicesRepo.getEkpStates()
        }
        // A failure keeps the previous list, and a success clears any earlier error.
        if (result.isSuccess) {
            _valuesFlow.emit(result.getOrNull().orEmpty())
            _errorStateFlow.emit(null)
        } else {
            val error = result.exceptionOrNull()
            Timber.d(error)
            _errorStateFlow.emit(error)
        }
        _inProgressStateFlow.emit(false)
    }

}
