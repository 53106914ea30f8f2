/*
 * Keeps the live view state of every rendered form element as a MutableStateFlow, indexed by form
 * object, by name and by data field, and evaluates declarative rules against those states. Each
 * rule becomes a Boolean flow built from the state flows of the fields it references. A running
 * fold over that flow turns condition changes into lists of (form, suspend action) pairs, which a
 * collector runs to apply or revert visibility, required, editable, value and filter changes.
 * Dictionary-backed fields get a search StateFlow whose changes trigger repository loads, and API
 * errors are routed onto the matching element state. Every mutable map is mirrored into a
 * published StateFlow snapshot, so each register or unregister call must refresh the matching
 * snapshot for observers to see it.
 */
package com.melrazo.compose.forms.state

import com.google.gson.Gson
import com.melrazo.compose.forms.rulesForTransformation
import com.melrazo.compose.forms.api.FJResponseResultError
import com.melrazo.compose.forms.api.FJResponseResultErrorItem
import com.melrazo.compose.forms.json.entity.FJDataType
import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.compose.forms.json.entity.form.FJDataFieldPathSegment
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.json.entity.form.asDataFieldPath
import com.melrazo.compose.forms.json.entity.form.findByOriginalName
import com.melrazo.compose.forms.json.entity.rule.FJOperandFunction
import com.melrazo.compose.forms.json.entity.rule.FJRule
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionObjectField
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionObjectForm
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandField
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandFunction
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandNull
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandRef
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandRefField
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionOperandValue
import com.melrazo.compose.forms.json.entity.rule.FJRuleActionType
import com.melrazo.compose.forms.json.entity.rule.FJRuleCondition
import com.melrazo.compose.forms.json.entity.rule.FJRuleConditionWrap
import com.melrazo.compose.forms.json.entity.rule.FJRuleLogicOp
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandCondition
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandField
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandFunction
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandOp
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandParam
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandRefField
import com.melrazo.compose.forms.json.entity.rule.FJRuleOperandValue
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionObject
import com.melrazo.compose.forms.json.entity.rule.IFJRuleActionOperand
import com.melrazo.compose.forms.json.entity.rule.IFJRuleCondition
import com.melrazo.compose.forms.json.entity.rule.IFJRuleOperand
import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryRepository
import com.melrazo.dictionary.FJDictionarySearch

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * The repository is used only by registerDictionary, to turn each search value into a dictionary
 * flow. The Gson instance is only passed on to rulesForTransformation when rules are rewritten for
 * a temporary form.
 */
