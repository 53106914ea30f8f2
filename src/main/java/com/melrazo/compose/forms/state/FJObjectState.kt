/*
 * Connects a parsed FJObject to a state model and a state engine, and exposes each form's view
 * state and the operations the UI uses to change it. start runs on a single-threaded slice of
 * Dispatchers.Default and does its work in order: it registers every form in the tree, wires SZN
 * filter fields, applies prefill values and registers rules, and only then starts the engine. A
 * container's derived state sets needValue to true when any child's needValue is true. Table rows
 * are added and removed at runtime by copying a row template under fresh names and registering its
 * fields and rules again. API errors, profiling results and dictionary searches go straight to the
 * model.
 */
package com.melrazo.compose.forms.state

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.melrazo.compose.forms.api.FJResponseResultError
import com.melrazo.compose.forms.api.FJResponseResultErrorItem
import com.melrazo.compose.forms.api.toJsonNote
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormDateField
import com.melrazo.compose.forms.json.entity.form.FJFormEmailField
import com.melrazo.compose.forms.json.entity.form.FJFormEnumField
import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormTimeField
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.form.copyWithNewName
import com.melrazo.dictionary.FJDictionaryItem
import com.melrazo.dictionary.FJDictionaryRepository
import com.melrazo.dictionary.FJDictionarySearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Owns one FJStateModel and one FJStateEngine built over it. The injected Gson is shared by the
 * model, by prefill parsing and by the JSON comparison in hasChanges.
 */
