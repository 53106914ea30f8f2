/*
 * Reads the nationality list from a bundled JSON asset with the resources repo's Gson, converts it
 * through NationalityModel, and keeps the result in a BehaviorSubject so later calls skip the
 * asset read.
 */
package com.melrazo.core.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.core.data.network.response.Nationality
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.repo.NationalitiesRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class MockNationalitiesRepoImpl(private val resourcesRepo: ResourcesRepo) : NationalitiesRepo {

  /**
   * The empty default means the value is never null, and an empty list counts as not yet loaded,
   * so an empty asset is re-read on every call.
   */
  private val allNationalitiesSubject = BehaviorSubject.createDefault<List<NationalityModel>>(emptyList())

  override fun getNationalities(): Single<List<NationalityModel>> {
    // Serve the cached list once it has been loaded from assets
    if (!allNationalitiesSubject.value.orEmpty().isEmpty()) {
      return allNationalitiesSubject.firstOrError()
    }
    // The read and parse run inside map, so they happen only on subscription and any parse or
    // asset exception arrives as an error signal.
    return Single.just("nationalities_all.json")
        .map { resourcesRepo.gson.fromJson<List<Nationality>>(
            resourcesRepo.getStringFromAssetsFile(it).toString(),
            object : TypeToken<List<Nationality>>() {}.type
        )}
        .map { NationalityModel(it) }
        .doOnSuccess { allNationalitiesSubject.onNext(it) }
  }
}
