/*
 * Loads the recommended skills for a typical position as one comma-joined string. It keeps the
 * last position and its result so that a repeated request skips the repository.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.domain.repo.ProfessionsRepo

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Use-case для получения списка рекомендуемых навыков для выбранной профессии
 */
class GetRecommendedSkillsUseCase (
    private val professionsRepo: ProfessionsRepo
) {
    /**
     * Together these two subjects act as a one-entry cache, and only their current values are
     * read.
     */
    private val lastTypicalPositionId = BehaviorSubject.create<String>()
    private val lastRecommendedSkills = BehaviorSubject.create<String>()

    operator fun invoke(
        typicalPositionId: String?,
        onSuccess: (String) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Completable {
        // The branch is chosen when invoke is called, not at subscription. A null id becomes an
        // error that reaches onError and is then swallowed.
        val cached = typicalPositionId?.let { cachedSkills(it) }
        return (if (typicalPositionId == null) {
            Single.error<String>(IllegalStateException("typicalPositionId is null"))
        } else if (cached != null) {
            Single.just(cached)
        } else {
            // joinToString uses ", ", so the names ["Kotlin", "SQL"] become "Kotlin, SQL".
            professionsRepo.getRecommendedSkills(typicalPositionId)
                .map { response -> response.map { it.skillName } }
                .map { skills -> skills.joinToString() }
                .doOnSuccess { skills ->
                    synchronized(this) {
                        lastTypicalPositionId.onNext(typicalPositionId)
                        lastRecommendedSkills.onNext(skills)
                    }
                }
        }).doOnSuccess { skills -> onSuccess(skills) }
            .doOnError(onError)
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }

    private fun cachedSkills(id: String): String? = synchronized(this) {
        if (lastTypicalPositionId.value == id) lastRecommendedSkills.value else null
    }
}
