/*
 * Renders one support-measure card as a Material 3 card holding an optional title strip, an
 * optional description and a column of buttons. Each button passes an FJAction to the caller's
 * onClickAction callback and does nothing else itself. Buttons built from the actions list come
 * first. One more button is added when a manual BFF request is given, wrapped in a locally built
 * FJAction. The file-level shape and text styles are shared by the card and are built once, not
 * per composition. A preview feeds the card two sample actions and an empty request.
 */
package com.melrazo.services.presentation.view.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.forms.json.entity.action.FJAction
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.compose.forms.json.entity.action.FJTargetAction
import com.melrazo.compose.forms.json.entity.action.FJUrlMethod

/**
 * Only the top corners are rounded so that the title strip's fill follows the card's rounded top
 * edge. The bottom stays square where the strip meets the white body.
 */
private val titleBgsShape = RoundedCornerShape(
    topStart = 16.dp,
    topEnd = 16.dp,
    bottomStart = 0.dp,
    bottomEnd = 0.dp
)

/**
 * Both styles copy the theme's 14sp presets and force black text, so theme text colours do not
 * reach the card.
 */
private val titleStyle: TextStyle = textStyle14sp600w.copy(color = RTColors.black)
private val descriptionStyle: TextStyle = textStyle14sp400w.copy(color = RTColors.black)

/**
 * The caller's modifier goes on the inner Column, not on the Card. Width and outer padding passed
 * in therefore size the content, and the card wraps it.
 */
@Composable
fun SupportMeasuresItemView(
    modifier: Modifier,
    title: String?,
    description: String?,
    actions: List<FJAction>?,
    manualBffRequest: FJBffRequest?,
    onClickAction: (FJAction) -> Unit
) {
    Card(
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The column has bottom padding but no top padding, so the title strip sits flush against
        // the card's top edge. spacedBy inserts 12dp only between children that are actually
        // emitted, so a null title or description leaves no empty gap.
        Column(
            modifier = modifier
                .background(RTColors.white)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The title gets its own 12dp inner padding inside the blue background, so the text is
            // inset while the fill spans the full width.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(RTColors.blueBgs, titleBgsShape)
                        .padding(12.dp),
                    style = titleStyle
                )
            }

            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(horizontal = 12.dp),
                    style = descriptionStyle
                )
            }
            // The first action is shown as the main button, the rest as secondary ones
            actions?.forEachIndexed { index, action ->
                if (index == 0) {
                    // Each button captures its own action, and the click forwards that same
                    // instance to onClickAction.
                    RTButtonMain(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = action.name,
                        onClick = {
                            onClickAction(action)
                        }
                    )
                } else {
                    RTButtonSecondary(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = action.name,
                        onClick = {
                            onClickAction(action)
                        }
                    )
                }
            }
            // With a null manualBffRequest no extra button is drawn. Otherwise it is wrapped in an
            // FJAction so it can travel through the same callback as the listed actions.
            if (manualBffRequest != null) {
                // Apart from the request, the fields are fixed: empty strings, GET and REDIRECT.
                // The caller can only tell this action apart from the listed ones by what the
                // FJAction instance carries.
                val action = FJAction(
                    null,
                    "",
                    "",
                    false,
                    null,
                    "",
                    FJUrlMethod.GET,
                    FJTargetAction.REDIRECT,
                    manualBffRequest,
                    null
                )

                // Secondary when other action buttons are present, otherwise the main button
                if ((actions?.count() ?: 0) > 0) {
                    // Worked case: two actions give one main button and one secondary button, and
                    // this button comes third as secondary. With actions null or empty, the count
                    // is zero and the next branch makes it the only main button.
                    RTButtonSecondary(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = "О мере поддержки",
                        onClick = {
                            onClickAction(action)
                        }
                    )
                } else {
                    RTButtonMain(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = "О мере поддержки",
                        onClick = {
                            onClickAction(action)
                        }
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun SupportMeasuresItemViewPreview() {
    // remember keeps the sample list across preview recompositions. The two entries share the same
    // request data and differ only in their button labels.
    val actions: List<FJAction> = remember {
        listOf(
            FJAction(
                null,
                "submitApplication",
                "Подать заявление",
                false,
                null,
                "/auth/candidate/services/application?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
                FJUrlMethod.GET,
                FJTargetAction.REDIRECT,
                FJBffRequest(
                    "%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
                    "SZN",
                    "\"/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F\"",
                    null,
                    FJUrlMethod.GET,
                    FJUrlMethod.GET
                ),
                null
            ),
            FJAction(
                null,
                "submitApplication",
                "Связаться со мной",
                false,
                null,
                "/auth/candidate/services/application?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
                FJUrlMethod.GET,
                FJTargetAction.REDIRECT,
                FJBffRequest(
                    "%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F",
                    "SZN",
                    "\"/forms?urlMethod=GET&targetSystem=SZN&enabledraft=1&url=%2Fapp%2Fapi%2Fservices%2FfindingSuitableJobProcess%2FstartForm%3F\"",
                    null,
                    FJUrlMethod.GET,
                    FJUrlMethod.GET
                ),
                null
            )
        )
    }

    RTThemePreview("SupportMeasuresItem") {
        Box(
            modifier = Modifier
                .padding(16.dp)
        ) {
            // An empty but non-null FJBffRequest still triggers the manual button. Because two
            // actions are present, it renders as secondary. The trailing lambda is empty, so
            // clicks in the preview have no effect.
            SupportMeasuresItemView(
                modifier = Modifier.fillMaxWidth(),
                "Организация профессиональной ориентации граждан",
                "Заявление о\u00a0предоставлении меры государственной поддержки по\u00a0организации профессиональной ориентации граждан в\u00a0целях выбора сферы профессиональной деятельности (профессии), трудоустройства, прохождения профессионального обучения, получения дополнительного профессионального образования. Ознакомьтесь с\u00a0инструкцией по\u00a0оформлению заявления.",
                actions = actions,
                manualBffRequest = FJBffRequest()
            ) {

            }
        }
    }
}
