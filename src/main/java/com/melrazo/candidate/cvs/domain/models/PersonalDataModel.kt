/*
 * Immutable screen state for a CV's personal data, built from CvParams and written back onto them
 * through updateParams. Each with method returns a copy rather than mutating the model. The text
 * and visibility fields are computed when the object is constructed and are not parcelled. A model
 * restored from a parcel recomputes them from the restored constructor values.
 */
package com.melrazo.candidate.cvs.domain.models

import android.os.Parcelable
import com.melrazo.core.data.network.enums.JobPermissionType
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.nationalities.NationalityModel
import com.melrazo.core.domain.models.regions.RegionModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDataModel(
  private val isPermanent: Boolean = false,
  private val isShortJob: Boolean = false,
  val nationality: NationalityModel = NationalityModel.RU,
  val jobPermissionType: JobPermissionType = JobPermissionType.NULL,
  val region: RegionModel? = null,
  val subRegion: RegionModel? = null,
) : Parcelable {

  @IgnoredOnParcel
  val nationalityText = nationality.name
  @IgnoredOnParcel
  val isJobPermissionTypeVisible = (isPermanent || isShortJob) && nationality.needWorkPermits
  @IgnoredOnParcel
  val regionText = region?.name
  @IgnoredOnParcel
  val subRegionText = subRegion?.name

  constructor(params: CvParams): this(
    isPermanent = params.isPermanent,
    isShortJob = params.isShortJob,
    nationality = params.nationality,
    jobPermissionType = params.jobPermissionType,
    region = params.region,
    subRegion = params.subRegion,
  )

  fun withNationality(nationality: NationalityModel): PersonalDataModel {
    return copy(nationality = nationality)
  }

  /**
   * A null type is stored as JobPermissionType.NULL, so the field is never null.
   */
  fun withJobPermissionType(jobPermissionType: JobPermissionType?): PersonalDataModel {
    return copy(jobPermissionType = jobPermissionType ?: JobPermissionType.NULL)
  }

  // The sub-region is kept only if it belongs to the new region
  fun withRegion(region: RegionModel): PersonalDataModel {
    // If the old sub-region's parentCode equals the new region's code, it is kept; any other
    // value, or a missing sub-region, leaves subRegion null.
    return copy(region = region, subRegion = subRegion.takeIf { region.code == it?.parentCode })
  }

  fun withSubRegion(subRegion: RegionModel): PersonalDataModel {
    return copy(subRegion = subRegion)
  }

  /**
   * isPermanent and isShortJob are not copied back, and all other CvParams fields pass through
   * unchanged.
   */
  fun updateParams(params: CvParams): CvParams {
    return params.copy(
      nationality = nationality,
      jobPermissionType = jobPermissionType,
      region = region,
      subRegion = subRegion,
    )
  }

  companion object {
    fun testInstance(): PersonalDataModel {
      return PersonalDataModel(
        nationality = NationalityModel.testInstance(),
        region = RegionModel.testInstance(),
      )
    }
  }
}
