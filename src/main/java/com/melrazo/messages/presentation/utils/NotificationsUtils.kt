/*
 * Turns text with inline anchor tags into a spannable CharSequence in which each link's text is
 * clickable and reports its numeric index.
 */
package com.melrazo.messages.presentation.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.melrazo.core.presentation.util.spans.CustomClickableSpan

object NotificationsUtils {
    // Matches <a urlDtoIndex=N>text</a>; group 1 is the index, group 2 the link text
    private val regex = Regex("<a urlDtoIndex=(\\d+)>(.*?)</a>")

    fun getLinkText(
        rawText: String,
        onLinkClick: (urlDtoIndex: Int) -> Unit
    ): CharSequence {
        val spannable = SpannableStringBuilder()
        var currentIndex = 0

        // Walks the matches in order, copying the untagged text before each one and then only the
        // link text, so tags never reach the output; e.g. "Go <a urlDtoIndex=2>here</a>." gives
        // "Go here." with "here" reporting 2.
        regex.findAll(rawText).forEach { matchResult ->
            val plainText = rawText.substring(
                currentIndex,
                matchResult.range.first
            )
            spannable.append(plainText)

            val urlDtoIndex = matchResult.groupValues[1].toInt()
            val linkText = matchResult.groupValues[2]

            val start = spannable.length
            spannable.append(linkText)
            val end = spannable.length
            spannable.setSpan(
                CustomClickableSpan(onClick = { onLinkClick(urlDtoIndex) }),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // range.last is inclusive, so +1 resumes just past the closing tag.
            currentIndex = matchResult.range.last + 1
        }

        // With no matches, the whole raw text is appended unchanged.
        val remainingText = rawText.substring(currentIndex)
        spannable.append(remainingText)

        return spannable
    }
}
