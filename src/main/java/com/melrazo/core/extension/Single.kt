/*
 * RxJava Single helpers: one joins a response with the region list and maps the pair to a model,
 * one toggles a progress callback around a subscription, and one hands a failure to a callback
 * and completes empty, so a search stream that switches to it goes on after a failed lookup.
 */
package com.melrazo.core.extension

import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.repo.RegionsRepo
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function

fun <TResponse, TModel> Single<TResponse>.zipWithRegions(
    regionsRepo: RegionsRepo,
    mapper: Function<Pair<TResponse, List<RegionModel>>, TModel>
): Single<TModel> {
    // Both sources are subscribed together; if either fails, the zipped Single fails and the
    // mapper never runs.
    return Single.zip(this, regionsRepo.getRegions()) { response: TResponse, regions: List<RegionModel> -> response to regions }
        .map(mapper)
}

fun <T> Single<T>.doOnProgress(showProgress: (start: Boolean) -> Unit): Single<T> {
    return this
        .doOnSubscribe { showProgress.invoke(true) }
        .doOnSuccess { showProgress.invoke(false) }
        .doOnError { showProgress.invoke(false)}
}

fun <T> Single<T>.completeOnError(onError: (Throwable) -> Unit): Maybe<T> =
    toMaybe().doOnError(onError).onErrorComplete()
