/*
 * Renders one catalog card for a service: an optional title strip, one button per action, and an
 * optional about-service button. Actions come from the service's action list, with null counted as
 * empty, after passing through withCaption. The first action gets the main button style and the
 * rest get the secondary style. A read-only action's button is disabled, and a non-blank reason
 * adds an orange status line under it. The view keeps no state and only forwards clicks through
 * onAction and onAboutService.
 */
package com.melrazo.services.presentation.view.docrequests

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.RTStatusColor
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.compose.design.view.RTButtonSecondary
import com.melrazo.compose.design.view.RTStatusView
import com.melrazo.compose.forms.json.entity.action.FJBffRequest
import com.melrazo.core.domain.models.services.dto.ActionDTO
import com.melrazo.core.domain.models.services.dto.SznServicesDTO
import com.melrazo.services.R

/**
 * Only the top corners are rounded, so the title strip sits flush under the card's top edge and
 * its bottom edge meets the white body square.
 */
private val titleBgsShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
private val titleStyle: TextStyle = textStyle14sp600w.copy(color = RTColors.black)

@Composable
fun DocRequestCatalogItemView(
    service: SznServicesDTO,
    onAction: (ActionDTO) -> Unit,
    onAboutService: (FJBffRequest) -> Unit,
    modifier: Modifier,
) {
    // A null action list becomes empty, so the loop draws nothing and the about-service button
    // below takes the main style.
    val actions = (service.actions ?: emptyList()).withCaption()
    val request = service.manualBff

    Card(
        modifier = modifier,
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(RTColors.white)
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val serviceName = service.name
            // A null or blank name skips the title strip entirely, and the column's 12dp spacing
            // then applies only between the buttons.
            if (!serviceName.isNullOrBlank()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(RTColors.blueBgs, titleBgsShape)
                        .padding(12.dp),
                    text = serviceName,
                    style = titleStyle,
                )
            }

            // Only index 0 picks the main style: three actions give one main button followed by
            // two secondary ones.
            actions.forEachIndexed { i, action ->
                if (i == 0) {
                    RTButtonMain(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = action.name,
                        enabled = !action.readOnly,
                        onClick = { onAction(action) },
                    )
                } else {
                    RTButtonSecondary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = action.name,
                        enabled = !action.readOnly,
                        onClick = { onAction(action) },
                    )
                }
                val roReason = action.roReason
                // The reason is shown only for read-only actions, so a reason on an enabled action
                // is ignored, and a read-only action with a blank reason shows just the disabled
                // button.
                if (action.readOnly && !roReason.isNullOrBlank()) {
                    RTStatusView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        statusColor = RTStatusColor.Orange,
                        text = roReason,
                    )
                }
            }

            // Without manualBff there is no about-service button, so a service with no actions and
            // no request shows only its title.
            if (request != null) {
                val name = stringResource(R.string.certificates_and_extracts_about_service)

                // Without actions the about-service button becomes the primary one
                if (actions.isEmpty()) {
                    RTButtonMain(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = name,
                        onClick = { onAboutService(request) },
                    )
                } else {
                    // This button comes after the action loop, so it is always the last child of
                    // the column.
                    RTButtonSecondary(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = name,
                        onClick = { onAboutService(request) },
                    )
                }
            }
        }
    }
}
