/*
 * Holds the vacancy search criteria that are sent as JSON through Gson, grouped by the section
 * comments into title, company, location, salary, additional requirements and display settings.
 * Every criterion is nullable and defaults to null, so a caller sets only the ones it needs, and
 * Gson's default handling leaves null fields out of the output. Only currentPage is non-null; it
 * defaults to 0, so it is always written. Most fields are read-only once built, but benefits and
 * langsLevels are var and can be replaced after construction.
 */
package com.melrazo.core.data.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.data.network.enums.DriveLicenseType
import com.melrazo.core.data.network.enums.EducationType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.network.enums.ShiftType
import com.melrazo.core.data.network.enums.ShowDateType
import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.data.network.enums.SourceType
import com.melrazo.core.data.network.enums.VacanciesTitleType
import com.melrazo.core.data.network.request.ExperienceRequest
import com.melrazo.core.data.network.request.LanguageKnowledge
import com.melrazo.core.domain.models.cv.old.v1.BusyTypeV1

class VacancySearchFilter(
        @Expose
        @SerializedName("currentPage")
        val currentPage:Int = 0,

        @Expose
        @SerializedName("pageSize")
        val pageSize:Int? = null,

        //SearchTitle
        @Expose
        @SerializedName("titleType")
        val titleType:VacanciesTitleType? = null,

        @Expose
        @SerializedName("title")
        val title:String? = null,

        //SearchCompany
        @Expose
        @SerializedName("name")
        val name: String? = null,

        //SearchLocation
        @Expose
        @SerializedName("regionIds")
        val regionIds:List<String>? = null,

        @Expose
        @SerializedName("districts")
        val districts:List<String>? = null,

        @Expose
        @SerializedName("isMobilityProgram")
        val isMobilityProgram:Boolean? = null,

        //SearchSalary
        @Expose
        @SerializedName("salaryFilterNewLogic")
        val salaryFilterNewLogic:Boolean? = null,

        @Expose
        @SerializedName("salaryMin")
        val salaryMin:Int? = null,

        @Expose
        @SerializedName("salaryMax")
        val salaryMax:Int? = null,

        @Expose
        @SerializedName("salary")
        val salary:Int? = null,

        //SearchAdditional
        @Expose
        @SerializedName("busy")
        val busy:List<BusyTypeV1>? = null,

        @Expose
        @SerializedName("schedule")
        val schedule:List<ScheduleType>? = null,

        @Expose
        @SerializedName("shiftType")
        val shiftType:List<ShiftType>? = null,

        @Expose
        @SerializedName("spheres")
        val spheres:List<String>? = null,

        @Expose
        @SerializedName("experience")
        val experience:List<ExperienceRequest>? = null,

        @Expose
        @SerializedName("education")
        val education:EducationType? = null,

        @Expose
        @SerializedName("academicDegree")
        val academicDegree: AcademicDegreeType? = null,

        @Expose
        @SerializedName("hardSkills")
        val hardSkills:List<String>? = null,

        @Expose
        @SerializedName("driverLicense")
        val driverLicense:List<DriveLicenseType>? = null,

        @SerializedName("benefits")
        @Expose
        var benefits:List<VacancyBenefit>? = null,

        @Expose
        @SerializedName("vacancySource")
        val vacancySource:List<SourceType>? = null,

        @Expose
        @SerializedName("priorityCategoryId")
        val priorityCategoryId:String? = null,

        @Expose
        @SerializedName("isHighRatingRequired")
        val isHighRatingRequired:Boolean? = null,

        @SerializedName("langsLevels")
        @Expose
        var langsLevels:List<LanguageKnowledge>? = null,

        @Expose
        @SerializedName("quoted")
        val quoted:Boolean? = null,

        @Expose
        @SerializedName("socialProtected")
        val socialProtected:List<String>? = null,

        @Expose
        @SerializedName("accommodation")
        val accommodation:Boolean? = null,

        @Expose
        @SerializedName("companyCode")
        val companyCode:String? = null,

        //SearchSettings
        @Expose
        @SerializedName("sorting")
        val sorting:ShowType? = null,

        @Expose
        @SerializedName("publishPeriod")
        val publishDateTime:ShowDateType? = null,

        @Expose
        @SerializedName("location")
        val location: LocationResponse? = null,

        @Expose
        @SerializedName("maxDistance")
        val maxDistance:Float? = null
)
