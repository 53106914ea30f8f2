/*
 * Returns a one-item list of the test metro model for every request, and ignores cityCode
 * entirely.
 */
package com.melrazo.core.data.mock.repo

import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.domain.repo.MetroRepo
import io.reactivex.Single

class MockMetroRepoImpl : MetroRepo {

  override fun getMetro(): Single<List<MetroModel>> {
    return Single.just(listOf(MetroModel.testInstance()))
  }

  override fun getMetroByCityCode(cityCode: String): Single<List<MetroModel>> {
    return Single.just(listOf(MetroModel.testInstance()))
  }
}
