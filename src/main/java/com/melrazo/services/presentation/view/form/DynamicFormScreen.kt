/*
 * Renders a server-described form inside a pull-to-refresh container, with an optional error
 * banner above the form. The public composable collects the view model's form-state and
 * screen-state flows. From the screen state it works out a refreshing flag and an error, then
 * passes these, together with the view model's callbacks, to a private stateless overload that
 * lays out the screen. The preview calls the same stateless overload with a hard-coded JSON form,
 * a locally backed dictionary repository and a Gson instance that has the form and dictionary
 * adapters, so the layout can be viewed without a view model.
 */
package com.melrazo.services.presentation.view.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.gson.GsonBuilder
import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.compose.forms.item.FJForm
import com.melrazo.compose.forms.json.registerFormTypes
import com.melrazo.compose.forms.json.entity.FJFile
import com.melrazo.compose.forms.json.entity.FJObject
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.form.FJFormAttachField
import com.melrazo.compose.forms.network.ProfOrientationUrlFactory
import com.melrazo.compose.forms.state.FJObjectState
import com.melrazo.dictionary.FJDictionaryLoaderFactory
import com.melrazo.dictionary.FJDictionaryRepository
import com.melrazo.dictionary.api.DictionaryApiFactory
import com.melrazo.dictionary.api.local.LocalDataStorage
import com.melrazo.dictionary.gson.registerDictionaryTypes
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModel
import com.melrazo.services.presentation.viewmodel.DynamicFormViewModelState

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each emission of either flow recomposes this function and recomputes the values passed down,
 * while user gestures go straight back to the view model through method references.
 */
@Composable
fun DynamicFormScreen(
    modifier: Modifier,
    viewModel: DynamicFormViewModel,
) {
    // A null value means no form is loaded yet, and the stateless overload then draws only the
    // error banner, if there is one, inside the refresh box.
    val formObjectState = viewModel.formObjectStateFlow.collectAsState()
    val viewModelState = viewModel.stateFlow.collectAsState()

    // Recomputed on every recomposition, so the banner goes away as soon as the state leaves
    // ShowError.
    var error: Throwable? = null
    (viewModelState.value as? DynamicFormViewModelState.ShowError)?.let { showErrorState ->
        if (showErrorState.result != null) {
            // A ShowError state whose result is null produces no banner, just like any other
            // state.
            error = showErrorState.result
        }
    }

    // The spinner depends only on ShowProgress: a move from ShowProgress to ShowError stops the
    // spinner and shows the error message in the same recomposition.
    DynamicFormScreen(
        modifier = modifier,
        formState = formObjectState.value,
        isRefreshing = viewModelState.value is DynamicFormViewModelState.ShowProgress,
        error = error,
        onRefresh = viewModel::refresh,
        onClickAction = viewModel::onAction,
        onDownloadFile = viewModel::onDownloadFile,
        profOrientationUrlFactory = viewModel.profOrientationUrlFactory,
        linkInteractionListener = viewModel.linkInteractionListener,
        onOpenProfiling = viewModel::onOpenProfiling,
    )
}

/**
 * Every dependency is created under remember, so each is built once and survives recomposition.
 */
