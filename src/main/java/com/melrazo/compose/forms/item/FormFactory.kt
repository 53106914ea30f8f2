/*
 * Renders a form tree described by IFJForm nodes, using the view states held in an FJObjectState.
 * FJForm collects that object's state flows and walks its top-level forms through fjForm, which
 * emits lazy-list items for each node. Container nodes recurse by handing the same lookups and
 * callbacks down to their children. FJFormCompose does the same dispatch for ordinary non-lazy
 * layouts and adds a drawChildren flag for some containers. File attachment is a round trip: an
 * attach field reports itself through onClickSelectFile, FJForm opens a picker, and the picked
 * file is uploaded against that field's state.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.unit.dp
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFieldGroup
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.json.entity.form.FJFormCheckboxField
import com.melrazo.compose.forms.json.entity.form.FJFormCol
import com.melrazo.compose.forms.json.entity.form.FJFormDateField
import com.melrazo.compose.forms.json.entity.form.FJFormEmailField
import com.melrazo.compose.forms.json.entity.form.FJFormEnumField
import com.melrazo.compose.forms.json.entity.form.FJFormMultipleSelectField
import com.melrazo.compose.forms.json.entity.form.FJFormNumberField
import com.melrazo.compose.forms.json.entity.form.FJFormPrrReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRadioButtonsField
import com.melrazo.compose.forms.json.entity.form.FJFormReferenceField
import com.melrazo.compose.forms.json.entity.form.FJFormRow
import com.melrazo.compose.forms.json.entity.form.FJFormSignatureField
import com.melrazo.compose.forms.json.entity.form.FJFormSingleTab
import com.melrazo.compose.forms.json.entity.form.FJFormStep
import com.melrazo.compose.forms.json.entity.form.FJFormTableField
import com.melrazo.compose.forms.json.entity.form.FJFormTabs
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormTextField
import com.melrazo.compose.forms.json.entity.form.FJFormTimeField
import com.melrazo.compose.forms.json.entity.form.FJFormTimestampField
import com.melrazo.compose.forms.json.entity.form.FJFormUnknown
import com.melrazo.compose.forms.json.entity.form.FJProfilingReference
import com.melrazo.compose.forms.json.entity.form.FJSznFilterReferenceField
import com.melrazo.compose.forms.json.entity.form.IFJForm
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJAttachFieldState
import com.melrazo.compose.forms.state.FJCheckboxState
import com.melrazo.compose.forms.state.FJColState
import com.melrazo.compose.forms.state.FJDateFieldState
import com.melrazo.compose.forms.state.FJEmailFieldState
import com.melrazo.compose.forms.state.FJEnumFieldState
import com.melrazo.compose.forms.state.FJFieldGroupState
import com.melrazo.compose.forms.state.FJFormTextState
import com.melrazo.compose.forms.state.FJFormUnknownState
import com.melrazo.compose.forms.state.FJMultipleSelectFieldState
import com.melrazo.compose.forms.state.FJNumberFieldState
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.compose.forms.state.FJProfilingReferenceState
import com.melrazo.compose.forms.state.FJPrrReferenceFieldState
import com.melrazo.compose.forms.state.FJRadioButtonState
import com.melrazo.compose.forms.state.FJReferenceFieldState
import com.melrazo.compose.forms.state.FJRowState
import com.melrazo.compose.forms.state.FJSignatureFieldState
import com.melrazo.compose.forms.state.FJSingleTabState
import com.melrazo.compose.forms.state.FJStepState
import com.melrazo.compose.forms.state.FJSznFilterReferenceState
import com.melrazo.compose.forms.state.FJTableState
import com.melrazo.compose.forms.state.FJTabsState
import com.melrazo.compose.forms.state.FJTextFieldState
import com.melrazo.compose.forms.state.FJTimeState
import com.melrazo.compose.forms.state.FJTimestampState
import com.melrazo.compose.forms.state.IFJViewState
import com.melrazo.compose.forms.ui.FormCheckbox
import com.melrazo.compose.forms.ui.FormNumberField
import com.melrazo.compose.forms.ui.FormStep
import com.melrazo.compose.forms.ui.FormUnknownField
import com.melrazo.compose.forms.ui.formCheckbox
import com.melrazo.compose.forms.ui.formStep
import com.melrazo.compose.forms.ui.numberField
import com.melrazo.dictionary.FJDictionarySearch
import github.mahdiasd.composefilepicker.screens.PickerDialog
import github.mahdiasd.composefilepicker.utils.PickerConfig
import github.mahdiasd.composefilepicker.utils.PickerType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Entry point for one FJObjectState: it starts and disposes that state, collects its flows, lists
 * every top-level form and then the action buttons in a single LazyColumn, and hosts the one file
 * picker shared by all attach fields. The same modifier is applied to the column, to every form,
 * to the action buttons and to the picker dialog.
 */
