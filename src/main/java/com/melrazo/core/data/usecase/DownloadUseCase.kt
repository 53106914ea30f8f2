/*
 * Fetches the shared reference data sets from the metro, regions, nationalities, professions and
 * social-protection repositories one after another, as a single Completable that yields no values.
 * Each Single is reduced to its completion and has its error swallowed, so one failed set neither
 * stops the rest nor fails the whole run.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.domain.repo.MetroRepo
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.SocialProtectedRepo

import io.reactivex.Completable

/**
 * Загрузчик общих данных, нужных приложению
 *
 * Все репозитории вызываются последовательно, ошибки отдельных загрузок игнорируются
 */
class DownloadUseCase(
    private val metroRepo: MetroRepo,
    private val regionsRepo: RegionsRepo,
    private val nationalitiesRepo: NationalitiesRepo,
    private val professionsRepo: ProfessionsRepo,
    private val socialProtectedRepo: SocialProtectedRepo,
) {
    /**
     * Nothing is requested until the returned Completable is subscribed, and no scheduler is set
     * here, so the work runs wherever the caller or the repositories place it.
     */
    operator fun invoke(): Completable {
        // concat subscribes to the next source only after the previous one completes, so list
        // order is request order, and since every source ends in onErrorComplete the result always
        // completes.
        return Completable.concat(
            listOf(
                metroRepo.getMetro().ignoreElement().onErrorComplete(),
                regionsRepo.getRegions().ignoreElement().onErrorComplete(),
                nationalitiesRepo.getNationalities().ignoreElement().onErrorComplete(),
                professionsRepo.getConfigMROT().ignoreElement().onErrorComplete(),
                professionsRepo.getTypicalPositions().ignoreElement().onErrorComplete(),
                professionsRepo.getProfessionalSpheres().ignoreElement().onErrorComplete(),
                professionsRepo.getProfessions().ignoreElement().onErrorComplete(),
                professionsRepo.getProfstandards().ignoreElement().onErrorComplete(),
                professionsRepo.getOkso().ignoreElement().onErrorComplete(),
                professionsRepo.getLegalForms().ignoreElement().onErrorComplete(),
                professionsRepo.getLanguages().ignoreElement().onErrorComplete(),
                professionsRepo.getHardSkills().ignoreElement().onErrorComplete(),
                professionsRepo.getShortJobCategories().ignoreElement().onErrorComplete(),
                professionsRepo.getShortJobBusyKinds().ignoreElement().onErrorComplete(),
                professionsRepo.getShortJobUnits().ignoreElement().onErrorComplete(),
                professionsRepo.getPaymentMethods().ignoreElement().onErrorComplete(),
                socialProtectedRepo.getList().ignoreElement().onErrorComplete(),
            )
        )
    }
}
