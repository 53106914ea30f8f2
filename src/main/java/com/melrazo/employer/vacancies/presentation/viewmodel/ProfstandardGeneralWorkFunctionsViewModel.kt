/*
 * Lets the user pick entries from the professional standard in the given model and turns them into
 * two texts: position responsibilities and requirements. At construction it loads the general work
 * functions for that standard. Choosing one fills the work function list, and choosing a work
 * function groups its data items by type. Checking items updates a selection set in a subject, and
 * after a 500 ms pause that set rebuilds both texts. The user can also edit the texts by hand, and
 * the ready button sends them back through navigation.
 */
package com.melrazo.employer.vacancies.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrazo.core.domain.models.profstandard.ProfstandardGeneralWorkFunctionModel
import com.melrazo.core.domain.models.profstandard.ProfstandardModel
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionDataModel
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionDataType
import com.melrazo.core.domain.models.profstandard.ProfstandardWorkFunctionModel
import com.melrazo.core.domain.models.vacancy.PositionResponsibilitiesModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ProfessionsRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.showHintDialog
import com.melrazo.core.extension.toTrimmedString
import com.melrazo.core.extension.update
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.core.presentation.viewmodel.base.BaseViewModel
import com.melrazo.employer.vacancies.R

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

class ProfstandardGeneralWorkFunctionsViewModel(
    model: PositionResponsibilitiesModel,
    private val professionsRepo: ProfessionsRepo,
    private val resourcesRepo: ResourcesRepo,
    private val navigationManager: NavigationManager
) : BaseViewModel() {

    companion object {
        /**
         * The result is returned under the class's simple name, so the receiving screen has to
         * read it under this same key.
         */
        val NAVIGATION_RESULT_KEY: String = ProfstandardGeneralWorkFunctionsViewModel::class.simpleName.toString()
    }

    // region Subscriptions
    private var getGeneralWorkFunctionsDisposable: Disposable? = null
    // endregion

    // region GeneralWorkFunctions
    private val _generalWorkFunctionList = MutableLiveData<List<ProfstandardGeneralWorkFunctionModel>>(emptyList())
    val generalWorkFunctionList: LiveData<List<ProfstandardGeneralWorkFunctionModel>> = _generalWorkFunctionList
    // endregion

    // region WorkFunction
    private val _workFunctionList = MutableLiveData<List<ProfstandardWorkFunctionModel>>(emptyList())
    val workFunctionList: LiveData<List<ProfstandardWorkFunctionModel>> = _workFunctionList
    // endregion

    // region WorkFunctionData
    private val _workFunctionDataList = MutableLiveData<Set<Map.Entry<ProfstandardWorkFunctionDataType, List<ProfstandardWorkFunctionDataModel>>>>(setOf())
    val workFunctionDataList: LiveData<Set<Map.Entry<ProfstandardWorkFunctionDataType, List<ProfstandardWorkFunctionDataModel>>>> = _workFunctionDataList
    // endregion

    // region Text
    private val _positionResponsibilitiesText = MutableLiveData<String>(model.positionResponsibilities.toTrimmedString())
    val positionResponsibilitiesText: LiveData<String> = _positionResponsibilitiesText

    private val _requirementsText = MutableLiveData<String>(model.requirements.toTrimmedString())
    val requirementsText: LiveData<String> = _requirementsText
    // endregion

    // region Other
    private val profstandard = model.profstandard

    /**
     * Holds the checked data items. There is no initial value, so value is null until the first
     * check, which is why callers fall back to an empty set.
     */
    private val selectedDataSubject = BehaviorSubject.create<Set<ProfstandardWorkFunctionDataModel>>()
    // endregion


    init {
        // Rebuild the texts once the selection has settled
        selectedDataSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext { postText(it) }
            .subscribeUntilCleared()
        // Runs once at construction. A null profstandard goes to processThrowable and no request
        // is made.
        requestGetGeneralWorkFunctions(
            profstandard = profstandard,
            onSuccess = { _generalWorkFunctionList.postValue(it) }
        )
    }


    // region Click listeners
    fun setGeneralWorkFunction(model: ProfstandardGeneralWorkFunctionModel?) {
        _workFunctionList.postValue(model?.profstandardWorkFunctionList ?: emptyList())
    }

    fun clickGeneralWorkFunctionsHelpButton() {
        navigationManager.showHintDialog(
            title = resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_title),
            text = resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_spinner_1_help)
        )
    }

    fun setWorkFunction(model: ProfstandardWorkFunctionModel?) {
        // groupBy keeps the order in which types first appear. For example, items [skill A, action
        // B, skill C] give REQUIRED_SKILLS->[A, C] and then LABOR_ACTIONS->[B].
        _workFunctionDataList.postValue(
            (model?.profstandardWorkFunctionDataList ?: emptyList())
                .groupBy { it.dataType }
                .entries
        )
    }

    fun clickWorkFunctionsHelpButton() {
        navigationManager.showHintDialog(
            title = resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_title),
            text = resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_spinner_2_help)
        )
    }

    /**
     * Adds or removes every item of this type in the work function shown now. If the type is not
     * shown, the change is an empty set and the selection stays the same. Items picked under other
     * work functions stay selected.
     */
    fun setAllWorkFunctionData(type: ProfstandardWorkFunctionDataType, isChecked: Boolean) {
        val selected = _workFunctionDataList.value
            ?.find { it.key == type }
            ?.value ?: emptyList()
        selectedDataSubject.onNext(
            if (isChecked) selectedDataSubject.value.orEmpty() + selected else selectedDataSubject.value.orEmpty() - selected
        )
    }

    /**
     * Starts from the current selection, or an empty set before the first check, and passes it to
     * update with isChecked. The returned set becomes the new selection.
     */
    fun setWorkFunctionData(model: ProfstandardWorkFunctionDataModel, isChecked: Boolean) {
        selectedDataSubject.onNext(
            (selectedDataSubject.value ?: emptySet()).update(value = model, isChecked = isChecked)
        )
    }

    // region TextSwitch
    fun setPositionResponsibilitiesText(text: CharSequence) {
        // A manual edit posts at once. The next settled selection change replaces it through
        // postText.
        _positionResponsibilitiesText.postValue(text.toTrimmedString())
    }

    fun setRequirementsText(text: CharSequence) {
        _requirementsText.postValue(text.toTrimmedString())
    }
    // endregion

    fun clickReadyButton() {
        // Sends back the standard from the incoming model together with the current values of both
        // texts.
        navigationManager.navigateBackWithResult(
            key = NAVIGATION_RESULT_KEY,
            result = PositionResponsibilitiesModel(
                profstandard = profstandard,
                positionResponsibilities = positionResponsibilitiesText.value,
                requirements = requirementsText.value
            )
        )
    }
    // endregion


    // region Edit text
    private fun postText(models: Set<ProfstandardWorkFunctionDataModel>) {
        // An empty selection makes both checks true, because none and all hold on an empty set, so
        // both texts are cleared. A selection of only skills clears responsibilities here and
        // rebuilds requirements below.
        if (models.none { it.dataType == ProfstandardWorkFunctionDataType.LABOR_ACTIONS }) {
            _positionResponsibilitiesText.postValue("")
        }
        if (models.all { it.dataType == ProfstandardWorkFunctionDataType.LABOR_ACTIONS }) {
            _requirementsText.postValue("")
        }

        // Splits the selection into labor actions (true) and everything else (false). Inside each
        // group, every type becomes a title line followed by one name per line, and the blocks are
        // joined with newlines. For example, skills {X, Y} and knowledge {Z} give "<skills
        // title>\nX\nY\n<knowledge title>\nZ" in requirements.
        models
            .groupBy { it.dataType == ProfstandardWorkFunctionDataType.LABOR_ACTIONS }
            .map {
                it.key to it.value
                    .groupBy { model -> model.dataType }
                    .entries
                    .joinToString("\n") { entry ->
                        val type = entry.key
                        entry.value.joinToString(
                            separator = "\n",
                            prefix = "${getTitle(type)}\n",
                            transform = ProfstandardWorkFunctionDataModel::name
                        )
                    }
            }
            .forEach { item ->
                val isTrue = item.first
                val text = item.second
                // The true key, meaning labor actions, goes to responsibilities. Any other types
                // go to requirements.
                if (isTrue) {
                    _positionResponsibilitiesText.postValue(text)
                } else {
                    _requirementsText.postValue(text)
                }
            }
    }
    // endregion

    // region Requests
    private fun requestGetGeneralWorkFunctions(
        profstandard: ProfstandardModel?,
        onSuccess: (List<ProfstandardGeneralWorkFunctionModel>) -> Unit,
        onError: (Throwable) -> Unit = this::processThrowable
    ) {
        // Reports a missing standard through the same error path as a failed request.
        if (profstandard == null) {
            onError(IllegalArgumentException("Profstandard can't be null"))
            return
        }
        // Disposes any earlier request so that only the latest one can deliver a list.
        getGeneralWorkFunctionsDisposable?.dispose()
        getGeneralWorkFunctionsDisposable = professionsRepo.getProfstandardsGeneralWorkFunctions(profstandard)
            .doOnSuccess { onSuccess(it) }
            .subscribeUntilCleared(onError = onError)
    }
    // endregion


    private fun processThrowable(throwable: Throwable) {
        // Hands the error to the shared processor together with resourcesRepo.
        ErrorsProcessor.processThrowable(resourcesRepo, throwable)
    }

    /**
     * The when covers every enum value, so each type maps to its own header string.
     */
    private fun getTitle(type: ProfstandardWorkFunctionDataType): String {
        return when (type) {
            ProfstandardWorkFunctionDataType.LABOR_ACTIONS -> resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_labor_actions)
            ProfstandardWorkFunctionDataType.REQUIRED_SKILLS -> resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_required_skills)
            ProfstandardWorkFunctionDataType.NECESSARY_KNOWLEDGES -> resourcesRepo.getString(R.string.dialog_fragment_profstandard_general_work_functions_necessary_knowledges)
        }
    }
}
