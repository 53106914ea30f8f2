/*
 * Supplies metro station lists, either all of them or filtered by city code.
 */
package com.melrazo.core.domain.repo

import com.melrazo.core.domain.models.vacancy.MetroModel
import io.reactivex.Single

interface MetroRepo {
    fun getMetro(): Single<List<MetroModel>>
    fun getMetroByCityCode(cityCode: String): Single<List<MetroModel>>
}
