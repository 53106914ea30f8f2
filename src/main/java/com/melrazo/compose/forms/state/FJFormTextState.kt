/*
 * Holds the display state of a static text entry and its HTML links. It never binds a data field
 * and never asks for a value.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.HtmlLinksBff

data class FJFormTextState(
    override val name: String,
    override val visible: Boolean,
    override val error: FJViewError?,
    val htmlLinksBff: List<HtmlLinksBff>?,
    override val sources: Set<String> = emptySet()
) : IFJViewState {
    override var revert: Boolean = false
    override val dataFieldName: String?
        get() = null
    override val needValue: Boolean
        get() = false
}
