/*
 * Holds one attachment field's declared flags, chosen file, link, error and download progress.
 * needValue is derived from required and file. revert is declared in the class body, so it is
 * excluded from the data class equals, hashCode and copy and is not carried over by copy.
 */
package com.melrazo.compose.forms.state

import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.network.DownloadState

/**
 * Attachment field state.
 */
data class FJAttachFieldState(
    override val name: String,
    override val visible: Boolean = true,
    /** Render declared but not user-editable. */
    val readonly: Boolean = false,
    /** Label of the field; `null` for unlabeled fields. */
    val label: String? = null,
    val required: Boolean = false,
    val isPrefillExpected: Boolean,
    val file: FJFile?,
    val fileLink: String?,
    override val error: FJViewError?,
    override val dataFieldName: String?,
    /** Current download state of the attachment, if any. */
    val downloadState: DownloadState? = null,
    override val sources: Set<String> = emptySet()
) : IFJViewState {

    /**
     * Mutable and outside the constructor, so a copy starts with false.
     */
    override var revert: Boolean = false

    /**
     * Only file counts, so a field with a fileLink but a null file still needs a value.
     */
    override val needValue: Boolean
        get() = required && file == null

}
