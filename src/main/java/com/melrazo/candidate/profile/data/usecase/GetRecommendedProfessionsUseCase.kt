/*
 * Fetches typical positions for a skill list and pushes each state to a callback rather than
 * emitting it, so the returned Completable carries only completion.
 */
package com.melrazo.candidate.profile.data.usecase

import com.melrazo.candidate.profile.domain.models.RecommendedProfessionsModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.domain.repo.ProfessionsRepo
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class GetRecommendedProfessionsUseCase(
    private val professionsRepo: ProfessionsRepo
) {

    operator fun invoke(skills: List<SkillUiModel>,
               onResult: (RecommendedProfessionsModel) -> Unit): Completable {
        return if (skills.size >= MIN_SKILLS_COUNT) {
            // Failure is reported, logged and then swallowed by onErrorComplete, so this
            // Completable never errors, and the request runs on the io scheduler.
            professionsRepo
                .getTypicalPositionsBySkills(skills)
                .doOnSubscribe { onResult.invoke(RecommendedProfessionsModel.Loading) }
                .doOnSuccess { onResult.invoke(RecommendedProfessionsModel.Success(it)) }
                .doOnError { onResult.invoke(RecommendedProfessionsModel.Failure) }
                .doOnError(Timber::d)
                .ignoreElement()
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
        } else {
            // Below five skills, for example four, no request is made and Default is delivered
            // synchronously.
            onResult.invoke(RecommendedProfessionsModel.Default)
            Completable.complete()
        }
    }

    companion object {
        private const val MIN_SKILLS_COUNT = 5
    }

}
