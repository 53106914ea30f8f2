/*
 * Searches educational institutions by a query and hands the matching names to callbacks.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.data.network.service.api.EducationApi
import com.melrazo.core.domain.models.dto.EducationalInstitutionDTO

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class GetInstituteNamesUseCase (
    private val api: EducationApi
) {
    operator fun invoke(
        query: String,
        onSuccess: (List<String>) -> Unit,
        onError: (Throwable) -> Unit
    ): Completable {
        // Results reach the caller only through onSuccess or onError, and the returned Completable
        // always completes and subscribes on the io scheduler.
        return api.searchInstitutions(query)
            .map { response -> getInstituteNames(response) }
            .doOnSuccess { onSuccess(it) }
            .doOnError { onError(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Keeps institutions that are active and not deleted, in response order, then drops those with
     * a null name.
     */
    private fun getInstituteNames(response: List<EducationalInstitutionDTO>): List<String> {
        return response
            .filter { !it.deleted }
            .filter { it.active }
            .mapNotNull { it.name }
    }
}
