/*
 * Renders the form for recording the outcome of a negotiation. NegotiationCreateScreen collects
 * the view model's state and shows a spinner, an error view or the form. NegotiationCreateView
 * draws the form from a Loaded state and passes every edit to a callback; the screen binds each
 * callback to the matching view model setter. The form therefore keeps no state of its own and
 * redraws only when the view model emits a new state. Which fields appear depends on the flags
 * that params exposes for the selected negotiation state and employment type.
 */
package com.melrazo.messages.presentation.negotiations

import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTIcons
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle12sp500w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTDateBlock
import com.melrazo.compose.design.view.RTDateRangeBlock
import com.melrazo.compose.design.view.RTDropdownSelector
import com.melrazo.compose.design.view.RTErrorView
import com.melrazo.compose.design.view.RTRadiobuttonBlock
import com.melrazo.compose.design.view.RTTextFieldBlock
import com.melrazo.compose.design.view.RTTitleDescription
import com.melrazo.compose.design.view.toAnnotatedString
import com.melrazo.core.domain.models.TypeModel
import com.melrazo.core.extension.toDate
import com.melrazo.messages.R
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.negotiations.NegotiationParams
import com.melrazo.messages.presentation.viewmodel.NegotiationCreateViewModel

/**
 * Used by both the scrolling column and the send button, so the fields and the button line up on
 * both edges.
 */
private val globalHorizontalPadding = 16.dp

/**
 * Renders the loaded form in light and dark themes with sample data and no view model, so every
 * callback keeps its no-op default.
 */
@PreviewLightDark
@Composable
fun NegotiationCreateScreenPreview() {
    val model = NegotiationModel.testInstance()

    // These are sample options. The dropdown and radio block display each one by its text.
    val negotiationStates = listOf(
        TypeModel(
            "ACCEPTED",
            "Гражданин принимается на работу"
        ),
        TypeModel(
            "REJECTED_CANDIDATE",
            "Отказ гражданина от переговоров или от работы"
        ),
        TypeModel(
            "REJECTED_MANAGER",
            "Кандидатура отклонена работодателем"
        ),
    )

    val employmentTypes = listOf(
        TypeModel(
            "PERMANENT",
            "Постоянное трудоустройство"
        ),
        TypeModel(
            "TEMPORARY",
            "Временное трудоустройство"
        ),
    )

    // Picks the first negotiation state and the second employment type. The unnamed dates fill the
    // negotiation and contract start dates in order, and the other dates are passed by name.
    val params = NegotiationParams(
        model.id,
        negotiationStates.firstOrNull(),
        employmentTypes[1],
        "10.01.2022".toDate("dd.MM.yyyy"),
        "01.01.2020".toDate("dd.MM.yyyy"),
        orderDate = "01.01.2022".toDate("dd.MM.yyyy"),
        contractDate = "20.01.2022".toDate("dd.MM.yyyy"),
        contractDateEnd = "01.05.2023".toDate("dd.MM.yyyy"),
    )

    RTThemePreview(
        modifier = Modifier.fillMaxSize(),
    ) { modifier ->
        NegotiationCreateView(
            modifier,
            NegotiationCreateState.Loaded(
                model,
                negotiationStates,
                employmentTypes,
                params,
            )
        )
    }
}

/**
 * Entry point bound to the view model. It picks one of three bodies by the current state, and each
 * new emitted state recomposes the Box.
 */
@Composable
fun NegotiationCreateScreen(
    modifier: Modifier,
    viewModel: NegotiationCreateViewModel
) {
    // Reads the view model's state through a delegated property, so reading it inside the Box
    // subscribes this composable to updates.
    val state by viewModel.state.collectAsState()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Binding the state to s lets each branch smart cast it. The delegated state property
        // itself cannot be smart cast.
        when (val s = state) {
            is NegotiationCreateState.Loading -> {
                // Modifier.align comes from the Box scope and centres the spinner within the
                // screen area.
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            is NegotiationCreateState.Loaded -> {
                // The method references are positional, so their order must match
                // NegotiationCreateView's parameter list exactly. Swapping two references with the
                // same signature, such as two (Long?) setters, would still compile but would send
                // edits to the wrong field.
                NegotiationCreateView(
                    modifier,
                    s,
                    viewModel::setNegotiationState,
                    viewModel::setEmploymentType,
                    viewModel::setContractDateStart,
                    viewModel::setContractDateStartAndEnd,
                    viewModel::setNegotiationDate,
                    viewModel::setOrderDate,
                    viewModel::setOrderNumber,
                    viewModel::setContractDate,
                    viewModel::setContractNumber,
                    viewModel::setJobTitle,
                    viewModel::setRejectedComment,
                    viewModel::clickSendButton
                )
            }
            is NegotiationCreateState.Error -> {
                // Tries localizedMessage, then message, then toString. Because toString never
                // returns null, text is always a non-null String.
                val text = s.throwable.localizedMessage
                    ?: s.throwable.message
                    ?: s.throwable.toString()
                RTErrorView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    icon = RTIcons.info,
                    text = text
                )
            }
        }
    }
}

