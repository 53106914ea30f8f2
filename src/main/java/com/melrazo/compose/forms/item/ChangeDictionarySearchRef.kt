/*
 * Wraps an FJObjectState as a plain, non-suspending (IFJForm, FJDictionarySearch) -> Unit
 * callback, so UI code can report search changes without holding the state itself.
 */
package com.melrazo.compose.forms.item

import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.dictionary.FJDictionarySearch

/**
 * Forwards a dictionary search request for a form to the attached object state.
 *
 * @param objectState The [FJObjectState] that receives the dictionary search change.
 */
internal class ChangeDictionarySearchRef(
    private val objectState: FJObjectState
) : (IFJForm, FJDictionarySearch) -> Unit {

    /**
     * Delegates the search request to the state layer.
     */
    override fun invoke(
        form: IFJForm,
        dictionarySearch: FJDictionarySearch
    ) {
        // Because invoke is not a suspend function, this call runs directly on the caller's
        // thread.
        objectState.changeDictionarySearch(form, dictionarySearch)
    }
}