class FJObjectState (
    val fjObject: FJObject,
    dictionaryRepository: FJDictionaryRepository,
    private val gson: Gson,
) {
    companion object {
        private const val TAG = "FJObjectState"
    }

    private val _stateModel = FJStateModel(dictionaryRepository, gson)
    private val _stateEngine =  FJStateEngine(_stateModel)
    /**
     * limitedParallelism(1) makes this context run its coroutines one at a time. The same context
     * runs registration and is handed to the engine, so their work on it is serialized.
     */
    private val coroutineContext = Dispatchers.Default.limitedParallelism(1)

    val actions: List<FJAction>
        get() = fjObject.actions.orEmpty()

    /**
     * Exposes the model's change indicator. applyPrefillDataField resets it through
     * resetChangesFlag before it writes any prefill values.
     */
    val hasUserChanges = _stateModel.hasUserChanges

    /**
     * Returns null when the model holds no state for the form, and the callers in this class
     * return early in that case.
     */
    fun getState(form: IFJForm) = _stateModel.getState(form)

    /**
     * Registration happens inside the launched coroutine, so states may not exist yet when start
     * returns. The engine is started only after registerForms has finished.
     */
    fun start(scope: CoroutineScope) {
        scope.launch(coroutineContext) {
            registerForms()
            _stateEngine.start(scope, coroutineContext)
        }
    }

    fun stop() {
        _stateEngine.stop()
    }

    /**
     * The order matters. Every form has a state before registerSznForm calls registerCzn, prefill
     * needs registered forms to look up by field name, and rules are registered last with a null
     * second argument.
     */
    private suspend fun registerForms() {
        fjObject.form.forEach { form ->
            registerForm(form)
        }
        fjObject.form.forEach { form ->
            registerSznForm(form)
        }

        applyPrefillDataField(fjObject.dataValues ?: emptyMap())

        _stateModel.registerRules(fjObject.rules ?: emptyList(), null)
    }

    /**
     * Registers depth first, children before their parent, so the child states exist when the
     * parent's derived flow is built from them. registerGlobally becomes registerInState. Table
     * children are always registered with false, and that false is passed down through their whole
     * subtree.
     */
    private fun registerForm(form: IFJForm, registerGlobally: Boolean = true) {
        when (form) {
            is FJFieldGroup -> {
                form.children?.forEach { registerForm(it, registerGlobally) }

                // The parent's state is derived from its children: stateSources lists them, and
                // mapState gets (child, state) pairs. needValue is true if any child needs a
                // value. For example, children with false, true, false give true, and an empty
                // list gives false through any.
                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        // The cast depends on createFormState having produced an FJFieldGroupState
                        // for this form. With no current state, the mapping gives null.
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            val newState = (state as FJFieldGroupState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJFormCol -> {
                form.children?.forEach { registerForm(it, registerGlobally) }

                // Columns use the same child-first registration and the same any-child needValue
                // aggregation as field groups.
                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            // The cast ties this branch to FJColState as the default state type.
                            val newState = (state as FJColState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJFormRow -> {
                form.children?.forEach { registerForm(it, registerGlobally) }

                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            // The cast ties this branch to FJRowState as the default state type.
                            val newState = (state as FJRowState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJFormSingleTab -> {
                form.children?.forEach { registerForm(it, registerGlobally) }

                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            // The cast ties this branch to FJSingleTabState as the default state
                            // type.
                            val newState = (state as FJSingleTabState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJFormStep -> {
                form.children?.forEach { registerForm(it, registerGlobally) }

                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            // The cast ties this branch to FJStepState as the default state type.
                            val newState = (state as FJStepState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJFormTableField -> {
                // Table children are the row template controls. They are registered with
                // registerInState false down their subtree, while the table itself follows the
                // caller's flag.
                form.children?.forEach { registerForm(it, false) }

                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            val newState = (state as FJTableState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJFormTabs -> {
                // FJFormTabs.children is used without a null check, unlike the other containers.
                form.children.forEach { tab -> registerForm(tab, registerGlobally) }

                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                    stateSources = form.children,
                    mapState = { states -> {
                        _stateModel.getState(form)?.let { state ->
                            val containsValue = states
                                .map { it.second.needValue }
                                .any { containsValue -> containsValue }
                            val newState = (state as FJTabsState).copy(needValue = containsValue)
                            Timber.tag(TAG).d("curState = $state")
                            newState
                        }
                    }}
                )
            }
            is FJSznFilterReferenceField -> {
                // SZN filter fields get a plain flow with no child sources. Their link is set up
                // later by registerSznForm through registerCzn.
                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally
                )
            }
            else -> {
                _stateModel.registerFlowFor(
                    p = form,
                    defaultState = createFormState(form),
                    registerInState = registerGlobally,
                )
            }
        }

        // Every form, container or leaf, is passed to registerDictionary with the object's
        // serviceCode, after its flow is registered.
        _stateModel.registerDictionary(form, fjObject.serviceCode)
    }

    /**
     * This is a second walk over the same tree. It goes into every container kind, table templates
     * included, and calls registerCzn only for FJSznFilterReferenceField.
     */
    private fun registerSznForm(form: IFJForm) {
        when (form) {
            is FJFieldGroup -> {
                form.children?.forEach { registerSznForm(it) }
            }
            is FJFormCol -> {
                form.children?.forEach { registerSznForm(it) }
            }
            is FJFormRow -> {
                form.children?.forEach { registerSznForm(it) }
            }
            is FJFormSingleTab -> {
                form.children?.forEach { registerSznForm(it) }
            }
            is FJFormStep -> {
                form.children?.forEach { registerSznForm(it) }
            }
            is FJFormTabs -> {
                form.children.forEach { tab -> registerSznForm(tab) }
            }
            is FJFormTableField -> {
                form.children?.forEach { registerSznForm(it) }
            }
            is FJSznFilterReferenceField -> {
                _stateModel.registerCzn(form)
            }
            is FJFormText -> {}
            is FJFormUnknown -> {}
            else -> {}
        }
    }

    /**
     * The change flag is cleared first, and every write below passes isUserChanged = false. The
     * method is public, so data can be applied again after start. Keys that match no registered
     * form are skipped.
     */
    suspend fun applyPrefillDataField(dataValues: Map<String, JsonElement>) {
        _stateModel.resetChangesFlag()
        dataValues.forEach { (fieldName, jsonElement) ->
            applyPrefillDataField(fieldName, jsonElement)
        }
    }

    private suspend fun applyPrefillDataField(fieldName: String, jsonElement: JsonElement) {
        val form = _stateModel.getForm(fieldName) ?: return
        updateStateValue(form, jsonElement)
    }

    /**
     * Converts one JSON value into a new state of the form's state type. Containers, text,
     * signature and SZN filter fields get no value. Scalar fields fall back to
     * dataField.defaultValue when the cut helper returns null. An attach field parses the value
     * both as an FJFile and as a plain string, keeping null for whichever parse fails.
     */
    private suspend fun updateStateValue(form: IFJForm, jsonElement: JsonElement) {
        val state = _stateModel.getState(form) ?: return
        val newState = when (form) {
            is FJFieldGroup -> null
            is FJFormCol -> null
            is FJFormRow -> null
            is FJFormSingleTab -> null
            is FJFormStep -> null
            is FJFormTabs -> null
            is FJFormText -> null
            is FJFormAttachField -> (state as FJAttachFieldState).copy(
                file = runCatching { gson.fromJson(jsonElement, FJFile::class.java) }.getOrNull(),
                fileLink = runCatching { jsonElement.asString }.getOrNull()
            )
            is FJFormPrrReferenceField -> (state as FJPrrReferenceFieldState).let {
                // The whole value is parsed as a dictionary item and resolved against the state's
                // dictionary before withPrefillItem builds the state.
                val item = runCatching { gson.fromJson(jsonElement, FJDictionaryItem::class.java) }.getOrNull()
                it.withPrefillItem(item.resolveBy(it.dictionary))
            }
            is FJFormSignatureField -> null
            is FJSznFilterReferenceField -> null
            is FJFormCheckboxField -> (state as FJCheckboxState).copy(
                isChecked = jsonElement.cutBoolean() ?: form.dataField?.defaultValue ?: false
            )
            is FJFormDateField -> (state as FJDateFieldState).copy(
                date = jsonElement.cutDate() ?: form.dataField?.defaultValue
            )
            is FJFormEmailField -> (state as FJEmailFieldState).copy(
                text = jsonElement.cutString() ?: form.dataField?.defaultValue
            )
            is FJFormEnumField -> (state as FJEnumFieldState).copy(
                selectedKey = jsonElement.cutString() ?: form.dataField?.defaultValue
            )
            is FJFormMultipleSelectField -> (state as FJMultipleSelectFieldState).copy(
                selectedKeys = (jsonElement.cutStringList() ?: form.dataField?.defaultValue ?: emptyList()).toSet()
            )
            is FJFormNumberField -> (state as FJNumberFieldState).copy(
                text = jsonElement.cutString() ?: form.dataField?.defaultValue
            )
            is FJFormRadioButtonsField -> (state as FJRadioButtonState).copy(
                selectedButton = jsonElement.cutRadioButton()
            )
            is FJFormReferenceField -> (state as FJReferenceFieldState).let {
                // The value is first reduced by cutCodeWithName, then resolved against the state's
                // own dictionary.
                val textCodeJsonElement = jsonElement.cutCodeWithName()
                it.withPrefillItem(textCodeJsonElement.resolveBy(it.dictionary))
            }
            is FJFormTextField -> (state as FJTextFieldState).copy(
                text = jsonElement.cutString() ?: form.dataField?.defaultValue
            )
            is FJFormTimeField -> (state as FJTimeState).copy(
                date = jsonElement.cutDate() ?: form.dataField?.defaultValue
            )
            is FJFormTimestampField -> (state as FJTimestampState).copy(
                date = jsonElement.cutDate() ?: form.dataField?.defaultValue
            )
            is FJFormTableField -> {
                // Each JSON row adds a new row from the template and fills its renamed fields
                (state as? FJTableState)?.also {
                    // Without a controlTemplate, table prefill does nothing.
                    if (it.controlTemplate != null) {
                        // Each array element adds one row through onAddForm. onAddForm returns a
                        // map of template field names to the new names it had to use. For example,
                        // if the map holds qty mapped to its new name, the row object's qty value
                        // is written into that renamed form. Only names reported through
                        // onConflict appear in the map.
                        jsonElement.cutJsonList()?.forEach { rowJson ->
                            val createdForms = onAddForm(form = form, elementTemplate = it.controlTemplate, isUserChanged = false)

                            // A non-object element still adds a row from the template but fills
                            // none of its fields.
                            if (rowJson.isJsonObject) {
                                val rowJsonObject = rowJson.asJsonObject

                                createdForms.forEach { (originName, newName) ->
                                    val formOrigin = _stateModel.getForm(newName)
                                    val rowField = rowJsonObject.get(originName)

                                    // Row keys with no matching template field are ignored, as are
                                    // renamed fields that are missing from the row. Nested values
                                    // go back through updateStateValue.
                                    if (formOrigin != null && rowField != null) {
                                        updateStateValue(formOrigin, rowField)
                                    }
                                }
                            }
                        }
                    }
                }
                // Returns early, because onAddForm has already updated the table's controls, so
                // the final changeState below is not reached for tables.
                return
            }
            is FJProfilingReference -> (state as FJProfilingReferenceState).let {
                // The profiling result is parsed from JSON by cutProfilingResult with the shared
                // Gson.
                it.copy(
                    profilingResult = jsonElement.cutProfilingResult(gson)
                )
            }
            is FJFormUnknown -> null
        }

        // Writes only when the state has changed by equality. The write is not marked as a user
        // change, and the third argument is true in every call in this class.
        if (state != newState && newState != null) {
            _stateModel.changeState(form, newState, true, false)
        }
    }

    /**
     * The engine's flow of view states, which the UI collects.
     */
    fun getViewStatesFlow() = _stateEngine.viewStatesFlow

    fun getDictionarySearch() = _stateEngine.dictionarySearchStatesFlow

    /**
     * Only the search term is forwarded; the rest of FJDictionarySearch is not used.
     */
    fun changeDictionarySearch(form: IFJForm, dictionarySearch: FJDictionarySearch) {
        _stateModel.searchDictionary(form, dictionarySearch.term)
    }

    /**
     * This is the UI's entry point for edits, and the caller decides whether the edit counts as a
     * user change.
     */
    suspend fun changeState(form: IFJForm, state: IFJViewState, isUserChanged: Boolean) {
        _stateModel.changeState(form, state, true, isUserChanged)
    }

    /**
     * Changes the state of the field named by alternativeDataField, not the reference field
     * itself, by calling enableAlternative on it. It returns quietly if the name, its form or its
     * state is missing.
     */
    suspend fun onSelectAlternative(state: FJReferenceFieldState) {
        val dataField = state.alternativeDataField?.dataField ?: return
        val form = _stateModel.getForm(dataField) ?: return
        val curState = _stateModel.getState(form) ?: return

        val newState = curState.enableAlternative()

        _stateModel.changeState(form, newState, true, false)
    }

    /**
     * Adds a row by copying elementTemplate. takenNames starts as every state key in the model and
     * grows with each new name, so fields within one copy cannot collide. Numbering starts at 1.
     * The returned map holds original to new names only for renamed fields.
     */
    suspend fun onAddForm(form: IFJForm, elementTemplate: FJFieldGroup, isUserChanged: Boolean = true): Map<String, String> {
        val curState = _stateModel.getStateFlow(form)?.value
        val newForms = mutableMapOf<String, String>()

        val takenNames = _stateModel.getStateKeysSet().toMutableSet()
        // The container's data field name, else its name, else an empty string. It is passed to
        // registerRulesWithMap as the container's name.
        val curStateName = curState?.dataFieldName ?: curState?.name ?: ""

        val newForm = elementTemplate.copyWithNewName(
            index = 1,
            nameChecker = { s -> takenNames.contains(s) },
            onCreateNewName = { origin, new ->
                newForms[origin] = new
                takenNames.add(new)
            }
        ) as FJFieldGroup

        // The new row is registered globally by default, unlike the template children, so its
        // fields get their own states and dictionary registration.
        registerForm(newForm)

        // Only tables record the new row in controls. For tabs and other containers the forms are
        // registered but no container state changes.
        val newState = when (curState) {
            is FJTableState -> curState.copy(controls = curState.controls + newForm)
            is FJSingleTabState -> null
            is FJTabsState -> null
            else -> null
        }

        if (newState != null) {
            _stateModel.changeState(form, newState, true, isUserChanged)
        }

        // Rules are registered again for the row only when the container had state, using the
        // renaming map, the row's name and the container name.
        if (curState != null) {
            _stateModel.registerRulesWithMap(fjObject.rules?: emptyList(), newForms, newForm.name, curStateName)
        }

        return newForms.toMap()
    }

    /**
     * Reverses onAddForm: it unregisters the row with its children, removes it from the table's
     * controls by equality, then drops the rules registered under the row's name.
     */
    suspend fun onDeleteForm(form: IFJForm, element: FJFieldGroup, isUserChanged: Boolean = true) {
        val curState = _stateModel.getStateFlow(form)?.value
        // curState was read just before this, so the table state used below is the one from before
        // the row was unregistered.
        _stateModel.unregisterWithChildren(element)

        val newState = when (curState) {
            is FJTableState -> curState.copy(controls = curState.controls - element)
            is FJSingleTabState -> null
            is FJTabsState -> null
            else -> null
        }

        if (newState != null) {
            _stateModel.changeState(form, newState, true, isUserChanged)
        }

        _stateModel.removeRulesForForm(element.name)
    }

    fun getActionErrorFlow() = _stateModel.actionErrorFlow

    suspend fun setActionErrors(actionResultError: FJResponseResultError?) {
        _stateModel.setApiError(actionResultError)
    }

    suspend fun setActionErrors(form: IFJForm, actionResultError: FJResponseResultErrorItem) {
        _stateModel.setApiError(form, actionResultError)
    }

    /**
     * Wraps a plain message as an error item keyed by the form's data field name, or an empty
     * string if it has none, with null as the third value.
     */
    suspend fun setActionErrors(form: IFJForm, error: String) {
        _stateModel.setApiError(form, FJResponseResultErrorItem(form.dataFieldName ?: "", error, null))
    }

    suspend fun setProfilingResult(profilingResult: List<FJProfilingResultItem>) {
        _stateModel.updateProfilingResult(profilingResult)
    }

    /**
     * Returns true at the first expected value that differs from the current state's JSON. A form
     * without state is compared using a fresh default from createFormState. A name with no form
     * gives a null current element, which never equals a JsonElement, so it counts as a change. An
     * empty map gives false.
     */
    fun hasChanges(dataValue: Map<String, JsonElement>): Boolean {
        return dataValue.any { (fieldName, expectedJsonElement) ->
            val form = _stateModel.getForm(fieldName)
            val state = form?.let { _stateModel.getState(it) ?: createFormState(it) }
            // toJsonNote receives this object's getState as a lookup alongside the shared Gson.
            val currentElement = state?.toJsonNote(this::getState, gson)
            currentElement != expectedJsonElement
        }
    }
}
