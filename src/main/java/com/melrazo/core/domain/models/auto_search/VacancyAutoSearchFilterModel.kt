/*
 * Represents one saved vacancy auto-search as the UI shows it: ready-made display strings together
 * with the full filter parameters. Instances come from two places. A name and a filter build a new
 * local search, or a server response is resolved against the region and professional-sphere lists.
 * The model converts back into create or update requests for the network layer. It also parcels
 * itself by hand, so writeToParcel and createFromParcel must read and write the same fields in the
 * same order.
 */
package com.melrazo.core.domain.models.auto_search

import android.os.Parcel
import android.os.Parcelable
import com.melrazo.core.R
import com.melrazo.core.data.network.request.VacancyCreateAutoSearchRequest
import com.melrazo.core.data.network.request.VacancyUpdateAutoSearchRequest
import com.melrazo.core.data.network.response.VacancyAutoSearchFilterResponse
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.RegionUtil

public data class VacancyAutoSearchFilterModel(
    val id: String,
    val name: String,
    val regionName: String?,
    val salary: String?,
    val countTotal: String,
    val countNew: String?,
    val filter: VacancyFilterParams,
    val subscribed: Boolean
) : Parcelable {

    /**
     * Builds a local, unsaved search with an empty id and no display strings, and marks it as
     * subscribed. Only name and filter are used later by the create request.
     */
    constructor(name: String, filter: VacancyFilterParams) : this(
        id = "",
        name = name,
        regionName = null,
        salary = null,
        countTotal = "",
        countNew = null,
        filter = filter,
        subscribed = true
    )

    /**
     * Maps a server response into display form. Region ids are turned into the first region's
     * short name, the salary bounds are formatted as text, and the counts are formatted. The
     * region and sphere lists are also used to rebuild the filter.
     */
    constructor(
        resources: ResourcesRepo,
        response: VacancyAutoSearchFilterResponse,
        allRegions: List<RegionModel>,
        allProfessionalSpheres: List<ProfessionalSphereModel>
    ) : this(
        id = response.id,
        // An empty name falls back to the "untitled" string
        name = response.name.takeIf { it.isNotEmpty() } ?: resources.getString(R.string.untitled),
        regionName = RegionUtil.getFirstRegionShortName(
            response.vacancySearchFilter.regionIds,
            allRegions
        ),
        salary = MoneyFormatter.formatSalaryForAutoSearch(
            resources,
            response.vacancySearchFilter.salaryMin,
            response.vacancySearchFilter.salaryMax
        ),
        countTotal = AutoSearchUtils.getFormattedCountTotal(response.countTotal),
        countNew = AutoSearchUtils.getFormattedCountNew(
            resources,
            response.countNew
        ),
        filter = VacancyFilterParams(
            response.vacancySearchFilter,
            allRegions,
            allProfessionalSpheres
        ),
        subscribed = response.subscribed ?: true
    )

    /**
     * Sends only the name and the filter request, with no id, so the server treats it as a new
     * search.
     */
    fun toVacancyCreateAutoSearchRequest(): VacancyCreateAutoSearchRequest {
        return VacancyCreateAutoSearchRequest(
            name,
            filter.toVacanciesRequest()
        )
    }

    /**
     * Unlike the create request, this includes the id, which is the empty string for instances
     * made by the name-and-filter constructor.
     */
    fun toVacancyUpdateAutoSearchRequest(): VacancyUpdateAutoSearchRequest {
        return VacancyUpdateAutoSearchRequest(
            id,
            name,
            filter.toVacanciesRequest()
        )
    }

    public companion object {

        /**
         * Lets a whole response list be mapped with constructor-like syntax,
         * VacancyAutoSearchFilterModel(resources, list, regions, spheres). Output order follows
         * input order, and an empty list gives an empty list.
         */
        public operator fun invoke(
            resources: ResourcesRepo,
            list: List<VacancyAutoSearchFilterResponse>,
            regions: List<RegionModel>,
            professionalSpheres: List<ProfessionalSphereModel>
        ): List<VacancyAutoSearchFilterModel> {
            return list.map { response ->
                VacancyAutoSearchFilterModel(resources, response, regions, professionalSpheres)
            }
        }

        /**
         * Returns a fixed sample with placeholder strings, a filter built from positional
         * arguments, and subscribed set to false.
         */
        fun testInstance(): VacancyAutoSearchFilterModel {
            return VacancyAutoSearchFilterModel(
                id = "1",
                name = "testName",
                regionName = "testRegionName",
                salary = "testSalary",
                countTotal = "testCountTotal",
                countNew = "testCountNew",
                filter = VacancyFilterParams(),
                subscribed = false
            )
        }

        @JvmField
        public val CREATOR: Parcelable.Creator<VacancyAutoSearchFilterModel> =
            object : Parcelable.Creator<VacancyAutoSearchFilterModel> {

                override fun createFromParcel(parcel: Parcel): VacancyAutoSearchFilterModel {
                    // Reads fields in exactly the order writeToParcel writes them. The non-null
                    // fields use !!, so a parcel missing them throws. The filter must consume
                    // exactly what filter.writeToParcel wrote, or the subscribed flag after it is
                    // read from the wrong position.
                    return VacancyAutoSearchFilterModel(
                        id = parcel.readString()!!,
                        name = parcel.readString()!!,
                        regionName = parcel.readString(),
                        salary = parcel.readString(),
                        countTotal = parcel.readString()!!,
                        countNew = parcel.readString(),
                        filter = VacancyFilterParams.CREATOR.createFromParcel(parcel),
                        subscribed = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<VacancyAutoSearchFilterModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract createFromParcel depends on. Adding or reordering a field
     * here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(regionName)
        dest.writeString(salary)
        dest.writeString(countTotal)
        dest.writeString(countNew)
        filter.writeToParcel(dest, flags)
        // The Boolean is stored as 1 or 0 because it is read back as readInt() != 0.
        dest.writeInt(if (subscribed) 1 else 0)
    }
}
