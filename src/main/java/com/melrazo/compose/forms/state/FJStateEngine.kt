/*
 * Mirrors an FJStateModel's per-form flows into combined state maps and reacts to their changes.
 * The constructor seeds the view-state map from the model's current values. start launches one
 * collector per model map flow, and each collector turns its map of per-form flows into a single
 * stream of (form, value) pairs. Collectors either fold those pairs into the exposed maps, write
 * results back through changeState or updateSznParent, or run actions. stop cancels every job;
 * calling start twice without stop runs each collector twice.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.dictionary.FJDictionarySearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class FJStateEngine(
    val stateModel: FJStateModel
) {
    /**
     * Jobs launched by start, kept so stop can cancel them.
     */
    private val _jobs = mutableListOf<Job>()

    /**
     * Latest view state per form. Entries are only added or replaced, so a form dropped from the
     * model keeps its last state here.
     */
    internal val _viewStatesFlow = MutableStateFlow<Map<IFJForm, IFJViewState>>(mapOf())
    val viewStatesFlow get() = _viewStatesFlow.asStateFlow()

    internal val _dictionarySearchStatesFlow
            = MutableStateFlow<Map<IFJForm, FJDictionarySearch>>(mapOf())
    val dictionarySearchStatesFlow
        get() = _dictionarySearchStatesFlow.asStateFlow()

    init {
        // Reads each per-form flow's current value so viewStatesFlow has content before start is
        // called.
        stateModel.statesMapFlow.value.mapValues { it.value.value }.also {
            _viewStatesFlow.value = it
        }
    }

    fun start(
        scope: CoroutineScope,
        coroutineContext: CoroutineContext
    ) {
        _jobs += scope.launch(coroutineContext) {
            // flatMapLatest cancels the previous per-form subscriptions whenever the map itself
            // changes. mapLatest tags each value with its form, and merge interleaves all forms in
            // arrival order.
            stateModel.statesMapFlow.flatMapLatest { map ->
                map.map { pair ->
                    pair.value.mapLatest { value ->
                        pair.key to value
                    }
                }.merge()
            }.collect {
                // Adding a pair replaces that form's entry, so {A: s1} + (A to s2) gives {A: s2}.
                _viewStatesFlow.emit(_viewStatesFlow.value + it)
            }
        }

        _jobs += scope.launch(coroutineContext) {
            stateModel.dependsMapFlow.flatMapLatest { map ->
                map.map { pair ->
                    pair.value.mapLatest { function ->
                        pair.key to function
                    }
                }.merge()
            }.collect {
                // Each dependency function is evaluated on emission, and a null result leaves the
                // state unchanged. Derived states keep the rule sources and are no user change.
                it.second()?.also { state ->
                    stateModel.changeState(
                        it.first,
                        state,
                        resetRules = false,
                        isUserChanged = false
                    )
                }
            }
        }

        _jobs += scope.launch(coroutineContext) {
            stateModel.ruleMapFlow.flatMapLatest { map ->
                map.map { pair ->
                    pair.value.mapLatest { value ->
                        pair.key to value
                    }
                }.merge()
            }.collect {
                // Rule values are only logged here.
                Timber.tag(TAG).d(
                    "Rule:_(${it.first.name}) -> ${it.second} [${it.first.displayName}]"
                )
            }
        }

        _jobs += scope.launch(coroutineContext) {
            // Every action in each emitted list runs in order; the first component of each pair is
            // ignored.
            stateModel.ruleActionsMapFlow.flatMapLatest { map ->
                map.values.merge()
            }.collect { list ->
                list.forEach { (_, action) -> action() }
            }
        }

        _jobs += scope.launch(coroutineContext) {
            stateModel.dictionarySearchMapFlow.flatMapLatest { map ->
                map.map { pair ->
                    pair.value.mapLatest { search ->
                        pair.key to search
                    }
                }.merge()
            }.collect {
                Timber.tag(TAG).d(
                    "Dictionary search (${it.second.dictionaryInfo.name}" +
                            "/${it.second.dictionaryInfo.parent}) term:${it.second.term}"
                )
                // Keeps the latest search per form, replacing any earlier one for the same form.
                _dictionarySearchStatesFlow.emit(_dictionarySearchStatesFlow.value + it)
            }
        }

        _jobs += scope.launch(coroutineContext) {
            stateModel.dictionaryValuesMapFlow.flatMapLatest { map ->
                map.map { pair ->
                    pair.value.mapLatest { result ->
                        pair.key to result
                    }
                }.merge()
            }.collect {
                Timber.tag(TAG).d("Loaded dictionary ${it.second}")
                // Null results are skipped, as are forms with no state flow in the model.
                val result = it.second ?: return@collect
                val state = stateModel.getStateFlow(it.first)?.value
                    ?.applyDictionaryResult(result)
                    ?: return@collect
                // The resolved state keeps the rule sources and is no user change.
                stateModel.changeState(
                    form = it.first,
                    state = state,
                    resetRules = false,
                    isUserChanged = false
                )
            }
        }

        _jobs += scope.launch(coroutineContext) {
            stateModel.sznRegionMapFlow.flatMapLatest { map ->
                map.map { pair ->
                    pair.value.mapLatest { value ->
                        pair.key to value
                    }
                }.merge()
            }.collect {
                Timber.tag(TAG).d("Change CZN region to ${it.second}")
                // The region value is passed through unchanged for the emitting form.
                stateModel.updateSznParent(
                    form = it.first,
                    parent = it.second
                )
            }
        }
    }

    /**
     * The exposed maps keep their last contents after stop, and a later start launches fresh
     * collectors.
     */
    fun stop() {
        _jobs.forEach {
            it.cancel()
        }
        _jobs.clear()
    }

    companion object {
        private const val TAG = "FJStateEngine"
    }
}
