/*
 * Tells a callback whether a region's city has metro, using a metro list fetched once per
 * instance.
 */
package com.melrazo.core.data.usecase

import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.MetroRepo

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class GetMetroEnabledUseCase(
    metroRepo: MetroRepo,
) {
    /**
     * cache() fetches on the first subscription and replays that outcome, success or error, to
     * later calls.
     */
    private val cachedMetro = metroRepo.getMetro().cache()

    operator fun invoke(
        address: RegionModel?,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit = {},
    ): Completable {
        // A null address gives false. Otherwise only the first 8 characters of code are matched.
        return cachedMetro
            .map { metro ->
                address != null && metro.any { it.hasMetroInCity(address.code.take(8)) }
            }
            .doOnSuccess { onSuccess(it) }
            .doOnError { onError(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribeOn(Schedulers.io())
    }
}
