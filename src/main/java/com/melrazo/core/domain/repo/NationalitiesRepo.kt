/*
 * Supplies the nationality reference list through one asynchronous fetch.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.nationalities.NationalityModel
import io.reactivex.Single

interface NationalitiesRepo {
  fun getNationalities(): Single<List<NationalityModel>>
}