@Composable
fun FJForm(
  modifier: Modifier = Modifier,
  objectState: FJObjectState,
  onClickAction: (FJAction) -> Unit,
  onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
  profOrientationUrlFactory: ProfOrientationUrlFactory,
  linkInteractionListener: LinkInteractionListener,
  onOpenProfiling: () -> Unit,
) {
  // Whether the file picker is open. It is set only together with attachedField, so while it is
  // true attachedField names the field that asked for a file. Kept with remember, so it lasts only
  // as long as this composition.
  val show = remember { mutableStateOf(false) }
  // Scope tied to this composable's place in the composition, not to objectState. It is handed to
  // objectState.start and also runs uploads, so all of that work is cancelled when FJForm leaves
  // the composition, but not when only objectState changes.
  val coroutineScope = rememberCoroutineScope()

  // Keyed on objectState: it runs start once for each state object shown here, and runs it again
  // when a different object is passed in.
  LaunchedEffect(objectState) {
    objectState.start(coroutineScope)
  }
  // Paired with the effect above under the same key: when objectState is replaced or FJForm leaves
  // the composition, the old object's onDispose runs before the new one is started.
  DisposableEffect(objectState) {
    onDispose {
      objectState.stop()
    }
  }

  // Map from each IFJForm node to its current view state. collectAsState with no initial value
  // needs a StateFlow, so the first composition already sees the state's current value. A node
  // with no entry in this map is not drawn.
  val formStates by objectState.getViewStatesFlow().collectAsState()
  // Dictionary search results per form node; only reference fields read them, and they fall back
  // to FJDictionarySearch.EMPTY when their node has no entry.
  val searchSuggestions by objectState.getDictionarySearch().collectAsState()

  // Latest action error, passed to the action buttons so they can show it.
  val actionFail by objectState.getActionErrorFlow().collectAsState()

  // The attach field, and its state, that last asked for a file. The picker's callbacks read it to
  // know where an upload belongs, and dismissing the picker clears it.
  val attachedField = remember { mutableStateOf<Pair<FJFormAttachField, FJAttachFieldState>?>(null) }
  val context = LocalContext.current

  // selectionLimit of 1 matches onPick below, which uploads only the first file.
  val mediaPickerSettings = PickerConfig(
    selectionLimit = 1,
  )
  // The whole form is one lazy list with 16 dp of padding and 8 dp between items. Form nodes and
  // the action buttons add their own items to it, so each row is composed only when it scrolls
  // into view.
  LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    // Every top-level node goes through fjForm. Its lookups are lambdas over the maps collected
    // above, so nested nodes read the same state. onClickSelectFile stores the requesting field
    // before it opens the picker, so attachedField is set by the time onPick can run.
    objectState.fjObject.form.forEach { form ->
      fjForm(
        modifier = modifier,
        form = form,
        formStates = { formStates[it] },
        onStateChange = { changedForm, changedState -> objectState.changeState(changedForm, changedState, true) },
        dictionarySearchMap = { searchSuggestions[it] },
        onDictionarySearchState = objectState::changeDictionarySearch,
        onAddForm = { parent, group -> objectState.onAddForm(parent, group) },
        onDeleteForm = objectState::onDeleteForm,
        onSelectAlternative = objectState::onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = { attachField, state ->
          attachedField.value = Pair(attachField, state)
          show.value = true
        },
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
        onClickAction = onClickAction,
      )
    }
    // Added after the forms loop, so the action buttons always come last in the list, below every
    // form.
    actionButtons(
      modifier = modifier,
      actions = objectState.actions,
      onClick = onClickAction,
      error = actionFail,
      linkInteractionListener = linkInteractionListener,
    )
  }
  // File picker for the attach field that requested a file; the first picked file is uploaded
  if (show.value) {
    // Only storage files are offered. If no file is picked, or no field is recorded, nothing is
    // uploaded.
    PickerDialog(
      modifier = modifier,
      filter = persistentListOf(PickerType.Storage),
      pickerConfig = mediaPickerSettings,
      onDismiss = {
        attachedField.value = null
        show.value = false
      },
      onPick = { files ->
        val attach = attachedField.value
        val attachedFile = files.firstOrNull()
        val fileUri = attachedFile?.uri
        if (attach != null && fileUri != null) {
          // The pair is read when the pick happens, so the upload goes to the field that opened
          // this picker, even if attachedField changes later.
          val (attachField, attachState) = attach
          // The upload runs on the IO dispatcher in the composition-bound scope, so it stops if
          // FJForm leaves the composition partway through.
          coroutineScope.launch(Dispatchers.IO) {
            PickFormFileAction(context, fileUri, objectState, attachField, attachState)(this)
          }
        }
      }
    )
  }
}

