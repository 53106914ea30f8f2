/*
 * Holds the criteria for a paged résumé search as a Gson-mapped object, with each property tied to
 * the JSON key named in its SerializedName. A caller sets only the criteria it needs. Every
 * optional criterion is nullable and starts as null, so with Gson's default settings it is left
 * out of the JSON. Only currentPage and titleType are non-null, so they are always written, as 0
 * and "CV_NAME" unless changed. Most list fields carry identifiers or codes as plain strings,
 * while experience and langsLevels carry structured request objects.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.request.ExperienceRequest
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.domain.models.cv.old.v1.BusyTypeV1
import com.melrazo.core.domain.models.vacancy.LanguageLevelType

/**
 * Every property is a var with a default, so a caller can build an empty filter with
 * CvSearchFilter() and then change it field by field. Because all parameters have defaults, Kotlin
 * also emits a no-argument constructor. Every field is marked Expose, so a Gson instance that
 * excludes fields without Expose still writes all of them. Range pairs such as salaryMin and
 * salaryMax, minAge and maxAge, and releaseDateFrom and releaseDateTo are independent fields. The
 * class does not compare them, so minAge 40 with maxAge 30 is sent unchanged.
 */
class CvSearchFilter(
    @SerializedName("currentPage") @Expose var currentPage: Int = 0,//номер страницы начиная с 0
    @SerializedName("pageSize") @Expose var pageSize: Int? = null,//количество резюме на странице
    @SerializedName("regionIds") @Expose
    var regionIds: List<String>? = null,//список идентификаторов регионов
    @SerializedName("districts") @Expose var districts: List<String>? = null,//список id районов
    @SerializedName("title") @Expose var title: String? = null,//искомое название резюме
    @SerializedName("titleType") @Expose var titleType: String = "CV_NAME",//тип поиска по названию
    @SerializedName("salaryFilterNewLogic") @Expose var salaryFilterNewLogic: Boolean? = null,//использовать новую работу фильтра по зп
    @SerializedName("salaryMin") @Expose var salaryMin: Int? = null,//минимальная искомая зарплата
    @SerializedName("salaryMax") @Expose var salaryMax: Int? = null,//максимальная искомая зарплата
    @SerializedName("salary") @Expose var salary: Int? = null,//искомая зарплата
    @SerializedName("publishDateFrom") @Expose var publishDateFrom: Int? = null,
    @SerializedName("publishDateTo") @Expose var publishDateTo: Int? = null,
    @SerializedName("experience") @Expose var experience: List<ExperienceRequest>? = null,
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("candidateId") @Expose var candidateId: String? = null,
    @SerializedName("relocation") @Expose var relocation: Boolean? = null,
    @SerializedName("retraining") @Expose var retraining: Boolean? = null,
    @SerializedName("medcard") @Expose var medcard: Boolean? = null,
    @SerializedName("photo") @Expose var photo: Boolean? = null,//наличие фотографии
    @SerializedName("recommendation") @Expose var recommendation: Boolean? = null,//наличие рекомендации
    @SerializedName("children") @Expose var children: Boolean? = null,//наличие детей
    @SerializedName("businessTrips") @Expose var businessTrips: Boolean? = null,//готовность к командировкам
    @SerializedName("academicDegree") @Expose var academicDegree: Boolean? = null,//наличие ученой степени
    @SerializedName("minAge") @Expose var minAge: Int? = null,//минимальный возраст
    @SerializedName("maxAge") @Expose var maxAge: Int? = null,//максимальный возраст
    @SerializedName("sphere") @Expose var sphere: String? = null,//сфера деятельности
    @SerializedName("busyType") @Expose var busyType: BusyTypeV1? = null,//тип занятости
    @SerializedName("scheduleType") @Expose var scheduleType: ScheduleType? = null,//тип графика работы
    @SerializedName("education") @Expose var education: EducationType? = null,//образование

    @SerializedName("maritalStatus") @Expose var maritalStatus: MaritalStatusType? = null,//семейное положение
    @SerializedName("gender") @Expose var gender: GenderType? = null,//пол
    @SerializedName("languageLevel") @Expose var languageLevel: LanguageLevelType? = null,//уровень владения языком

    @SerializedName("langsLevels") @Expose var langsLevels: List<LanguageKnowledge>? = null,//список языков и уровней их владения
    @SerializedName("countries") @Expose var countries: List<String>? = null,//стрАны, в которых работал
    @SerializedName("langs") @Expose var langs: List<String>? = null,//языки
    @SerializedName("socialProtected") @Expose var socialProtected: List<String>? = null,//социально защищен
    @SerializedName("relocationRegions") @Expose var relocationRegions: List<String>? = null,//география для переезда
    @SerializedName("irsCommon") @Expose var irsCommon: Boolean? = null,//состоит на учете в центре занятости
    @SerializedName("driverLicense") @Expose var driverLicense: List<String>? = null,//водительские права
    @SerializedName("abilympics") @Expose var abilympics: Boolean? = null,//участник абилимпикс
    @SerializedName("volunteers") @Expose var volunteers: Boolean? = null,//волонтеры
    @SerializedName("rsvParticipant") @Expose var rsvParticipant: Boolean? = null,
    @SerializedName("nark") @Expose var nark: Boolean? = null,
    @SerializedName("uzbekistanRecruitment") @Expose var uzbekistanRecruitment: Boolean? = null,
    @SerializedName("tajikistanRecruitment") @Expose var tajikistanRecruitment: Boolean? = null,
    @SerializedName("orgRecruitment") @Expose var orgRecruitment: Boolean? = null,
    @SerializedName("visibility") @Expose var visibility: String? = null,
    @SerializedName("priorityCategoryId") @Expose var priorityCategoryId: String? = null,
    @SerializedName("priorityCategoryIdForExp") @Expose var priorityCategoryIdForExp: String? = null,
    @SerializedName("ownerId") @Expose var ownerId: String? = null,
    @SerializedName("clientSpecialType") @Expose var clientSpecialType: String? = null,
    @SerializedName("releaseDateTo") @Expose var releaseDateTo: Long? = null,
    @SerializedName("releaseDateFrom") @Expose var releaseDateFrom: Long? = null,

    @SerializedName("hardSkills") @Expose var hardSkills: List<String>? = null
)
