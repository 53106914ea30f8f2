/*
 * Returns a transform that, for each dictionary search, re-emits every value of the repository's
 * dictionary flow for that search's info and term.
 */
package com.melrazo.compose.forms.state

import com.melrazo.dictionary.FJDictionarySearch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

fun FJStateModel.dictionaryFlatMapLatest(): suspend (FlowCollector<Any?>, FJDictionarySearch) -> Unit = { collector, search ->
    collector.emitAll(dictionaryRepository.getDictionaryFlow(search.dictionaryInfo, search.term, false))
}
