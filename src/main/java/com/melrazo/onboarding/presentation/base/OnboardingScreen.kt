/*
 * Shows a swipeable series of onboarding pages. Each page has an image, a title, a scrollable list
 * of dot-marked bullets and optional text, with a close button above and a page indicator and main
 * button below. One pager state drives the pager and the indicator, and it decides whether the
 * main button moves to the next page or finishes. The top-end close icon calls onFinish, and so
 * does the main button on the last page; the caller decides what finishing does.
 */
package com.melrazo.onboarding.presentation.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle15sp400w
import com.melrazo.compose.design.theme.textStyle22sp600w
import com.melrazo.compose.design.view.RTButtonMain
import com.melrazo.onboarding.R
import com.melrazo.onboarding.domain.model.OnboardingPage
import com.melrazo.onboarding.presentation.view.PageIndicator
import com.melrazo.core.R as CoreR

import kotlinx.coroutines.launch

/**
 * Fraction of the screen width used as padding on each side of the page image; a 360dp-wide screen
 * gets about 54.8dp per side, leaving about 250dp for the image.
 */
private const val IMAGE_HORIZONTAL_PADDING_FRACTION = 0.15227273f

/**
 * Renders the pages in list order; onFinish defaults to a no-op, which the preview relies on.
 */
@Composable
fun OnboardingScreen(
    pages: List<OnboardingPage>,
    onFinish: () -> Unit = {},
) {
    // The close string is also the main button's title on the last page, so it is resolved once
    // here.
    val closeContentDesc = stringResource(CoreR.string.close)
    val nextBtnTitle = stringResource(CoreR.string.next)

    // The page count is given as a lambda reading pages.size, and this same state feeds the
    // indicator and the button logic below.
    val pagerState = rememberPagerState(pageCount = { pages.size })
    // Scope bound to this composition; it runs the suspending scroll animation from the click
    // handler and is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Read from the current configuration, so the padding follows width changes such as rotation.
    val horizontalPadding =
        LocalConfiguration.current.screenWidthDp.dp * IMAGE_HORIZONTAL_PADDING_FRACTION

    // The close button sits at the top-end while the column fills the box; the column's 60dp top
    // spacer keeps page content out of the button's area.
    Box(modifier = Modifier.fillMaxSize()) {
        IconButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp),
            onClick = onFinish
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                imageVector = ImageVector.vectorResource(CoreR.drawable.ic_close),
                contentDescription = closeContentDesc,
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            // Weighted to take the height left after the fixed spacers, indicator and button, so
            // page content shrinks instead of pushing the button off-screen.
            HorizontalPager(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = pagerState
            ) { pageIndex ->
                val page = pages[pageIndex]
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Width is the padded screen width, and the fixed aspect ratio sets the
                    // height; at 250dp wide the image is about 212dp tall.
                    Image(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = horizontalPadding)
                            .aspectRatio(1.176923f),
                        painter = painterResource(page.imageResId),
                        contentDescription = null,
                        contentScale = ContentScale.Fit
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    Text(
                        modifier = Modifier.padding(horizontal = 40.dp),
                        text = page.header,
                        textAlign = TextAlign.Center,
                        style = textStyle22sp600w
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The weight gives bullets and text the height left under the image and title,
                    // and the page scrolls vertically instead of clipping long content; each page
                    // remembers its own scroll state.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 40.dp)
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        page.body.forEach { bullet ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.Start,
                            ) {
                                // A 6dp brand-coloured dot; the rows align tops, and the 8dp top
                                // padding lowers the dot toward the first text line.
                                Box(
                                    modifier = Modifier
                                        .padding(end = 8.dp, top = 8.dp)
                                        .size(6.dp)
                                        .clip(CircleShape)
                                        .background(RTColors.Accent.brand)
                                )
                                Text(
                                    text = bullet,
                                    style = textStyle15sp400w
                                )
                            }
                        }
                        // Optional free text after the bullets; nothing is added when it is null.
                        page.footer?.let { itText ->
                            Text(
                                text = itText,
                                style = textStyle15sp400w
                            )
                        }
                    }

                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Reads currentPage during composition, so the indicator updates as the pager settles
            // on a new page.
            PageIndicator(
                pageCount = pages.size,
                currentPage = pagerState.currentPage
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Reading currentPage here recomposes the button as well, so its title and action
            // switch together; with three pages lastIndex is 2, so only index 2 shows the close
            // title.
            val isLastPage = pagerState.currentPage == pages.lastIndex
            val mainBtnModifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 48.dp)
            val nextPageBtnTitle = if (isLastPage) closeContentDesc else nextBtnTitle
            RTButtonMain(
                modifier = mainBtnModifier,
                text = nextPageBtnTitle,
                onClick = {
                    if (isLastPage) {
                        onFinish()
                        // The labeled return exits the click lambda, so no scroll is started past
                        // the last page.
                        return@RTButtonMain
                    }
                    scope.launch {
                        // Animates one page forward from the page current at click time, so a
                        // click on page 0 targets page 1.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            )
        }
    }
}

@Preview
@Composable
fun OnboardingScreenPreview() {
    // A single page with bullets and no text, so the preview opens on the last page and the button
    // shows the close title.
    val pages = listOf(
        OnboardingPage(
            imageResId = R.drawable.post_auth_page_1,
            header = "Доработано мобильное приложение!\nТеперь возможно:",
            body = listOf(
                "Заполнить актуальные формы вакансий",
                "Подавать заявления на услуги",
                "Работать с индивидуальным планом, профилированием и другими новыми возможностями приложения"
            )
        )
    )
    RTThemePreview(Modifier.fillMaxSize()) {
        OnboardingScreen(pages = pages)
    }
}
