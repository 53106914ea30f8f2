/*
 * As a DisposableEffect result, dispose runs when the effect leaves composition or its keys
 * change, and it stops the object state.
 */
package com.melrazo.compose.forms.item

import androidx.compose.runtime.DisposableEffectResult
import com.melrazo.compose.forms.state.FJObjectState

class StopObjectEffect(private val objectState: FJObjectState) : DisposableEffectResult {

    override fun dispose() {
        objectState.stop()
    }
}
