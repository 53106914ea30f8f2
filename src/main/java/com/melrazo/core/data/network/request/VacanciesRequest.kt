/*
 * Gson body describing a paged vacancy search. currentPage starts at 0, and every filter is
 * optional and defaults to null. Most multi-choice filters are lists of enums or string ids, while
 * location and maxDistance describe a distance limit around a point. The same class is used as the
 * filter of the auto-search create and update requests, so changing a field here changes those
 * payloads too.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.ShowDateType
import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.data.network.enums.SourceType
import com.melrazo.core.data.network.enums.VacanciesTitleType
import com.melrazo.core.data.network.response.LocationResponse
import com.melrazo.core.data.network.response.VacancyBenefit

/**
 * Callers use named arguments and set only the filters they need; with Gson's default settings the
 * null ones are omitted from the JSON. currentPage is a non-null Int, so it is always sent.
 * salaryFilterNewLogic picks the salary shape: true sends a range in salaryMin and salaryMax, and
 * false sends the single salary value. quoted has three states, with null meaning the quota filter
 * is unused. publishDateTime is sent under the key publishPeriod. benefits and langsLevels are
 * var, so they can be replaced after construction, unlike the other fields.
 */
class VacanciesRequest(
    @Expose @SerializedName(value = "currentPage") val currentPage: Int = 0,
    @Expose @SerializedName(value = "pageSize") val pageSize: Int? = null,
    @Expose @SerializedName(value = "titleType") val titleType: VacanciesTitleType? = null,
    @Expose @SerializedName(value = "title") val title: String? = null,
    @Expose @SerializedName(value = "name") val name: String? = null,
    @Expose @SerializedName(value = "regionIds") val regionIds: List<String?>? = null,
    @Expose @SerializedName(value = "districts") val districts: List<String?>? = null,
    @Expose @SerializedName(value = "isMobilityProgram") val isMobilityProgram: Boolean? = null,
    @Expose @SerializedName(value = "salaryFilterNewLogic") val salaryFilterNewLogic: Boolean? = null, // true=> salaryMin, salaryMax, false=> salary
    @Expose @SerializedName(value = "salaryMin") val salaryMin: Int? = null,
    @Expose @SerializedName(value = "salaryMax") val salaryMax: Int? = null,
    @Expose @SerializedName(value = "salary") val salary: Int? = null,
    @Expose @SerializedName(value = "busy") val busy: List<BusyType?>? = null,
    @Expose @SerializedName(value = "schedule") val schedule: List<ScheduleType?>? = null,
    @Expose @SerializedName(value = "shiftType") val shiftType: List<ShiftType?>? = null,
    @Expose @SerializedName(value = "spheres") val spheres: List<String?>? = null,
    @Expose @SerializedName(value = "experience") val experience: List<ExperienceRequest?>? = null,
    @Expose @SerializedName(value = "education") val education: EducationType? = null,
    @Expose @SerializedName(value = "academicDegree") val academicDegree: AcademicDegreeType? = null,
    @Expose @SerializedName(value = "hardSkills") val hardSkills: List<String?>? = null, // id skill
    @Expose @SerializedName(value = "driverLicense") val driverLicense: List<DriveLicenseType?>? = null,
    @Expose @SerializedName(value = "benefits") var benefits: List<VacancyBenefit?>? = null, // Бонусы
    @Expose @SerializedName(value = "vacancySource") val vacancySource: List<SourceType?>? = null,
    @Expose @SerializedName(value = "priorityCategoryId") val priorityCategoryId: String? = null,
    @Expose @SerializedName(value = "isHighRatingRequired") val isHighRatingRequired: Boolean? = null,
    @Expose @SerializedName(value = "langsLevels") var langsLevels: List<LanguageKnowledge?>? = null, // знание языков
    @Expose @SerializedName(value = "quoted") val quoted: Boolean? = null, // Квотирование. true=выбран; false=не выбран, null=поле не используется
    @Expose @SerializedName(value = "socialProtected") val socialProtected: List<String?>? = null,
    @Expose @SerializedName(value = "accommodation") val accommodation: Boolean? = null, // Предоставляется место проживания
    @Expose @SerializedName(value = "companyCode") val companyCode: String? = null, // id company
    @Expose @SerializedName(value = "sorting") val sorting: ShowType? = null,
    @Expose @SerializedName(value = "publishPeriod") val publishDateTime: ShowDateType? = null,
    @Expose @SerializedName(value = "location") val location: LocationResponse? = null,
    @Expose @SerializedName(value = "maxDistance") val maxDistance: Float? = null // Максимальная дистанция от местоположения
)
