/*
 * Contract that emits the full list of nationalities in one call.
 */
package com.melrazo.core.domain.services

import com.melrazo.core.data.network.response.Nationality

import io.reactivex.Single

interface NationalitiesService {

    fun getNationalities(): Single<List<Nationality>>
}
