/*
 * Stand-in for the app's servers, misc part: the news and the mobility programme (MiscApi, from data/misc) and
 * the communities (GroupsApi, Groups.kt).
 */
package stubs.server.misc

import com.melrazo.core.data.dto.IceResponseError
import com.melrazo.core.data.network.request.NewsRequest
import com.melrazo.core.data.network.response.NewsPageResponse
import com.melrazo.core.data.network.response.NewsResponse
import com.melrazo.core.domain.models.dto.TypeDTO
import com.melrazo.misc.data.dto.program_mobility.IceResponseProgramMobilityDTO
import com.melrazo.misc.data.dto.program_mobility.ProgramMobilityDTO
import stubs.server.Api
import stubs.server.Data
import stubs.server.Endpoints
import stubs.server.Router
import stubs.server.page

object MiscPart : Endpoints {
    private class Mobility(val regions: List<TypeDTO>, val programmes: Map<String, ProgramMobilityDTO>)

    private val news by lazy { Data.read<List<NewsResponse>>("misc/news").sortedByDescending { it.publishDate } }
    private val mobility by lazy { Data.read<Mobility>("misc/mobility") }

    override fun routes(router: Router) {
        // Pages count from 0; the last page is the one that the total fills.
        router.post(Api.MIDDLE, "rt/news/filter") { call ->
            val request = call.body<NewsRequest>()
            val size = request.pageSize.coerceAtLeast(1)
            NewsPageResponse(news.size.toLong(), ((news.size + size - 1) / size).toLong(), news.page(request.currentPage, size))
        }

        router.get(Api.MIDDLE, "rt/v1/programMobility/regions") { mobility.regions }

        // A region without a programme is answered in the body's error, as the portal's ICE answers do.
        router.get(Api.MIDDLE, "rt/v1/programMobility") { call ->
            IceResponseProgramMobilityDTO().apply {
                success = mobility.programmes[call.query("regionCode")]
                if (success == null) error = IceResponseError(404, "Программа для региона не найдена")
            }
        }

        Groups.routes(router)
    }
}
