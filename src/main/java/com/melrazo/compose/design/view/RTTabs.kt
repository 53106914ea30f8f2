/*
 * Draws a horizontally scrolling row of text tabs for any item type T, with an optional error
 * message above the row. RTTabs goes through the list, marks the item equal to selectedTab, and
 * passes each item to RTTabItem. RTTabItem turns the item into a title with converter and sends
 * clicks back through onItemClick. The caller owns the selection: the tabs only report clicks, so
 * the highlight moves only when the caller passes a new selectedTab. Each item measures its own
 * title after layout and uses that width for the underline under the selected tab.
 */
package com.melrazo.compose.design.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp500w

private val tabTitleStyle = textStyle14sp500w

@Composable
fun <T> RTTabs(
    modifier: Modifier,
    tabItems: List<T>,
    selectedTab: T?,
    converter: (T) -> String,
    onItemClick: (T) -> Unit,
    error: String?,
    linkInteractionListener: LinkInteractionListener
) {
    // The scroll state is remembered, so the row keeps its scroll offset when the selection
    // changes and the row recomposes.
    val state = rememberScrollState()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (error != null) {
            // The modifier passed to RTTabs is applied to the column only, so any size or padding
            // in it does not affect this error text or the tab items.
            RTTextError(modifier = Modifier, text = error, linkInteractionListener = linkInteractionListener)
        }
        Row(
            modifier = Modifier
                .horizontalScroll(state)
                .padding(horizontal = 16.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            for (item in tabItems) {
                // Selection uses equals, so if several items are equal, every one of them is shown
                // as selected.
                val isSelected = item == selectedTab
                RTTabItem(
                    modifier = Modifier,
                    item = item,
                    isSelected = isSelected,
                    converter = converter
                ) { onItemClick(item) }
            }
        }
    }
}

@Composable
private fun <T> RTTabItem(
    modifier: Modifier,
    item: T,
    isSelected: Boolean,
    converter: (T) -> String,
    onItemClick: () -> Unit
) {
    // This is the number of pixels per dp at the current density. For example, at density 2.0 it
    // is 2f, so a 120 px title gives a 60 dp underline.
    val toPx = LocalDensity.current.run { 1.dp.toPx() }
    // Holds the title size in px as last reported by layout. It is null before the first layout
    // pass, so the underline is 0 dp wide until measurement updates this state and triggers
    // recomposition.
    val state = remember { mutableStateOf<IntSize?>(null) }
    Box(
        modifier = modifier
            .clickable { onItemClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .padding(vertical = 8.dp, horizontal = 0.dp)
                .onGloballyPositioned { state.value = it.size },
            text = converter(item),
            style = tabTitleStyle,
            color = if (isSelected) RTColors.Accent.brand else RTColors.black60,
        )
        if (isSelected) {
            // Underline as wide as the measured title, converted from px to dp
            Box(
                modifier = Modifier
                    .height(2.dp)
                    .width((((state.value?.width ?: 0) / toPx).dp))
                    .background(RTColors.Accent.brand)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

@Preview
@Composable
private fun RTTabsPreview() {
    val list = remember { listOf("One", "two two", "three three", "four", "five five") }
    val state = remember { mutableStateOf(list.first()) }
    // Both rows read and write the same state, so a click in either row moves the selection in
    // both. The second row also shows the error line.
    RTThemePreview("RTTabs") {
        RTTabs(
            modifier = Modifier,
            tabItems = list,
            selectedTab = state.value,
            converter = { it },
            onItemClick = { state.value = it },
            error = null,
            linkInteractionListener = LinkInteractionListener { }
        )
        RTTabs(
            modifier = Modifier,
            tabItems = list,
            selectedTab = state.value,
            converter = { it },
            onItemClick = { state.value = it },
            error = "Tabs error",
            linkInteractionListener = LinkInteractionListener { }
        )
    }
}

@Preview
@Composable
private fun RTTabItemPreview() {
    val item = remember { "Title" }
    val state = remember { mutableStateOf(false) }
    RTThemePreview("RTTabItems") {
        // The two items always have opposite selection and share one toggle, so clicking either
        // one swaps which item is underlined.
        RTTabItem(
            modifier = Modifier,
            item = item,
            isSelected = state.value,
            converter = { it }
        ) { state.value = !state.value }
        RTTabItem(
            modifier = Modifier,
            item = item,
            isSelected = !state.value,
            converter = { it }
        ) { state.value = !state.value }
    }
}