/**
 * Stateless form. It reads the model and params from the Loaded state and only reports edits
 * through callbacks. Every callback defaults to a no-op, so the preview can pass just a modifier
 * and a state.
 */
@Composable
fun NegotiationCreateView(
    modifier: Modifier = Modifier,
    state: NegotiationCreateState.Loaded,
    onSelectNegotiationState: (TypeModel?) -> Unit = {},
    onSelectedEmploymentType: (TypeModel) -> Unit = {},
    onChangeContractDateStart: (Long?) -> Unit = {},
    onChangeContractDateStartAndEnd: (Long?, Long?) -> Unit = { _, _ ->},
    onChangeNegotiationDate: (Long?) -> Unit = {},
    onChangeOrderDate: (Long?) -> Unit = {},
    onOrderNumberChange: (String) -> Unit = {},
    onChangeContractDate: (Long?) -> Unit = {},
    onContractNumberChange: (String) -> Unit = {},
    onJobTitleChange: (String) -> Unit = {},
    onRejectedCommentChange: (String) -> Unit = {},
    onSendButtonClick: () -> Unit = {}
) {
    val model = state.model
    val params = state.params

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // weight(1f) gives this column the height left over after the send button, so the button
        // stays pinned below while the fields scroll. Because verticalScroll comes before padding,
        // the padding sits inside the scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = globalHorizontalPadding)
                .padding(vertical = 16.dp)
        ) {
            RTTitleDescription(
                modifier = Modifier,
                title = stringResource(R.string.fragment_negotiation_create_position_name_title),
                description = model.positionName
            )

            // The company row appears only when companyName is set, so the gap below the position
            // name appears only in that case.
            if (model.companyName != null) {
                RTTitleDescription(
                    modifier = Modifier.padding(top = 16.dp),
                    title = stringResource(R.string.fragment_negotiation_create_company_name_title),
                    description = model.companyName
                )
            }

            RTTitleDescription(
                modifier =
                Modifier.padding(top = 16.dp),
                title = stringResource(R.string.fragment_negotiation_create_candidate_fio_title),
                description = model.candidateFio
            )

            HorizontalDivider(
                modifier =
                Modifier.padding(vertical = 16.dp)
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(bottom = 6.dp),
                text = stringResource(R.string.fragment_negotiation_create_negotiation_state_hint),
                style = textStyle12sp500w,
                color = RTColors.black30
            )

            // The selected value comes from params and the options come from the state. A
            // selection is reported as a nullable TypeModel through onSelectNegotiationState.
            RTDropdownSelector(
                modifier = Modifier.fillMaxWidth(),
                selectedItem = params.negotiationState,
                availableItems = state.negotiationStates,
                placeholder = stringResource(com.melrazo.core.R.string.select_value),
                onSelectItem = onSelectNegotiationState,
                converter = { it.text },
                readonly = false
            )

            // Employment type radio options. The title click does nothing, and a checked option is
            // reported through onSelectedEmploymentType.
            RTRadiobuttonBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                title = stringResource(R.string.fragment_negotiation_create_employment_type_hint),
                linkInteractionListener = {},
                availableItems = state.employmentTypes,
                selectedItem = params.employmentType,
                converter = { it.text },
                descriptionItemFactory = { null }, error = null, required = false, enabled = true,
                onSelectItem = onSelectedEmploymentType
            )

            // Substituting an empty string gives the text field a non-null value. It is computed
            // outside the branches but only read in the accepted branch.
            val orderNumber = params.orderNumber ?: ""
            // In the accepted state, the contract start field depends on the employment type.
            // Permanent shows a single start date, and temporary shows a start and end range. If
            // neither flag is set, no contract date field appears.
            if (params.isNegotiationStateAccepted) {
                if (params.isEmploymentTypePermanent) {
                    DateBlock(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        title = stringResource(R.string.fragment_negotiation_create_contract_date_start_hint),
                        dateMillis = params.contractDateStart?.time,
                        onChangeDate = onChangeContractDateStart,
                        placeholder = stringResource(com.melrazo.core.R.string.choose_date)
                    )
                } else if (params.isEmploymentTypeTemporary) {
                    // Supplies the 12dp gap that other blocks put in their own top padding,
                    // because this caption is a separate Text above the range block.
                    Spacer(modifier = Modifier.size(12.dp))

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)
                            .padding(bottom = 6.dp),
                        text = stringResource(R.string.fragment_negotiation_create_contract_date_start_and_end_hint),
                        style = textStyle12sp500w,
                        color = RTColors.black30
                    )

                    // Reports start and end together through one callback, unlike the single-date
                    // blocks, which each have their own setter.
                    RTDateRangeBlock(
                        modifier = Modifier.fillMaxWidth(),
                        startDateMillis = params.contractDateStart?.time,
                        endDateMillis = params.contractDateEnd?.time,
                        onChangeDate = onChangeContractDateStartAndEnd,
                        placeholder = stringResource(com.melrazo.core.R.string.choose_date),
                        linkInteractionListener = { }
                    )
                }
            }

            // The negotiation date appears in every state, between the contract dates and the
            // state-specific fields.
            DateBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                title = stringResource(R.string.fragment_negotiation_create_negotiation_date_hint),
                dateMillis = params.negotiationDate?.time,
                onChangeDate = onChangeNegotiationDate,
                placeholder = stringResource(com.melrazo.core.R.string.choose_date)
            )

            // The accepted state shows order date, order number, contract date, contract number
            // and job title. Each rejected state shows a single text field instead. If none of the
            // three flags is set, only the fields above appear.
            if (params.isNegotiationStateAccepted) {
                DateBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    title = stringResource(R.string.fragment_negotiation_create_order_date_hint),
                    dateMillis = params.orderDate?.time,
                    onChangeDate = onChangeOrderDate,
                    placeholder = stringResource(com.melrazo.core.R.string.choose_date)
                )
                // The order number is shown from the orderNumber value computed earlier, so a null
                // number appears as an empty field.
                RTTextFieldBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    text = orderNumber,
                    onTextChange = onOrderNumberChange,
                    placeholder = "Введите номер",
                    title = stringResource(R.string.fragment_negotiation_create_order_number_hint).toAnnotatedString { }, description = null,
                )

                DateBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    title = stringResource(R.string.fragment_negotiation_create_contract_date_hint),
                    dateMillis = params.contractDate?.time,
                    onChangeDate = onChangeContractDate,
                    placeholder = stringResource(com.melrazo.core.R.string.choose_date)
                )

                // As with the other text fields, a null value becomes an empty string and each
                // keystroke goes to its own callback.
                RTTextFieldBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    text = params.contractNumber ?: "",
                    onTextChange = onContractNumberChange,
                    placeholder = "Введите номер",
                    title = stringResource(R.string.fragment_negotiation_create_contract_number_hint).toAnnotatedString { }, description = null,
                )

                RTTextFieldBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    text = params.jobTitle ?: "",
                    onTextChange = onJobTitleChange,
                    placeholder = "Введите должность, профессию",
                    title = stringResource(R.string.fragment_negotiation_create_position_name_title).toAnnotatedString { }, description = null,
                )
            } else if (params.isNegotiationStateRejectedCandidate) {
                // Text field for the candidate-rejected state. It reports edits through
                // onRejectedCommentChange.
                RTTextFieldBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    text = params.rejectedComment ?: "",
                    onTextChange = onRejectedCommentChange,
                    placeholder = "Выберите причину",
                    title = stringResource(R.string.fragment_negotiation_create_rejected_candidate_hint).toAnnotatedString { }, description = null,
                )
            } else if (params.isNegotiationStateRejectedManager) {
                // Same callback and text source as the candidate branch. Only the label resource
                // differs.
                RTTextFieldBlock(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    text = params.rejectedComment ?: "",
                    onTextChange = onRejectedCommentChange,
                    placeholder = "Выберите причину",
                    title = stringResource(R.string.fragment_negotiation_create_rejected_manager_hint).toAnnotatedString { }, description = null,
                )
            }
        }

        // Sits outside the scrolling column, so it stays visible at the bottom. It is always
        // enabled and calls onSendButtonClick on every tap.
        RTButtonMain(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
                .padding(horizontal = globalHorizontalPadding),
            text = stringResource(com.melrazo.core.R.string.send),
            enabled = true,
            onClick = onSendButtonClick
        )
    }
}

/**
 * Shared date field: a caption styled like the form's other hints placed above an RTDateBlock.
 * Callers convert a Date to milliseconds with ?.time, so an unset date arrives as null.
 */
@Composable
private fun DateBlock(
    modifier: Modifier = Modifier,
    title: String = "",
    dateMillis: Long? = null,
    placeholder: String = "",
    onChangeDate: (Long?) -> Unit = {},
) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(bottom = 6.dp),
            text = title,
            style = textStyle12sp500w,
            color = RTColors.black30
        )

        // Passes readonly as false and a no-op link listener. The picked value goes straight
        // to onChangeDate as nullable milliseconds.
        RTDateBlock(
            modifier = Modifier.fillMaxWidth(),
            readonly = false,
            dateMillis = dateMillis,
            placeholder = placeholder,
            linkInteractionListener = { },
            onChangeDate = onChangeDate
        )
    }
}
