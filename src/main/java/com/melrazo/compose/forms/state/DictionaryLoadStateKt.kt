/*
 * Reconciles reference-shaped field states with the outcome of a dictionary load, recording or
 * clearing the DictionaryLoadMarker error. applyDictionaryResult is the entry point. On success
 * the dictionary is stored, the selected item is resolved and the marker is dropped. On failure
 * the call dispatches per state type: a named selection only clears the marker, otherwise
 * replaceWithDictionaryLoadError stores it. Every path returns null when the state would not
 * change, and any other error already on a field is never overwritten by the marker.
 */
@file:JvmName("DictionaryLoadStateKt")

package com.melrazo.compose.forms.state

import com.melrazo.dictionary.FJDictionary
import com.melrazo.dictionary.FJDictionaryItem

/**
 * An item counts as named only when it exists, its value is not blank and its value differs from
 * its key, so an item whose value merely repeats its key is treated as having no label yet.
 */
private fun FJDictionaryItem?.hasDisplayName(): Boolean =
    this != null && value.isNotBlank() && value != key

/**
 * Matches by type against the singleton, so a null error or any other cause gives false.
 */
val FJViewError?.isDictionaryLoadFailure: Boolean
    get() = this?.error is DictionaryLoadMarker

/**
 * The marked error shown when a reference-shaped field needed a dictionary to render
 * its label but the dictionary could not be loaded.
 */
private fun dictionaryLoadError() = FJViewError("", FJViewErrorLevel.Error, DictionaryLoadMarker)

/** Drops the error when it is the dictionary load marker, keeps any other error. */
private fun FJViewError?.withoutDictionaryLoadFailure(): FJViewError? =
    if (isDictionaryLoadFailure) null else this

/**
 * Applies the result of a dictionary load to a reference-shaped state.
 *
 * Returns a new state to commit, or `null` when there is no relevant change or the state
 * does not hold a dictionary.
 */
fun IFJViewState.applyDictionaryResult(
    result: Result<FJDictionary?>
): IFJViewState? = if (result.isSuccess) {
    // A successful load of a null dictionary still reaches the success path: single-select states
    // store the null, while a multiple-select state reports no change.
    applyLoadedDictionary(result.getOrNull())
} else {
    // The failure's exception is discarded; only the marker is recorded.
    applyDictionaryLoadFailure()
}

/** Sets the pre-filled item and clears the load marker once the item has a real name. */
fun FJReferenceFieldState.withPrefillItem(item: FJDictionaryItem?): FJReferenceFieldState =
    copy(selectedItem = item).clearDictionaryErrorWhenNamed()

/**
 * The copy runs before the check, so the check sees the new item and not the previous one.
 */
fun FJPrrReferenceFieldState.withPrefillItem(item: FJDictionaryItem?): FJPrrReferenceFieldState =
    copy(selectedItem = item).clearDictionaryErrorWhenNamed()

/**
 * Only the marker is removed, and only once the item is named; any other error stays.
 */
private fun FJReferenceFieldState.clearDictionaryErrorWhenNamed(): FJReferenceFieldState =
    if (selectedItem.hasDisplayName() && error.isDictionaryLoadFailure) copy(error = null) else this

private fun FJPrrReferenceFieldState.clearDictionaryErrorWhenNamed(): FJPrrReferenceFieldState =
    if (selectedItem.hasDisplayName() && error.isDictionaryLoadFailure) copy(error = null) else this

/**
 * Success path: stores the dictionary, resolves the selected item against it and clears the
 * load marker. A multiple-select field only takes a non-null dictionary. [null] = no change.
 */
private fun IFJViewState.applyLoadedDictionary(dictionary: FJDictionary?): IFJViewState? =
    when (this) {
        is FJReferenceFieldState -> copy(
            dictionary = dictionary,
            selectedItem = selectedItem.resolveBy(dictionary),
            error = error.withoutDictionaryLoadFailure(),
        )
        is FJPrrReferenceFieldState -> copy(
            dictionary = dictionary,
            selectedItem = selectedItem.resolveBy(dictionary),
            error = error.withoutDictionaryLoadFailure(),
        )
        is FJSznFilterReferenceState -> copy(
            dictionary = dictionary,
            selectedItem = selectedItem.resolveBy(dictionary),
            error = error.withoutDictionaryLoadFailure(),
        )
        is FJMultipleSelectFieldState -> dictionary?.let {
            // Unlike the single-select states, no selected item is resolved here.
            copy(dictionary = it, error = error.withoutDictionaryLoadFailure())
        }
        else -> null
    }

