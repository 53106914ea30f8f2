/*
 * Renders an HTML string as styled, clickable Compose text. The composable converts the markup
 * into an AnnotatedString and hands it the caller's listener, so that link taps go back to the
 * caller. It then draws the result with a fixed 14sp style. A preview feeds it a sample page that
 * has external links and an in-page anchor, and shows the last tapped URL below the text.
 */
package com.melrazo.compose.forms.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import be.digitalia.compose.htmlconverter.htmlToAnnotatedString

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.compose.design.theme.textStyle14sp400w

/**
 * The conversion is cached by html alone. If the same html arrives with a different
 * linkInteractionListener, the text keeps the listener captured at the first conversion.
 */
@Composable
fun FormHtmlText(
    modifier: Modifier = Modifier,
    html: String,
    linkInteractionListener: LinkInteractionListener
) {
    // Конвертация HTML в AnnotatedString

    val annotatedText     = remember(html) { htmlToAnnotatedString(html, linkInteractionListener = linkInteractionListener) }

    // The style is always styleText, so callers can shape layout through modifier but cannot
    // change font or color.
    Text(
        text = annotatedText,
        modifier = modifier,
        style = styleText
    )
}

/**
 * Built once when the file loads, from the shared 14sp style with only the color replaced.
 */
private val styleText  =   textStyle14sp400w.copy(color = RTColors.black_0d7)

/**
 * Used only by the preview. It has three list links, one inline link and a fragment link to a
 * heading inside the same page, and trimIndent strips the common leading indent.
 */
private val htmlPage = """
    <!DOCTYPE html>
    <html lang="ru">
        <head>
            <meta charset="UTF-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <title>Пример страницы со ссылками</title>
        </head>
        <body>
            <h1>Моя страница с интересными ссылками</h1>
            <p>Вот несколько полезных ссылок:</p>
            <ul>
                <li>
                    <a href="https://www.google.com" target="_blank">Ссылка на Google</a> [3]
                </li>
                <li>
                    <a href="https://ru.wikipedia.org/" target="_blank">Ссылка на Википедию</a> [3]
                </li>
                <li>
                    <a href="https://yandex.ru/">Перейти к первому разделу</a> [14]
                </li>
            </ul>
            <p>
                Это <a href="https://example.com">еще одна ссылка</a>, расположенная прямо в тексте [3].
            </p>
            <div id="раздел_1">
                <h2 id="раздел_2">Первый раздел</h2>
                <p>Здесь находится контент первого раздела страницы.</p>
                <p>
                    Вы можете сослаться на этот раздел с помощью <a href="#раздел_2">ссылки на заголовок</a> [14].
                </p>
            </div>
        </body>
    </html>
""".trimIndent()

@Composable @Preview
private fun ForHtmlTextPreview() {
    // Holds the last tapped URL. The empty starting value keeps the footer hidden until the first
    // tap.
    val state = remember { mutableStateOf("") }
    RTTheme {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Remembered so that every recomposition passes the same listener instance.
            val listener = remember {
                // Treats each tapped annotation as a LinkAnnotation.Url and stores its url, which
                // recomposes the column and shows the footer.
                LinkInteractionListener { linkAnnotation ->
                    val url = (linkAnnotation as LinkAnnotation.Url).url
                    // Обработка кликов по ссылкам внутри HTML
                    state.value = url
                }
            }
            FormHtmlText(
                modifier        = Modifier.fillMaxWidth().weight(1f),
                html            = htmlPage,
                linkInteractionListener = listener
            )

            if (state.value.isNotEmpty()) {
                Text(text = "Last URL: ${state.value}", modifier = Modifier.fillMaxWidth().padding(16.dp))
            }
        }
    }
}
