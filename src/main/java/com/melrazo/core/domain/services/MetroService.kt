/*
 * Contract to fetch metro stations, either all of them or narrowed by a city code.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.response.MetroResponse

import io.reactivex.Single

interface MetroService {

    fun getMetro(): Single<List<MetroResponse>>

    fun getMetroByCityCode(cityCode: String): Single<List<MetroResponse>>
}
