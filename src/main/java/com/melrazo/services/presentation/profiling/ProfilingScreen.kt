/*
 * Renders the profiling questionnaire screen from the state in ProfilingViewModel. It shows a
 * spinner, an error message, or the current question. A loaded question has a progress bar, a
 * scrolling answer list, and a bottom row of navigation buttons. Single-answer questions use radio
 * items and multi-answer questions use checkboxes. A checked answer can open a free-text field or
 * a nested checkbox list beneath it. The composables hold no answer state of their own: every
 * click or edit goes to a view-model callback, and the UI redraws from the next Loaded state it
 * receives.
 */
package com.melrazo.services.presentation.profiling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTCheckboxItem
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.compose.design.view.RTLineProgress
import com.melrazo.compose.design.view.RTRadiobuttonItem
import com.melrazo.compose.design.view.RTTextFieldBlock
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.core.R
import com.melrazo.services.domain.models.questionnaire.QuestionnaireAnswerModel
import com.melrazo.services.domain.models.questionnaire.QuestionnaireInterviewModel

@Composable
internal fun ProfilingScreen(
    modifier: Modifier,
    viewModel: ProfilingViewModel,
) {
    // collectAsState recomposes this screen on every new state the view model emits.
    val state by viewModel.state.collectAsState()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Binding the delegated property to a local makes the smart cast to each subtype possible
        // inside the branches.
        when (val s = state) {
            is ProfilingState.Loading -> {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }

            is ProfilingState.Loaded -> {
                ProfilingView(
                    modifier = Modifier.fillMaxSize(),
                    loaded = s,
                    onAnswerClick = viewModel::clickAnswerItem,
                    onTextChanged = viewModel::setTextAnswer,
                    onAnswerNestedClick = viewModel::clickAnswerNestedItem,
                    onBackButtonClick = viewModel::clickBackButton,
                    onNextButtonClick = viewModel::clickNextButton,
                    onFinishButtonClick = viewModel::clickFinishButton,
                    linkInteractionListener = viewModel.linkInteractionListener,
                )
            }

            is ProfilingState.Error -> {
                // Falls back from localizedMessage to message to toString(), so an exception with
                // no message still shows its class name.
                RTErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    icon = RTIcons.info,
                    text = s.throwable.localizedMessage ?: s.throwable.message
                    ?: s.throwable.toString(),
                )
            }
        }
    }
}

/**
 * Stateless view that draws only what the Loaded state carries. The no-op default callbacks let
 * the preview call it with state alone.
 */
@Composable
private fun ProfilingView(
    modifier: Modifier,
    loaded: ProfilingState.Loaded,
    onAnswerClick: (answerId: String) -> Unit = {},
    onTextChanged: (answerId: String, text: String) -> Unit = { _, _ -> },
    onAnswerNestedClick: (answerId: String, nestedAnswer: String) -> Unit = { _, _ -> },
    onBackButtonClick: () -> Unit = {},
    onNextButtonClick: () -> Unit = {},
    onFinishButtonClick: () -> Unit = {},
    linkInteractionListener: LinkInteractionListener,
) {
    val question = loaded.question
    val selectedAnswerIds = loaded.selectedAnswerIds
    Column(modifier = modifier) {
        RTLineProgress(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            progress = loaded.progress,
        )

        // weight(1f) gives this column the height left after the progress bar and button row, so
        // the buttons stay fixed at the bottom while a long answer list scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = question.text,
                style = textStyle16sp600w,
            )

            Spacer(Modifier.height(22.dp))

            // With single choice, when takes the first true branch for a checked answer. An answer
            // flagged both ownAnswer and dropDownList therefore shows only the text field.
            if (!question.multiAnswer) {
                question.answers.forEach { answer ->
                    val checked = selectedAnswerIds.contains(answer.id)
                    // Unlike the checkbox items below, radio items receive the view model's link
                    // listener, so links in their text reach the view model.
                    RTRadiobuttonItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 14.dp),
                        item = answer,
                        enabled = true,
                        description = null,
                        checked = checked,
                        onChecked = { onAnswerClick(answer.id) },
                        converter = { it.text },
                        linkInteractionListener = linkInteractionListener,
                    )
                    if (checked) {
                        when {
                            answer.ownAnswer -> {
                                // TextField
                                val text = loaded.textAnswers[answer.id] ?: ""
                                TextFieldItem(answer, text, onTextChanged)
                            }

                            answer.dropDownList -> {
                                // nested checkboxes
                                val nestedSelected = loaded.nestedSelections[answer.id].orEmpty()
                                CheckboxItems(answer, nestedSelected, onAnswerNestedClick)
                            }
                        }
                    }
                }
            } else {
                // On multi-answer questions only ownAnswer adds an extra input. The dropDownList
                // flag is not read on this branch, so no nested list is drawn here.
                question.answers.forEach { answer ->
                    val checked = selectedAnswerIds.contains(answer.id)
                    RTCheckboxItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 14.dp),
                        label = answer.text
                            .toAnnotatedString(linkInteractionListener = remember { LinkInteractionListener {} }),
                        checked = checked,
                        enabled = true,
                        isLabelOnLeft = false,
                        isCheckboxStyle = true,
                        onCheckedChange = { onAnswerClick(answer.id) },
                    )
                    // The text field appears under every checked answer that allows its own
                    // answer, so several fields can be open at once.
                    if (answer.ownAnswer && checked) {
                        // TextField
                        val text = loaded.textAnswers[answer.id] ?: ""
                        TextFieldItem(answer, text, onTextChanged)
                    }
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Back
            if (loaded.isBackButtonVisible) {
                // Each visible button has weight 1f, so one, two or three buttons split the row
                // width equally, with 12 dp gaps between them.
                RTButtonSecondary(
                    modifier = Modifier.weight(1f),
                    text = "НАЗАД",
                    onClick = onBackButtonClick,
                )
            }
            // Next
            if (loaded.isNextButtonVisible) {
                RTButtonMain(
                    modifier = Modifier.weight(1f),
                    text = "ДАЛЬШЕ",
                    enabled = loaded.isNextButtonEnabled,
                    onClick = onNextButtonClick,
                )
            }
            // Finish
            if (loaded.isFinishButtonVisible) {
                // Finish reads the same isNextButtonEnabled flag as Next, so one flag controls
                // both buttons.
                RTButtonMain(
                    modifier = Modifier.weight(1f),
                    text = "ЗАВЕРШИТЬ",
                    enabled = loaded.isNextButtonEnabled,
                    onClick = onFinishButtonClick,
                )
            }
        }
    }
}

