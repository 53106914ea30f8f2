/*
 * Renders one form text field inside a lazy list, either as a native secondary button or as
 * rendered HTML. formText adds an item only while the state is visible. It looks at the field's
 * HTML and at the first URL of the first link group held in the state. When the HTML is a single
 * button element and that URL carries a BFF request, the item becomes a button that hands a built
 * FJAction to onClick. Otherwise FormText renders the HTML with the link listener. Two previews
 * hold a fixed state in a MutableStateFlow and call formText inside a LazyColumn.
 */
package com.melrazo.compose.forms.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.forms.json.entity.HtmlLinksBff
import com.melrazo.compose.forms.json.entity.UrlDTO
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod
import com.melrazo.compose.forms.json.entity.form.FJFormText
import com.melrazo.compose.forms.json.entity.form.FJFormType
import com.melrazo.compose.forms.state.FJFormTextState
import com.melrazo.compose.forms.ui.FormHtmlText

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The HTML is read from formText, but links are read from state.htmlLinksBff, so whether the
 * button appears depends on what the state carries.
 */
fun LazyListScope.formText(
    modifier: Modifier = Modifier,
    formText: FJFormText,
    state: FJFormTextState,
    linkInteractionListener: LinkInteractionListener,
    onClick: (FJAction) -> Unit,
) {
    // When the state is hidden, no item is added at all, so this field takes no slot in the list.
    if (state.visible) {
        item {
            // Only the first URL of the first link group counts. A null or empty list at either
            // level gives null, which forces the HTML path.
            val firstUrlDTO = state.htmlLinksBff?.firstOrNull()?.urlDTOList?.firstOrNull()
            val html = formText.html
            // Html wrapped in a <button> tag with a bff request is shown as a native button
            val isButton = html?.run { html.startsWith("<button") && html.endsWith("</button>") } == true
            // Both conditions must hold. For example, "<button>Go</button>" with no links in the
            // state still renders as HTML, and so does a BFF request paired with a div. The check
            // is a plain prefix and suffix match, so surrounding whitespace makes it fail.
            if (firstUrlDTO?.toBffActionRequest != null && isButton) {
                // The button label and the action title both come from linkedText, falling back to
                // an empty string. The action is always built as POST with target OPEN and carries
                // the URL's BFF request, leaving the other positional fields null or empty.
                RTButtonSecondary(
                    modifier = modifier,
                    text = firstUrlDTO.linkedText ?: "",
                    onClick = {
                        onClick(
                            FJAction(
                                null,
                                "",
                                firstUrlDTO.linkedText ?: "",
                                false,
                                null,
                                "",
                                FJUrlMethod.POST,
                                FJTargetAction.OPEN,
                                firstUrlDTO.toBffActionRequest,
                                null
                            )
                        )
                    }
                )
            } else {
                // On this path onClick is never called; taps on links inside the HTML go only to
                // linkInteractionListener.
                FormText(
                    modifier = modifier,
                    formText = formText,
                    linkInteractionListener = linkInteractionListener
                )
            }
        }
    }
}

@Composable
fun FormText(
    modifier: Modifier = Modifier,
    formText: FJFormText,
    linkInteractionListener: LinkInteractionListener
) {
    // A null HTML value is passed on as an empty string rather than skipping the render.
    FormHtmlText(
        modifier = modifier,
        html = formText.html ?: "",
        linkInteractionListener = linkInteractionListener
    )
}

@Preview
@Composable
private fun FormTextPreview() {
    // htmlLinksBff is null and the state carries no links, so this preview always takes the HTML
    // path.
    val formTextMock = FJFormText(
        name = "statusInfo",
        type = FJFormType.Text,
        html = "<div class=\"row mb-5\"><div class=\"col-auto\"><img src=\"https://web-dev.example/information/resources/upload/information-pages/service-info/czn-info-icon%20(6).svg\" alt=\"\"></div><div class=\"col\"><div class=\"content\"><h3 class=\"content__section-title content__section-title_small\">По каким категориям профиля распределяются работодатели</h3><p class=\"content__paragraph\">Работодатели распределяются на профильные группы, отражающие в первую очередь бизнес-ситуацию работодателя, а также ряд иных показателей, характеризующих их особенности.</p></div></div> </div>",
        htmlLinksBff = null
    )
    // remember keeps one flow across recompositions. Nothing emits to it, so the preview shows a
    // single fixed state.
    val stateFlow = remember { MutableStateFlow(FJFormTextState(
        "statusInfo",
        true,
        null,
        null
    )) }
    val state = stateFlow.collectAsState()
    RTTheme {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            formText(
                modifier = Modifier.fillMaxWidth(),
                formText = formTextMock,
                state = state.value,
                linkInteractionListener = LinkInteractionListener {  },
                onClick = {}
            )
        }
    }
}

@Preview
@Composable
private fun FormTextWithLinkPreview() {
    // The HTML is a div, not a button element, so this preview still renders HTML even though a
    // BFF request is present.
    val formTextMock = FJFormText(
        name = "statusInfo",
        type = FJFormType.Text,
        html = "<div class=\"card card_note\"> <h3 class=\"content__section-title\"> <svg class=\"icon icon_middle icon_brand\"> <use href=\"/assets/redesign-theme/uikit/icon/icons.svg#round-warning\"></use> </svg> <span class=\"icon_middle\">Статус заявления: Завершил успешно<span> </h3> <p class=\"content_paragraph\"></p> </div>",
        htmlLinksBff = listOf(
            HtmlLinksBff(
                urlDTOList = listOf(
                    UrlDTO(
                        "Заполнить анкету",
                        "/auth/manager/services/application?urlMethod=GET&targetSystem=SZN&url=%2Fapp%2Fapi%2Fservices%2FprofilingQuestionnaireEmployer%2FstartForm",
                        null,
                        null,
                        FJBffRequest(
                            urlOriginal = "/auth/manager/services/application?urlMethod=GET&targetSystem=SZN&url=%2Fapp%2Fapi%2Fservices%2FprofilingQuestionnaireEmployer%2FstartForm",
                            targetSystem = "SZN",
                            urlMethod = FJUrlMethod.GET
                        )
                    )
                )
            )
        )
    )
    // The mock's link list is copied into the state, because formText takes links only from the
    // state and not from formText.
    val stateFlow = remember { MutableStateFlow(FJFormTextState(
        "statusInfo",
        true,
        null,
        formTextMock.htmlLinksBff
    )) }
    val state = stateFlow.collectAsState()
    RTTheme {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            formText(
                modifier = Modifier.fillMaxWidth(),
                formText = formTextMock,
                state = state.value,
                linkInteractionListener = LinkInteractionListener {  },
                onClick = {}
            )
        }
    }
}
