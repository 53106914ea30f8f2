/*
 * Loads EKP programs from ServicesRepo and exposes the values, the last error and a loading flag
 * as read-only state flows.
 */
package com.melrazo.services.domain.repo

import com.melrazo.core.domain.models.dto.TypeDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class EkpProgramsRepo(private val servicesRepo: ServicesRepo) {

    private val _errorStateFlow: MutableStateFlow<Throwable?> = MutableStateFlow(null)
    val errorFlow
        get() = _errorStateFlow.asStateFlow()

    private val _inProgressStateFlow = MutableStateFlow(false)
    val inProgressFlow
        get() = _inProgressStateFlow.asStateFlow()

    private val _valuesFlow: MutableStateFlow<List<TypeDTO>> = MutableStateFlow(emptyList())
    val valuesFlow
        get() = _valuesFlow.asStateFlow()

    suspend fun loadEntities() {
        _inProgressStateFlow.emit(true)
        runCatching {
            servicesRepo.getEkpPrograms()
        }.onSuccess {
            // A success replaces the values and clears any earlier error, while a failure leaves
            // the previously loaded values in place.
            _valuesFlow.emit(it)
            _errorStateFlow.emit(null)
        }.onFailure {
            Timber.d(it)
            _errorStateFlow.emit(it)
        }
        // This runs after either branch, so the progress flag returns to false.
        _inProgressStateFlow.emit(false)
    }

}
