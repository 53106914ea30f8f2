/*
 * Loads the CZN services list from ServicesRepo.getCznServices and exposes it, the last failure
 * and a busy flag as read-only StateFlows. loadEntities drives all three in the same way as
 * EkpStatementStatesRepo.
 */
package com.melrazo.services.domain.repo

import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class StatementMeasuresRepo(
    private val servicesRepo: ServicesRepo
) {

    private val _errorStateFlow = MutableStateFlow<Throwable?>(null)
    val errorStateFlow: StateFlow<Throwable?> get() = _errorStateFlow.asStateFlow()

    private val _inProgressStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val inProgressStateFlow: StateFlow<Boolean> get() = _inProgressStateFlow.asStateFlow()

    private val _valuesFlow = MutableStateFlow<List<SznServicesDTO>>(emptyList())
    val valuesFlow: StateFlow<List<SznServicesDTO>> get() = _valuesFlow.asStateFlow()

    suspend fun loadEntities() {
        _inProgressStateFlow.emit(true)
        val result = runCatching {
            servicesRepo.getCznServices()
        }
        // A success replaces the list and clears the error, while a failure leaves the last list
        // in place and only sets the error.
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
