/*
 * Drives a dialog that edits the preferred-job part of a resume, held as a CvPositionUiModel.
 * Position and salary text go into BehaviorSubjects, and observeText pipelines parse each value
 * and write it back through updateModel. Picker dialogs write their selections straight into the
 * model. Separate streams over observeModel react to model changes: they look up a typical
 * position after the position is edited, fetch the median salary when its parameters change, and
 * publish error field ids. All of this is wired in init after setModel and runs until the view
 * model is cleared.
 */
package com.melrazo.candidate.cvs.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrazo.candidate.cvs.extension.showResumeProfessionsDialog
import com.melrazo.core.data.network.enums.BusyType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.usecase.GetMedianSalaryUseCase
import com.melrazo.core.data.usecase.GetTypicalPositionUseCase
import com.melrazo.core.domain.models.cv.CvPositionUiModel
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.domain.models.vacancy.TypicalPositionModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.observeText
import com.melrazo.core.extension.postValueIfChanged
import com.melrazo.core.extension.showProfSpheresSingleSelectDialog
import com.melrazo.core.extension.showShiftTypeMultiSelectDialog
import com.melrazo.core.extension.showTypicalPositionsDialog
import com.melrazo.core.extension.toTrimmedStringOrNull
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.core.presentation.viewmodel.base.BaseDialogViewModel
import com.melrazo.core.presentation.viewmodel.base.ResumePreferredJobAction
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class ResumePreferredJobViewModel(
    model: CvPositionUiModel,
    showErrorFields: Boolean,
    private val resourcesRepo: ResourcesRepo,
    private val getTypicalPositionUseCase: GetTypicalPositionUseCase,
    private val getMedianSalaryUseCase: GetMedianSalaryUseCase,
    private val navigationManager: NavigationManager
) : BaseDialogViewModel<CvPositionUiModel>() {

    /**
     * Holds the id of the one error the view should show at once.
     * observePostImmediatelyErrorFieldId picks it from the current model.
     */
    private val _immediatelyErrorFieldId = MutableLiveData<String?>()

    val immediatelyErrorFieldId: LiveData<String?>
        get() = _immediatelyErrorFieldId

    override fun areModelsTheSame(oldModel: CvPositionUiModel, newModel: CvPositionUiModel): Boolean =
        CvPositionUiModel.areModelsTheSame(oldModel, newModel)

    // Typical position lookup only runs once the position text has been edited
    private val isNameChanged = AtomicBoolean(false)
    /**
     * Each text subject starts from the loaded model's text, so the observeText pipelines begin
     * from the stored values rather than an empty field.
     */
    private val positionSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(model.getPositionText())
    private val salarySubject: BehaviorSubject<String> = BehaviorSubject.createDefault(model.salaryText)
    private val salaryMaxSubject: BehaviorSubject<String> = BehaviorSubject.createDefault(model.getSalaryMaxText())

    fun setPosition(text: CharSequence?) {
        positionSubject.onNext(text.toString())
    }

    fun setSalary(text: CharSequence?) {
        salarySubject.onNext(text.toString())
    }

    fun setSalaryMax(text: CharSequence?) {
        salaryMaxSubject.onNext(text.toString())
    }

    fun setScheduleType(type: ScheduleType?) {
        updateModel { it.withScheduleType(type) }
    }

    fun clickShiftTypesButton() {
        // Passes the current shift types, or an empty list when there is no model yet, and the
        // selection replaces the whole list.
        navigationManager.showShiftTypeMultiSelectDialog(getModelValue()?.shiftTypes.orEmpty()) { types ->
            updateModel { it.copy(shiftTypes = types) }
        }
    }

    fun setScheduleTypeComment(text: CharSequence?) {
        updateModel { it.copy(scheduleTypeComment = text.toTrimmedStringOrNull()) }
    }

    fun setBusyType(type: BusyType, isChecked: Boolean) {
        updateModel {
            // The list goes through a Set before update, so a busy type can appear in the stored
            // list at most once.
            it.copy(busyTypes = it.busyTypes.toSet().update(type, isChecked).toList())
        }
    }

    fun setRetrainingType(isChecked: Boolean) {
        updateModel { it.withRetrainingType(isChecked) }
    }

    fun setBusinessTripType(isChecked: Boolean) {
        updateModel { it.withBusinessTripType(isChecked) }
    }

    fun clickProfessionalSphereButton() {
        navigationManager.showProfSpheresSingleSelectDialog(getModelValue()?.professionalSphere) { newSphere ->
            updateModel { it.copy(professionalSphere = newSphere) }
        }
    }

    fun clickProfessionButton() {
        navigationManager.showResumeProfessionsDialog(getModelValue()?.profession) { newProfession ->
            updateModel { it.copy(profession = newProfession) }
        }
    }

    fun clickTypicalPositionButton() {
        // The manual choice uses setTypicalPosition, the same path as the automatic lookup, so
        // whichever arrives last overwrites the other.
        navigationManager.showTypicalPositionsDialog(getModelValue()?.typicalPosition, this::setTypicalPosition)
    }

    fun clickReleaseDateButton() {
        // minDate limits new picks to dates from now on. The isReleaseDateInPast check still
        // catches an older date already in the model.
        resourcesRepo.showDatePickerDialog(date = getModelValue()?.releaseDate, minDate = Date()) {
            updateModel { model -> model.copy(releaseDate = it) }
        }
    }

    private fun observePositionText(): Observable<String> = positionSubject
        .observeText { text ->
            isNameChanged.set(true)
            // An empty position is stored as null, which also stops observeGetTypicalPosition from
            // searching. The flag is set before updateModel, so the model emission this causes
            // already passes the isNameChanged filter.
            updateModel { it.copy(position = text.takeIf { it.isNotEmpty() }) }
        }

    /**
     * Text that is not a number, such as "" or "12a", becomes a null salary, while the same text
     * in salaryMax below becomes 0.
     */
    private fun observeSalaryText(): Observable<String> = salarySubject
        .observeText { text ->
            updateModel { it.copy(salary = text.toIntOrNull()) }
        }

    private fun observeSalaryMaxText(): Observable<String> = salaryMaxSubject
        .observeText { text ->
            updateModel { it.copy(salaryMax = text.toIntOrNull() ?: 0) }
        }

    /**
     * A search starts only for a new, non-null position typed by the user, not for the position
     * loaded with the model. switchMapCompletable drops an in-flight search when a newer position
     * arrives, so a stale result cannot overwrite a newer one.
     */
    private fun observeGetTypicalPosition(): Completable = observeModel()
        .distinctUntilChanged { model -> model.position }
        .filter { model -> model.position != null }
        .filter { isNameChanged.get() }
        .switchMapCompletable { model ->
            getTypicalPositionUseCase.invoke(
                name = model.position,
                onSuccess = this::setTypicalPosition,
                onError = Timber::d
            )
        }

    /**
     * Unlike the position lookup, this has no edit flag, so it also runs for the initial model. It
     * then runs again whenever medianSalaryParams changes, and a newer request replaces a pending
     * one.
     */
    private fun observeGetMedianSalary(): Completable = observeModel()
        .distinctUntilChanged { model -> model.getMedianSalaryParams() }
        .switchMapCompletable { model ->
            getMedianSalaryUseCase.invoke(
                params = model.getMedianSalaryParams(),
                onSuccess = this::setMedianSalaryInfo,
                onError = Timber::d
            )
        }

    private fun setTypicalPosition(typicalPosition: TypicalPositionModel?) {
        updateModel { it.copy(typicalPosition = typicalPosition) }
    }

    private fun setMedianSalaryInfo(medianValue: MedianSalaryUiModel?) {
        // When the model says the median salary should not be visible, null is posted instead, so
        // the view clears the info rather than keeping an old value.
        val newValue = medianValue?.takeIf { getModelValue()?.isMedianSalaryVisible() == true }
        postAction(ResumePreferredJobAction.DrawMedianSalaryInfo(newValue))
    }

    private fun observePostImmediatelyErrorFieldId(): Completable = observeModel()
        .doOnNext { model ->
            val errorFieldId: String? = when {
                model.isSalaryLessMROT() -> "salary@mrotError"
                model.isSalaryBigger() -> "salary@biggerError"
                model.isSalaryBiggerSalaryMax() -> "salary@biggerSalaryMaxError"
                model.isReleaseDateInPast() -> "releaseDate"
                else -> null
            }
            _immediatelyErrorFieldId.postValueIfChanged(errorFieldId)
        }
        .ignoreElements()
        .onErrorComplete()

    private fun observePostErrorFieldIds(): Completable = observeModel()
        .distinctUntilChanged()
        .map { it.errorFieldIds }
        .doOnNext { postAction(BaseDialogAction.DrawErrorFields(it)) }
        .ignoreElements()
        .onErrorComplete()

    init {
        setModel(model)
        subscribeUntilCleared(observePositionText())
        subscribeUntilCleared(observeSalaryText())
        subscribeUntilCleared(observeSalaryMaxText())
        subscribeUntilCleared(observeGetTypicalPosition())
        subscribeUntilCleared(observeGetMedianSalary())
        subscribeUntilCleared(observePostImmediatelyErrorFieldId())
        // The full error list is drawn only when the caller asks for it, while the immediate
        // single error above is always tracked.
        if (showErrorFields) {
            subscribeUntilCleared(observePostErrorFieldIds())
        }
    }
}
