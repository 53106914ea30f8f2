/*
 * Loads the full list of client tests in a single request, with no paging or filter parameters.
 */
package com.melrazo.candidate.cvs.data.api

import com.melrazo.core.domain.models.client_tests.dto.ClientTestDTO
import io.reactivex.Single
import retrofit2.http.GET

interface TestsApi {

    @GET("rt/v1/tests")
    fun getList(): Single<List<ClientTestDTO>>
}