/**
 * Draws one checkbox per string in listOfValues, indented 32 dp under its parent answer. A click
 * reports the parent answer id together with the value string. Checked state is matched by that
 * string, so two equal values in the list would always show the same state.
 */
@Composable
private fun CheckboxItems(
    model: QuestionnaireAnswerModel,
    selections: Set<String>,
    onNestedCheckedChange: (answerId: String, text: String) -> Unit,
) {
    model.listOfValues.forEach { listItem ->
        RTCheckboxItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 32.dp, top = 14.dp, bottom = 14.dp),
            label = listItem
                .toAnnotatedString(linkInteractionListener = remember { LinkInteractionListener {} }),
            checked = selections.contains(listItem),
            enabled = true,
            isLabelOnLeft = false,
            isCheckboxStyle = true,
            onCheckedChange = { onNestedCheckedChange(model.id, listItem) },
        )
    }
}

/**
 * A controlled field: it displays only the value passed in, so typed text appears once the view
 * model stores it and emits a new state. The title is null when the answer has no promptText.
 */
@Composable
private fun TextFieldItem(
    model: QuestionnaireAnswerModel,
    value: String,
    onTextChanged: (answerId: String, text: String) -> Unit = { _, _ -> },
) {
    RTTextFieldBlock(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp),
        text = value,
        onTextChange = { onTextChanged(model.id, it) },
        placeholder = stringResource(id = R.string.enter_text),
        description = null,
        title = model.promptText
            ?.toAnnotatedString(linkInteractionListener = remember { LinkInteractionListener {} }),
    )
}

/**
 * Preview of a loaded first question from the model's test instance.
 */
@Composable
@Preview
internal fun ProfilingScreenPreview() {
    val testProvider = QuestionnaireInterviewModel.testInstance()
    val testQuestion = testProvider.questions.first()
    // The first answer is treated as the chosen one. It gets the sample text "Test" and its first
    // nested value is pre-selected. If the question has no answers, the selected set is empty and
    // Next is disabled.
    val ownAnswer = testQuestion.answers.getOrNull(0)
    val ownAnswerId = ownAnswer?.id ?: ""
    val selectedNestedAnswer = ownAnswer?.listOfValues?.firstOrNull()

    RTThemePreview(modifier = Modifier.fillMaxSize()) {
        ProfilingView(
            modifier = it,
            loaded = ProfilingState.Loaded(
                progress = 10,
                question = testQuestion,
                selectedAnswerIds = setOfNotNull(ownAnswer?.id),
                textAnswers = mapOf(ownAnswerId to "Test"),
                nestedSelections = mapOf(ownAnswerId to setOfNotNull(selectedNestedAnswer)),
                isBackButtonVisible = false,
                isNextButtonVisible = true,
                isNextButtonEnabled = ownAnswer != null,
                isFinishButtonVisible = false,
            ),
            linkInteractionListener = remember { LinkInteractionListener {} },
        )
    }
}
