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
     * cache() fetches on the first subscription and replays a success to later calls; after an
     * error, the next call fetches again.
     */
    private val fetchMetro = metroRepo.getMetro()

    @Volatile
    private var cachedMetro = fetchMetro.cache()

    operator fun invoke(
        address: RegionModel?,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable) -> Unit = {},
    ): Completable {
        // A null address gives false. Otherwise only the first 8 characters of code are matched.
        val current = cachedMetro
        return current
            .doOnError { if (cachedMetro === current) cachedMetro = fetchMetro.cache() }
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
