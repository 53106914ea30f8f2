/*
 * Holds the filter and paging criteria of a CV search as one object that Gson turns into a JSON
 * body. Every property carries @Expose and an explicit @SerializedName, so the JSON keys stay
 * fixed even if a Kotlin name changes. It also means the object still serializes fully under a
 * Gson set to exclude fields without @Expose. Lists such as experience, langsLevels and hardSkills
 * hold nested request objects or plain strings that Gson writes as JSON arrays.
 */
package com.melrazo.core.data.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.domain.models.vacancy.LanguageLevelType

/**
 * Every property is a mutable var, so an instance can be built empty and filled step by step. Only
 * currentPage (0) and titleType ("CV_NAME") are non-null, so they always appear in the JSON. Every
 * other property defaults to null, and Gson without serializeNulls leaves nulls out, so an
 * untouched request becomes {"currentPage":0,"titleType":"CV_NAME"}. Bounds such as
 * salaryMin/salaryMax, minAge/maxAge and releaseDateFrom/releaseDateTo pass through unchecked, so
 * nothing here keeps a minimum at or below its maximum.
 */
class CvsRequest(
    @Expose
    @SerializedName("currentPage")
    var currentPage: Int = 0,

    @Expose
    @SerializedName("pageSize")
    var pageSize: Int? = null,

    @Expose
    @SerializedName("regionIds")
    var regionIds: List<String>? = null,

    @Expose
    @SerializedName("districts")
    var districts: List<String>? = null,

    @Expose
    @SerializedName("title")
    var title: String? = null,

    @Expose
    @SerializedName("titleType")
    var titleType: String = "CV_NAME",

    @Expose
    @SerializedName("salaryFilterNewLogic")
    var salaryFilterNewLogic: Boolean? = null,

    @Expose
    @SerializedName("salaryMin")
    var salaryMin: Int? = null,

    @Expose
    @SerializedName("salaryMax")
    var salaryMax: Int? = null,

    @Expose
    @SerializedName("salary")
    var salary: Int? = null,

    @Expose
    @SerializedName("publishDateFrom")
    var publishDateFrom: Int? = null,

    @Expose
    @SerializedName("publishDateTo")
    var publishDateTo: Int? = null,

    @Expose
    @SerializedName("experience")
    var experience: List<ExperienceRequest>? = null,

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName("candidateId")
    var candidateId: String? = null,

    @Expose
    @SerializedName("relocation")
    var relocation: Boolean? = null,

    @Expose
    @SerializedName("retraining")
    var retraining: Boolean? = null,

    @Expose
    @SerializedName("medcard")
    var medcard: Boolean? = null,

    @Expose
    @SerializedName("photo")
    var photo: Boolean? = null,

    @Expose
    @SerializedName("recommendation")
    var recommendation: Boolean? = null,

    @Expose
    @SerializedName("children")
    var children: Boolean? = null,

    @Expose
    @SerializedName("businessTrips")
    var businessTrips: Boolean? = null,

    @Expose
    @SerializedName("academicDegree")
    var academicDegree: Boolean? = null,

    @Expose
    @SerializedName("minAge")
    var minAge: Int? = null,

    @Expose
    @SerializedName("maxAge")
    var maxAge: Int? = null,

    @Expose
    @SerializedName("sphere")
    var sphere: String? = null,

    @Expose
    @SerializedName("busyType")
    var busyType: BusyType? = null,

    @Expose
    @SerializedName("scheduleType")
    var scheduleType: ScheduleType? = null,

    @Expose
    @SerializedName("education")
    var education: EducationType? = null,

    @Expose
    @SerializedName("maritalStatus")
    var maritalStatus: MaritalStatusType? = null,

    @Expose
    @SerializedName("gender")
    var gender: GenderType? = null,

    @Expose
    @SerializedName("languageLevel")
    var languageLevel: LanguageLevelType? = null,

    @Expose
    @SerializedName("langsLevels")
    var langsLevels: List<LanguageKnowledge>? = null,

    @Expose
    @SerializedName("countries")
    var countries: List<String>? = null,

    @Expose
    @SerializedName("langs")
    var langs: List<String>? = null,

    @Expose
    @SerializedName("socialProtected")
    var socialProtected: List<String>? = null,

    @Expose
    @SerializedName("relocationRegions")
    var relocationRegions: List<String>? = null,

    @Expose
    @SerializedName("irsCommon")
    var irsCommon: Boolean? = null,

    @Expose
    @SerializedName("driverLicense")
    var driverLicense: List<String>? = null,

    @Expose
    @SerializedName("abilympics")
    var abilympics: Boolean? = null,

    @Expose
    @SerializedName("volunteers")
    var volunteers: Boolean? = null,

    @Expose
    @SerializedName("rsvParticipant")
    var rsvParticipant: Boolean? = null,

    @Expose
    @SerializedName("nark")
    var nark: Boolean? = null,

    @Expose
    @SerializedName("uzbekistanRecruitment")
    var uzbekistanRecruitment: Boolean? = null,

    @Expose
    @SerializedName("tajikistanRecruitment")
    var tajikistanRecruitment: Boolean? = null,

    @Expose
    @SerializedName("orgRecruitment")
    var orgRecruitment: Boolean? = null,

    @Expose
    @SerializedName("visibility")
    var visibility: String? = null,

    @Expose
    @SerializedName("priorityCategoryId")
    var priorityCategoryId: String? = null,

    @Expose
    @SerializedName("priorityCategoryIdForExp")
    var priorityCategoryIdForExp: String? = null,

    @Expose
    @SerializedName("ownerId")
    var ownerId: String? = null,

    @Expose
    @SerializedName("clientSpecialType")
    var clientSpecialType: String? = null,

    @Expose
    @SerializedName("releaseDateTo")
    var releaseDateTo: Long? = null,

    @Expose
    @SerializedName("releaseDateFrom")
    var releaseDateFrom: Long? = null,

    @Expose
    @SerializedName("hardSkills")
    var hardSkills: List<String>? = null
)
