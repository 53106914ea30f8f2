/*
 * Answers MiscRepo calls from bundled JSON assets and delayed test data. Each program mobility
 * call reads an asset file through ResourcesRepo, parses it with that repo's Gson into DTOs, then
 * maps the DTOs to domain models through companion invoke functions. The news call waits before
 * emitting canned data.
 */
package com.melrazo.misc.data.mock.repo

import com.google.gson.reflect.TypeToken
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.core.domain.models.news.NewsFilterParams
import com.melrazo.core.domain.models.news.NewsPageModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.misc.data.dto.program_mobility.IceResponseProgramMobilityDTO
import com.melrazo.misc.domain.models.ProgramMobilityModel
import com.melrazo.misc.domain.repo.MiscRepo
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class MockMiscRepoImpl(private val resourcesRepo: ResourcesRepo) : MiscRepo {

    override fun getProgramMobilityRegions(): Single<List<TypeModel>> {
        return Single
                .just("program_mobility_regions.json")
                .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
                .map {
                    // The anonymous TypeToken subclass keeps the generic List<TypeDTO> type at
                    // runtime, so Gson builds TypeDTO elements rather than untyped maps.
                    resourcesRepo.gson.fromJson<List<TypeDTO>>(it, object : TypeToken<List<TypeDTO>>() {}.getType())
                }
                .map(TypeModel.Companion::invoke)
    }

    /**
     * regionCode is not used, so every region gets the same asset contents.
     */
    override fun getProgramMobility(regionCode: String): Single<ProgramMobilityModel> {
        return Single
                .just("program_mobility.json")
                .map { resourcesRepo.getStringFromAssetsFile(it).toString() }
                .map { resourcesRepo.gson.fromJson<IceResponseProgramMobilityDTO>(it, object : TypeToken<IceResponseProgramMobilityDTO>(){}.type) }
                .map(ProgramMobilityModel.Companion::invoke)
    }

    override fun getNews(params: NewsFilterParams): Single<NewsPageModel> {
        // Single.timer emits after two seconds on RxJava's computation scheduler, so subscribers
        // see a delayed result. The params are ignored.
        return Single.timer(2L, TimeUnit.SECONDS)
                .map { NewsPageModel.testInstance() }
    }

}
