/*
 * Fetches a salary estimate for a set of skills from ProfessionsRepo and delivers it through
 * callbacks. The returned Completable runs on the IO scheduler and never ends in an error. The
 * CvParams overload only wraps its input in SalaryParams and delegates.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.models.professions.SalaryParams
import com.melrazo.core.domain.repo.ProfessionsRepo

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class GetSalaryBySkillsUseCase(
    private val professionsRepo: ProfessionsRepo
) {
    operator fun invoke(
        params: CvParams,
        onSuccess: (SalaryModel?) -> Unit,
        onError: (Throwable) -> Unit
    ): Completable {
        return invoke(SalaryParams(params), onSuccess, onError)
    }

    operator fun invoke(
        params: SalaryParams,
        onSuccess: (SalaryModel?) -> Unit,
        onError: (Throwable) -> Unit
    ): Completable {
        return professionsRepo
            .getSalaryBySkills(params)
            .doOnSuccess(onSuccess)
            .doOnError { onSuccess(null) }
            .doOnError(onError)
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }
}
