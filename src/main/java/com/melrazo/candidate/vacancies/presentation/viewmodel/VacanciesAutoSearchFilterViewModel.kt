/*
 * Holds the vacancy auto-search filter while the user edits it, and reports each change and the
 * final save to the screen. Every edit goes through updateFilterParams, which applies a copy
 * transform to the current value and pushes the result into a BehaviorSubject. The init
 * subscription forwards only distinct values to filterParams. Dialog callbacks from the navigation
 * manager feed their selections back through this same path, and the save click emits the current
 * filter as a one-shot event.
 */
package com.melrazo.candidate.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.data.network.enums.ShowType
import com.melrazo.core.domain.models.DriveLicenseUiModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.regions.RegionAndSubRegionModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.addOrReplace
import com.melrazo.core.extension.remove
import com.melrazo.core.extension.showBenefitTypeMultiSelectDialog
import com.melrazo.core.extension.showDriveLicenseDialog
import com.melrazo.core.extension.showLanguageDialog
import com.melrazo.core.presentation.util.SingleLiveEvent
import com.melrazo.core.presentation.util.location.LocationManager
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel

import io.reactivex.subjects.BehaviorSubject

class VacanciesAutoSearchFilterViewModel(
    filterArgument: VacancyFilterParams,
    private val locationManager: LocationManager,
    private val navigationManager: NavigationManager,
) : BaseViewModel() {

    /**
     * Emitted only by clickSaveButton, with the filter as it stands at the moment of the click.
     */
    private val _savedFilterParams = SingleLiveEvent<VacancyFilterParams>()
    val savedFilterParams: LiveData<VacancyFilterParams> = _savedFilterParams

    /**
     * Seeded with the constructor argument, so currentFilterParams returns it before any edit; the
     * default fallback applies only if the subject holds no value.
     */
    private val filterParamsSubject = BehaviorSubject.createDefault(filterArgument)
    private val _filterParams = MutableLiveData<VacancyFilterParams>()
    val filterParams: LiveData<VacancyFilterParams> = _filterParams

    init {
        // distinctUntilChanged compares values with equals, so an edit that yields an equal
        // filter, such as reselecting the same benefits, posts nothing new; postValue lets the
        // subject emit from any thread.
        filterParamsSubject
            .distinctUntilChanged()
            .doOnNext(_filterParams::postValue)
            .subscribeUntilCleared()
    }

    val currentFilterParams: VacancyFilterParams get() = filterParamsSubject.value ?: VacancyFilterParams()
    /**
     * The block gets the current filter and must return the complete new filter,
     * usually through copy, so fields it does not name keep their values.
     */
    fun updateFilterParams(block: (VacancyFilterParams) -> VacancyFilterParams) =
        filterParamsSubject.onNext(block(currentFilterParams))

    /**
     * Replaces the whole filter with defaults, discarding even the values passed in at
     * construction.
     */
    fun clickResetButton() = filterParamsSubject.onNext(VacancyFilterParams())

    fun clickSaveButton() = _savedFilterParams.postValue(currentFilterParams)

    fun clickDriverLicense() {
        navigationManager.showDriveLicenseDialog(
            DriveLicenseUiModel(currentFilterParams.driverLicense)
        ) { driveLicense ->
            updateFilterParams { it.copy(driverLicense = driveLicense.types) }
        }
    }

    fun clickBenefits() {
        navigationManager.showBenefitTypeMultiSelectDialog(
            currentFilterParams.benefits
        ) { benefits ->
            updateFilterParams { it.copy(benefits = benefits) }
        }
    }

    fun clickLanguageItem(model: LanguageLevelModel?) {
        navigationManager.showLanguageDialog(
            model ?: LanguageLevelModel(),
            currentFilterParams.languages.mapNotNull { it.language?.code },
            { languageModel ->
                updateFilterParams {
                    it.copy(
                        languages = it.languages.addOrReplace(languageModel)
                    )
                }
            },
            { languageModel ->
                updateFilterParams {
                    it.copy(
                        languages = it.languages.remove(languageModel)
                    )
                }
            },
        )
    }

    fun updateSortingParams(showType: ShowType) {
        if (showType == ShowType.LOCATION_DESC) {
            updateFilterParams {
                it.copy(
                    sorting = showType,
                    location = locationManager.resolveLocation(),
                )
            }
        } else {
            // Sorting other than by distance drops the stored location
            updateFilterParams {
                it.copy(
                    sorting = showType,
                    location = null,
                )
            }
        }
    }

    /**
     * Picking a region also clears location and radius, so a point chosen earlier no longer
     * narrows the search.
     */
    fun updateRegionAndSubRegion(model: RegionAndSubRegionModel) {
        updateFilterParams {
            it.copy(
                region = model.region,
                subRegion = model.subRegion,
                location = null,
                maxDistance = null,
            )
        }
    }
}
