/*
 * Requests a median salary for the given parameters and reports it through callbacks, both of
 * which default to doing nothing.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.domain.models.median_salary.MedianSalaryParams
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.repo.ProfessionsRepo

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Use-кейс для получения средней зарплаты
 */
class GetMedianSalaryUseCase(
    private val professionsRepo: ProfessionsRepo
) {
    operator fun invoke(
        params: MedianSalaryParams,
        onSuccess: (MedianSalaryUiModel?) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Completable {
        // On failure onSuccess(null) runs first and onError runs after it, so a caller can rely on
        // onSuccess alone. The Completable then completes and never errors.
        return professionsRepo.getMedianSalary(params)
            .doOnSuccess { onSuccess(it) }
            // при ошибке в onSuccess передаётся null
            .doOnError { onSuccess(null) }
            .doOnError { onError(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }
}
