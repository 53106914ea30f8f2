/*
 * Holds the option lists parsed by Gson for filtering courses: search, sort and publish types,
 * education levels and forms, funding sources, categories, professional spheres and regions, each
 * from its SerializedName key.
 */
package com.melrazo.services.domain.models.dto

import androidx.compose.runtime.Stable
import com.google.gson.annotations.SerializedName
import com.melrazo.core.domain.models.dto.DictionaryDTO
import com.melrazo.core.domain.models.dto.TypeDTO

/**
 * Stable tells Compose it may treat this holder of read-only lists as unchanged while the same
 * instance is passed.
 */
@Stable
class EkpCourseFilterFieldsData(
    @SerializedName("searchTypes") val searchTypes: List<TypeDTO>,
    @SerializedName("sortTypes") val sortTypes: List<TypeDTO>,
    @SerializedName("publishTypes") val publishTypes: List<TypeDTO>,
    @SerializedName("educationLevels") val educationLevels: List<DictionaryDTO>,
    @SerializedName("educationForms") val educationForms: List<DictionaryDTO>,
    @SerializedName("fundingSource") val fundingSource: List<DictionaryDTO>,
    @SerializedName("categories") val categories: List<EkpCourseCategoryDTO>,
    @SerializedName("professionalSpheres") val professionalSpheres: List<DictionaryDTO>,
    @SerializedName("regions") val regions: List<TypeDTO>
)
