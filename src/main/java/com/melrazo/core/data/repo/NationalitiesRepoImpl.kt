/*
 * Serves the nationality list and keeps the last successful non-empty result in memory, so later
 * calls skip the network.
 */
package com.melrazo.core.data.repo

import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.domain.services.NationalitiesService

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class NationalitiesRepoImpl(private val nationalitiesService: NationalitiesService) : NationalitiesRepo {

    private val allNationalitiesSubject = BehaviorSubject.createDefault<List<NationalityModel>>(emptyList())

    override fun getNationalities(): Single<List<NationalityModel>> = with(allNationalitiesSubject) {
        // The subject starts with an empty list, so an empty cache and an empty server response
        // both trigger a new fetch on the next call. A non-empty cache is returned at once by
        // firstOrError.
        if (value.orEmpty().isNotEmpty()) {
            firstOrError()
        } else {
            nationalitiesService.getNationalities()
                .map { NationalityModel(it) }
                .doOnSuccess { onNext(it) }
        }
    }
}
