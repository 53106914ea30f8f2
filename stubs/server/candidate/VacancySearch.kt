/*
 * Stand-in for the server's vacancy search, detail and views (VacanciesApi's read side) and for saved searches
 * (AutoSearchApi): the vacancies are the app's VacancyDTO in the shared "vacancies" table (written by the employer
 * part); a search matches them against the VacanciesRequest that the filter screen sends, sorts and pages them, and
 * answers each as the app's VacancyLightResponse, marked favourite for the signed-in user.
 */
package stubs.server.candidate

import com.google.gson.JsonObject
import com.melrazo.core.data.network.enums.ShowDateType
import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.data.network.enums.VacanciesTitleType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.CvCreateAutoSearchRequest
import com.melrazo.core.data.network.request.CvUpdateAutoSearchRequest
import com.melrazo.core.data.network.request.VacanciesRequest
import com.melrazo.core.data.network.request.VacancyCreateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyUpdateAutoSearchRequest
import com.melrazo.core.data.network.response.LocationResponse
import com.melrazo.core.data.network.response.VacanciesLightResponse
import com.melrazo.core.data.network.response.VacancyLightResponse
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import stubs.server.Api
import stubs.server.Call
import stubs.server.HttpError
import stubs.server.Router
import stubs.server.Store
import stubs.server.StubServer
import java.util.concurrent.TimeUnit
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object VacancySearch {
    val vacancies get() = Store.table<VacancyDTO>("vacancies")

    /** Saved searches: owner (account id), kind ("vacancies" or "cvs"), the filter as sent, and counts. */
    class SavedSearch(val id: String, val owner: String, val kind: String, var name: String, var filter: JsonObject,
                      var subscribed: Boolean = true, var seen: Long = System.currentTimeMillis())

    private val searches get() = Store.table<SavedSearch>("autoSearches")

    fun routes(router: Router) {
        router.post(Api.MIDDLE, "rt/vacancies/filter") { call ->
            val request = call.body<VacanciesRequest>()
            val found = search(request)
            val size = request.pageSize ?: 20
            VacanciesLightResponse().apply {
                total = found.size.toLong()
                totalWorkPlaces = found.sumOf { it.workPlaces }.toLong()
                pages = (found.size + size - 1L) / size
                result = found.drop(request.currentPage * size).take(size).map { light(it, call) }
            }
        }
        router.get(Api.MIDDLE, "rt/v1/vacancies/{vacancyId}/companies/{companyId}") { call ->
            vacancies.firstOrNull { it.id == call.path("vacancyId") && !it.deleted } ?: throw HttpError(404)
        }
        router.put(Api.MIDDLE, "rt/views/vacancy/{vacancyId}") { call ->
            vacancies.firstOrNull { it.id == call.path("vacancyId") }?.let { it.viewingCount++ } ?: throw HttpError(404)
            Unit
        }

        for (kind in listOf("vacancies", "cvs")) {
            router.get(Api.MIDDLE, "rt/auto-search/$kind") { call ->
                val owner = call.account().string("id")
                searches.filter { it.owner == owner && it.kind == kind }.map(::answer)
            }
            router.delete(Api.MIDDLE, "rt/auto-search/$kind/{id}") { call -> searches.remove(call.saved()); Unit }
            router.post(Api.MIDDLE, "rt/auto-search/$kind/subscribe/{id}") { call -> call.saved().subscribed = true; Unit }
            router.post(Api.MIDDLE, "rt/auto-search/$kind/unsubscribe/{id}") { call -> call.saved().subscribed = false; Unit }
        }
        router.post(Api.MIDDLE, "rt/auto-search/vacancies/create") { call ->
            val request = call.body<VacancyCreateAutoSearchRequest>()
            answer(call.create("vacancies", request.name, request.filter))
        }
        router.post(Api.MIDDLE, "rt/auto-search/cvs/create") { call ->
            val request = call.body<CvCreateAutoSearchRequest>()
            answer(call.create("cvs", request.name, request.filter))
        }
        router.post(Api.MIDDLE, "rt/auto-search/vacancies") { call ->
            val request = call.body<VacancyUpdateAutoSearchRequest>()
            answer(call.update(request.id, request.name, request.filter))
        }
        router.post(Api.MIDDLE, "rt/auto-search/cvs") { call ->
            val request = call.body<CvUpdateAutoSearchRequest>()
            answer(call.update(request.id, request.name, request.filter))
        }
    }

    private fun Call.saved(): SavedSearch {
        val owner = account().string("id")
        return searches.firstOrNull { it.id == path("id") && it.owner == owner } ?: throw HttpError(404)
    }

    private fun Call.create(kind: String, name: String, filter: Any) =
        SavedSearch(Store.nextId().toString(), account().string("id")!!, kind, name, StubServer.gson.toJsonTree(filter).asJsonObject)
            .also { searches += it }

    private fun Call.update(id: String, name: String, filter: Any) =
        (searches.firstOrNull { it.id == id && it.owner == account().string("id") } ?: throw HttpError(404)).apply {
            this.name = name
            this.filter = StubServer.gson.toJsonTree(filter).asJsonObject
        }

    /** A saved search as the app reads it: its filter under the key of its kind, with what matches it now. */
    private fun answer(saved: SavedSearch): JsonObject {
        val (total, new) = if (saved.kind == "vacancies") {
            val found = search(StubServer.gson.fromJson(saved.filter, VacanciesRequest::class.java))
            found.size to found.count { (it.publishedDateLong ?: 0) > saved.seen }
        } else {
            val title = saved.filter.get("title")?.asString.orEmpty()
            val found = Store.table<CvDTO>("cvs").filter {
                it.visibility != VisibilityType.HIDDEN && it.position.orEmpty().contains(title, ignoreCase = true)
            }
            found.size to found.count { (it.publishedDateLong ?: 0) > saved.seen }
        }
        return JsonObject().apply {
            addProperty("id", saved.id)
            addProperty("name", saved.name)
            addProperty("countTotal", total)
            addProperty("countNew", new)
            addProperty("subscribed", saved.subscribed)
            add(if (saved.kind == "vacancies") "vacancySearchFilter" else "cvSearchFilter", saved.filter)
        }
    }

    /** The published vacancies that match every filter the request sets, in the order it asks for. */
    fun search(request: VacanciesRequest): List<VacancyDTO> {
        val now = System.currentTimeMillis()
        val since = when (request.publishDateTime) {
            ShowDateType.TODAY -> now - TimeUnit.DAYS.toMillis(1)
            ShowDateType.LAST_THREE_DAYS -> now - TimeUnit.DAYS.toMillis(3)
            ShowDateType.LAST_WEEK -> now - TimeUnit.DAYS.toMillis(7)
            ShowDateType.LAST_MONTH -> now - TimeUnit.DAYS.toMillis(30)
            else -> 0L
        }
        val words = request.title?.lowercase()?.split(' ')?.filter { it.isNotBlank() }.orEmpty()
        fun <T> List<T?>?.allows(value: T?) = isNullOrEmpty() || value in this
        fun <T> List<T?>?.meets(values: List<T>?) = isNullOrEmpty() || values.orEmpty().any { it in this }
        val found = vacancies.filter { v ->
            val name = listOfNotNull(v.vacancyName, v.profession?.name, v.typicalPosition?.name)
            val description = listOfNotNull(v.positionResponsibilitiesAttr, v.positionRequirementsAttr, v.additionalRequirementsAttr)
                .mapNotNull { it.toStringOrNull() }
            val company = listOfNotNull(v.company?.nameAttr?.toStringOrNull(), v.company?.fullNameAttr?.toStringOrNull())
            val text = when (request.titleType) {
                VacanciesTitleType.VACANCY_NAME -> name
                VacanciesTitleType.VACANCY_DESCRIPTION -> description
                VacanciesTitleType.COMPANY_NAME -> company
                null -> name + description + company
            }.joinToString(" ").lowercase()
            val salary = maxOf(v.salaryMin, v.salaryMax)
            !v.deleted && v.visibility != VisibilityType.HIDDEN &&
                words.all { it in text } &&
                (request.regionIds.isNullOrEmpty() || request.regionIds.orEmpty().any { it == v.stateRegion?.code || it == v.stateRegionCode }) &&
                request.districts.allows(v.address?.code) &&
                (request.salaryMin?.let { salary >= it } ?: true) &&
                (request.salary == null || salary > 0) &&
                request.busy.allows(v.busyType) &&
                request.schedule.allows(v.scheduleType?.code) &&
                request.shiftType.meets(v.shifts) &&
                request.spheres.allows(v.professionalSphere?.code) &&
                (request.experience.isNullOrEmpty() || request.experience.orEmpty().any { e ->
                    val years = v.requiredExperience ?: 0
                    e != null && (e.lowerEndpoint ?: 0) <= years && years <= (e.upperEndpoint ?: Int.MAX_VALUE)
                }) &&
                (request.education?.let { v.education?.code == it.name } ?: true) &&
                request.driverLicense.meets(v.requiredDriveLicense) &&
                request.benefits?.map { it?.id }.meets(v.benefits?.map { it.id }) &&
                request.socialProtected.meets(v.socialProtected?.map { it.id }) &&
                (request.accommodation != true || v.accommodationCapability == true) &&
                (request.quoted != true || v.workPlaceQuota) &&
                (request.isMobilityProgram != true || v.isMobilityProgram == true) &&
                (request.companyCode?.let { v.company?.code == it } ?: true) &&
                (v.publishedDateLong ?: now) >= since &&
                (request.maxDistance?.let { max -> request.location?.let { distance(it, v)?.let { d -> d <= max } == true } } ?: true)
        }
        return when (request.sorting) {
            ShowType.SALARY_DESC -> found.sortedByDescending { maxOf(it.salaryMin, it.salaryMax) }
            ShowType.LOCATION_DESC -> request.location?.let { here -> found.sortedBy { distance(here, it) ?: Float.MAX_VALUE } } ?: found
            else -> found.sortedByDescending { it.publishedDateLong ?: 0 }
        }
    }

    /** Kilometres from a point to the vacancy's address, if it has coordinates. */
    private fun distance(from: LocationResponse, v: VacancyDTO): Float? {
        val lat = v.vacancyAddressLatitude ?: return null
        val lon = v.vacancyAddressLongitude ?: return null
        fun rad(d: Double) = Math.toRadians(d)
        val h = sin(rad(lat - from.lat) / 2).pow(2) + cos(rad(from.lat.toDouble())) * cos(rad(lat)) * sin(rad(lon - from.lon) / 2).pow(2)
        return (2 * 6371 * asin(sqrt(h))).toFloat()
    }

    /** A vacancy as a list shows it. */
    fun light(v: VacancyDTO, call: Call): VacancyLightResponse {
        val favorite = call.accountOrNull()?.let { account -> Favorites.isFavorite(account.string("id"), "vacancy", v.id) } == true
        val location = v.vacancyAddressLatitude?.let { lat -> v.vacancyAddressLongitude?.let { LocationResponse(lat.toFloat(), it.toFloat()) } }
        return VacancyLightResponse(
            v.id, v.iconUrl, v.deleted, v.moderated, v.accommodationCapability, v.additionalPremium, v.bonusType,
            v.isMobilityProgram == true, v.premiumMeasure, v.stateRegion?.code ?: v.stateRegionCode.orEmpty(),
            v.salaryMax, v.salaryMin, v.workPlaces,
            v.retrainingConditionAttr?.toStringOrNull(), v.company?.code, v.company?.fullNameAttr?.toStringOrNull(),
            v.company?.nameAttr?.toStringOrNull(), v.workPlaceQuota, location, v.vacancyName, null, v.profession?.name,
            v.profession?.code, v.professionalSphere?.name, v.publishedDateLong ?: 0, v.address ?: v.stateRegion,
            v.vacancyAddressHouseAttr?.toStringOrNull(), null, null, null, null, v.otherVacancyBenefitAttr?.toStringOrNull(),
            v.visibility, v.hardSkills?.mapNotNull { it.id }, null, favorite, false,
        )
    }
}
