/*
 * Lets a dialog edit a vacancy address. At init it subscribes to two streams that stay live until
 * the view model is cleared. The first loads regions from regionsRepo, retrying on every error,
 * and posts them to regions. The second recomputes saveButtonEnabled from each model emission, but
 * only when isHouseRequired is set; otherwise the button stays enabled. Setters copy the model,
 * and clickReadyButton returns the current model to the previous screen under
 * NAVIGATION_RESULT_KEY.
 */
package com.melrazo.core.presentation.viewmodel

import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.VacancyAddressUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.extension.showStreetDialog
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

class VacancyAddressViewModel(
    model: VacancyAddressUiModel,
    private val isHouseRequired: Boolean,
    private val regionsRepo: RegionsRepo,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<VacancyAddressUiModel>() {

    private val _regions = MutableLiveData<List<RegionModel>>()
    val regions: LiveData<List<RegionModel>> = _regions

    private val _saveButtonEnabled = MutableLiveData(true)
    val saveButtonEnabled: LiveData<Boolean> = _saveButtonEnabled

    init {
        setModel(model)
        subscribeUntilCleared(getRegions)
        subscribeUntilCleared(observeGetSaveButtonEnabled())
    }

    /**
     * With no model, it returns Unit and does not navigate.
     */
    override fun clickReadyButton() = modelValue?.let {
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, it)
    } ?: Unit

    /**
     * Returns -1 while regions are unloaded or when no code matches.
     */
    val regionPosition get() = (regions.value ?: emptyList()).indexOfFirst { it.code == model.value?.region?.code }

    /**
     * Picking a different region code clears address and metro, because they were chosen for the
     * old region. Reselecting the same code, including null to null, keeps them.
     */
    fun setRegion(region: RegionModel?) = updateModel {
        val isSame = it.region?.code == region?.code

        it.copy(
            region = region,
            address = if (isSame) it.address else null,
            metro = if (isSame) it.metro else null
        )
    }

    /**
     * Does nothing until a region is chosen, and the picked street comes back through setAddress.
     */
    fun clickAddressButton() = model.value?.region?.let {
        navigationManager.showStreetDialog(it.code, model.value?.address, ::setAddress)
    }

    /**
     * Whitespace-only input, such as "  ", trims to empty and is stored as null.
     */
    fun setHouse(text: Editable?) = updateModel {
        it.copy(
            house = text.toString().trim().run { if (isEmpty()) null else this }
        )
    }

    private fun setAddress(address: RegionModel) {
        updateModel { it.copy(address = address) }
    }

    /**
     * Only the posting side effect matters here. Any error ends the stream silently through
     * onErrorComplete, and updates stop.
     */
    private fun observeGetSaveButtonEnabled(): Completable =
        observeModel()
            .filter { isHouseRequired }
            .map { it.isRequiredFieldsNotEmpty() }
            .doOnNext(_saveButtonEnabled::postValue)
            .ignoreElements()
            .onErrorComplete()

    /**
     * Each access builds a new Single, and a failure resubscribes after REGIONS_RETRY_DELAY_SECONDS,
     * so a request that keeps failing, as while offline, is repeated at that pace until it succeeds.
     */
    private val getRegions: Single<List<RegionModel>>
        get() = regionsRepo.getRegions()
            .retryWhen { errors -> errors.delay(REGIONS_RETRY_DELAY_SECONDS, TimeUnit.SECONDS) }
            .doOnSuccess(_regions::postValue)

    companion object {
        val NAVIGATION_RESULT_KEY: String = VacancyAddressViewModel::class.simpleName.toString()

        private const val REGIONS_RETRY_DELAY_SECONDS = 5L
    }
}
