/*
 * Shows one attach-file form field inside a lazy list. The LazyListScope extension adds a single
 * item only while the field's state is visible. The AttachField composable then binds the form to
 * each of the caller's callbacks, so the FormAttachField UI gets simple lambdas that take only a
 * new state, a file, or nothing. State changes are suspend calls, so they are launched in a
 * coroutine scope tied to composition. The previews show the empty, error, file-attached and
 * read-only states.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.asViewError
import com.melrazo.compose.forms.ui.FormAttachField

import kotlinx.coroutines.launch

/**
 * Since this composable is used as an item in the LazyListScope, the content of this function will directly
 * be used in the items list. Therefore, no list composable should be used within it!
 */
fun LazyListScope.attachField(
    modifier : Modifier,
    form : FJFormAttachField,
    state : FJAttachFieldState,
    onStateChange : suspend (form : FJFormAttachField, state : FJAttachFieldState)-> Unit,
    onDownloadFile : (form : FJFormAttachField, file : FJFile)-> Unit,
    onClickSelectFile : (form : FJFormAttachField, state : FJAttachFieldState) -> Unit,
    linkInteractionListener : LinkInteractionListener
) {
    // If the state is not visible, no item is added at all, so the field takes no slot in the list
    // rather than showing up as an empty row.
    if (state.visible) {
        // The item has no key, so its identity depends only on its position among the list's
        // items.
        item {
            AttachField(modifier, form, state, onStateChange, onDownloadFile, onClickSelectFile, linkInteractionListener)
        }
    }
}

/**
 * Every callback gets the same form object, so FormAttachField never handles the form itself. The
 * download state comes from state.downloadState and is passed as its own argument.
 */
@Composable
fun AttachField(
    modifier : Modifier,
    form : FJFormAttachField,
    state : FJAttachFieldState,
    onStateChange : suspend (form : FJFormAttachField, state : FJAttachFieldState)-> Unit,
    onDownloadFile : (form : FJFormAttachField, file : FJFile)-> Unit,
    onClickSelectFile : (form : FJFormAttachField, state : FJAttachFieldState) -> Unit,
    linkInteractionListener : LinkInteractionListener
) {
    // Coroutines launched from this scope are cancelled when AttachField leaves composition, for
    // example when state.visible turns false and the item is removed.
    val scope = rememberCoroutineScope()

    // Each change starts its own coroutine. If onStateChange suspends, two quick changes can
    // overlap, and nothing here orders when they finish.
    val changeState : (FJAttachFieldState) -> Unit = { newState ->
        scope.launch { onStateChange(form, newState) }
    }

    // Plain synchronous call. Unlike state changes, downloads are not wrapped in a coroutine.
    val downloadFile : (FJFile) -> Unit = { file ->
        onDownloadFile(form, file)
    }

    // Passes the state captured in this composition. It is only as fresh as the last state the
    // caller recomposed with.
    val selectFile : () -> Unit = {
        onClickSelectFile(form, state)
    }

    FormAttachField(
        modifier = modifier,
        state = state,
        onStateChange = changeState,
        onDownloadFile = downloadFile,
        onClickSelectFile = selectFile,
        downloadState = state.downloadState,
        linkInteractionListener = linkInteractionListener
    )
}

/**
 *  PREVIEWS
 */
@Preview
@Composable
private fun AttachFieldPreview(){
    // The base case is an empty, editable state built from the same form the field uses.
    RTThemePreview(
        "AttachField - Empty"
    ) {
        AttachField(
            modifier = Modifier,
            form = RFForm.AttachField.FILE,
            state = RFStateFormAttachField.emptyEditable(RFForm.AttachField.FILE),
            onStateChange = { _,_ ->  },
            onDownloadFile = { _,_ ->  },
            onClickSelectFile = { _, _ -> },
            linkInteractionListener = LinkInteractionListener { _ -> }
        )
    }
}
@Preview
@Composable
private fun AttachFieldWithErrorPreview(){
    RTThemePreview(
        "AttachField - Error"
    ) {
        // Shows the error state: the empty editable state is copied with an error and its
        // message set.
        AttachField(
            modifier = Modifier,
            form = RFForm.AttachField.FILE,
            state = RFStateFormAttachField.emptyEditable(RFForm.AttachField.FILE).copy(
                error = "L'assaulger est une licorne invisible tr√®s puissante".asViewError()
            ),
            onStateChange = { _,_ ->  },
            onDownloadFile = { _,_ ->  },
            onClickSelectFile = { _, _ -> },
            linkInteractionListener = LinkInteractionListener { _ -> }
        )
    }
}
@Preview
@Composable
private fun AttachFieldWithFilePreview(){
    RTThemePreview(
        "AttachField - With File"
    ) {
        // Sets both a downloadable file and an upload file on an editable state.
        AttachField(
            modifier = Modifier,
            form = RFForm.AttachField.FILE,
            state = RFStateFormAttachField.emptyEditable(RFForm.AttachField.FILE).copy(
                fileLink = TBFFile.downloadablePDF.url,
                file = TBFFile.uploadablePDF
            ),
            onStateChange = { _,_ ->  },
            onDownloadFile = { _,_ ->  },
            onClickSelectFile = { _, _ -> },
            linkInteractionListener = LinkInteractionListener { _ -> }
        )
    }
}
@Preview
@Composable
private fun AttachFieldReadonlyPreview(){
    RTThemePreview(
        "AttachField - Readonly"
    ) {
        // Read-only with both files present, so downloading stays possible while selecting is not
        // expected.
        AttachField(
            modifier = Modifier,
            form = RFForm.AttachField.FILE,
            state = RFStateFormAttachField.emptyEditable(RFForm.AttachField.FILE).copy(
                readonly = true,
                fileLink = TBFFile.downloadablePDF.url,
                file = TBFFile.uploadablePDF
            ),
            onStateChange = { _,_ ->  },
            onDownloadFile = { _,_ ->  },
            onClickSelectFile = { _, _ -> },
            linkInteractionListener = LinkInteractionListener { _ -> }
        )
    }
}

@Preview
@Composable
private fun AttachFieldReadonlyNoDownloadPreview(){
    RTThemePreview(
        "AttachField - Readonly"
    ) {
        // Read-only with both files null, the case where the field has nothing to show or
        // download.
        AttachField(
            modifier = Modifier,
            form = RFForm.AttachField.FILE,
            state = RFStateFormAttachField.emptyEditable(RFForm.AttachField.FILE).copy(
                readonly = true,
                fileLink = null,
                file = null
            ),
            onStateChange = { _,_ ->  },
            onDownloadFile = { _,_ ->  },
            onClickSelectFile = { _, _ -> },
            linkInteractionListener = LinkInteractionListener { _ -> }
        )
    }
}
