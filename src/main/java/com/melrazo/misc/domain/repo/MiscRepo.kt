/*
 * Contract for the mobility program (by region code, plus the list of regions) and for paged news
 * filtered by NewsFilterParams.
 */
package com.melrazo.misc.domain.repo

import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.news.NewsFilterParams
import com.melrazo.core.domain.models.news.NewsPageModel
import com.melrazo.misc.domain.models.ProgramMobilityModel
import io.reactivex.Single

interface MiscRepo {
    fun getProgramMobility(regionCode: String): Single<ProgramMobilityModel>
    fun getProgramMobilityRegions(): Single<List<TypeModel>>
    fun getNews(params: NewsFilterParams): Single<NewsPageModel>
}
