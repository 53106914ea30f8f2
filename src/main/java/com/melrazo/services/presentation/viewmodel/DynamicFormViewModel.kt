/*
 * Drives a dynamic form screen by loading a form description through servicesRepo, publishing
 * progress, form or error states on stateFlow, and wrapping each loaded FJObject in an
 * FJObjectState exposed on formObjectStateFlow. When the form info enables drafts, every new
 * object state triggers a draft lookup, and the user is asked whether to restore the draft or
 * start over. User actions are dispatched by their target action to open a nested form, redirect
 * after an optional draft deletion, or send a save request whose successful response replaces the
 * whole form. Loading and saving each keep a single Job, so a new call cancels the previous one.
 */
package com.melrazo.services.presentation.viewmodel

import androidx.compose.ui.text.LinkInteractionListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.melrazo.compose.forms.api.IFormsApi
import com.melrazo.compose.forms.api.createApiParams
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.getOrNull
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.core.domain.models.dto.DownloadFormFileDTO
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.domain.models.services.dto.ConfigurableForm
import com.melrazo.core.domain.models.services.dto.DynamicFormDTO
import com.melrazo.core.domain.models.services.dto.PersonPlanForm
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.ErrorsProcessor
import com.melrazo.dictionary.FJDictionaryLoader
import com.melrazo.dictionary.FJDictionaryLoaderFactory
import com.melrazo.dictionary.FJDictionaryRepository
import com.melrazo.dictionary.api.real.NetworkDictionaryApi
import com.melrazo.services.domain.repo.DynamicFromDraftsRepo
import com.melrazo.services.domain.repo.ServicesRepo
import com.melrazo.services.domain.repo.loadForm
import com.melrazo.services.extension.getServicesLinkInteractionListener
import com.melrazo.services.extension.showDownloadDialog
import com.melrazo.services.extension.showProfilingQuestionnaireDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DynamicFormViewModel(
    private val formInfo: DynamicFormDTO,
    private val gson: Gson,
    private val formApi: IFormsApi,
    private val servicesRepo: ServicesRepo,
    private val resourcesRepo: ResourcesRepo,
    networkDictionaryApi: NetworkDictionaryApi,
    private val navigationManager: NavigationManager,
    private val draftsRepo: DynamicFromDraftsRepo,
    val profOrientationUrlFactory: ProfOrientationUrlFactory,
) : ViewModel() {

    val linkInteractionListener: LinkInteractionListener = getServicesLinkInteractionListener(
        navigationManager = navigationManager,
        resourcesRepo = resourcesRepo
    )

    /**
     * The loader runs its IO work in viewModelScope, and through dictionaryRepository it is shared
     * by every FJObjectState that updateForm creates.
     */
    private val dictionaryLoader: FJDictionaryLoader =
        FJDictionaryLoaderFactory.createDictionaryLoader(
            networkDictionaryApi,
            scope = viewModelScope,
            dispatcher = Dispatchers.IO,
        )

    val dictionaryRepository = FJDictionaryRepository(dictionaryLoader)

    /**
     * Holds the current form load, which loadForm cancels before starting another.
     */
    private var job: Job? = null
    /**
     * Holds the current save request, which saveAction cancels before starting another.
     */
    private var actionJob: Job? = null
    private val _formObjectStateFlow = MutableStateFlow<FJObjectState?>(value = null)
    private val _stateFlow = MutableStateFlow<DynamicFormViewModelState>(
        value = DynamicFormViewModelState.ShowProgress
    )
    /**
     * This is typed as MutableStateFlow rather than a read-only flow, so holders can assign it,
     * and the draft collector in init reacts to any new value.
     */
    val formObjectStateFlow: MutableStateFlow<FJObjectState?>
        get() = _formObjectStateFlow
    val stateFlow: StateFlow<DynamicFormViewModelState>
        get() = _stateFlow.asStateFlow()

    init {
        // The form load is started before the draft collector, and the collector's first value is
        // the initial null, for which tryLoadDraft does nothing.
        loadForm()

        if (formInfo.enableDraft) {
            viewModelScope.launch(Dispatchers.IO) {
                // collectLatest cancels a draft lookup that is still running when a newer object
                // state arrives, for example after refresh or after a save replaces the form.
                formObjectStateFlow.collectLatest { objectState ->
                    tryLoadDraft(objectState)
                }
            }
        }
    }

    /**
     * A draft is looked up only for a ConfigurableForm whose object has a non-blank service code
     * and whose url is set; a service code of "" skips the lookup.
     */
    internal suspend fun tryLoadDraft(objectState: FJObjectState?) {
        val serviceId = objectState?.fjObject?.serviceCode
        when(formInfo) {
            // Для плана обучения черновики не поддерживаются
            is PersonPlanForm -> Unit
            is ConfigurableForm -> {
                val formUrl = formInfo.url
                if (serviceId != null && serviceId.isNotBlank() && formUrl != null) {
                    loadDraft(
                        serviceId = serviceId,
                        formUrl = formUrl,
                        formName = objectState.fjObject.name.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Uses the service code of the object state current at call time, and does nothing for a
     * PersonPlanForm or when the code or url is missing.
     */
    internal suspend fun deleteDraft() {
        if (!formInfo.enableDraft) return

        val serviceId = formObjectStateFlow.value?.fjObject?.serviceCode

        when(formInfo) {
            is PersonPlanForm -> Unit
            is ConfigurableForm -> {
                val formUrl = formInfo.url
                if (serviceId == null || formUrl == null) return

                draftsRepo.deleteDraft(
                    serviceId = serviceId,
                    formUrl = formUrl
                )
            }
        }
    }

    private suspend fun loadDraft(
        serviceId: String,
        formUrl: String,
        formName: String,
    ) {
        // Any failure from the repository is treated the same as having no draft, so the user sees
        // no dialog and no error.
        val draft = runCatching {
            draftsRepo.getDraft(
                serviceId = serviceId,
                url = formUrl
            )
        }.getOrNull() ?: return

        // The dialog is skipped only when hasChanges returns exactly false, meaning the draft adds
        // nothing to the current state.
        val objectState = formObjectStateFlow.value ?: return
        if (objectState.hasChanges(dataValue = draft) == false) return

        resourcesRepo.showAlert {
            title = "У вас есть черновик"
            message = "Вы начали заполнять «$formName», хотите продолжить заполнение?"
            positiveButtonText = "Продолжить"
            negativeButtonText = "Начать заново"
            onNegativeClick = {
                // "Start over" removes the stored draft on the IO dispatcher and leaves the form
                // as loaded.
                viewModelScope.launch(Dispatchers.IO) { deleteDraft() }
            }
            onPositiveClick = {
                // "Continue" fills in the state current at click time with the draft data, even if
                // it is a newer state than the one the draft was found for.
                val objectStateFlowValue = formObjectStateFlow.value
                viewModelScope.launch {
                    objectStateFlowValue?.applyPrefillDataField(
                        dataValues = draft
                    )
                }
            }
        }
    }

    /**
     * Shows progress, then loads on IO; on failure the error is reported only while the coroutine
     * is still active, so a load cancelled by refresh shows no error.
     */
    private fun loadForm() {
        job?.cancel()
        _stateFlow.value = DynamicFormViewModelState.ShowProgress
        job = viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                servicesRepo.loadForm(formInfo)
            }.onSuccess { form ->
                updateForm(form)
            }.onFailure { throwable ->
                if (isActive) {
                    ErrorsProcessor.processThrowable(resourcesRepo, throwable)
                    _stateFlow.emit(DynamicFormViewModelState.ShowError(throwable))
                }
            }
        }
    }

    private fun updateForm(form: FJObject?) {
        // A null form leaves the screen in whatever state it had, for example still ShowProgress
        // after loadForm.
        if (form == null) return
        _stateFlow.value = DynamicFormViewModelState.ShowForm(form = form)
        // A new FJObjectState is built for every form, so earlier input is dropped, and when
        // drafts are enabled the collector checks for a draft again.
        _formObjectStateFlow.value = FJObjectState(
            fjObject = form,
            dictionaryRepository = dictionaryRepository,
            gson = gson
        )
    }

    fun refresh() {
        loadForm()
    }

    fun onAction(action: FJAction) {
        when (action.targetAction) {
            FJTargetAction.OPEN -> openAction(action)
            FJTargetAction.REDIRECT -> doAction(action) { redirectAction(action) }
            // A SAVE action without a BFF request is ignored.
            FJTargetAction.SAVE -> action.actionBffRequest?.let { saveAction(it) }
        }
    }

    private fun openAction(action: FJAction) {
        val actionBffRequest = action.actionBffRequest
        if (actionBffRequest == null) return
        navigationManager.navigateTo {
            // Opens another instance of this screen for a ConfigurableForm built from the action's
            // BFF request.
            services.dynamicFormFragment(
                formInfo = ConfigurableForm(actionBffRequest, null)
            )
        }
    }

    private fun saveAction(bffRequest: FJBffRequest) {
        actionJob?.cancel()
        val objectState = formObjectStateFlow.value ?: return
        // Params are taken from the state before the request starts, so edits made while it runs
        // are not sent.
        val params = objectState.createApiParams(gson)
        // url takes priority over urlBff. If neither is set, or targetSystem is missing, the
        // method returns after having already cancelled the previous save.
        val url = bffRequest.url ?: bffRequest.urlBff
        val targetSystem = bffRequest.targetSystem
        if (url == null || targetSystem == null) return
        actionJob = viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                formApi.formAction(
                    url = url,
                    targetSystem = targetSystem,
                    params = params
                )
            }.onFailure { throwable ->
                if (isActive) {
                    ErrorsProcessor.processThrowable(resourcesRepo, throwable)
                    // A transport failure replaces the whole screen with the error state, not just the
                    // form.
                    _stateFlow.value = DynamicFormViewModelState.ShowError(throwable)
                }
            }.onSuccess { response ->
                if (response?.isSuccessful == true && response.body()?.success != null) {
                    // A successful body replaces the form entirely through updateForm.
                    updateForm(response.body()?.success)
                } else {
                    val objectState = formObjectStateFlow.value
                    if (objectState != null) {
                        // For an unsuccessful response or a missing body, the error, possibly
                        // null, is handed to the current object state to show against the action.
                        val error = response?.body()?.error?.getOrNull()
                        objectState.setActionErrors(error)
                    }
                }
            }
        }
    }

    /**
     * Выполняет действие:
     *  - при отмене удаляет черновик
     *  - затем вызывает onSuccess в главном потоке
     */
    private fun doAction(action: FJAction, onSuccess: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (action.code == "cancel") {
                deleteDraft()
            }
            // Draft deletion finishes before navigation because both run in order in one
            // coroutine.
            withContext(Dispatchers.Main) {
                onSuccess()
            }
        }
    }

    private fun redirectAction(action: FJAction) {
        when {
            // Exact URL matches are checked before the helper predicates. Each matched branch
            // resets to the main services screen before opening its target, and any URL that
            // matches nothing navigates back.
            action.url == "/educational-programs" -> {
                navigationManager.newRootScreen { services.main() }
                navigationManager.navigateTo { services.educationalPrograms() }
            }
            action.url == "/auth/candidate/services" -> {
                navigationManager.newRootScreen { services.main() }
            }
            isDocRequestsRedirect(action.url, formInfo.formType) -> {
                navigationManager.newRootScreen { services.main() }
                navigationManager.navigateTo {
                    services.certificatesAndExtracts(tab = DocRequestsTab.My)
                }
            }
            isStatementsRedirect(action.url) -> {
                navigationManager.newRootScreen { services.main() }
                navigationManager.navigateTo { services.statements() }
            }
            else -> navigationManager.navigateBack()
        }
    }

    fun onDownloadFile(form: FJFormAttachField, file: FJFile) {
        val urlBff = file.urlBff
        val url = urlBff?.url
        val targetSystem = urlBff?.targetSystem
        val urlMethod = urlBff?.urlMethod
        val fileName = file.fileName
        // A download needs url, targetSystem and urlMethod. fileName may be absent and is passed
        // as is, and urlMethod is sent by its name.
        if (url == null || targetSystem == null || urlMethod == null) return
        val fileRequest = DownloadFormFileDTO(
            url = url,
            targetSystem = targetSystem,
            urlMethod = urlMethod.name,
            fileName = fileName,
        )
        navigationManager.showDownloadDialog(fileRequest, gson)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the form load, and actionJob is not cancelled here.
        job?.cancel()
    }

    fun onOpenProfiling() {
        navigationManager.showProfilingQuestionnaireDialog { profilingResult ->
            viewModelScope.launch {
                formObjectStateFlow.value?.setProfilingResult(profilingResult)
            }
        }
    }
}
