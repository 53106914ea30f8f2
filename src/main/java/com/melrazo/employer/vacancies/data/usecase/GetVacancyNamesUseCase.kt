/*
 * Fetches vacancy name suggestions for a typed query and hands them to callbacks instead of
 * emitting them.
 */
package com.melrazo.employer.vacancies.data.usecase

import com.melrazo.core.data.network.service.api.VacanciesApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class GetVacancyNamesUseCase(private val api: VacanciesApi) {

    companion object {
        private const val VACANCY_NAME_MIN_TEXT_SIZE = 2
    }

    /**
     * A query needs more than two characters: "ab" completes without a request, while "abc" calls
     * the API on the io scheduler. Errors reach onError and are then swallowed, so the returned
     * Completable completes.
     */
    operator fun invoke(
        query: String,
        onSuccess: (names: List<String>) -> Unit,
        onError: (error: Throwable) -> Unit
    ): Completable = if (query.length <= VACANCY_NAME_MIN_TEXT_SIZE) {
        Completable.complete()
    } else {
        api.getVacancyNames(query)
            .doOnSuccess(onSuccess)
            .doOnError(onError)
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }
}