/**
 * Lazy-list form of the node dispatcher: it picks the renderer for a node's concrete type and
 * casts the looked-up view state to the matching state class. Container renderers (group, step,
 * table, row, column, tabs, single tab) get every lookup and callback so they can call back here
 * for their children. Leaf renderers get only onStateChange and the links they need. The callbacks
 * typed suspend must be called from a coroutine. onStateChange reports a node together with its
 * new state, and onAddForm and onDeleteForm name the parent node and the FJFieldGroup to add or
 * remove.
 */
fun LazyListScope.fjForm(
  modifier: Modifier = Modifier,
  form: IFJForm,
  formStates: (IFJForm) -> IFJViewState?,
  onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
  dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
  onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
  onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
  onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
  onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
  onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
  onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
  profOrientationUrlFactory: ProfOrientationUrlFactory,
  linkInteractionListener: LinkInteractionListener,
  onOpenProfiling: () -> Unit,
  onClickAction: (FJAction) -> Unit,
) {
  // A node with no view state is skipped, and so are its children, because containers only reach
  // their children through their own renderer.
  val viewState = formStates(form) ?: return
  // Looked up for every node but used only by the reference-field branch.
  val dictionarySearch = dictionarySearchMap(form)
  // Because the when is used as a value and has no else branch, IFJForm has to be a sealed type
  // covered in full here. A new IFJForm subtype will not compile until it has a branch both here
  // and in FJFormCompose. Each cast trusts the state map: if a node's state is of a different
  // class than its branch expects, the cast throws ClassCastException.
  return when (form) {
    is FJFieldGroup -> formFieldGroup(
      modifier = modifier,
      fieldGroup = form,
      state = viewState as FJFieldGroupState,
      formStates = formStates,
      onStateChange = onStateChange,
      dictionarySearch = dictionarySearchMap,
      onDictionarySearchState = onDictionarySearchState,
      onAddForm = onAddForm,
      onDeleteForm = onDeleteForm,
      onSelectAlternative = onSelectAlternative,
      onDownloadFile = onDownloadFile,
      onClickSelectFile = onClickSelectFile,
      profOrientationUrlFactory = profOrientationUrlFactory,
      linkInteractionListener = linkInteractionListener,
      onOpenProfiling = onOpenProfiling,
      onClickAction = onClickAction,
    )

    is FJFormStep -> formStep(
      modifier = modifier,
      form = form,
      state = viewState as FJStepState,
      formStates = formStates,
      onStateChange = onStateChange,
      dictionarySearch = dictionarySearchMap,
      onDictionarySearchState = onDictionarySearchState,
      onAddForm = onAddForm,
      onDeleteForm = onDeleteForm,
      onSelectAlternative = onSelectAlternative,
      onDownloadFile = onDownloadFile,
      onClickSelectFile = onClickSelectFile,
      profOrientationUrlFactory = profOrientationUrlFactory,
      linkInteractionListener = linkInteractionListener,
      onOpenProfiling = onOpenProfiling,
      onClickAction = onClickAction,
    )

    is FJFormText -> {
      formText(
        modifier = modifier,
        formText = form,
        state = viewState as FJFormTextState,
        linkInteractionListener = linkInteractionListener,
        onClick = onClickAction,
      )
    }

    is FJFormTextField -> {
      textField(
        modifier = modifier,
        form = form,
        state = viewState as FJTextFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormNumberField -> {
      numberField(
        modifier = modifier,
        form = form,
        state = viewState as FJNumberFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormEmailField -> {
      emailField(
        modifier = modifier,
        form = form,
        state = viewState as FJEmailFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormEnumField -> {
      enumField(
        modifier = modifier,
        form = form,
        state = viewState as FJEnumFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }
    
    is FJFormDateField -> {
      dateField(
        modifier = modifier,
        form = form,
        state = viewState as FJDateFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }
    
    is FJFormTimestampField -> {
      timestampField(
        modifier = modifier,
        form = form,
        state = viewState as FJTimestampState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }
    
    is FJFormTimeField -> {
      timeField(
        modifier = modifier,
        form = form,
        state = viewState as FJTimeState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormReferenceField -> {
      // When no search has run yet for this node, the field gets FJDictionarySearch.EMPTY instead
      // of null, so its renderer always gets a value.
      referenceField(
        modifier = modifier,
        form = form,
        state = viewState as FJReferenceFieldState,
        onStateChange = onStateChange,
        searchState = dictionarySearch ?: FJDictionarySearch.EMPTY,
        onTermChange = onDictionarySearchState,
        onSelectAlternative = onSelectAlternative,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormCheckboxField -> {
      formCheckbox(
        modifier = modifier,
        form = form,
        state = viewState as FJCheckboxState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormRadioButtonsField -> {
      radioButtonsField(
        modifier = modifier,
        form = form,
        state = viewState as FJRadioButtonState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormMultipleSelectField -> {
      multipleSelectField(
        modifier = modifier,
        form = form,
        state = viewState as FJMultipleSelectFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormPrrReferenceField -> {
      prrRefenceField(
        modifier = modifier,
        form = form,
        state = viewState as FJPrrReferenceFieldState,
        onStateChange = onStateChange,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormTableField -> {
      tableField(
        modifier = modifier,
        form = form,
        state = viewState as FJTableState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearch = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
        onClickAction = onClickAction,
      )
    }

    is FJFormRow -> {
      // Row containers are not given onClickAction, while groups, steps, tables, columns and tabs
      // are.
      rowField(
        modifier = modifier,
        form = form,
        state = viewState as FJRowState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearch = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormCol -> {
      colField(
        modifier = modifier,
        form = form,
        state = viewState as FJColState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearch = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
        onClickAction = onClickAction,
      )
    }

    is FJFormAttachField -> {
      attachField(
        modifier = modifier,
        form = form,
        state = viewState as FJAttachFieldState,
        onStateChange = onStateChange,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJSznFilterReferenceField -> {
      sznFilterReferenceField(
        modifier = modifier,
        form = form,
        state = viewState as FJSznFilterReferenceState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormSignatureField -> {
      signatureField(
        modifier = modifier,
        form = form,
        state = viewState as FJSignatureFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormTabs -> {
      tabsField(
        modifier = modifier,
        form = form,
        state = viewState as FJTabsState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
        onClickAction = onClickAction,
      )
    }

    is FJFormSingleTab -> {
      tabField(
        modifier = modifier,
        form = form,
        state = viewState as FJSingleTabState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearch = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
        onClickAction = onClickAction,
      )
    }

    is FJProfilingReference -> {
      // Profiling references and unknown nodes are drawn here as a single list item holding their
      // composable, while the other branches call renderers that add their own items.
      item {
        ProfilingReferenceField(
          modifier = modifier,
          state = viewState as FJProfilingReferenceState,
          linkInteractionListener = linkInteractionListener,
          onOpenProfiling = onOpenProfiling,
        )
      }
    }

    is FJFormUnknown -> {
      // The fallback for unknown nodes still needs a view state of FJFormUnknownState, or the cast
      // throws.
      item {
        FormUnknownField(
          modifier = modifier,
          state = viewState as FJFormUnknownState,
          linkInteractionListener = linkInteractionListener,
        )
      }
    }
  }
}

/**
 * Non-lazy counterpart of fjForm, for nodes drawn inside an ordinary layout rather than as list
 * items. It dispatches on the same node types with the same casts and lookups, but takes no
 * onClickAction. drawChildren defaults to false and is passed on only to field groups, steps,
 * tables and tab sets; rows, columns and single tabs do not get it.
 */
@Composable
fun FJFormCompose(
  modifier: Modifier,
  form: IFJForm,
  formStates: (IFJForm) -> IFJViewState?,
  onStateChange: suspend (IFJForm, IFJViewState) -> Unit,
  drawChildren: Boolean = false,
  dictionarySearchMap: (IFJForm) -> FJDictionarySearch?,
  onDictionarySearchState: (IFJForm, FJDictionarySearch) -> Unit,
  onAddForm: suspend (IFJForm, FJFieldGroup) -> Unit,
  onDeleteForm: suspend (IFJForm, FJFieldGroup) -> Unit,
  onSelectAlternative: suspend (FJReferenceFieldState) -> Unit,
  onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
  onClickSelectFile: (FJFormAttachField, FJAttachFieldState) -> Unit,
  profOrientationUrlFactory: ProfOrientationUrlFactory,
  linkInteractionListener: LinkInteractionListener,
  onOpenProfiling: () -> Unit,
) {
  // As in fjForm, a node without a view state draws nothing, and neither do its children.
  val viewState = formStates(form) ?: return
  val dictionarySearch = dictionarySearchMap(form)
  // Used as a value with no else branch, so it depends on IFJForm being sealed, and it has to stay
  // in step with the branches of fjForm.
  return when (form) {
    is FJFieldGroup -> {
      FormFieldGroup(
        modifier = modifier,
        fieldGroup = form,
        state = viewState as FJFieldGroupState,
        states = formStates,
        onStateChange = onStateChange,
        drawChildren = drawChildren,
        dictionarySearch = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormStep -> {
      FormStep(
        modifier = modifier,
        form = form,
        state = viewState as FJStepState,
        formStates = formStates,
        onStateChange = onStateChange,
        drawContent = drawChildren,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormText -> {
      // Static text gets no state argument: its view state is looked up only to decide whether to
      // draw it at all.
      FormText(
        modifier = modifier,
        formText = form,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormTextField -> {
      FormTextField(
        modifier = modifier,
        form = form,
        state = viewState as FJTextFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormNumberField -> {
      FormNumberField(
        modifier = modifier,
        form = form,
        state = viewState as FJNumberFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormEmailField -> {
      EmailTextField(
        modifier = modifier,
        form = form,
        state = viewState as FJEmailFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormEnumField -> {
      FormEnumField(
        modifier = modifier,
        form = form,
        state = viewState as FJEnumFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormDateField -> {
      FormDateField(
        modifier = modifier,
        form = form,
        state = viewState as FJDateFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormTimestampField -> {
      TimestampField(
        modifier = modifier,
        form = form,
        state = viewState as FJTimestampState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormTimeField -> {
      TimeField(
        modifier = modifier,
        form = form,
        state = viewState as FJTimeState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormReferenceField -> {
      ReferenceField(
        modifier = modifier,
        form = form,
        state = viewState as FJReferenceFieldState,
        onStateChange = onStateChange,
        searchState = dictionarySearch ?: FJDictionarySearch.EMPTY,
        onTermChange = onDictionarySearchState,
        onSelectAlternative = onSelectAlternative,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormCheckboxField -> {
      FormCheckbox(
        modifier = modifier,
        form = form,
        state = viewState as FJCheckboxState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormRadioButtonsField -> {
      RadioButtonsField(
        modifier = modifier,
        form = form,
        state = viewState as FJRadioButtonState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormMultipleSelectField -> {
      MultipleSelectField(
        modifier = modifier,
        form = form,
        state = viewState as FJMultipleSelectFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormPrrReferenceField -> {
      PrrRefenceField(
        modifier = modifier,
        form = form,
        state = viewState as FJPrrReferenceFieldState,
        onStateChange = onStateChange,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormTableField -> {
      // Tables get drawChildren as well as the full set of lookups, so the flag given to this call
      // decides how their nested nodes are drawn.
      TableField(
        modifier = modifier,
        form = form,
        state = viewState as FJTableState,
        formStates = formStates,
        onStateChange = onStateChange,
        drawChildren = drawChildren,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormRow -> {
      RowField(
        modifier = modifier,
        form = form,
        state = viewState as FJRowState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormCol -> {
      ColField(
        modifier = modifier,
        form = form,
        state = viewState as FJColState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormAttachField -> {
      AttachField(
        modifier = modifier,
        form = form,
        state = viewState as FJAttachFieldState,
        onStateChange = onStateChange,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJSznFilterReferenceField -> {
      SznFilterReferenceField(
        modifier = modifier,
        form = form,
        state = viewState as FJSznFilterReferenceState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormSignatureField -> {
      SignatureField(
        modifier = modifier,
        form = form,
        state = viewState as FJSignatureFieldState,
        onStateChange = onStateChange,
        linkInteractionListener = linkInteractionListener,
      )
    }

    is FJFormSingleTab -> {
      TabField(
        modifier = modifier,
        form = form,
        state = viewState as FJSingleTabState,
        formStates = formStates,
        onStateChange = onStateChange,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormTabs -> {
      // Tab sets get drawChildren, while the single-tab branch above does not, so a single tab
      // draws its content the same way whatever the caller passes.
      TabsField(
        modifier = modifier,
        form = form,
        state = viewState as FJTabsState,
        formStates = formStates,
        onStateChange = onStateChange,
        drawChildren = drawChildren,
        dictionarySearchMap = dictionarySearchMap,
        onDictionarySearchState = onDictionarySearchState,
        onAddForm = onAddForm,
        onDeleteForm = onDeleteForm,
        onSelectAlternative = onSelectAlternative,
        onDownloadFile = onDownloadFile,
        onClickSelectFile = onClickSelectFile,
        profOrientationUrlFactory = profOrientationUrlFactory,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJProfilingReference -> {
      // Drawn directly here, with no item wrapper, because this path is not inside a
      // LazyListScope.
      ProfilingReferenceField(
        modifier = modifier,
        state = viewState as FJProfilingReferenceState,
        linkInteractionListener = linkInteractionListener,
        onOpenProfiling = onOpenProfiling,
      )
    }

    is FJFormUnknown -> {
      // Here the modifier is passed by position, which works only while modifier is the first
      // parameter of FormUnknownField.
      FormUnknownField(
        modifier,
        state = viewState as FJFormUnknownState,
        linkInteractionListener = linkInteractionListener,
      )
    }
  }
}
