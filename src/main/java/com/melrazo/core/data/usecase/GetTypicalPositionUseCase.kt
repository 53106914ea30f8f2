/*
 * Looks up a typical position by name only when the name has at least NAME_MIN_LENGTH characters,
 * and passes the result to callbacks. Names that fail the check are reported at once and nothing
 * is queried. The returned Completable completes in every case.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.repo.ProfessionsRepo

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class GetTypicalPositionUseCase(
    private val professionsRepo: ProfessionsRepo
) {
    companion object {
        private const val NAME_MIN_LENGTH = 4
    }

    operator fun invoke(
        name: String?,
        onSuccess: (TypicalPositionModel) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Completable {
        when {
            // For example, "Dev" (3 characters) goes to the else branch, while "Devs" (4
            // characters) reaches the repository.
            name != null && name.length >= NAME_MIN_LENGTH -> {
                return professionsRepo
                    .getTypicalPositionByName(name)
                    .doOnSuccess(onSuccess)
                    .doOnError(onError)
                    .ignoreElement()
                    .onErrorComplete()
                    .subscribeOn(Schedulers.io())
            }
            // These rejections call onError synchronously during invoke, not on subscription. The
            // Completable returned afterwards does no work.
            name == null ->
                onError(IllegalStateException("Name is null"))
            else ->
                onError(IllegalStateException("Name length < $NAME_MIN_LENGTH"))
        }
        return Completable.complete()
    }
}
