/*
 * Fetches the course filter dictionaries from `ServicesRepo` in one call and sends each list to
 * its own callback. The fields of the loaded result are turned into publish type spinner items and
 * `DictionaryModel` lists.
 */
package com.melrazo.services.data.usecase

import com.melrazo.core.domain.models.DictionaryModel
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.services.domain.models.TypeSpinnerItem
import com.melrazo.services.domain.repo.ServicesRepo

class GetEkpCourseFilterUseCase(
    private val servicesRepo: ServicesRepo
) {

    /**
     * Returns the repo call with a success side effect attached, so the callbacks fire only if
     * that call succeeds. They fire in order: publish types, forms, levels, categories, spheres.
     */
    operator fun invoke(
        onPublishTypesSuccess: (types: List<TypeSpinnerItem>) -> Unit,
        onEducationFormsSuccess: (educationForms: List<DictionaryModel>) -> Unit,
        onEducationLevelsSuccess: (educationLevels: List<DictionaryModel>) -> Unit,
        onCategoriesSuccess: (categories: List<DictionaryModel>) -> Unit,
        onProfessionalSpheres: (professionalSpheres: List<DictionaryModel>) -> Unit
    ) = servicesRepo.getEkpCourseFilterFieldsData().doOnSuccess {

        // The inner `it` shadows the outer result: each wrapped `TypeModel` entry becomes one
        // spinner item.
        onPublishTypesSuccess(
            TypeModel(it.publishTypes).map { TypeSpinnerItem(it) }
        )
        onEducationFormsSuccess(
            DictionaryModel(it.educationForms)
        )
        onEducationLevelsSuccess(
            DictionaryModel(it.educationLevels)
        )
        // Categories are built one by one from their code and name, while the other lists go
        // straight into a `DictionaryModel` constructor.
        onCategoriesSuccess(
            it.categories.map { category ->
                DictionaryModel(category.code, category.name)
            }
        )
        onProfessionalSpheres(
            DictionaryModel(it.professionalSpheres)
        )

    }

}
