/*
 * Backs the basic-information step of a vacancy form. It holds a BasicInformationModel through the
 * base dialog view model and rewrites it with updateModel copies whenever a field setter or a
 * picker-dialog callback fires. Several setters keep dependent fields consistent by clearing
 * foreign-citizen access, social-protection data or disability groups when the flag they hang on
 * is switched off. Streams started in init watch the model, wait for 500 ms of quiet and then
 * fetch metro availability, vacancy-name suggestions and, when needed, a typical position,
 * publishing the results through LiveData or back into the model. The ready button returns the
 * current model to the previous screen under NAVIGATION_RESULT_KEY.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.core.data.network.enums.DisabilityGroupsType
import com.melrazo.core.data.usecase.GetMetroEnabledUseCase
import com.melrazo.core.data.usecase.GetTypicalPositionUseCase
import com.melrazo.core.domain.models.vacancy.BasicInformationModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showMetroDialog
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.extension.showProfessionsDialog
import com.melrazo.core.extension.showProfstandardDialog
import com.melrazo.core.extension.showRegionSingleSelectDialog
import com.melrazo.core.extension.showSocialProtectedDialog
import com.melrazo.core.extension.showStreetDialog
import com.melrazo.core.extension.showTypicalPositionsDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import com.melrazo.employer.vacancies.data.usecase.GetVacancyNamesUseCase
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class VacancyBasicInformationViewModel(
    model: BasicInformationModel,
    showErrorFields: Boolean,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager,
    private val getMetroEnabledUseCase: GetMetroEnabledUseCase,
    private val getVacancyNamesUseCase: GetVacancyNamesUseCase,
    private val getTypicalPositionUseCase: GetTypicalPositionUseCase,
) : BaseDialogViewModel<BasicInformationModel>() {

    companion object {
        /**
         * The key is the class's simple name, and the receiving screen must read the result with
         * this same key.
         */
        val NAVIGATION_RESULT_KEY = VacancyBasicInformationViewModel::class.simpleName.toString()
    }

    /**
     * Written only by the metro lookup stream, so it stays unset until the first lookup succeeds
     * and keeps its last value when a lookup fails.
     */
    private val _isMetroEnabled = MutableLiveData<Boolean>()
    val isMetroEnabled: LiveData<Boolean> = _isMetroEnabled

    /**
     * Each successful lookup replaces the whole suggestion list.
     */
    private val _vacancyNames = MutableLiveData<List<String>>()
    val vacancyNames: LiveData<List<String>> = _vacancyNames

    init {
        // The model must be set before the streams subscribe, because each of them starts from
        // observeModel.
        setModel(model)

        subscribeUntilCleared(observeGetMetroEnabled())
        subscribeUntilCleared(observeGetVacancyNames())

        // The automatic lookup starts only when the incoming model has no typical position. Once
        // started it stays subscribed, so any later change of the vacancy name replaces whatever
        // position is set, including one picked by hand.
        if (model.typicalPosition == null) {
            subscribeUntilCleared(observeGetTypicalPosition())
        }

        // Error highlighting is posted only when the caller asks for it, and it is posted again
        // after every distinct model change.
        if (showErrorFields) {
            subscribeUntilCleared(observePostErrorFieldIds())
        }
    }

    override fun clickReadyButton() {
        // Nothing is returned while the model is unset.
        val model = getModelValue() ?: return
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, model)
    }

    fun clickRegionButton() {
        val model = getModelValue()

        navigationManager.showRegionSingleSelectDialog(
            model?.region,
        ) { region ->
            updateModel {
                it.withRegion(region)
            }
        }
    }

    fun clickWorkAddressButton() {
        val model = getModelValue() ?: return
        // The street search is scoped to a region code, so the button does nothing until a region
        // with a code is chosen.
        val regionCode = model.region?.code ?: return

        navigationManager.showStreetDialog(
            regionCode,
            model.address,
        ) { address ->
            updateModel {
                it.copy(address = address)
            }
        }
    }

    fun setHouse(houseField: CharSequence?) {
        updateModel {
            it.copy(house = houseField.toTrimmedStringOrNull())
        }
    }

    fun setOffice(officeField: CharSequence?) {
        updateModel {
            it.copy(office = officeField.toTrimmedStringOrNull())
        }
    }

    fun clickMetroButton() {
        val model = getModelValue() ?: return
        // The metro picker needs a region code just as the street picker does, and a missing metro
        // selection is passed as an empty list.
        val regionCode = model.region?.code ?: return
        val metro = model.metro

        navigationManager.showMetroDialog(
            regionCode,
            metro.orEmpty(),
        ) { selectedMetro ->
            updateModel {
                it.copy(metro = selectedMetro)
            }
        }
    }

    fun setAddressAdditionalInfo(infoFieldText: CharSequence?) {
        updateModel {
            it.copy(addressAdditionalInfo = infoFieldText.toTrimmedStringOrNull())
        }
    }

    fun setWorkPlaceOrdinary(jobOrdinaryValue: Boolean) {
        updateModel {
            it.copy(
                workPlaceOrdinary = jobOrdinaryValue,
                isForeignCitizenAccess = if (jobOrdinaryValue) {
                    it.isForeignCitizenAccess
                } else {
                    false
                },
            )
        }
    }

    fun setIsForeignCitizenAccess(foreignAccessValue: Boolean) {
        updateModel {
            it.copy(isForeignCitizenAccess = foreignAccessValue)
        }
    }

    fun setWorkPlaceQuota(jobQuotaValue: Boolean) {
        updateModel {
            // Turning the quota on keeps the current social-protection list, its other text and
            // the disability group. Turning it off empties the list and nulls the other two.
            it.copy(
                workPlaceQuota = jobQuotaValue,
                socialProtected = if (jobQuotaValue) {
                    it.socialProtected
                } else {
                    emptyList()
                },
                socialProtectedOther = if (jobQuotaValue) {
                    it.socialProtectedOther
                } else {
                    null
                },
                disabilityGroup = if (jobQuotaValue) {
                    it.disabilityGroup
                } else {
                    null
                },
                workPlaceSpecial = false, // Always reset together with the quota change
                specialWorkPlaceDisabilityGroup = null // Always reset together with the quota change
            )
        }
    }

    fun clickSocialProtectedButton() {
        val socialProtected = getModelValue()?.socialProtected.orEmpty()

        navigationManager.showSocialProtectedDialog(
            models = socialProtected,
        ) { items ->
            // The disability group and the special work place only apply to disabled persons
            val disabledPerson = items.any { it.isDisabledPerson }

            updateModel {
                // The special work place stays on only if it was already on and at least one
                // selected category is a disabled person. For example, replacing a disabled
                // category with another kind clears the flag and, through the next step, its
                // group.
                val workPlaceSpecial = it.workPlaceSpecial && disabledPerson

                it.copy(
                    socialProtected = items,
                    disabilityGroup = if (disabledPerson) {
                        it.disabilityGroup
                    } else {
                        null
                    },
                    workPlaceSpecial = workPlaceSpecial,
                    specialWorkPlaceDisabilityGroup = if (workPlaceSpecial) {
                        it.specialWorkPlaceDisabilityGroup
                    } else {
                        null
                    },
                )
            }
        }
    }

    fun setSocialProtectedOther(otherFieldText: CharSequence?) {
        updateModel {
            it.copy(socialProtectedOther = otherFieldText.toTrimmedStringOrNull())
        }
    }

    /**
     * Used to select a disabilityGroup both in special workPlace and as a common disabilityGroup.
     * If a special workPlace with a common disabilityGroup is checked properly
     * the common disabilityGroup should always be the same as a special workPlace disability group.
     *
     * When selecting a disability group from disabilityGroup button
     * the common disability group must always be changed first
     * so you need to check the special workPlace group for the mirror selection validity.
     *
     * When changing a specialWorkPlace disability group the common disability group SHOULDN'T be changed.
     * */
    fun setDisabilityGroup(disabilityGroup: DisabilityGroupsType?) {
        // When the special work place is on, both groups receive the same value, so they match
        // after this call. setSpecialWorkPlaceGroup is the path that changes only the special group.
        updateModel {
            it.copy(
                disabilityGroup = disabilityGroup,
                specialWorkPlaceDisabilityGroup = if (it.workPlaceSpecial) {
                    disabilityGroup
                } else {
                    null
                }
            )
        }
    }

    fun setWorkPlaceSpecial(workPlaceSpecialValue: Boolean) {
        updateModel {
            it.copy(
                workPlaceSpecial = workPlaceSpecialValue,
                specialWorkPlaceDisabilityGroup = if (workPlaceSpecialValue) {
                    it.disabilityGroup
                } else {
                    null
                },
            )
        }
    }

    fun setSpecialWorkPlaceGroup(disabilityGroupType: DisabilityGroupsType?) {
        updateModel {
            // Only the special group changes here, and the common disabilityGroup is left as it
            // is.
            it.copy(specialWorkPlaceDisabilityGroup = disabilityGroupType)
        }
    }

    fun setVacancyName(nameFieldText: CharSequence?) {
        updateModel {
            it.copy(vacancyName = nameFieldText.toTrimmedStringOrNull())
        }
    }

    fun clickTypicalPositionButton() {
        // A position picked in the dialog goes through setTypicalPosition, the same setter the
        // automatic lookup uses.
        navigationManager.showTypicalPositionsDialog(
            getModelValue()?.typicalPosition,
            ::setTypicalPosition
        )
    }

    fun clickProfessionButton() {
        // A chosen profession goes through setProfession, which also drops the profession
        // standard.
        navigationManager.showProfessionsDialog(
            getModelValue()?.profession,
            ::setProfession,
        )
    }

    fun clickProfessionalSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(
            getModelValue()?.professionalSphere,
        ) { professionalSphere ->
            updateModel {
                it.copy(professionalSphere = professionalSphere)
            }
        }
    }

    fun setWorkPlaces(jobCountFieldText: CharSequence?) {
        updateModel {
            // The count is never below 1. For example, " 3 " stores 3, while "0", "-2", "abc" or
            // an empty field all store 1.
            it.copy(
                workPlaces = jobCountFieldText
                    .toTrimmedStringOrNull()
                    ?.toIntOrNull()
                    ?.takeIf { workPlaces -> workPlaces > 0 }
                    ?: 1
            )
        }
    }

    fun clickHireDateButton() {
        // A picked date is stored as the timestamp the dialog returns, and cancelling leaves
        // hireDate unchanged.
        resourcesRepo.showDatePickerDialog(
            date = getModelValue()?.hireDate,
            onSelectedDate = { timestamp ->
                updateModel {
                    it.copy(hireDate = timestamp)
                }
            },
        )
    }

    fun clickProfStandardButton() {
        val model = getModelValue() ?: return
        // Profession standards are looked up by the profession's okz, so the button does nothing
        // until a profession with an okz is set.
        val okz = model.profession?.okz ?: return
        val profstandard = model.profStandard

        navigationManager.showProfstandardDialog(
            okz,
            profstandard,
        ) { profstandardModel ->
            updateModel {
                it.copy(profStandard = profstandardModel)
            }
        }
    }

    private fun setTypicalPosition(typicalPosition: TypicalPositionModel?) {
        updateModel {
            it.copy(typicalPosition = typicalPosition)
        }
    }

    private fun setProfession(professionModel: ProfessionModel?) {
        updateModel {
            // The standard is cleared because it was chosen for the previous profession's okz.
            it.copy(profession = professionModel, profStandard = null)
        }
    }

    /**
     * debounce waits for 500 ms without edits, and distinctUntilChanged skips models whose address
     * did not change. switchMapCompletable then drops a lookup still running when a newer address
     * arrives. Errors are only logged and do not end the stream.
     */
    private fun observeGetMetroEnabled(): Completable {
        return observeModel()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged { model -> model.address }
            .switchMapCompletable { model ->
                getMetroEnabledUseCase(
                    address = model.address,
                    onSuccess = { isEnabled ->
                        _isMetroEnabled.postValue(isEnabled)
                    },
                    onError = {
                        Timber.d(it)
                    },
                )
            }
    }

    /**
     * Null names are filtered out, so clearing the field leaves the previous suggestions in place
     * and orEmpty never actually meets null. Each distinct non-null name starts a new lookup and
     * cancels the previous one.
     */
    private fun observeGetVacancyNames(): Completable {
        return observeModel()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { model ->
                model.vacancyName != null
            }
            .distinctUntilChanged { model -> model.vacancyName }
            .switchMapCompletable { model ->
                getVacancyNamesUseCase(
                    query = model.vacancyName.orEmpty(),
                    onSuccess = { suggestions ->
                        _vacancyNames.postValue(suggestions)
                    },
                    onError = {
                        Timber.d(it)
                    },
                )
            }
    }

    /**
     * The found position is written back through setTypicalPosition. That model update does not
     * trigger the lookup again, because the vacancy name it carries is unchanged.
     */
    private fun observeGetTypicalPosition(): Completable {
        return observeModel()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .filter { model ->
                model.vacancyName != null
            }
            .distinctUntilChanged { model -> model.vacancyName }
            .switchMapCompletable { model ->
                getTypicalPositionUseCase(
                    name = model.vacancyName,
                    onSuccess = ::setTypicalPosition,
                    onError = {
                        Timber.d(it)
                    }
                )
            }
    }

    /**
     * Here distinctUntilChanged compares whole models with equals, and each distinct model is
     * posted as a ShowErrorModel action. ignoreElements turns the stream into a Completable, and
     * onErrorComplete ends it quietly on any error, after which no further error actions are
     * posted.
     */
    private fun observePostErrorFieldIds(): Completable {
        return observeModel()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .map { model -> BaseDialogAction.ShowErrorModel(model) }
            .doOnNext(::postAction)
            .ignoreElements()
            .onErrorComplete()
    }
}
