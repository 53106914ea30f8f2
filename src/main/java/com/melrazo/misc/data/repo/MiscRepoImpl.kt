/*
 * Adapts MiscApi calls to the MiscRepo contract. Each method returns the API's Single with its
 * response mapped through a domain model constructor.
 */
package com.melrazo.misc.data.repo

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.news.NewsFilterParams
import com.melrazo.core.domain.models.news.NewsPageModel
import com.melrazo.misc.data.api.MiscApi
import com.melrazo.misc.domain.models.ProgramMobilityModel
import com.melrazo.misc.domain.repo.MiscRepo

import io.reactivex.Single

internal class MiscRepoImpl(
    private val api: MiscApi,
) : MiscRepo {

    override fun getProgramMobilityRegions(): Single<List<TypeModel>> {
        return api.getProgramMobilityRegions()
            .map { TypeModel(it) }
    }

    override fun getProgramMobility(regionCode: String): Single<ProgramMobilityModel> {
        return api.getProgramMobility(regionCode)
            .map { ProgramMobilityModel(it) }
    }

    override fun getNews(params: NewsFilterParams): Single<NewsPageModel> {
        // Wrapping params in Single.just moves toNewsRequest into the stream, so a conversion
        // failure arrives as onError instead of being thrown when getNews is called.
        return Single.just(params).map { it.toNewsRequest() }
            .flatMap { api.getNews(it) }
            .map { NewsPageModel(it) }
    }
}