/**
 * Failure path. When the field already has a name, only the load marker is cleared;
 * otherwise the marker is stored unless another error is already shown. [null] = no change.
 */
private fun IFJViewState.applyDictionaryLoadFailure(): IFJViewState? = when (this) {
    is FJReferenceFieldState -> applyDictionaryLoadFailure()
    is FJPrrReferenceFieldState -> applyDictionaryLoadFailure()
    is FJSznFilterReferenceState -> applyDictionaryLoadFailure()
    is FJMultipleSelectFieldState -> applyDictionaryLoadFailure()
    else -> null
}

/**
 * Returns null when the state would not change, so the caller can skip the commit.
 */
private fun FJReferenceFieldState.applyDictionaryLoadFailure(): FJReferenceFieldState? {
    if (selectedItem.hasDisplayName()) {
        // With a named item, clearing the marker is the only possible change; data-class equality
        // detects whether it happened. For example, error null gives reconciled equal to this, so
        // the result is null.
        val reconciled = clearDictionaryErrorWhenNamed()
        return if (reconciled == this) null else reconciled
    }
    // An unnamed item falls through to storing the marker.
    return replaceWithDictionaryLoadError()
}

private fun FJPrrReferenceFieldState.applyDictionaryLoadFailure(): FJPrrReferenceFieldState? {
    if (selectedItem.hasDisplayName()) {
        val reconciled = clearDictionaryErrorWhenNamed()
        return if (reconciled == this) null else reconciled
    }
    return replaceWithDictionaryLoadError()
}

/** Clears the load marker when the row already has a name; otherwise stores the marker. */
private fun FJSznFilterReferenceState.applyDictionaryLoadFailure(): FJSznFilterReferenceState? {
    if (selectedItem.hasDisplayName()) {
        // Inline form of clearDictionaryErrorWhenNamed, which is only declared for the two field
        // state types.
        val reconciled = if (error.isDictionaryLoadFailure) copy(error = null) else this
        return if (reconciled == this) null else reconciled
    }
    return replaceWithDictionaryLoadError()
}

/** A multiple-select field has no single display name, so the marker is always stored. */
private fun FJMultipleSelectFieldState.applyDictionaryLoadFailure(): FJMultipleSelectFieldState? =
    replaceWithDictionaryLoadError()

private fun FJReferenceFieldState.replaceWithDictionaryLoadError(): FJReferenceFieldState? {
    // A different error already shown wins: null means the marker is not stored.
    if (error != null && !error.isDictionaryLoadFailure) return null
    // Traced: error null gives a copy holding the marker, which differs from this and is returned.
    val updated = copy(error = dictionaryLoadError())
    // If the state already holds an equal marked error, the copy compares equal and a repeated
    // failure reports no change.
    return if (updated == this) null else updated
}

private fun FJPrrReferenceFieldState.replaceWithDictionaryLoadError():
    FJPrrReferenceFieldState? {
    if (error != null && !error.isDictionaryLoadFailure) return null
    val updated = copy(error = dictionaryLoadError())
    return if (updated == this) null else updated
}

private fun FJSznFilterReferenceState.replaceWithDictionaryLoadError(): FJSznFilterReferenceState? {
    if (error != null && !error.isDictionaryLoadFailure) return null
    val updated = copy(error = dictionaryLoadError())
    return if (updated == this) null else updated
}

private fun FJMultipleSelectFieldState.replaceWithDictionaryLoadError():
    FJMultipleSelectFieldState? {
    if (error != null && !error.isDictionaryLoadFailure) return null
    val updated = copy(error = dictionaryLoadError())
    return if (updated == this) null else updated
}
