package com.melrazo.compose.forms.state

/**
 * Marker carried inside [FJViewError.error] when a reference-shaped field could not load
 * the dictionary it needs to render its label.
 *
 * `FJViewError` has no dedicated flag for this case, so this singleton inside `error.error`
 * is the only discriminator between a dictionary load failure and any other error.
 */
internal object DictionaryLoadMarker : Exception()
