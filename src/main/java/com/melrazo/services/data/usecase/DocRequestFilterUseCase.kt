/*
 * Provides what a document-request filter screen needs: the request states and services to filter
 * by, plus a single loading signal and a single error signal. loadEntities loads states through
 * the states repository first and then builds the services list. That list merges the region's
 * catalog with services taken from the user's existing requests. Errors and progress for services
 * sit in private flows and are merged with the states repository's own flows. The filter values
 * live in model, and reset delegates to it.
 */
package com.melrazo.services.data.usecase

import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.domain.models.services.dto.SznApplicationDTO
import com.melrazo.core.domain.models.services.dto.SznApplicationStateDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.services.domain.models.statement.DocRequestFilterModel
import com.melrazo.services.domain.repo.DocRequestStatesRepo
import com.melrazo.services.domain.repo.ServicesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber

/**
 * @property model Значения для UI
 */
class DocRequestFilterUseCase(
    private val statesRepo: DocRequestStatesRepo,
    private val servicesRepo: ServicesRepo,
    private val regionUseCase: UserRegionUseCase,
    initFilter: DocRequestFilter
) {

    val model = DocRequestFilterModel(initFilter)

    private val _servicesStateFlow = MutableStateFlow<List<SznServicesDTO>>(emptyList())

    private val _servicesErrorFlow = MutableStateFlow<Throwable?>(null)

    private val _servicesInProgressFlow = MutableStateFlow(false)

    /**
     * The states error wins over the services error when both are set, so only one is shown.
     */
    val errorStateFlow: Flow<Throwable?> = combine(
        statesRepo.errorFlow,
        _servicesErrorFlow
    ) { statesErr, servicesErr ->
        statesErr ?: servicesErr
    }

    /**
     * True while either the states load or the services load is running.
     */
    val inProgressStateFlow: Flow<Boolean> = combine(
        statesRepo.inProgressFlow,
        _servicesInProgressFlow
    ) { statesInProgress, servicesInProgress ->
        statesInProgress || servicesInProgress
    }

    val servicesStateFlow: StateFlow<List<SznServicesDTO>>
        get() = _servicesStateFlow.asStateFlow()

    val statesStateFlow: StateFlow<List<SznApplicationStateDTO>>
        get() = statesRepo.valuesFlow

    /**
     * Runs sequentially: states finish loading before services start.
     */
    suspend fun loadEntities() {
        statesRepo.loadEntities()
        loadServices()
    }

    private suspend fun loadServices() {
        _servicesInProgressFlow.emit(true)
        val catalogResult = runCatching {
            val region = regionUseCase.regionCode()
            // With no region code the catalog becomes an empty list rather than a failure, so
            // services come from requests alone.
            val catalog = if (region != null) {
                servicesRepo.getDocRequestsCatalog(
                    regionId = region,
                    page = 0,
                    pageSize = SERVICES_PAGE_SIZE
                )?.result
            } else {
                null
            }
            catalog ?: emptyList()
        }
        val requestsResult = runCatching {
            servicesRepo.getDocRequests(
                page = 0,
                pageSize = SERVICES_PAGE_SIZE,
                filter = DocRequestFilter.defaultFilter
            )?.result.orEmpty().mapNotNull { application ->
                application.toServiceType()
            }
        }
        // Only one failure is reported, and a catalog error hides a requests error.
        val throwable = catalogResult.exceptionOrNull() ?: requestsResult.exceptionOrNull()
        throwable?.let {
            Timber.d(it)
        }
        // A failed part adds an empty list, so the other part's services still appear. distinctBy
        // keeps the first entry per code, so catalog [A] plus requests [A, B] gives [A, B] with
        // the catalog's A.
        val unionResult = (catalogResult.getOrDefault(emptyList()) + requestsResult.getOrDefault(emptyList()))
            .distinctBy { it.code }
        // The list is published before the error and the progress flag change.
        _servicesStateFlow.emit(unionResult)
        _servicesErrorFlow.emit(throwable)
        _servicesInProgressFlow.emit(false)
    }

    fun reset() {
        model.reset()
    }

    companion object {

        private const val SERVICES_PAGE_SIZE = 100
    }
}

/**
 * Builds a service entry with only code and name set, and returns null when either is null or
 * blank so mapNotNull drops that request.
 */
private fun SznApplicationDTO.toServiceType(): SznServicesDTO? {
    val serviceCode = serviceCode
    val serviceName = serviceName
    if (serviceCode.isNullOrBlank() || serviceName.isNullOrBlank()) return null
    return SznServicesDTO(serviceCode, serviceName, null, null, null, null)
}
