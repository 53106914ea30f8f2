/*
 * Stand-in for the app's servers: the dictionaries (RegionsApi, MetroApi, NationalitiesApi, ProfessionsApi,
 * SocialProtectedApi, EducationApi) and the dynamic forms' references (dictionary RetrofitDictionaryApi).
 * The entries are what only a server authors, from the JSON files of data/shared; searches, parents and salary
 * estimates are computed from them and the request.
 */
package stubs.server.shared

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melrazo.core.data.dto.profstandard.Profstandard
import com.melrazo.core.data.network.request.median_salary.MedianSalaryRequest
import com.melrazo.core.domain.models.professions.SalaryRequest
import stubs.server.Api
import stubs.server.Call
import stubs.server.Data
import stubs.server.HttpError
import stubs.server.Reply
import stubs.server.Router
import stubs.server.StubServer
import java.io.File
import java.net.InetAddress

object Dictionaries {
    private fun list(name: String): List<JsonObject> = Data.json("shared/$name").asJsonArray.map { it.asJsonObject }
    fun section(file: String, name: String): List<JsonObject> =
        Data.json("shared/$file").asJsonObject.getAsJsonArray(name).map { it.asJsonObject }

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.flag(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean ?: false
    private fun JsonObject.strings(name: String): List<String> = getAsJsonArray(name)?.map { it.asString }.orEmpty()
    private fun JsonObject.without(vararg names: String) = deepCopy().apply { names.forEach { remove(it) } }
    private fun List<JsonObject>.named(text: String?, field: String = "name") =
        filter { text.isNullOrBlank() || it.str(field).orEmpty().contains(text.trim(), ignoreCase = true) }

    /**
     * Where the caller is, as a server locates it by its address: the place that data/shared/geo.json gives for the
     * network of the address that the caller reached (a loopback one: the caller is this machine), as
     * "<place>_<its region>", the Geo_region header of the regions list.
     */
    private fun callersPlace(call: Call): String? {
        val address = InetAddress.getByName(call.request.requestUrl?.host ?: return null).address
        val place = Data.json("shared/geo").asJsonObject.entrySet().firstOrNull { (network, _) ->
            val (base, bits) = network.split('/')
            val net = InetAddress.getByName(base).address
            net.size == address.size && (0 until bits.toInt()).all { i -> (net[i / 8].toInt() xor address[i / 8].toInt()) and (0x80 ushr (i % 8)) == 0 }
        }?.value?.asString ?: return null
        return "${place}_${list("regions").firstOrNull { it.str("code") == place }?.str("parent") ?: place}"
    }

    fun routes(router: Router) {
        val api = Api.MIDDLE
        // Regions: states, their cities and counties, streets; "parent" links a place to the one above it.
        router.get(api, "rt/regions/all") { call ->
            Reply(200, list("regions").filter { it.str("level") == "STATE" }.map { it.without("parent", "salaryFactor") },
                listOfNotNull(callersPlace(call)?.let { "Geo_region" to it }).toMap())
        }
        router.get(api, "rt/regions/by-code/{region}") { call ->
            list("regions").firstOrNull { it.str("code") == call.path("region") }?.without("parent", "salaryFactor") ?: throw HttpError(404)
        }
        router.post(api, "rt/regions/by-parent/{parentCode}") { call ->
            val levels = call.json().asJsonArray.map { it.asString }
            list("regions").filter { it.str("parent") == call.path("parentCode") && (levels.isEmpty() || it.str("level") in levels) }
                .map { it.without("parent") }
        }
        router.post(api, "rt/regions/street-by-address/{cnt}") { call ->
            val parents = call.json().asJsonArray.map { it.asString }
            val regions = list("regions")
            fun within(place: JsonObject): Boolean {
                var parent = place.str("parent")
                while (parent != null) {
                    if (parent in parents) return true
                    parent = regions.firstOrNull { it.str("code") == parent }?.str("parent")
                }
                return false
            }
            regions.filter { it.str("level") == "STREET" && within(it) }.named(call.query("term"))
                .take(call.path("cnt").toInt()).map { it.without("parent") }
        }

        router.get(api, "rt/metro/all") { list("metro") }
        router.get(api, "rt/metro/{cityCode}") { call -> list("metro").filter { call.path("cityCode") in it.strings("cityAddressCodeSet") } }
        router.get(api, "rt/nationalities") { list("nationalities").sortedBy { it.get("sortOrder").asInt } }
        router.get(api, "rt/social-protected") { list("social-protected").filter { !it.flag("deleted") }.map { it.without("disabled") } }
        router.get(api, "rt/social-protected/disabled") { list("social-protected").first { it.flag("disabled") }.without("disabled") }

        professions(router)

        router.get(api, "rt/educational-institutions/search") { call -> section("education", "institutions").named(call.query("query")) }
        router.get(api, "rt/educationLevels") { section("education", "levels").filter { it.flag("active") }.map { it.without("profile") } }
        router.get(api, "rt/educationLevels/profile") {
            section("education", "levels").filter { it.flag("active") && it.flag("profile") }.map { it.without("profile") }
        }
        router.get(api, "rt/v1/obplCourses") { section("education", "obplCourses") }

        references(router)
    }

    private fun professions(router: Router) {
        val api = Api.MIDDLE
        router.get(api, "rt/professions/all") { list("professions") }
        router.get(api, "rt/professions/filter") { call -> list("professions").named(call.query("name")) }
        router.get(api, "rt/professional-spheres/roots") { list("professional-spheres") }
        router.get(api, "rt/skills") { list("skills").map { it.without("premium") } }
        router.get(api, "rt/skills/search") { call -> list("skills").named(call.query("skillName"), "skillName").map { it.without("premium") } }
        router.get(api, "rt/hard-skills") { list("hard-skills") }
        router.get(api, "rt/languages") { list("languages") }
        router.get(api, "rt/legal-forms") { list("legal-forms").filter { it.flag("visible") } }
        router.get(api, "rt/okso/filter") { call ->
            list("okso").filter { item -> call.query("name").let { it.isNullOrBlank() || "${item.str("code")} ${item.str("name")}".contains(it.trim(), true) } }
        }
        router.get(api, "rt/v1/jobCategories") { section("short-jobs", "jobCategories") }
        router.get(api, "rt/v1/busyKinds") { section("short-jobs", "busyKinds") }
        router.get(api, "rt/v1/units") { section("short-jobs", "units").filter { it.flag("visible") } }
        router.get(api, "rt/v1/paymentMethods") { section("short-jobs", "paymentMethods") }

        // Typical positions carry their skills and salary range; skills carry what they add to a salary.
        router.get(api, "rt/typicalPositions") { list("typical-positions").map { position(it) } }
        router.get(api, "rt/typicalPositions/search") { call ->
            // The position that the name names, also with words added ("Сварщик 5 разряда"); 404 when none does.
            val name = call.query("positionName").orEmpty().trim()
            list("typical-positions").firstOrNull { it.str("name").orEmpty().let { p -> p.contains(name, true) || name.contains(p, true) } }
                ?.let(::position) ?: throw HttpError(404)
        }
        router.post(api, "rt/typicalPositions/recommendBySkills") { call ->
            val skills = call.body<List<String>>().toSet()
            list("typical-positions").map { it to it.strings("skills").count(skills::contains) }.filter { it.second > 0 }
                .sortedByDescending { it.second }.map { position(it.first) }
        }
        router.get(api, "rt/skills/recommended") { call ->
            val position = list("typical-positions").firstOrNull { it.str("id") == call.query("typicalPositionId") }
            val ids = position?.strings("skills").orEmpty()
            list("skills").filter { it.str("skillId") in ids }.map { it.without("premium") }
        }
        router.post(api, "rt/medianSalary/search") { call ->
            val request = call.body<MedianSalaryRequest>()
            val position = positionById(request.typicalPositionId)
            val factor = regionFactor(request.stateRegionCode) * experienceFactor(request.requiredExperience)
            mapOf("medianSalaryFrom" to (position.get("salaryFrom").asInt * factor).toInt(),
                "medianSalaryTo" to (position.get("salaryTo").asInt * factor).toInt())
        }
        router.post(api, "rt/v1/salary/calculate") { call ->
            val request = call.body<SalaryRequest>()
            val position = positionById(request.typicalPositionId)
            val skills = list("skills").filter { it.str("skillId") in request.skillIds }
            val base = position.get("salaryFrom").asInt * regionFactor(request.stateRegionCode) + skills.sumOf { it.get("premium").asInt }
            mapOf("salary" to (base * experienceFactor(request.experienceYears.toLong())).toInt(), "skills" to skills.map { it.str("skillName") })
        }

        // Profstandards hold their general work functions, which hold work functions and their data.
        router.get(api, "rt/profstandards") { call ->
            list("profstandards").filter { call.query("okz") in it.strings("okz") }.map { it.without("generalWorkFunctions") }
        }
        router.get(api, "rt/profstandards/all") { list("profstandards").map { it.without("generalWorkFunctions") } }
        router.post(api, "rt/v1/profstandards/general-work-functions") { call ->
            val id = call.body(Profstandard::class.java).id
            val standard = list("profstandards").firstOrNull { it.str("id") == id } ?: throw HttpError(404)
            standard.getAsJsonArray("generalWorkFunctions").map { it.asJsonObject }.map { general ->
                general.without("workFunctions").apply {
                    addProperty("profstandardId", id)
                    addProperty("className", "ProfstandardGeneralWorkFunction")
                    add("profstandardWorkFunctionList", JsonArray().also { functions ->
                        general.getAsJsonArray("workFunctions").map { it.asJsonObject }.forEach { function ->
                            functions.add(function.without("data").apply {
                                addProperty("generalWorkFunctionId", general.str("id"))
                                addProperty("className", "ProfstandardWorkFunction")
                                add("profstandardWorkFunctionDataList", JsonArray().also { data ->
                                    function.getAsJsonArray("data").map { it.asJsonObject }.forEach { item ->
                                        data.add(item.deepCopy().apply {
                                            addProperty("workFunctionId", function.str("id"))
                                            addProperty("className", "ProfstandardWorkFunctionData")
                                        })
                                    }
                                })
                            })
                        }
                    })
                }
            }
        }
    }

    private fun position(item: JsonObject) = item.without("salaryFrom", "salaryTo", "skills")
    private fun positionById(id: String) = list("typical-positions").firstOrNull { it.str("id") == id } ?: throw HttpError(404)
    private fun regionFactor(code: String) =
        list("regions").firstOrNull { it.str("code") == code }?.get("salaryFactor")?.asDouble ?: 1.0
    /** Each year of experience adds 3%, up to ten years. */
    private fun experienceFactor(years: Long) = 1 + 0.03 * years.coerceIn(0, 10)

    /**
     * The forms' references: data/<part>/reference/<name>.json in any part's folder, items of code (or key), name
     * (or text), "parent" and other fields. CZN offices are the "czn" reference, chosen by region and service.
     */
    private fun reference(name: String): List<JsonObject> =
        File(StubServer.dir, "data").listFiles().orEmpty().map { File(it, "reference/$name.json") }.firstOrNull { it.isFile }
            ?.let { file -> StubServer.gson.fromJson(file.readText(), JsonArray::class.java).map { it.asJsonObject } }
            ?: throw HttpError(404, mapOf("message" to "no reference $name"))

    private fun items(call: Call, parent: String?): List<JsonElement> = reference(call.path("referenceId"))
        .filter { parent == null || it.str("parent") == parent }
        .filter { item -> call.query("term").let { it.isNullOrBlank() || (item.str("name") ?: item.str("text")).orEmpty().contains(it.trim(), true) } }

    private fun references(router: Router) {
        val api = Api.MIDDLE
        for (prefix in listOf("rt/v1/forms/reference/{referenceId}", "rt/v1/forms/prrReference/{referenceId}")) {
            router.get(api, prefix) { call -> items(call, null) }
            router.get(api, "$prefix/parent/{parent}") { call -> items(call, call.path("parent")) }
        }
        router.get(api, "rt/v1/forms/reference/{referenceId}/full") { call -> items(call, null) }
        router.get(api, "rt/v1/forms/reference/{referenceId}/parent/{parent}/full") { call -> items(call, call.path("parent")) }
        router.get(api, "rt/v1/forms/czn/filter") { call ->
            val params = call.url.queryParameterNames - setOf("regionCode", "serviceCode")
            reference("czn").filter { it.str("regionCode") == call.query("regionCode") }
                .filter { office -> call.query("serviceCode").let { it == null || it in office.strings("services") } }
                .filter { office -> params.all { office.str(it) == null || office.str(it) == call.query(it) } }
                .map { it.without("services") }
        }
    }
}
