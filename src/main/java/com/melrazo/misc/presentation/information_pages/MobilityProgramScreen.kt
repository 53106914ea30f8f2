/*
 * Shows an information page about a labour mobility program, driven by the state flow of
 * MobilityProgramViewModel. MobilityProgramScreen collects that state and picks one of three
 * renderings: a centered spinner while loading, the full content view once loaded, or an error
 * view built from the failure's message. The loaded content is one LazyColumn of fixed Russian
 * text, numbered rule views, a region picker and action buttons. The view keeps no state of its
 * own: each tap is passed out as a callback that MobilityProgramScreen binds to a view model
 * method. The preview skips the view model and builds a Loaded state directly.
 */
package com.melrazo.misc.presentation.information_pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle16sp400w
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonText
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.misc.domain.models.ProgramMobilityModel
import com.melrazo.misc.presentation.information_pages.view.MobilityProgramRegionsView
import com.melrazo.misc.presentation.information_pages.view.MobilityProgramRuleView

/**
 * Shared left and right inset for almost every item, so text, rule views and buttons line up on
 * the same edges. Changing it moves the whole column's margins together. Buttons and the region
 * view add an extra 40dp start inset on top of it.
 */
internal val globalHorizontalPadding = 16.dp

/**
 * Renders the loaded view in both light and dark themes. It calls the private view directly and
 * leaves every callback at its no-op default, so no view model is needed.
 */
@PreviewLightDark
@Composable
fun MobilityProgramScreenPreview() {
    // The regions list in the state below is empty, so this selected region does not appear among
    // the list entries passed to the region view.
    val region = TypeModel("2800000000000", "Амурская область")
    // The test instance is non-null, so the submit application button renders as enabled in the
    // preview.
    val model = ProgramMobilityModel.testInstance()
    // RTThemePreview hands a modifier to its content lambda, and that modifier is forwarded
    // unchanged to the view.
    RTThemePreview(modifier = Modifier.fillMaxSize()) { modifier ->
        MobilityProgramView(
            modifier = modifier,
            state = MobilityProgramState.Loaded(
                regions = emptyList(),
                selectedRegion = region,
                model = model,
            ),
        )
    }
}

/**
 * Entry point bound to a view model. It chooses what to draw from the current state and wires
 * every user action of the loaded view to the matching view model method.
 */
@Composable
fun MobilityProgramScreen(
    modifier: Modifier,
    viewModel: MobilityProgramViewModel,
) {
    // collectAsState subscribes to the view model's state flow, and each new emission recomposes
    // this function. The by delegate reads the current value.
    val state by viewModel.state.collectAsState()
    // The Box supplies the BoxScope that the loading spinner needs for align(Alignment.Center).
    Box(modifier = modifier) {
        // A delegated property cannot be smart cast. Binding the value to localState lets each
        // branch read Loaded or Error members without casting, and keeps every branch working on
        // the same snapshot.
        when(val localState = state) {
            is MobilityProgramState.Loading -> {
                // Modifier.align is only available inside the surrounding Box, which centers the
                // spinner in whatever space the caller's modifier gives.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            is MobilityProgramState.Loaded -> {
                // The method references are bound to this viewModel instance. Each callback
                // invokes the matching click handler, and the region callback passes along the
                // TypeModel the user picked. The caller's modifier is already on the Box, so the
                // list only fills it.
                MobilityProgramView(
                    modifier = Modifier.fillMaxSize(),
                    state = localState,
                    onSelectedRegion = viewModel::clickRegionItem,
                    onProfessionsButtonClick = viewModel::clickProfessionsButton,
                    onSubmitApplicationButtonClick = viewModel::clickSubmitApplicationButton,
                    onSubmitStatementButtonClick = viewModel::clickSubmitStatementButton,
                    onLinkOneButtonClick = viewModel::clickLinkOneButton,
                    onLinkTwoButtonClick = viewModel::clickLinkTwoButton,
                    onLinkThreeButtonClick = viewModel::clickLinkThreeButton,
                )
            }
            is MobilityProgramState.Error -> {
                // The fallback chain guarantees non-null text. If both localizedMessage and
                // message are null, toString yields at least the exception's class name, for
                // example a bare IllegalStateException shows as java.lang.IllegalStateException.
                val text = localState.throwable.let { throwable ->
                    throwable.localizedMessage
                        ?: throwable.message
                        ?: throwable.toString()
                }
                // The error view uses its own full-width modifier with a fixed 16dp padding rather
                // than the screen's modifier, and always shows the info icon.
                RTErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    icon = RTIcons.info,
                    text = text,
                )
            }
        }
    }
}