@Preview
@Composable
private fun DynamicFormScreenPreview() {
    val isRefreshing = remember { mutableStateOf(false) }
    // This scope takes the view model scope's place for the dictionary loader and the fake
    // refresh, and it is cancelled when the preview leaves composition.
    val viewModelScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Built as a chain: a local dictionary API backed by LocalDataStorage using the current
    // context, then a loader that runs on Dispatchers.IO in the composition scope, then the
    // repository that wraps the loader.
    val dictionaryRepository = remember {
        DictionaryApiFactory { null }
            .createLocalApi(LocalDataStorage().apply { this.context = context })
            .let { FJDictionaryLoaderFactory.createDictionaryLoader(it, viewModelScope, Dispatchers.IO) }
            .let { FJDictionaryRepository(it) }
    }
    // Sample form with two Step groups of read-only text fields, and each field's dataField name
    // matches a key in dataValues.
    val jsonIndividualPlan = remember {
        """{
          "userId": null,
          "ownerId": null,
          "name": "Информация о гражданине",
          "form": [
            {
              "children": [
                {
                  "name": "nameField",
                  "type": "TextField",
                  "label": "ФИО",
                  "readOnly": true,
                  "required": false,
                  "dataField": {
                    "name": "name",
                    "dataType": "STRING"
                  }
                },
                {
                  "name": "citizenPersonalCaseSnilsField",
                  "type": "TextField",
                  "label": "СНИЛС:",
                  "readOnly": true,
                  "required": false,
                  "dataField": {
                    "name": "citizenPersonalCase.snils",
                    "dataType": "STRING"
                  }
                }
              ],
              "name": "fieldGroup1",
              "label": "Персональные данные",
              "type": "Step"
            },
            {
              "children": [
                {
                  "name": "clientGroupsTextField",
                  "type": "TextField",
                  "label": "Клиентские группы",
                  "readOnly": true,
                  "required": false,
                  "dataField": {
                    "name": "clientGroupsText",
                    "dataType": "STRING"
                  }
                },
                {
                  "name": "clientRequestsTextField",
                  "type": "TextField",
                  "label": "Клиентские запросы",
                  "readOnly": true,
                  "required": false,
                  "dataField": {
                    "name": "clientRequestsText",
                    "dataType": "STRING"
                  }
                },
                {
                  "name": "eventsInLaborSphereTextField",
                  "type": "TextField",
                  "label": "События в трудовой сфере",
                  "readOnly": true,
                  "required": false,
                  "dataField": {
                    "name": "eventsInLaborSphereText",
                    "dataType": "STRING"
                  }
                }
              ],
              "name": "fieldGroup2",
              "label": "Профильная группа",
              "type": "Step"
            }
          ],
          "serviceCode": null,
          "cancelable": false,
          "dataValues": {
            "name": "Петров Иван Алексеевич",
            "citizenPersonalCase.snils": "00000000000",
            "eventsInLaborSphereText": "С-IY-12 Выбор профессии<br>С-IY-15 Получение профессионального образования",
            "clientGroupsText": "",
            "clientRequestsText": ""
          },
          "actions": null,
          "rules": null,
          "breadcrumbs": "[{\"url\":\"/auth/candidate\"},{\"name\":\"Индивидуальный план\",\"url\":\"/auth/candidate/individual-plan/list\"},{\"name\":\"Индивидуальный план от 18 декабря 2025\",\"url\":\"/auth/candidate/individual-plan/contents/general?planId=cd60eeae-ee40-4df3-9327-f62aa205cc33\"}]"
        }"""
    }
    // Both sets of adapters must be registered before create(), because the resulting Gson
    // instance cannot be changed afterwards and is used both to parse the sample and inside
    // FJObjectState.
    val gson = remember { GsonBuilder().registerFormTypes().registerDictionaryTypes().create() }
    // Parsed only once because of remember, and the state object receives the parsed object along
    // with the same repository and Gson instance built above.
    val formState = remember {
        FJObjectState(gson.fromJson(jsonIndividualPlan, FJObject::class.java), dictionaryRepository, gson)
    }

    RTTheme {
        // The fixed IOException keeps the error banner visible above the form in every render of
        // the preview.
        DynamicFormScreen(
            modifier = Modifier.fillMaxSize(),
            formState = formState,
            isRefreshing = isRefreshing.value,
            error = IOException("IOException message"),
            onRefresh = {
                isRefreshing.value = true
                viewModelScope.launch(Dispatchers.IO) {
                    // Keeps the refresh indicator on screen for 300 ms before it is cleared, so
                    // the pull gesture can be seen end to end.
                    delay(300)
                    // If this reset is dropped, the indicator keeps spinning, because
                    // PullToRefreshBox never clears the flag on its own.
                    isRefreshing.value = false
                }
            },
            onClickAction = {},
            onDownloadFile = { _, _ -> },
            profOrientationUrlFactory = ProfOrientationUrlFactory(""),
            linkInteractionListener = LinkInteractionListener { },
            onOpenProfiling = {},
        )
    }
}

/**
 * Stateless layout: it owns no state and reacts only to its arguments, which keeps it usable from
 * both the view model wrapper and the preview.
 */
@Composable
private fun DynamicFormScreen(
    modifier: Modifier,
    formState: FJObjectState?,
    isRefreshing: Boolean,
    error: Throwable?,
    onRefresh: () -> Unit,
    onClickAction: (FJAction) -> Unit,
    onDownloadFile: (FJFormAttachField, FJFile) -> Unit,
    profOrientationUrlFactory: ProfOrientationUrlFactory,
    linkInteractionListener: LinkInteractionListener,
    onOpenProfiling: () -> Unit,
) {
    // Shows the indicator while isRefreshing is true and calls onRefresh on a pull gesture, so the
    // caller is responsible for setting the flag and clearing it again.
    PullToRefreshBox(isRefreshing, onRefresh, modifier) {
        Column(Modifier.fillMaxSize()) {
            // Uses localizedMessage first and falls back to message, so a throwable with neither
            // one draws no banner at all.
            error?.let {
                (it.localizedMessage ?: it.message)?.let { message ->
                    RTErrorView(Modifier.fillMaxWidth().padding(16.dp), RTIcons.info, message)
                }
            }

            // The form is drawn under the banner when both are present, so an error does not hide
            // a form that has already loaded.
            formState?.also {
                FJForm(
                    modifier = Modifier.fillMaxSize(),
                    objectState = formState,
                    onClickAction = onClickAction,
                    onDownloadFile = onDownloadFile,
                    profOrientationUrlFactory = profOrientationUrlFactory,
                    linkInteractionListener = linkInteractionListener,
                    onOpenProfiling = onOpenProfiling,
                )
            }
        }
    }
}