class FJStateModel(
    internal val dictionaryRepository: FJDictionaryRepository,
    private val gson: Gson,
) {

    companion object {
        /**
         * Tag used for all Timber output from this class, so rule evaluation traces can be
         * filtered together.
         */
        internal const val TAG = "FJStateModel"
    }

    /**
     * Becomes true on any changeState call marked as a user change, and only resetChangesFlag sets
     * it back to false.
     */
    private val _hasUserChanges = MutableStateFlow(false)
    val hasUserChanges = _hasUserChanges.asStateFlow()

    /**
     * Holds the last error object passed to setApiError, including null, so passing null clears
     * what observers see.
     */
    private val _actionErrorFlow = MutableStateFlow<FJResponseResultError?>(null)
    val actionErrorFlow = _actionErrorFlow.asStateFlow()

    /**
     * Primary store of element state, keyed by the form object itself. Rule actions, error routing
     * and the published snapshot all read from here, so a form that is absent from this map
     * ignores every update.
     */
    private val _statesMap = ConcurrentHashMap<IFJForm, MutableStateFlow<IFJViewState>>()
    /**
     * Holds an immutable copy of the concurrent map, so collectors never see it change
     * mid-iteration. It is refreshed only by explicit update calls after each mutation.
     */
    private val _statesMapFlow = MutableStateFlow(_statesMap.toMap())
    val statesMapFlow = _statesMapFlow.asStateFlow()

    /**
     * Name index, filled only when registerGlobally is true. Rule operand lookup falls back to it
     * when no data-field entry matches.
     */
    private val _statesByNameMap = ConcurrentHashMap<String, MutableStateFlow<IFJViewState>>()

    // Тестовые поля (с суффиксом "_test") не перезаписывают уже зарегистрированное поле
    private val _statesByDataFieldMap = ConcurrentHashMap<String, MutableStateFlow<IFJViewState>>()

    /**
     * Form indexes that parallel the state indexes. Rule actions use them to find their target
     * element, and error routing uses them to find the element that owns a server error.
     */
    private val _formByNameMap = ConcurrentHashMap<String, IFJForm>()
    private val _formByDataFieldMap = ConcurrentHashMap<String, IFJForm>()

    /**
     * Derived flows for container forms. Each emits a factory for a new container state, built
     * from the combined states of its children.
     */
    private val _dependsMap = ConcurrentHashMap<IFJForm, Flow<() -> IFJViewState?>>()
    private val _dependsMapFlow = MutableStateFlow(_dependsMap.toMap())
    val dependsMapFlow = _dependsMapFlow.asStateFlow()

    /**
     * One Boolean condition flow per registered rule, keyed by the rule object.
     */
    private val _ruleMap = ConcurrentHashMap<FJRule, Flow<Boolean>>()
    private val _ruleMapFlow = MutableStateFlow(_ruleMap.toMap())
    val ruleMapFlow = _ruleMapFlow.asStateFlow()

    /**
     * For each filter reference field, a flow of the dictionary parent value taken from the state
     * of its region field.
     */
    private val _sznRegionMap = ConcurrentHashMap<FJSznFilterReferenceField, Flow<String?>>()
    private val _sznRegionMapFlow = MutableStateFlow(_sznRegionMap.toMap())
    val sznRegionMapFlow = _sznRegionMapFlow.asStateFlow()

    /**
     * Per rule, a flow of target forms paired with deferred suspend actions. Nothing changes state
     * until a collector invokes those lambdas.
     */
    private val _ruleActionsMap =
        ConcurrentHashMap<FJRule, Flow<List<Pair<IFJForm, suspend () -> Unit>>>>()
    private val _ruleActionsMapFlow =
        MutableStateFlow(_ruleActionsMap.toMap())
    val ruleActionsMapFlow = _ruleActionsMapFlow.asStateFlow()

    /**
     * Rules generated for each temporary form name, kept so removeRulesForForm can drop exactly
     * that set. This is a plain map, not a concurrent one.
     */
    private val tempRules = mutableMapOf<String, List<FJRule>>()

    /**
     * Marks whether an action of a given rule currently counts as applied. revertAction produces a
     * revert only when the entry is true, and then sets it back to false.
     */
    private val _wasApplyActionMap =
        mutableMapOf<Pair<String, IFJRuleActionObject>, Boolean>()
    val wasApplyActionMap: Map<Pair<String, IFJRuleActionObject>, Boolean> get() = _wasApplyActionMap

    /**
     * Parent name used when an action of a given rule was applied, so its revert resolves the
     * same target form.
     */
    private val _applyActionParentMap =
        mutableMapOf<Pair<String, IFJRuleActionObject>, String?>()


    /**
     * One search StateFlow per dictionary-backed form. Changing its term or its dictionary info
     * restarts the load in _dictionaryValuesMap.
     */
    private val _dictionarySearchMap =
        ConcurrentHashMap<IFJForm, MutableStateFlow<FJDictionarySearch>>()
    private val _dictionarySearchMapFlow = MutableStateFlow(_dictionarySearchMap.toMap())
    val dictionarySearchMapFlow = _dictionarySearchMapFlow.asStateFlow()

    /**
     * Result flows derived from the search flows through flatMapLatest, so a newer search cancels
     * a load still in progress.
     */
    private val _dictionaryValuesMap =
        ConcurrentHashMap<IFJForm, Flow<Result<FJDictionary?>?>>()
    private val _dictionaryValuesMapFlow = MutableStateFlow(_dictionaryValuesMap.toMap())
    val dictionaryValuesMapFlow = _dictionaryValuesMapFlow.asStateFlow()

    /**
     * The same search flows as _dictionarySearchMap, indexed by the data field name that
     * dataFieldName gives.
     */
    private val _dataFieldNameSearchMap = ConcurrentHashMap<String, MutableStateFlow<FJDictionarySearch>>()
    private val _dataFieldNameSearchMapFlow = MutableStateFlow(_dataFieldNameSearchMap.toMap())

    /**
     * Returns null when the form was never registered or has been unregistered.
     */
    fun getStateFlow(form: IFJForm) = _statesMap[form]

    fun getState(form: IFJForm) = getStateFlow(form)?.value

    /**
     * Looks in the data-field index first, then scans every registered form by name. This way
     * forms registered with registerGlobally = false can still be found.
     */
    fun getForm(formName: String): IFJForm? {
        return _formByDataFieldMap[formName] ?: _statesMap.keys.firstOrNull { it.name == formName }
    }

    /**
     * Combines the names of all registered forms with the data-field keys. A form whose name
     * equals its data field appears twice.
     */
    fun getStateKeysSet(): List<String> {
        return _statesMap.keys.map { form -> form.name } + _statesByDataFieldMap.keys.toList()
    }

    /**
     * Replaces any existing flow for the same form. Collectors of the earlier flow keep the old
     * instance and do not see later states.
     */
    fun registerFlowFor(
        p: IFJForm,
        defaultState: IFJViewState,
        registerInState: Boolean = true,
    ): MutableStateFlow<IFJViewState> {
        val form = p
        val viewStateFlow = MutableStateFlow(defaultState)
        _statesMap[form] = viewStateFlow
        if (registerInState) {
            _statesByNameMap[form.name] = viewStateFlow
            _formByNameMap[form.name] = form
            form.dataFieldName?.let {
                // Skips the data-field index only when an entry already exists and either the data
                // field or the form name ends with "_test". For example, with "phone" already
                // registered, a form "phone_test" bound to "phone" is skipped, while a second
                // non-test form bound to "phone" overwrites it.
                if (!(_statesByDataFieldMap[it] != null && (it.endsWith("_test") || form.name.endsWith("_test")))) {
                    _statesByDataFieldMap[it] = viewStateFlow
                    _formByDataFieldMap[it] = form
                }
            }
        }
        // Publishes a fresh snapshot, so observers of statesMapFlow pick up the newly added flow.
        _statesMapFlow.update { _statesMap.toMap() }
        return viewStateFlow
    }

    /**
     * For a container, only its direct children are passed to unregisterFlowFor. The container
     * itself stays registered, and deeper descendants are not visited. A non-container form is
     * unregistered directly.
     */
    fun unregisterWithChildren(form: IFJForm) {
        when (form) {
            is FJFieldGroup -> form.children?.forEach { unregisterFlowFor(it) }
            is FJFormCol -> form.children?.forEach { unregisterFlowFor(it) }
            is FJFormRow -> form.children?.forEach { unregisterFlowFor(it) }
            is FJFormSingleTab -> form.children?.forEach { unregisterFlowFor(it) }
            is FJFormStep -> form.children?.forEach { unregisterFlowFor(it) }
            is FJFormTableField -> form.children?.forEach { unregisterFlowFor(it) }
            is FJFormTabs -> form.children.forEach { unregisterFlowFor(it) }
            else -> unregisterFlowFor(form)
        }
        // Both snapshots are refreshed once, after all removals. The dictionary and region
        // snapshots are refreshed inside the per-form helpers.
        _statesMapFlow.update { _statesMap.toMap() }
        _dependsMapFlow.update { _dependsMap.toMap() }
    }

    /**
     * Clears every entry keyed by this form, its name and its data field. It then drops its
     * dictionary registration and, for filter reference fields, its region link. It does not
     * refresh the state or depends snapshots; callers do that.
     */
    private fun unregisterFlowFor(form: IFJForm) {
        _statesMap.remove(form)
        _statesByNameMap.remove(form.name)
        _formByNameMap.remove(form.name)
        form.dataFieldName?.let {
            _statesByDataFieldMap.remove(it)
            _formByDataFieldMap.remove(it)
        }
        _dependsMap.remove(form)
        unregisterDictionary(form)
        if (form is FJSznFilterReferenceField) {
            unregisterCzn(form)
        }
    }

    /**
     * Registers the container first, because the dependent flow is stored under the same form key.
     * Children without a registered flow are dropped by mapNotNull, so children must be registered
     * before their container.
     */
    fun registerFlowFor(
        p: IFJForm,
        defaultState: IFJViewState,
        registerInState: Boolean = true,
        stateSources: List<IFJForm>?,
        mapState: suspend (Array<Pair<IFJForm, IFJViewState>>) -> (() -> IFJViewState?)?,
    ) {
        val form = p
        val transformation = mapState
        registerFlowFor(form, defaultState, registerInState)
        // сжать значения в один массив
        stateSources?.let {
            // Pairs each child state with its own form, so the transformation can tell which child
            // produced which state.
            val flowsList = it.mapNotNull { form ->
                _statesMap[form]?.mapLatest { childState -> form to childState }
            }
            // combine emits only after every child flow has produced a value. It re-runs the
            // transformation on any child change, and a null result is dropped by filterNotNull.
            val dependFlow = combine(flowsList) { states ->
                transformation(states)
            }.filterNotNull()
            _dependsMap[form] = dependFlow
            _dependsMapFlow.update { _dependsMap.toMap() }
        }
    }

    /**
     * Only this call clears the user-change flag. changeState can only set it.
     */
    suspend fun resetChangesFlag() {
        _hasUserChanges.emit(false)
    }

    /**
     * The order is: mark the user change, optionally clear rule sources on every state, strip the
     * error from user edits, then hand the result to updateState. updateState may still refuse a
     * revert.
     */
    suspend fun changeState(
        form: IFJForm,
        state: IFJViewState,
        resetRules: Boolean,
        isUserChanged: Boolean,
    ) {
        if (isUserChanged) {
            _hasUserChanges.emit(true)
        }
        if (resetRules) {
            // Sources are cleared before updateState runs, so its revert check sees empty sources
            // and lets a revert state through.
            resetRuleSources()
        }
        val changedState = if (isUserChanged) {
            state.removeError()
        } else {
            state
        }
        updateState(form, changedState)
    }

    /**
     * Re-emits every registered state with its rule sources cleared, as computed by each state's
     * resetRuleSources.
     */
    private suspend fun resetRuleSources() {
        Timber.d("Reset rules")
        _statesMap.forEach { entry ->
            entry.value.emit(entry.value.value.resetRuleSources())
        }
    }

    /**
     * A form without a registered flow is ignored. A state flagged revert is dropped while the
     * current state still lists any rule source. For example, with current sources {"ruleA"}, an
     * incoming revert state is denied, but with empty sources it is emitted.
     */
    private suspend fun updateState(form: IFJForm, state: IFJViewState) {
        _statesMap[form]?.let { stateFlow ->
            Timber.tag(TAG).d("(Form: ${form.dataFieldName}) sync revert=${state.revert} sources=${stateFlow.value.sources}")
            if (state.revert && stateFlow.value.sources.isNotEmpty()) {
                Timber.tag(TAG).d("(Form: ${form.dataFieldName}) sync deny")
            } else {
                Timber.tag(TAG).d("(Form: ${form.dataFieldName}) sync success")
                stateFlow.emit(state)
            }
        }
    }

    /**
     * Uses update on each flow, so states without an error are returned unchanged and do not
     * re-emit. The snapshot is refreshed afterwards, although its keys are unchanged.
     */
    private fun resetApiErrors() {
        _statesMap.forEach { entry -> entry.value.update { oldState -> if (oldState.error != null) oldState.removeError() else oldState } }
        _statesMapFlow.update { _statesMap.toMap() }
    }

    /**
     * Rewrites only the parent in the field's dictionary info. Because the values flow uses
     * flatMapLatest over this search flow, the change cancels any running load and starts a new
     * one. Forms without a registered search are ignored.
     */
    fun updateSznParent(form: FJSznFilterReferenceField, parent: String?) {
        Timber.tag(TAG).d("(Form: ${form.dataFieldName}) update czn parent -> $parent")
        val stateFlow = _dictionarySearchMap[form]
        val dictionarySearch = stateFlow?.value
        if (stateFlow != null && dictionarySearch != null) {
            val info = dictionarySearch.dictionaryInfo
            stateFlow.update {
                dictionarySearch.copy(
                    dictionaryInfo = info.copy(
                        parent = parent
                    )
                )
            }
        }
    }

    /**
     * The region field must already be registered under regionFieldName. Otherwise nothing is
     * recorded and the snapshot is not touched. The stored flow maps each region state to its
     * dictionary parent string.
     */
    fun registerCzn(form: FJSznFilterReferenceField) {
        Timber.tag(TAG).d("Register czn rule ${form.regionFieldName}")
        val flow = _statesByDataFieldMap[form.regionFieldName]?.map { it.cutDictionaryParent() }
        if (flow != null) {
            _sznRegionMap[form] = flow
            _sznRegionMapFlow.update { _sznRegionMap.toMap() }
        }
    }

    /**
     * Drops the link to the region field. The region field's own registration is left as it is.
     */
    fun unregisterCzn(form: FJSznFilterReferenceField) {
        Timber.tag(TAG).d("UnRegister czn rule ${form.regionFieldName}")
        _sznRegionMap.remove(form)
        _sznRegionMapFlow.update { _sznRegionMap.toMap() }
    }

    /**
     * Builds the flows for every rule first, then publishes both rule snapshots once, instead of
     * once per rule.
     */
    fun registerRules(rules: List<FJRule>, parentName: String?) {
        Timber.tag(TAG).d("START Register rules")
        rules.forEach { registerRule(it, parentName) }
        updateRuleMaps()
        Timber.tag(TAG).d("END Register rules")
    }

    /**
     * The same condition flow is stored for observers and fed into the action flow. Both are cold,
     * so each collector subscribes to the field states separately. A rule equal to an existing key
     * replaces its entries.
     */
    private fun registerRule(rule: FJRule, parentName: String?) {
        Timber.tag(TAG).d("Register rule (${rule.name})")
        val ruleFlow = createConditionFlow(rule.conditions, rule.name, deep = 1, parentName)
        _ruleMap[rule] = ruleFlow
        _ruleActionsMap[rule] = createActionFlow(ruleFlow, rule.actions, rule.name, parentName)
    }

    /**
     * The rewritten rules are stored under formName and registered only when the list is
     * non-empty, so removeRulesForForm knows what to drop.
     */
    fun registerRulesWithMap(
            rules: List<FJRule>,
            formNameMap: Map<String, String>,
            formName: String,
            parentName: String
    ) {
        Timber.tag(TAG).d("Prepare rules for \n\tformName=$formName\n\tparentName=$parentName\n\t[${formNameMap.entries.map { "${it.key}->${it.value}" }.joinToString(",")}]")
        val tempRuleSet = rules.rulesForTransformation(formNameMap, parentName, gson)
        if (tempRuleSet.isNotEmpty()) {
            Timber.tag(TAG).d("Register rules for tempForm=$formName")
            tempRules[formName] = tempRuleSet
            registerRules(tempRuleSet, parentName)
        }
    }

    /**
     * An unknown form name does nothing. Otherwise each stored rule loses its condition and action
     * flows, and both snapshots are refreshed once at the end.
     */
    fun removeRulesForForm(formName: String) {
        tempRules[formName]?.let { list ->
            Timber.tag(TAG).d("Remove rules for tempForm=$formName")
            list.forEach {
                _ruleMap.remove(it)
                _ruleActionsMap.remove(it)
            }
            updateRuleMaps()
        }
    }

    /**
     * Publishes new copies of both rule maps, so collectors start or stop rule flows to match.
     */
    private fun updateRuleMaps() {
        _ruleMapFlow.update { _ruleMap.toMap() }
        _ruleActionsMapFlow.update { _ruleActionsMap.toMap() }
    }

    /**
     * runningFold emits the initial (null, null) pair first, which maps to an empty list, then
     * pairs each condition value with the one before it. For example, the emissions true, true,
     * false give the pairs (null,true) → apply, (true,true) → apply again, (true,false) → revert.
     */
    private fun createActionFlow(
        conditionFlow: Flow<Boolean>,
        actions: List<IFJRuleActionObject>,
        ruleName: String,
        parentName: String?,
    ): Flow<List<Pair<IFJForm, suspend () -> Unit>>> {
        return conditionFlow
            .runningFold(
                initial = Pair<Boolean?, Boolean?>(null, null),
            ) { accumulator, value -> accumulator.second to value }
            .map { (previous, current) ->
                // Условие выполнено - применяем действия, перестало выполняться - откатываем
                when {
                    // Any true value applies, even when the previous value was also true, so
                    // actions are rebuilt and re-run on each true emission.
                    current == true -> applyActions(actions, ruleName, parentName)
                    // Only a true → false transition reverts. The pairs false → false and null →
                    // false yield an empty list.
                    previous == true -> revertActions(actions, ruleName)
                    else -> emptyList()
                }
            }
    }

    /**
     * Only builds the pairs; nothing changes until the caller invokes each suspend lambda. Actions
     * whose target form cannot be found are dropped from the list.
     */
    internal fun applyActions(
        actions: List<IFJRuleActionObject>,
        ruleName: String,
        parentName: String?,
    ): List<Pair<IFJForm, suspend () -> Unit>> {
        val applyActions =
            actions.mapNotNull { applyAction(it, ruleName, parentName) }
        Timber.tag(TAG).d("($ruleName) apply action ${applyActions.size}")
        return applyActions
    }

    /**
     * Field actions are resolved by data field after the parent prefix is stripped. Form actions
     * are resolved by component id in the name index. For example, parentName "grp" and dataField
     * "grp.amount" look up "amount".
     */
    private fun applyAction(action: IFJRuleActionObject, ruleName: String, parentName: String?): Pair<IFJForm, suspend () -> Unit>? {
        val form = when (action) {
            is FJRuleActionObjectField -> _formByDataFieldMap[cutParentPrefix(action.dataField, parentName)]
            is FJRuleActionObjectForm -> _formByNameMap[action.componentId]
        }
        return if (form != null) {
            // The applied flag is set when the pair is built, before the lambda runs. revertAction
            // relies on this flag to decide whether a revert is due.
            _wasApplyActionMap[ruleName to action] = true
            _applyActionParentMap[ruleName to action] = parentName
            form to suspend { applyActionToForm(form, action, ruleName) }
        } else {
            null
        }
    }

    /**
     * As with applyActions, only the deferred pairs are returned. Actions that were never flagged
     * as applied, or whose form is missing, produce no entry.
     */
    internal fun revertActions(
        actions: List<IFJRuleActionObject>,
        ruleName: String,
    ): List<Pair<IFJForm, suspend () -> Unit>> {
        val revertActions = actions.mapNotNull { revertAction(it, ruleName) }
        Timber.d("($ruleName) revert ${revertActions.size}")
        return revertActions
    }

    private fun revertAction(
        action: IFJRuleActionObject,
        ruleName: String,
    ): Pair<IFJForm, suspend () -> Unit>? {
        // Reverts only actions this rule previously applied, so a false that arrives without an
        // earlier true changes nothing.
        if (_wasApplyActionMap[ruleName to action] != true) {
            return null
        }
        val form = when (action) {
            is FJRuleActionObjectField -> _formByDataFieldMap[cutParentPrefix(action.dataField, _applyActionParentMap[ruleName to action])]
            is FJRuleActionObjectForm -> _formByNameMap[action.componentId]
        }
        return if (form != null) {
            // Clearing the flag means a further revert requires a new apply first.
            _wasApplyActionMap[ruleName to action] = false
            form to suspend {
                calculateRevertState(form, action)
            }
        } else {
            null
        }
    }

    /**
     * Reads the form's current state when the lambda runs, not when it was built. An action with a
     * null type does nothing.
     */
    private suspend fun applyActionToForm(
        form: IFJForm,
        action: IFJRuleActionObject,
        ruleName: String,
    ) {
        when (action.actionType) {
            FJRuleActionType.VISIBLE,
            FJRuleActionType.HIDDEN,
            FJRuleActionType.REQUIRED,
            FJRuleActionType.OPTIONAL,
            FJRuleActionType.EDITABLE,
            FJRuleActionType.READONLY,
                -> {
                // A null result from applyActionToState skips the update. A non-null one still
                // passes the revert check in updateState.
                _statesMap[form]?.value?.let { viewState ->
                    applyActionToState(action.actionType, viewState, ruleName)?.let { newState ->
                        updateState(form, newState)
                    }
                }
            }

            FJRuleActionType.VALUE -> {
                _statesMap[form]?.value?.let { viewState ->
                    applyValueToState(action, viewState)?.let { newState ->
                        updateState(form, newState)
                    }
                }
            }

            // FILTER changes the field's dictionary search rather than its view state.
            FJRuleActionType.FILTER -> applyFilter(action)

            null -> {
            }
        }
    }

    /**
     * Follows a chain of lookups. The right operand of the first filter condition gives a
     * parameter name, the matching filterParams entry names a source field, that field's current
     * state supplies a value, and the target field's dictionary search is rewritten with it. A
     * break anywhere in the chain leaves the search unchanged.
     */
    private fun applyFilter(action: IFJRuleActionObject) {
        Timber.tag(TAG).d("apply FILTER -> $action")
        when (action) {
            is FJRuleActionObjectField -> {
                val paramName =
                    action.filterConditions?.children?.firstOrNull()?.condition?.right?.let {
                        when (it) {
                            is FJRuleOperandField -> TODO("FJRuleOperandField NOT IMPLEMENTED")
                            is FJRuleOperandParam -> it.paramName
                            is FJRuleOperandRefField -> TODO("FJRuleOperandRefField NOT IMPLEMENTED")
                            is FJRuleOperandValue -> TODO("FJRuleOperandValue NOT IMPLEMENTED")
                            is FJRuleOperandFunction -> TODO("FJRuleOperandFunction NOT IMPLEMENTED")
                        }
                    }
                val filterDataField =
                    action.filterParams?.firstOrNull { it.paramName == paramName }?.dataField
                val filterForm =
                    filterDataField?.let { _formByNameMap[it] ?: _formByDataFieldMap[it] }
                val filterValue = filterForm?.let { _statesMap[it] }?.value
                val formNameOrDataField = action.dataField
                val form = formNameOrDataField?.let { _formByNameMap[it] ?: _formByDataFieldMap[it] }
                val stateFlow = form?.let { _dictionarySearchMap[it] }
                val dictionarySearch = stateFlow?.value
                // cutDictionaryParent reduces the source state to the string used as the
                // dictionary filter. A null result stops the update.
                val value = filterValue?.cutDictionaryParent()
                if (stateFlow != null &&
                    filterDataField != null &&
                    filterForm != null &&
                    value != null &&
                    dictionarySearch != null &&
                    formNameOrDataField != null
                ) {
                    val info = dictionarySearch.dictionaryInfo
                    stateFlow.update {
                        // The parameter named "regionP" puts the value into region and clears
                        // parent. Any other parameter puts it into parent and clears region.
                        // Either way the dictionary reload restarts through flatMapLatest.
                        if (paramName == "regionP") {
                            dictionarySearch.copy(
                                dictionaryInfo = info.copy(
                                    parent = null,
                                    region = value
                                )
                            )
                        } else {
                            dictionarySearch.copy(
                                dictionaryInfo = info.copy(
                                    parent = value,
                                    region = null
                                )
                            )
                        }
                    }
                }
            }
            is FJRuleActionObjectForm -> {
                Timber.tag(TAG).d("FJRuleActionObjectForm NOT IMPLEMENTED")
            }
        }
    }

    /**
     * Dispatches on the concrete state type. Container, text-only and unknown states return null,
     * so a VALUE action never changes them. Form-level actions also return null.
     */
    private fun applyValueToState(action: IFJRuleActionObject, state: IFJViewState): IFJViewState? {
        return when (action) {
            is FJRuleActionObjectField -> action.value.let { operand ->
                when (state) {
                    is FJAttachFieldState -> state.applyActionValue(operand)
                    is FJCheckboxState -> state.applyActionValue(operand)
                    is FJDateFieldState -> state.applyActionValue(operand)
                    is FJEmailFieldState -> state.applyActionValue(operand)
                    is FJEnumFieldState -> state.applyActionValue(operand)
                    is FJMultipleSelectFieldState -> state.applyActionValue(operand)
                    is FJNumberFieldState -> state.applyActionValue(operand)
                    is FJProfilingReferenceState -> state.applyActionValue(operand)
                    is FJPrrReferenceFieldState -> state.applyActionValue(operand)
                    is FJRadioButtonState -> state.applyActionValue(operand)
                    is FJReferenceFieldState -> state.applyActionValue(operand)
                    is FJSznFilterReferenceState -> state.applyActionValue(operand)
                    is FJTextFieldState -> state.applyActionValue(operand)
                    is FJTimeState -> state.applyActionValue(operand)
                    is FJTimestampState -> state.applyActionValue(operand)
                    is FJSignatureFieldState -> state.applyActionValue(operand)
                    is FJStepState,
                    is FJColState,
                    is FJFieldGroupState,
                    is FJFormTextState,
                    is FJRowState,
                    is FJSingleTabState,
                    is FJTableState,
                    is FJTabsState,
                    is FJFormUnknownState,
                        -> null
                }
            }

            is FJRuleActionObjectForm -> null
        }
    }

    /**
     * Returning null means no update. The null operand unchecks the box, and a reference operand
     * checks it when the referenced value exists. A literal must be exactly "true" or "false";
     * "TRUE" or "1" gives null and leaves the box as it was.
     */
    private fun FJCheckboxState.applyActionValue(operand: IFJRuleActionOperand?): FJCheckboxState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandNull -> copy(isChecked = false)
            is FJRuleActionOperandRefField -> copy(isChecked = operand.getValueByPath() != null)
            is FJRuleActionOperandValue -> operand.value.toBooleanStrictOrNull()?.let { copy(isChecked = it) }
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandRef -> TODO()
        }
    }

    /**
     * Values are epoch milliseconds parsed as Long. An unparseable literal leaves the state
     * unchanged. A present referenced value that does not parse, such as "abc", sets the date to
     * null. CURRENT_DATE writes the current time, and other functions change nothing.
     */
    private fun FJDateFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJDateFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandNull -> copy(date = null)
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(date = it.toLongOrNull()) }
            is FJRuleActionOperandValue -> operand.value.toLongOrNull()?.let { copy(date = it) }
            is FJRuleActionOperandFunction -> {
                when (operand.operation) {
                    FJOperandFunction.CURRENT_DATE -> copy(date = System.currentTimeMillis())
                    else -> null
                }
            }
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandRef -> TODO()
        }
    }

    /**
     * A literal replaces the email verbatim. A missing referenced value leaves the email
     * unchanged.
     */
    private fun FJEmailFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJEmailFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandNull -> copy(text = null)
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(text = it) }
            is FJRuleActionOperandValue -> copy(text = operand.value)
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandRef -> TODO()
        }
    }

    /**
     * A literal replaces the selected enum value as given, without checking it against the
     * available options.
     */
    private fun FJEnumFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJEnumFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandNull -> copy(selectedKey = null)
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(selectedKey = it) }
            is FJRuleActionOperandValue -> copy(selectedKey = operand.value)
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandRef -> TODO()
        }
    }

    /**
     * The null operand clears the selection to an empty set. A present referenced value replaces
     * the selection with a one-element set.
     */
    private fun FJMultipleSelectFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJMultipleSelectFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(selectedKeys = emptySet())
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(selectedKeys = setOf(it)) }
            is FJRuleActionOperandValue -> TODO()
        }
    }

    /**
     * The number is stored as its string form, so a literal such as "12.50" is kept exactly as
     * written.
     */
    private fun FJNumberFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJNumberFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandNull -> copy(text = null)
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(text = it) }
            is FJRuleActionOperandValue -> copy(text = operand.value)
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandRef -> TODO()
        }
    }

    /**
     * The data field is split at its last '<'. The part up to and including that character is the
     * key into the data-field state index, and the rest, after skipping one more character, is the
     * key read from the selected item. Only reference and prr-reference states yield a value; any
     * other state gives null.
     */
    private fun FJRuleActionOperandRefField.getValueByPath(): String? {
        val dataFieldPath = dataField
        val idx = dataFieldPath.lastIndexOf('<')
        val prefix = if (idx > 0) dataFieldPath.take(idx + 1) else dataFieldPath
        val segment = dataFieldPath.substring(prefix.length + 1)
        return when (
            val ruleState = _statesByDataFieldMap[prefix]?.value) {
            is FJReferenceFieldState -> {
                ruleState.selectedItem?.get(segment)
            }

            is FJPrrReferenceFieldState -> {
                ruleState.selectedItem?.get(segment)
            }

            else -> null
        }
    }

    /**
     * The null operand clears the selection. A reference operand also clears it, but only when the
     * referenced value exists; otherwise the state is left unchanged.
     */
    private fun FJPrrReferenceFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJPrrReferenceFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(selectedItem = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(selectedItem = null) }
            is FJRuleActionOperandValue -> TODO()
        }
    }

    /**
     * A literal selects the first button whose value equals it. If no button matches, the
     * selection becomes null.
     */
    private fun FJRadioButtonState.applyActionValue(operand: IFJRuleActionOperand?): FJRadioButtonState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(selectedButton = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(selectedButton = null) }
            is FJRuleActionOperandValue -> copy(
                selectedButton = buttons.firstOrNull() {
                    it.value == operand.value
                }
            )
        }
    }

    /**
     * A field operand copies the selected item of another reference field found through getForm.
     * If that form is missing or its state is not a reference field state, no update happens.
     */
    private fun FJReferenceFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJReferenceFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> {
                val form = getForm(operand.dataField) ?: return null
                val state = getState(form) as? FJReferenceFieldState ?: return null
                this.copy(selectedItem = state.selectedItem)
            }

            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(selectedItem = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(selectedItem = null) }
            is FJRuleActionOperandValue -> TODO()
        }
    }

    /**
     * Only the null operand has an effect: it clears the profiling result.
     */
    private fun FJProfilingReferenceState.applyActionValue(operand: IFJRuleActionOperand?): FJProfilingReferenceState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(profilingResult = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> TODO()
            is FJRuleActionOperandValue -> TODO()
        }
    }

    private fun FJSignatureFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJSignatureFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> TODO()
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> TODO()
            is FJRuleActionOperandValue -> TODO()
        }
    }

    /**
     * A field operand takes the selected item of a reference field state, found through getForm. A
     * missing form or a different state type means no update.
     */
    private fun FJSznFilterReferenceState.applyActionValue(operand: IFJRuleActionOperand?): FJSznFilterReferenceState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> {
                val form = getForm(operand.dataField) ?: return null
                val state = getState(form) as? FJReferenceFieldState ?: return null
                this.copy(selectedItem = state.selectedItem)
            }
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> TODO()
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> TODO()
            is FJRuleActionOperandValue -> TODO()
        }
    }

    /**
     * A literal replaces the text verbatim. A referenced value replaces it only when present.
     */
    private fun FJTextFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJTextFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(text = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(text = it) }
            is FJRuleActionOperandValue -> copy(text = operand.value)
        }
    }

    /**
     * Values are epoch milliseconds. Unlike the date field, an unparseable literal such as "abc"
     * sets the time to null instead of leaving it unchanged. CURRENT_DATE writes the current time.
     */
    private fun FJTimeState.applyActionValue(operand: IFJRuleActionOperand?): FJTimeState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> {
                when (operand.operation) {
                    FJOperandFunction.CURRENT_DATE -> copy(date = System.currentTimeMillis())
                    FJOperandFunction.LENGTH -> TODO()
                    null -> null
                }
            }

            is FJRuleActionOperandNull -> copy(date = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()?.let { copy(date = it.toLongOrNull()) }
            is FJRuleActionOperandValue -> copy(date = operand.value.toLongOrNull())
        }
    }

    /**
     * Behaves like the time field: a literal that fails to parse as Long clears the value, and
     * CURRENT_DATE writes the current epoch milliseconds.
     */
    private fun FJTimestampState.applyActionValue(operand: IFJRuleActionOperand?): FJTimestampState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> {
                when (operand.operation) {
                    FJOperandFunction.CURRENT_DATE -> copy(date = System.currentTimeMillis())
                    FJOperandFunction.LENGTH -> TODO()
                    null -> null
                }
            }

            is FJRuleActionOperandNull -> copy(date = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> operand.getValueByPath()
                ?.let { copy(date = it.toLongOrNull()) }

            is FJRuleActionOperandValue -> copy(date = operand.value.toLongOrNull())
        }
    }

    /**
     * Both the null operand and a reference operand clear the attachment, whatever the referenced
     * value is.
     */
    private fun FJAttachFieldState.applyActionValue(operand: IFJRuleActionOperand?): FJAttachFieldState? {
        return when (operand) {
            null -> null
            is FJRuleActionOperandField -> TODO()
            is FJRuleActionOperandFunction -> TODO()
            is FJRuleActionOperandNull -> copy(file = null)
            is FJRuleActionOperandRef -> TODO()
            is FJRuleActionOperandRefField -> copy(file = null)
            is FJRuleActionOperandValue -> TODO()
        }
    }

    /**
     * Does nothing while the state carries any rule source. Only visibility, required and editable
     * actions are undone, through revertActionToState. Values written by VALUE and searches
     * changed by FILTER stay as they are.
     */
    internal suspend fun calculateRevertState(
        form: IFJForm,
        action: IFJRuleActionObject,
    ) {
        _statesMap[form]?.value?.let { viewState ->
            if (viewState.sources.isNotEmpty()) {
                return
            }
            val state = when (action.actionType) {
                FJRuleActionType.VISIBLE,
                FJRuleActionType.HIDDEN,
                FJRuleActionType.REQUIRED,
                FJRuleActionType.OPTIONAL,
                FJRuleActionType.EDITABLE,
                FJRuleActionType.READONLY,
                    -> {
                    revertActionToState(action.actionType, viewState, form)
                }

                FJRuleActionType.VALUE -> null
                FJRuleActionType.FILTER -> null
                null -> null
            }
            state?.let { updateState(form, state) }
        }
    }

    /**
     * Recurses over the condition tree. deep only sets the log indentation and has no effect on
     * the result.
     */
    private fun createConditionFlow(
        condition: IFJRuleCondition,
        ruleName: String,
        deep: Int,
        parentName: String?,
    ): Flow<Boolean> {
        return when (condition) {
            is FJRuleCondition -> createLogicOpFlow(condition, ruleName, deep, parentName)
            is FJRuleConditionWrap -> createConditionWrapFlow(condition, ruleName, deep, parentName)
        }
    }

    /**
     * A node with no children is constant true, so a rule without conditions applies once, as soon
     * as it is collected. AND and OR wait until every child has emitted, then re-evaluate on any
     * change; for example, children at [true, false] give AND false and OR true. NOT uses only its
     * first child.
     */
    private fun createLogicOpFlow(
        condition: FJRuleCondition,
        ruleName: String,
        deep: Int,
        parentName: String?,
    ): Flow<Boolean> {
        if (condition.children.isEmpty()) {
            return flowOf(true)
        }
        Timber.tag(TAG).d("${deep.logSpace} ${condition.op}")
        val childrenFlow = condition.children.map {
            createConditionFlow(it, ruleName, deep + 1, parentName)
        }
        return when (condition.op) {
            FJRuleLogicOp.AND -> combine(childrenFlow) { values ->
                values.all { it }.also { Timber.tag(TAG).d("($ruleName) AND -> $it") }
            }
            FJRuleLogicOp.OR -> combine(childrenFlow) { values -> values.any { it } }
            FJRuleLogicOp.NOT -> childrenFlow.first().map { !it }
        }
    }

    private fun createConditionWrapFlow(
        condition: FJRuleConditionWrap,
        ruleName: String,
        deep: Int,
        parentName: String?,
    ): Flow<Boolean> {
        // A wrapper adds nothing of its own and only goes one level deeper into its operand
        // condition.
        return createOperandConditionFlow(condition.condition, ruleName, deep + 1, parentName)
    }

    private fun createOperandConditionFlow(
        operandCondition: FJRuleOperandCondition,
        ruleName: String,
        deep: Int,
        parentName: String?,
    ): Flow<Boolean> {
        Timber.tag(TAG).d("${deep.logSpace} ${operandCondition.op}")
        // Each operator builds operand flows with the same parent prefix rule, then combines them.
        // combine emits only after both sides have produced a value.
        return when (operandCondition.op) {
            FJRuleOperandOp.EQ -> {
                val leftFlow =
                    operandCondition.left.createStringOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createStringOperandFlow(ruleName, deep + 1, parentName)
                // Compares strings, nulls included, so two empty fields compare as equal and EQ is
                // true.
                combine(rightFlow, leftFlow) { right, left ->
                    (left == right).also { Timber.tag(TAG).d("($ruleName) $left EQ $right -> $it") }
                }
            }

            FJRuleOperandOp.NEQ -> {
                val leftFlow =
                    operandCondition.left.createStringOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createStringOperandFlow(ruleName, deep + 1, parentName)
                combine(rightFlow, leftFlow) { right, left ->
                    (left != right).also { Timber.tag(TAG).d("($ruleName) $left NEQ $right -> $it") }
                }
            }

            FJRuleOperandOp.MATCH -> {
                val leftFlow =
                    operandCondition.left.createStringOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createStringOperandFlow(ruleName, deep + 1, parentName)
                // The right operand is compiled as a regex on every evaluation and must match the
                // whole left string. A null on either side gives false.
                combine(rightFlow, leftFlow) { right, left ->
                    (left != null && right != null && right.toRegex().matches(left))
                        .also { Timber.tag(TAG).d("($ruleName) $left MATCH $right -> $it") }
                }
            }

            FJRuleOperandOp.NOT_MATCH -> {
                val leftFlow =
                    operandCondition.left.createStringOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createStringOperandFlow(ruleName, deep + 1, parentName)
                // Negates the whole match test, so a null on either side makes NOT_MATCH true. The
                // log prints the negated, final value.
                combine(rightFlow, leftFlow) { right, left ->
                    !(left != null && right != null && right.toRegex().matches(left))
                        .also { Timber.tag(TAG).d("($ruleName) $left NOT_MATCH $right -> ${!it}") }
                }
            }

            // Null and non-null are judged from the string form. A checkbox always yields "true"
            // or "false", so it is never null here.
            FJRuleOperandOp.IS_NOT_NULL -> {
                operandCondition.left.createStringOperandFlow(ruleName, deep + 1, parentName)
                    .map { value ->
                        (value != null).also { Timber.tag(TAG).d("($ruleName) $value IS_NOT_NULL -> $it") }
                    }
            }

            FJRuleOperandOp.IS_NULL -> {
                operandCondition.left.createStringOperandFlow(ruleName, deep + 1, parentName)
                    .map { value ->
                        (value == null).also { Timber.tag(TAG).d("($ruleName) $value IS_NULL -> $it") }
                    }
            }

            // Numeric comparisons use BigDecimal ordering, which ignores scale: "1.0" GT "1" is
            // false and GE is true. A null or non-numeric side gives false.
            FJRuleOperandOp.GT -> {
                val leftFlow =
                    operandCondition.left.createNumberOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createNumberOperandFlow(ruleName, deep + 1, parentName)
                combine(rightFlow, leftFlow) { right, left ->
                    (left != null && right != null && left > right)
                        .also { Timber.tag(TAG).d("($ruleName) $left GT $right -> $it") }
                }
            }

            FJRuleOperandOp.GE -> {
                val leftFlow =
                    operandCondition.left.createNumberOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createNumberOperandFlow(ruleName, deep + 1, parentName)
                combine(rightFlow, leftFlow) { right, left ->
                    (left != null && right != null && left >= right)
                        .also { Timber.tag(TAG).d("($ruleName) $left GE $right -> $it") }
                }
            }

            FJRuleOperandOp.LT -> {
                val leftFlow =
                    operandCondition.left.createNumberOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createNumberOperandFlow(ruleName, deep + 1, parentName)
                combine(rightFlow, leftFlow) { right, left ->
                    (left != null && right != null && left < right)
                        .also { Timber.tag(TAG).d("($ruleName) $left LT $right -> $it") }
                }
            }

            FJRuleOperandOp.LE -> {
                val leftFlow =
                    operandCondition.left.createNumberOperandFlow(ruleName, deep + 1, parentName)
                val rightFlow =
                    operandCondition.right.createNumberOperandFlow(ruleName, deep + 1, parentName)
                combine(rightFlow, leftFlow) { right, left ->
                    (left != null && right != null && left <= right)
                        .also { Timber.tag(TAG).d("($ruleName) $left LE $right -> $it") }
                }
            }
        }
    }

    /**
     * A field operand reads the field's state, or becomes constant null if the field is not
     * registered when the rule is built, so fields must be registered before their rules. A
     * reference operand uses the raw value's toString, and a literal is emitted once.
     */
    private fun IFJRuleOperand?.createStringOperandFlow(
        ruleName: String,
        deep: Int,
        parentName: String?,
    ): Flow<String?> {
        when (this) {
            is FJRuleOperandField -> {
                Timber.tag(TAG).d("${deep.logSpace} dataField: $dataField")
                val lastString = cutStringFlow(this, ruleName, parentName)
                return lastString ?: flowOf(null)
            }

            is FJRuleOperandParam -> TODO()
            is FJRuleOperandRefField -> {
                Timber.tag(TAG).d("${deep.logSpace} ref.dataField: $dataField")
                return cutValueFlow(dataField,ruleName, parentName)
                        .mapLatest { it?.toString() }
            }

            is FJRuleOperandValue -> {
                Timber.tag(TAG).d("${deep.logSpace} value: $value")
                return cutStringFlow(this, ruleName)
            }

            is FJRuleOperandFunction,
            null -> Timber.tag(TAG).d("${deep.logSpace} else: null")
        }
        return flowOf(null)
    }

    /**
     * Numbers follow the same sources as strings. LENGTH measures the string of its first
     * parameter, so "abc" gives 3 and a null text gives null. CURRENT_DATE emits the time once per
     * collection and does not tick.
     */
    private fun IFJRuleOperand?.createNumberOperandFlow(
        ruleName: String,
        deep: Int,
        parentName: String?,
    ): Flow<BigDecimal?> {
        when (this) {
            is FJRuleOperandField -> {
                Timber.tag(TAG).d("${deep.logSpace} dataField: $dataField")
                val lastNumber = cutNumberFlow(this, ruleName, parentName)
                return lastNumber ?: flowOf(null)
            }

            is FJRuleOperandParam -> TODO()
            is FJRuleOperandRefField -> {
                Timber.tag(TAG).d("${deep.logSpace} ref.dataField: $dataField")
                return cutValueFlow(dataField, ruleName, parentName)
                        .mapLatest { it?.toString()?.toBigDecimalOrNull() }
            }

            is FJRuleOperandValue -> {
                Timber.tag(TAG).d("${deep.logSpace} value: $value")
                return cutNumberFlow(this, ruleName)
            }

            is FJRuleOperandFunction -> {
                when (operation) {
                    FJOperandFunction.LENGTH -> {
                        // LENGTH without parameters yields a constant null rather than zero.
                        val param = params.firstOrNull() ?: return flowOf(null)
                        return param.createStringOperandFlow(
                            ruleName = ruleName,
                            deep = deep + 1,
                            parentName = parentName,
                        ).mapLatest { it?.length?.toBigDecimal() }
                    }

                    FJOperandFunction.CURRENT_DATE -> {
                        return flow { emit(BigDecimal.valueOf(System.currentTimeMillis())) }
                    }

                    null -> return flowOf(null)
                }
            }

            null -> return flowOf(null)
        }
    }

    /**
     * The literal's data type decides the parsing. Numeric, date and string types parse as
     * BigDecimal, so "12.5" becomes 12.5. BOOLEAN maps "true" to 1 and "false" to 0. List,
     * reference, field, attach and prr-reference types yield null.
     */
    private fun cutNumberFlow(
        operand: FJRuleOperandValue,
        ruleName: String,
    ): Flow<BigDecimal?> {
        val value = when (operand.dataType) {
            null,
            FJDataType.INT,
            FJDataType.DECIMAL,
            FJDataType.DATE,
            FJDataType.TIMESTAMP,
            FJDataType.TIME,
            FJDataType.STRING,
                -> operand.value.toBigDecimalOrNull()

            FJDataType.BOOLEAN -> {
                operand.value.toBooleanStrictOrNull()?.let { BigDecimal.valueOf(if (it) 1L else 0L) }
            }

            FJDataType.LIST,
            FJDataType.REFERENCE,
            FJDataType.FIELD,
            FJDataType.ATTACH,
            FJDataType.PRRREFERENCE,
                -> null
        }
        // The value is computed once when the rule is built. The flow only logs and emits it each
        // time it is collected.
        return flow {
            Timber.tag(TAG).d("($ruleName) number value: $value")
            emit(value)
        }
    }

    private fun cutStringFlow(
        operand: FJRuleOperandValue,
        ruleName: String,
    ): Flow<String?> {
        // A literal string is emitted unchanged, including null if the operand holds none.
        val value = operand.value
        return flow {
            Timber.tag(TAG).d("($ruleName) string value: $value")
            emit(value)
        }
    }

    /**
     * Returns null rather than a flow when no field matches, so callers can substitute a constant
     * null. A checkbox counts as 1 or 0, dates and times as milliseconds, and text only if it
     * parses as a number.
     */
    private fun cutNumberFlow(
        operandName: String?,
        ruleName: String,
        parentName: String?,
    ): Flow<BigDecimal?>? {
        val dataFieldName = cutParentPrefix(operandName, parentName)
        val stateFlow = ruleStateFlow(dataFieldName, ruleName)
        return stateFlow?.map { state ->
            val value = when (state) {
                is FJNumberFieldState -> state.text?.toBigDecimalOrNull()
                is FJTextFieldState -> state.text?.toBigDecimalOrNull()
                is FJCheckboxState -> BigDecimal.valueOf(if (state.isChecked) 1L else 0L)
                is FJDateFieldState -> state.date?.let { BigDecimal.valueOf(it) }
                is FJTimeState -> state.date?.let { BigDecimal.valueOf(it) }
                is FJTimestampState -> state.date?.let { BigDecimal.valueOf(it) }
                else -> null
            }
            Timber.tag(TAG).d("($ruleName) $dataFieldName number: $value")
            value
        }
    }

    private fun cutNumberFlow(
        operand: FJRuleOperandField,
        ruleName: String,
        parentName: String?,
    ): Flow<BigDecimal?>? = cutNumberFlow(operand.dataField, ruleName, parentName)

    /**
     * Strips the parent name plus a dot. For example, parent "grp" turns "grp.age" into "age" and
     * leaves "other.age" unchanged. A null or empty parent returns the name as given.
     */
    private fun cutParentPrefix(
        operandName: String?,
        parentName: String?,
    ) = if (parentName.isNullOrEmpty()) operandName else operandName?.removePrefix("$parentName.")

    /**
     * The data-field index is tried before the name index. Because emissions stamped with this
     * rule are filtered out, the rule keeps its last result until a state it did not produce
     * arrives.
     */
    private fun ruleStateFlow(
        dataFieldName: String?,
        ruleName: String,
    ): Flow<IFJViewState>? {
        // Состояния, изменённые этим же правилом, не должны повторно запускать его
        return (_statesByDataFieldMap[dataFieldName]
            ?: _statesByNameMap[dataFieldName])
            ?.filter { ruleName !in it.sources }
    }

    private fun cutStringFlow(
        operand: FJRuleOperandField,
        ruleName: String,
        parentName: String?,
    ): Flow<String?>? = cutStringFlow(operand.dataField, ruleName, parentName)

    /**
     * A checkbox gives "true" or "false", dates and times give their milliseconds as text, and a
     * radio button gives its selected button's value. Unlisted state types give null.
     */
    private fun cutStringFlow(
        operandName: String?,
        ruleName: String,
        parentName: String?,
    ): Flow<String?>? {
        val dataFieldName = cutParentPrefix(operandName, parentName)
        val stateFlow = ruleStateFlow(dataFieldName, ruleName)
        return stateFlow?.map { state ->
            val value = when (state) {
                is FJTextFieldState -> state.text
                is FJNumberFieldState -> state.text
                is FJEmailFieldState -> state.text
                is FJEnumFieldState -> state.selectedKey
                is FJCheckboxState -> state.isChecked.toString()
                is FJDateFieldState -> state.date?.toString()
                is FJTimeState -> state.date?.toString()
                is FJTimestampState -> state.date?.toString()
                is FJRadioButtonState -> state.selectedButton?.value
                else -> null
            }
            Timber.tag(TAG).d("($ruleName) $dataFieldName string: $value")
            value
        }
    }

    /**
     * Returns raw objects instead of strings, so reference selections and multi-select sets reach
     * callers, which convert them with toString. An unknown field yields a single null emission
     * instead of a missing flow.
     */
    private fun cutValueFlow(
        operandName: String?,
        ruleName: String,
        parentName: String?,
    ): Flow<Any?> {
        val dataFieldName = cutParentPrefix(operandName, parentName)
        val stateFlow = ruleStateFlow(dataFieldName, ruleName)
        return stateFlow?.map { state ->
            val value: Any? = when (state) {
                is FJTextFieldState -> state.text
                is FJNumberFieldState -> state.text
                is FJEmailFieldState -> state.text
                is FJEnumFieldState -> state.selectedKey
                is FJCheckboxState -> state.isChecked
                is FJDateFieldState -> state.date
                is FJTimeState -> state.date
                is FJTimestampState -> state.date
                is FJRadioButtonState -> state.selectedButton?.value
                is FJMultipleSelectFieldState -> state.selectedKeys
                is FJReferenceFieldState -> state.selectedItem
                is FJPrrReferenceFieldState -> state.selectedItem
                else -> null
            }
            Timber.tag(TAG).d("($ruleName) $dataFieldName value: $value")
            value
        } ?: flow { emit(null) }
    }

    /**
     * Changing the term restarts the dictionary load through flatMapLatest. A form without a
     * registered search is ignored.
     */
    fun searchDictionary(form: IFJForm, term: String?) {
        _dictionarySearchMap[form]?.apply {
            update { it.copy(term = term) }

        }
    }

    /**
     * Does nothing when getDictionaryInfo returns null. The search starts with an empty term, and
     * the same search flow is also indexed by the form's data field name, so both keys update one
     * search. Registering the same form again replaces its flows.
     */
    fun registerDictionary(form: IFJForm, serviceCode: String?) {
        val dictionaryInfo = form.getDictionaryInfo(serviceCode)
        dictionaryInfo?.let { info ->
            Timber.tag(TAG).d("Register dictionary $info")
            val searchDictionaryFlow = MutableStateFlow(
                FJDictionarySearch(
                    dictionaryInfo = info,
                    term = "",
                )
            )
            _dictionarySearchMap[form] = searchDictionaryFlow
            _dictionarySearchMapFlow.update { _dictionarySearchMap.toMap() }
            form.dataFieldName?.let {
                _dataFieldNameSearchMap[it] = searchDictionaryFlow
                _dataFieldNameSearchMapFlow.update { _dataFieldNameSearchMap.toMap() }
            }
            _dictionaryValuesMap[form] =
                searchDictionaryFlow.flatMapLatest { search -> dictionaryRepository.getDictionaryFlow(search.dictionaryInfo, search.term, false) }
            _dictionaryValuesMapFlow.update { _dictionaryValuesMap.toMap() }
        }
    }

    /**
     * Removes the search flow and the values flow under both keys, and refreshes each snapshot, so
     * any load still being collected through them is dropped.
     */
    private fun unregisterDictionary(form: IFJForm) {
        form.dataFieldName?.let {
            _dataFieldNameSearchMap.remove(it)
            _dataFieldNameSearchMapFlow.update { _dataFieldNameSearchMap.toMap() }
        }
        _dictionarySearchMap.remove(form)
        _dictionarySearchMapFlow.update { _dictionarySearchMap.toMap() }
        _dictionaryValuesMap.remove(form)
        _dictionaryValuesMapFlow.update { _dictionaryValuesMap.toMap() }
    }

    /**
     * Clears every existing field error first, then publishes the whole error object. A null error
     * or an empty list stops after that. Each item is routed to one form, and items with no
     * matching form are only logged.
     */
    suspend fun setApiError(actionResultError: FJResponseResultError?) {
        resetApiErrors()
        _actionErrorFlow.update { actionResultError }
        if (actionResultError?.errors.isNullOrEmpty()) {
            return
        }
        actionResultError?.errors?.forEach { error ->
            val form = getFormForError(error.dataField)
            if (form != null) {
                Timber.tag(TAG).d("Ошибка по dataField=${error.dataField} привязана к форме ${form.name} (${form::class.java.simpleName})")
                setApiError(form, error)
            } else {
                Timber.tag(TAG).w("Не найдена форма для ошибки по dataField=${error.dataField}")
            }
        }
    }

    /**
     * Lookup order: exact data field, then exact name; for multi-segment paths, a walk from the
     * root through table rows, then the last segment's name in both indexes; then every table row
     * for the last segment; finally a scan of all registered names. A blank data field yields
     * null.
     */
    fun getFormForError(dataField: String?): IFJForm? {
        if (dataField.isNullOrBlank()) return null
        _formByDataFieldMap[dataField]?.let { return it }
        _formByNameMap[dataField]?.let { return it }
        val path = dataField.asDataFieldPath()
        if (path.isNotEmpty()) {
            if (path.size > 1) {
                findFormByPath(path, scope = null)?.let { return it }
                val lastName = path.last().name
                _formByDataFieldMap[lastName]?.let { return it }
                _formByNameMap[lastName]?.let { return it }
            }
            findFormInTableRows(path.last())?.let { return it }
        }
        return _statesMap.keys.firstOrNull { it.name == dataField }
    }

    /**
     * The first segment is resolved inside the given scope by original name, or globally when the
     * scope is null. Deeper segments require the root's state to be a table. The segment's index
     * picks a row, and without an index only a table with exactly one row qualifies.
     */
    private fun findFormByPath(
        path: List<FJDataFieldPathSegment>,
        scope: List<IFJForm>?,
    ): IFJForm? {
        val segment = path.first()
        val rootForm = if (scope != null) {
            scope.firstNotNullOfOrNull { it.findByOriginalName(segment.name) }
        } else {
            _formByDataFieldMap[segment.name] ?: _formByNameMap[segment.name]
        } ?: return null
        if (path.size == 1) return rootForm
        val controls = (getState(rootForm) as? FJTableState)?.controls ?: return null
        val table = segment.index?.let { controls.getOrNull(it) } ?: controls.singleOrNull() ?: return null
        // Recurses with the chosen row as the only scope, so each later segment is looked up
        // inside the row found by the previous one.
        return findFormByPath(path.drop(1), listOf(table))
    }

    /**
     * Searches every table, or only the indexed row of each table, for the segment's original
     * name. Exactly one table must match. Within it, one matching row gives the field itself,
     * while several rows give the table form, so the error is shown on the table.
     */
    private fun findFormInTableRows(segment: FJDataFieldPathSegment): IFJForm? {
        val tables = _statesMap.entries
            .map { it.key to it.value }
            .mapNotNull { (form, stateFlow) ->
                (stateFlow.value as? FJTableState)?.let { form to it }
            }
        val matches = tables.mapNotNull { (tableForm, tableState) ->
            val rows = if (segment.index != null) {
                tableState.controls.getOrNull(segment.index)?.let(::listOf).orEmpty()
            } else {
                tableState.controls
            }
            val foundForms = rows.mapNotNull { it.findByOriginalName(segment.name) }.ifEmpty { null } ?: return@mapNotNull null
            tableForm to foundForms
        }
        // When several tables contain the field, there is no way to choose between them, so the
        // result is null and the error stays unassigned.
        val uniqueRow = matches.singleOrNull() ?: run {
            if (matches.size > 1) {
                Timber.tag(TAG).w("Поле ${segment.name} найдено в ${matches.size} таблицах, нужную определить нельзя")
            }
            return null
        }
        val uniqueForm = uniqueRow.second.singleOrNull()
        if (uniqueForm != null) return uniqueForm
        Timber.tag(TAG).w("Поле ${segment.name} найдено в ${uniqueRow.second.size} строках таблицы ${uniqueRow.first.name}, строку определить нельзя — ошибка будет показана на таблице")
        return uniqueRow.first
    }

    /**
     * setError builds the state with the error attached. A null result, or an unregistered form,
     * leaves the state unchanged.
     */
    suspend fun setApiError(form: IFJForm, error: FJResponseResultErrorItem) {
        getState(form)?.let { state ->
            state.setError(error)?.let { state ->
                updateState(form, state)
            }
        }
    }

    /**
     * Pushes the same result list into every profiling reference form whose current state has the
     * expected type. Other forms are skipped.
     */
    suspend fun updateProfilingResult(profilingResult: List<FJProfilingResultItem>) {
        _statesMap.filterKeys { it is FJProfilingReference }
            .forEach { (key, value) ->
                (value.value as? FJProfilingReferenceState)?.let {
                    updateState(key, it.copy(profilingResult = profilingResult))
                }
            }
    }
}
