/*
 * Backs a filter dialog for educational course listings by holding an EkpCourseFilterParams model
 * through the base dialog view model and returning it through navigation. The init block starts
 * three loads. A use case fills the publish types and four dictionaries, the regions repo fills
 * the first-level region list, and a stream over model changes reloads the second-level city list
 * whenever the chosen state region changes. Position getters map the model back to spinner
 * indices, while setters and multi-select dialog callbacks write user choices into the model.
 * clickShowButton sends the finished model back to the caller.
 */
package com.melrazo.services.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.R
import com.melrazo.core.domain.models.DictionaryModel
import com.melrazo.core.domain.models.RegionSpinnerItem
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.services.EkpCourseFilterParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.completeOnError
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import com.melrazo.services.data.usecase.GetEkpCourseFilterUseCase
import com.melrazo.services.domain.models.TypeSpinnerItem
import com.melrazo.services.extension.showDictionaryMultiSelectDialog

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class EducationalProgramsFilterViewModel(
    params: EkpCourseFilterParams,
    private val resourcesRepo: ResourcesRepo,
    private val regionsRepo: RegionsRepo,
    getEkpCourseFilterUseCase: GetEkpCourseFilterUseCase,
    private val navigationManager: NavigationManager,
) : BaseDialogViewModel<EkpCourseFilterParams>() {
    /**
     * Both default items carry a null model, so choosing one clears that region in the model; they
     * always sit first in their lists, so index 0 means no region.
     */
    private val defaultStateRegionItem: RegionSpinnerItem =
        RegionSpinnerItem(null, resourcesRepo.getString(R.string.all_regions))
    private val defaultCityRegionItem: RegionSpinnerItem =
        RegionSpinnerItem(null, resourcesRepo.getString(com.melrazo.services.R.string.fragment_educational_programs_filter_city_region_default))

    /**
     * Stays in ShowProgress until the filter use case succeeds; on error it remains there and the
     * error is only logged.
     */
    private val _state = MutableLiveData<EducationalProgramsFilterState>(EducationalProgramsFilterState.ShowProgress)
    val state: LiveData<EducationalProgramsFilterState> = _state

    private val _publishTypes = MutableLiveData<List<TypeSpinnerItem>>()
    val publishTypes: LiveData<List<TypeSpinnerItem>> = _publishTypes

    private val _stateRegions = MutableLiveData<List<RegionSpinnerItem>>(listOf(defaultStateRegionItem))
    val stateRegions: LiveData<List<RegionSpinnerItem>> = _stateRegions

    private val _cityRegions = MutableLiveData<List<RegionSpinnerItem>>(listOf(defaultCityRegionItem))
    val cityRegions: LiveData<List<RegionSpinnerItem>> = _cityRegions

    private val _educationForms = MutableLiveData<List<DictionaryModel>>()
    private val _educationLevels = MutableLiveData<List<DictionaryModel>>()
    private val _categories = MutableLiveData<List<DictionaryModel>>()
    private val _professionalSpheres = MutableLiveData<List<DictionaryModel>>()

    init {
        // The incoming params become the current model before loading starts, so the position
        // getters can locate preselected values once the lists arrive.
        setModel(params)

        // The use case takes one callback per list, and each callback posts to its own LiveData;
        // the whole load drives the progress/list state.
        getEkpCourseFilterUseCase({ _publishTypes.postValue(it) },
                                  { _educationForms.postValue(it) },
                                  { _educationLevels.postValue(it) },
                                  { _categories.postValue(it) },
                                  { _professionalSpheres.postValue(it) })
            .doOnSubscribe { _state.postValue(EducationalProgramsFilterState.ShowProgress) }
            .doOnSuccess { _state.postValue(EducationalProgramsFilterState.ShowList) }
            .subscribeUntilCleared(onError = { Timber.d(it) })

        // The default item is prepended, so three regions from the repo give a four-item list
        // whose index 0 is the default.
        regionsRepo
            .getRegions()
            .map { it.map { RegionSpinnerItem(it) } }
            .map { listOf(defaultStateRegionItem) + it }
            .doOnSuccess { _stateRegions.postValue(it) }
            .subscribeUntilCleared()

        // Слушаем выбранную Область и в соответствии с этим показываем города
        observeStateRegion().subscribeUntilCleared()
    }

    /**
     * Matches by key; this returns 0 while the list is unloaded and -1 when no loaded item has the
     * model's key.
     */
    fun getPublishTypePosition(): Int =
        _publishTypes.value?.indexOfFirst { it.model?.key == modelValue?.updated?.key } ?: 0

    fun setPublishType(item: TypeSpinnerItem?) {
        // A null item, or an item with a null model, falls back to defaultPublishType, so this
        // setter never stores null.
        updateModel { it.copy(updated = item?.model ?: EkpCourseFilterParams.defaultPublishType) }
    }

    /**
     * With no stateRegion in the model, the default item's null code equals the null code, so
     * index 0 is returned.
     */
    fun getStateRegionPosition(): Int =
        _stateRegions.value?.indexOfFirst { it.model?.code == modelValue?.stateRegion?.code } ?: 0

    fun setStateRegion(item: RegionSpinnerItem?) {
        // The default item yields null here, which the debounced state-region stream turns into a
        // city list holding only the default.
        updateModel { it.copy(stateRegion = item?.model) }
    }

    fun getCityRegionPosition(): Int =
        _cityRegions.value?.indexOfFirst { it.model?.code == modelValue?.cityRegion?.code } ?: 0

    fun setCityRegion(item: RegionSpinnerItem?) {
        updateModel { it.copy(cityRegion = item?.model) }
    }

    /**
     * Items are whatever the use case has posted so far, or empty before loading; the dialog
     * callback replaces educationForms with the new selection.
     */
    fun clickEducationFormsButton() {
        val title = resourcesRepo.getString(com.melrazo.services.R.string.education_form)
        val items = _educationForms.value.orEmpty()
        val selectedItems = modelValue?.educationForms.orEmpty()
        navigationManager.showDictionaryMultiSelectDialog(title, items, selectedItems) {
            updateModel { model -> model.copy(educationForms = it) }
        }
    }

    /**
     * Same pattern as the education forms button, writing the selection into requiredEducation.
     */
    fun clickEducationLevelsButton() {
        val title = resourcesRepo.getString(com.melrazo.services.R.string.fragment_educational_programs_filter_required_education)
        val items = _educationLevels.value.orEmpty()
        val selectedItems = modelValue?.requiredEducation.orEmpty()
        navigationManager.showDictionaryMultiSelectDialog(title, items, selectedItems) {
            updateModel { model -> model.copy(requiredEducation = it) }
        }
    }

    /**
     * Same pattern, writing the selection into categories.
     */
    fun clickCategoriesButton() {
        val title = resourcesRepo.getString(com.melrazo.services.R.string.fragment_educational_programs_filter_categories)
        val items = _categories.value.orEmpty()
        val selectedItems = modelValue?.categories.orEmpty()
        navigationManager.showDictionaryMultiSelectDialog(title, items, selectedItems) {
            updateModel { model -> model.copy(categories = it) }
        }
    }

    /**
     * Same pattern, writing the selection into professionalSpheres.
     */
    fun clickProfessionalSpheresButton() {
        val title = resourcesRepo.getString(com.melrazo.services.R.string.fragment_educational_programs_filter_professional_spheres)
        val items = _professionalSpheres.value.orEmpty()
        val selectedItems = modelValue?.professionalSpheres.orEmpty()
        navigationManager.showDictionaryMultiSelectDialog(title, items, selectedItems) {
            updateModel { model -> model.copy(professionalSpheres = it) }
        }
    }

    fun setHighRatingChecked(isChecked: Boolean) {
        updateModel { it.copy(highRating = isChecked) }
    }

    fun clickShowButton() {
        // Does nothing when no model is set; otherwise the model is passed back under
        // NAVIGATION_RESULT_KEY.
        val result = modelValue ?: return
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, result)
    }

    /**
     * Debounce folds rapid edits into one emission after 500 ms of quiet, and distinctUntilChanged
     * on stateRegion skips edits to other fields. switchMapCompletable disposes an in-flight city
     * request when a newer state region arrives, so an older response cannot overwrite the list.
     */
    private fun observeStateRegion(): Completable {
        return observeModel()
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { model -> model.stateRegion }
            .switchMapCompletable { getCityRegionsByStateRegion(it.stateRegion) }
    }

    private fun getCityRegionsByStateRegion(stateRegion: RegionModel?): Completable {
        // No state region means no request; the city list is reset to the default item alone.
        return if (stateRegion == null) {
            Completable.fromAction {
                _cityRegions.postValue(listOf(defaultCityRegionItem))
            }
        } else {
            // Child regions load on the io scheduler; two children give a default-plus-two list,
            // e.g. three items. A failed lookup is logged and completes, so later state regions
            // still load their cities. ignoreElement turns the result into a Completable for
            // switchMapCompletable.
            regionsRepo
                .getRegionsByParentCode(stateRegion.code)
                .map { it.map { RegionSpinnerItem(it) } }
                .map { listOf(defaultCityRegionItem) + it }
                .doOnSuccess { _cityRegions.postValue(it) }
                .completeOnError { Timber.d(it) }
                .ignoreElement()
                .subscribeOn(Schedulers.io())
        }
    }

    companion object {
        /**
         * The caller reads the returned filter model under this key.
         */
        const val NAVIGATION_RESULT_KEY = "EducationalProgramsFilter"
    }
}