/**
 * Stateless rendering of a Loaded state. It accepts only Loaded, so the caller has to resolve
 * Loading and Error first. Every callback defaults to a no-op so the preview can omit them. Apart
 * from the fixed text, its output depends only on state.regions, state.selectedRegion and
 * state.model.
 */
@Composable
private fun MobilityProgramView(
    modifier: Modifier = Modifier,
    state: MobilityProgramState.Loaded,
    onSelectedRegion: (TypeModel) -> Unit = {},
    onProfessionsButtonClick: () -> Unit = {},
    onSubmitApplicationButtonClick: () -> Unit = {},
    onSubmitStatementButtonClick: () -> Unit = {},
    onLinkOneButtonClick: () -> Unit = {},
    onLinkTwoButtonClick: () -> Unit = {},
    onLinkThreeButtonClick: () -> Unit = {},
) {
    // Content is split into lazy items, so sections far below the fold are composed only when
    // scrolled near. The 16dp bottom padding keeps the last link button off the screen edge.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                bottom = 16.dp
            ),
    ) {
        // about program of mobility
        item {
            // Padding modifiers accumulate in order: the horizontal inset is applied first, then
            // 24dp is added above, which separates the first paragraph from the top of the list.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = globalHorizontalPadding
                    )
                    .padding(
                        top = 24.dp
                    ),
                text = "Подать заявку на участие Вы можете на портале «Работа России» - электронной площадки поиска вакансий и подбора персонала на территории Российской Федерации.",
                color = RTColors.Text.main,
                style = textStyle16sp400w,
            )
            // Second introductory paragraph in the same item, with a smaller 16dp top gap so it
            // reads as part of the same block.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = globalHorizontalPadding
                    )
                    .padding(
                        top = 16.dp
                    ),
                text = "В соответствии с Федеральными и региональными нормативно-правовыми актами РФ по вопросам повышения территориальной мобильности населения, Вы можете получить компенсацию части расходов по оплате стоимости проезда.",
                color = RTColors.Text.main,
                style = textStyle16sp400w,
            )
        }
        // Uses the danger accent color instead of the main text color, so the compensation lead-in
        // stands out from the surrounding paragraphs.
        item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 32.dp,
                    )
                    .padding(
                        start = globalHorizontalPadding,
                        end = globalHorizontalPadding,
                    ),
                text = "Для Вас, как участника действующей программы, положена следующая компенсация по оплате стоимости проезда:",
                color = RTColors.Accent.danger,
                style = textStyle16sp400w,
            )
        }
        // Only the first rule of this group gets an 8dp top gap. Rules 2 and 3 carry just the
        // horizontal inset and sit directly below.
        item {
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    top = 8.dp
                ).padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 1,
                title = "Дождитесь окончания действия программы",
                description = "Работодатель выплатит Вам компенсацию в размере 100% от стоимости проезда, но не более 1,5 тыс. км. Остальные 50% работодатель может получить за счет средств Вашего региона, из бюджета Вашего региона и Федерального бюджета.",
            )
        }
        // Second rule of the first group. Its number and text are passed as fixed arguments, so
        // the numbering does not follow item position.
        item {
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 2,
                title = "Подать заявку на участие в отборе на портале «Работа России»",
                description = "Работодатель обратится за компенсацией в установленные сроки и выплатит сотруднику сумму компенсации пропорционально периоду работы, но не менее 50% от стоимости проезда и не более 1,5 тыс. км.",
            )
        }

        // Third rule of the first group. It closes the list of compensation options before the
        // note paragraphs.
        item {
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 3,
                title = "Подать заявку в службу занятости Вашего региона",
                description = "Центр занятости населения выплатит компенсацию Вам лично в размере фактически произведенной оплаты стоимости проезда, но не более 100% от проезда и не более 1,5 тыс. км",
            )
        }

        // about program of mobility
        item {
            // Long strings are joined with + only to split lines in source. The runtime text is a
            // single paragraph shown in the danger color.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = globalHorizontalPadding,
                    )
                    .padding(
                        top = 24.dp,
                    ),
                text = "Обратите внимание: в случае направления в другой регион для трудоустройства, не по программе мобильности, " +
                        "работодатель возместит Вам расходы по оплате стоимости проезда.",
                color = RTColors.Accent.danger,
                style = textStyle16sp400w,
            )
        }
        // Paragraph pointing the user to the regional employment service. It uses the main text
        // color and a 16dp gap under the preceding note.
        item {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = globalHorizontalPadding,
                    )
                    .padding(
                        top = 16.dp,
                    ),
                text = "По всем вопросам, касающимся действующей программы мобильности, рекомендуем обратиться в службу занятости Вашего региона. " +
                        "Специалисты проконсультируют Вас, начиная с первого дня регистрации в ЦЗН.",
                color = RTColors.Text.main,
                style = textStyle16sp400w,
            )
        }
        // regions
        item {
            // The region view receives the selection and model straight from the state, plus the
            // region and professions callbacks. The insets stack: 16dp from the horizontal padding
            // plus 40dp start gives 56dp on the left and 16dp on the right.
            MobilityProgramRegionsView(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        top = 8.dp
                    )
                    .padding(
                        horizontal = globalHorizontalPadding
                    )
                    .padding(
                        start = 40.dp
                    ),
                regions = state.regions,
                selectedRegion = state.selectedRegion,
                model = state.model,
                onSelectedRegion = onSelectedRegion,
                onProfessionsButtonClick = onProfessionsButtonClick,
            )
        }
        // submit application button
        item {
            // let only names the top-padding modifier before extending it. The result is the same
            // as chaining 16dp top with the horizontal inset directly.
            Modifier.padding(
                top = 16.dp,
            ).let { modifier ->
                MobilityProgramRuleView(
                    modifier = modifier
                        .padding(
                            horizontal = globalHorizontalPadding
                        ),
                    number = 2,
                    title = "Подать заявку на участие в отборе на портале «Работа России»",
                    description = "Заявку необходимо подать в указанные в объявлении сроки.",
                )
            }
            // Enabled only when state.model is non-null. A Loaded state without a model still
            // shows the whole page but blocks this one action. Its insets match the region view:
            // 56dp start and 16dp end.
            RTButtonMain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp
                    )
                    .padding(
                        horizontal = globalHorizontalPadding
                    )
                    .padding(
                        start = 40.dp,
                    ),
                text = "ПОДАТЬ ЗАЯВКУ",
                enabled = state.model != null,
                onClick = onSubmitApplicationButtonClick,
            )
        }
        // submit statement button
        item {
            // The info text is built by concatenating three literals. The quoted program name
            // spans two of them, so an edit must keep the pieces joined in this order.
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    top = 16.dp,
                ).padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 3,
                title = "Подать заявление на подбор работников в службу занятости населения",
                description = "В заявлении необходимо указать " +
                        "цель подбора «Участие в реализации региональной программы повышения " + "мобильности трудовых ресурсов». " +
                        "Служба занятости населения окажет содействие работодателю в подборе необходимых работников."
            )
            // Unlike the application button, this button does not read state.model, so it renders
            // the same whatever the loaded model is.
            RTButtonMain(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp
                    )
                    .padding(
                        horizontal = globalHorizontalPadding
                    )
                    .padding(
                        start = 40.dp,
                    ),
                text = "ПОДАТЬ ЗАЯВЛЕНИЕ",
                onClick = onSubmitStatementButtonClick,
            )
        }
        // compensation rules
        item {
            // A larger 32dp top gap opens the section on compensation rules and sets it apart from
            // the action buttons above.
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    top = 32.dp
                ).padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 1,
                title = "возмещение работодателю части затрат на оплату стоимости проезда к месту работы и обратно к месту жительства",
                description = " — пока действует программа мобильности (вы можете узнать через службу занятости), работодатель может получить возмещение части расходов на оплату стоимости проезда к месту работы и обратно. " +
                            "Вам же, как участнику программы, возмещать ничего не нужно."
            )
        }
        // Second compensation rule. Its info text comes from three concatenated literals that form
        // one paragraph.
        item {
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 2,
                title = "возмещение работодателю части затрат на оплату стоимости проезда к месту работы и обратно к месту жительства",
                description = "— по окончании действия программы мобильности работодатель может получить возмещение части расходов на оплату стоимости проезда к месту работы и обратно в размере 50%. " +
                            "Второй половиной расходов работодатель может воспользоваться, если обратится в центр занятости населения с заявлением на участие в региональной программе " +
                            "«Содействие занятости населения». Частью расходов работодатель поделится с Вами в соответствии с трудовым договором."
            )
        }
        // Third compensation rule. Its long heading text goes into howToApplyText, and the
        // conditions for the payment go into infoText.
        item {
            MobilityProgramRuleView(
                modifier = Modifier.padding(
                    horizontal = globalHorizontalPadding
                ),
                number = 3,
                title = "возмещение Вам части расходов по оплате стоимости проезда к месту работы и обратно к месту жительства. Возмещение осуществляется центром занятости населения по месту Вашего трудоустройства.",
                description = "Для получения возмещения необходимо подать заявление на эту выплату в службу занятости населения по месту работы. " +
                           "Заявление можно подать в любой момент в периоде от 3 до 12 месяцев трудоустройства на возмещаемую работу в рамках действующей или уже закончившейся программы мобильности. " +
                           "При этом следует помнить следующий принцип: при несоблюдении хотя бы одного условия служба занятости не выплатит возмещение."
            )
        }
        // The heading and the three link buttons share one item. The Column applies the horizontal
        // inset once, so each child only sets its own top gap.
        item {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = globalHorizontalPadding
                    )
            ) {
                // text info
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp
                        ),
                    text = "Нормативные правовые акты",
                    color = RTColors.Text.main,
                    style = textStyle16sp600w,
                )
                // law
                RTButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 16.dp
                        ),
                    text = "Федеральный закон от 12.12.2023 №565 «О занятости населения в Российской Федерации», статья 33",
                    style = textStyle14sp400w.copy(
                        color = RTColors.Accent.brand
                    ),
                    onClick = onLinkOneButtonClick,
                )
                // law
                RTButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 8.dp,
                        ),
                    text = "Распоряжение Правительства РФ от 20.04.2015 № 696-р «Об утверждении перечня субъектов Российской Федерации, привлечение трудовых ресурсов в которые является приоритетным",
                    style = textStyle14sp400w.copy(
                        color = RTColors.Accent.brand
                    ),
                    onClick = onLinkTwoButtonClick,
                )
                // law
                RTButtonText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 8.dp,
                        ),
                    text = "Постановление Правительства Российской Федерации от 15 апреля 2014 г. № 298 «Об утверждении государственной программы Российской Федерации «Содействие занятости населения», утверждающее Правила предоставления и распределения субсидий из федерального бюджета бюджетам субъектов Российской ...",
                    style = textStyle14sp400w.copy(
                        color = RTColors.Accent.brand
                    ),
                    onClick = onLinkThreeButtonClick,
                )
            }
        }
    }
}
