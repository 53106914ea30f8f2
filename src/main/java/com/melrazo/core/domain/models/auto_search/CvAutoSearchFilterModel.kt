/*
 * Builds a display-ready, parcelable CV auto-search model from a network response and shared
 * reference lists, and turns it back into create or update requests. The secondary constructor
 * formats the name, first region, salary range and counters, and resolves the raw search filter
 * against the reference lists into CvFilterParams. The companion invoke applies the same
 * conversion to a whole response list.
 */
package com.melrazo.core.domain.models.auto_search

import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.request.CvCreateAutoSearchRequest
import com.melrazo.core.data.network.request.CvUpdateAutoSearchRequest
import com.melrazo.core.data.network.response.CvAutoSearchFilterResponse
import com.melrazo.core.domain.models.cv.CvFilterParams
import com.melrazo.core.domain.models.cv.LanguageModel
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.HardSkillModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.RegionUtil
import kotlinx.parcelize.Parcelize

@Parcelize
data class CvAutoSearchFilterModel(
    val id: String,
    val name: String,
    val regionName: String?,
    val salary: String?,
    val countTotal: String,
    val countNew: String?,
    val filter: CvFilterParams,
    val subscribed: Boolean,
) : Parcelable {

    /**
     * Maps one response, for example countTotal 42 to "• 42" and countNew 0 to null; a missing
     * subscribed flag becomes true.
     */
    constructor(
        resources: ResourcesRepo,
        response: CvAutoSearchFilterResponse,
        allRegions: List<RegionModel>,
        allHardSkills: List<HardSkillModel>,
        allProfessionalSpheres: List<ProfessionalSphereModel>,
        allNationalities: List<NationalityModel>,
        allLanguages: List<LanguageModel>,
    ) : this(
        id = response.id,
        // An empty name falls back to the "untitled" string
        name = response.name.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.untitled),
        regionName = RegionUtil.getFirstRegionShortName(response.cvSearchFilter.regionIds, allRegions),
        salary = MoneyFormatter.formatSalaryForAutoSearch(resources, response.cvSearchFilter.salaryMin, response.cvSearchFilter.salaryMax),
        countTotal = AutoSearchUtils.getFormattedCountTotal(response.countTotal),
        countNew = AutoSearchUtils.getFormattedCountNew(resources, response.countNew),
        filter = CvFilterParams(
            response = response.cvSearchFilter,
            allRegions,
            allHardSkills,
            allProfessionalSpheres,
            allNationalities,
            allLanguages,
        ),
        subscribed = response.subscribed ?: true,
    )

    companion object {
        // Lets callers write CvAutoSearchFilterModel(resources, list, ...) to get a list, reusing
        // the same reference lists for every item; an empty list gives an empty result.
        operator fun invoke(
            resources: ResourcesRepo,
            list: List<CvAutoSearchFilterResponse>,
            regions: List<RegionModel>,
            hardSkills: List<HardSkillModel>,
            professionalSpheres: List<ProfessionalSphereModel>,
            nationalities: List<NationalityModel>,
            languages: List<LanguageModel>,
        ): List<CvAutoSearchFilterModel> = list.map {
            CvAutoSearchFilterModel(
                resources,
                it,
                regions,
                hardSkills,
                professionalSpheres,
                nationalities,
                languages,
            )
        }

        // Fixed placeholder values with a default, empty CvFilterParams and subscribed set to
        // false.
        fun testInstance() = CvAutoSearchFilterModel(
            id = "1",
            name = "testName",
            regionName = "testRegionName",
            salary = "testSalary",
            countTotal = "testCountTotal",
            countNew = "testCountNew",
            filter = CvFilterParams(),
            subscribed = false,
        )
    }

    /**
     * Sends no id and none of the formatted display fields, only the name and the filter converted
     * by toCvsRequest; an empty original name is sent as the fallback text.
     */
    fun toCvCreateAutoSearchRequest() = CvCreateAutoSearchRequest(
        name = this.name,
        filter = filter.toCvsRequest(),
    )

    /**
     * Same payload as the create request plus the id, which identifies the saved auto-search to
     * change.
     */
    fun toCvUpdateAutoSearchRequest() = CvUpdateAutoSearchRequest(
        id = this.id,
        name = this.name,
        filter = filter.toCvsRequest(),
    )
}
