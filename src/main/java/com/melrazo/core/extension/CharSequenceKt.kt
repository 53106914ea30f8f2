/*
 * Text validation, null-tolerant trimming and span helpers. Validators match the whole text
 * against a character-class regex and accept empty input. Span helpers copy the text into a
 * SpannableString, find the first occurrence of subText (the whole text by default) and attach one
 * span over it. The resource-id overloads resolve a dimension through the supplied getDimension
 * and then delegate to the pixel overloads.
 */
package com.melrazo.core.extension

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.util.Patterns
import androidx.annotation.CheckResult
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.melrazo.core.R
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.util.TextHelper
import com.melrazo.core.presentation.util.spans.CustomTypefaceSpan
import com.melrazo.core.presentation.util.spans.ParagraphSpacingSpan

/**
 * Allows only Cyrillic letters (including ё/Ё), digits, slash, dot, hyphen and space, so "12/3"
 * passes and "12a" fails.
 */
fun CharSequence.isHouseAllowedCharacters(): Boolean =
        isEmpty() || ("[а-яА-ЯёЁ0-9/.\\- ]*").toRegex().matches(this)

/**
 * True when at least one Cyrillic character appears anywhere, not only when all of them are
 * Cyrillic, so "abc д" passes.
 */
fun CharSequence.isCyrillic(): Boolean =
        isEmpty() || (".*\\p{InCyrillic}.*").toRegex().matches(this)

fun CharSequence.isEmailAddressValid() =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Both variants accept Cyrillic and Latin letters, digits, quotes, hyphen, parentheses, ampersand,
 * comma, dot and space; the minor variant also permits a colon.
 */
fun CharSequence.isPositionAllowedCharacters(isMinor: Boolean): Boolean {
    return this.isEmpty()
            || if (isMinor) "[а-яА-ЯёЁa-zA-Z0-9\"\\-()&,.: ]*".toRegex().matches(this)
    else "[а-яА-ЯёЁa-zA-Z0-9\"\\-()&,. ]*".toRegex().matches(this)

}

fun CharSequence?.orEmpty(): CharSequence = this ?: ""

/**
 * Null or whitespace-only input yields an en dash, so "  " shows "–" while " a " shows "a".
 */
fun CharSequence?.orDash(): CharSequence {
    return this?.trim()?.takeIf { it.isNotEmpty() } ?: "–"
}

fun CharSequence?.toTrimmedString(): String = this?.toString()?.trim() ?: ""

/**
 * Unlike toTrimmedString, blank input gives null instead of an empty string.
 */
fun CharSequence?.toTrimmedStringOrNull(): String? =
        this?.toString()?.trim()?.takeIf { it.isNotEmpty() }

@CheckResult
fun CharSequence.withMarginSpan(
        subText: String = toString(),
        @DimenRes marginResId: Int,
        getDimension: (Int) -> Int
): CharSequence =
        withMarginSpan(subText, getDimension(marginResId))

@CheckResult
fun CharSequence.withMarginSpan(
        subText: String = toString(),
        @Px marginInPx: Int,
): CharSequence {
    val spannableText = SpannableString.valueOf(this)
    // subText must occur in the text and only its first occurrence is spanned; for example, "Hello
    // world" with "world" spans 6 to 11.
    val subStart = spannableText.indexOf(subText)
    val subEnd = subStart + subText.length

    // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span and text at its end
    // does not. Here the first line gets no indent and the following lines are indented by
    // marginInPx.
    spannableText.setSpan(
            LeadingMarginSpan.Standard(0, marginInPx),
            subStart,
            subEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableText
}

@CheckResult
fun CharSequence.withParagraphSpacingSpan(
        subText: String = toString(),
        @DimenRes spacingResId: Int,
        getDimension: (Int) -> Int
): Spannable =
        withParagraphSpacingSpan(subText, getDimension(spacingResId))

@CheckResult
fun CharSequence.withParagraphSpacingSpan(
        subText: String = toString(),
        @Px spacingInPx: Int,
): Spannable {
    val spannableText = SpannableString.valueOf(this)
    val subStart = spannableText.indexOf(subText)
    val subEnd = subStart + subText.length

    // Returns Spannable rather than CharSequence, so callers can attach further spans to the
    // result.
    spannableText.setSpan(
            ParagraphSpacingSpan(spacingInPx),
            subStart,
            subEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableText
}

@CheckResult
fun CharSequence.withTypefaceSpan(
        subText: String = toString(),
        subTextTypeface: Typeface
): CharSequence {
    val spannableText = SpannableString.valueOf(this)
    val subStart = spannableText.indexOf(subText)
    val subEnd = subStart + subText.length

    spannableText.setSpan(
            CustomTypefaceSpan(subTextTypeface),
            subStart,
            subEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableText
}

@CheckResult
fun CharSequence.withColorSpan(
        subText: String,
        @ColorInt subTextColor: Int,
): CharSequence {
    val spannableText = SpannableString.valueOf(this)
    // There is no subText default, so the colored fragment must always be named.
    val subStart = spannableText.indexOf(subText)
    val subEnd = subStart + subText.length

    spannableText.setSpan(
            ForegroundColorSpan(subTextColor),
            subStart,
            subEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return spannableText
}

/**
 * Delegates to TextHelper, passing the resource ids for the bullet gap, color and radius.
 */
fun CharSequence.toBulletList(
        resources: ResourcesRepo,
        @DimenRes gapWidthResId: Int = R.dimen.bullet_gap_width,
        @ColorRes colorResId: Int = R.color.colorPrimary,
        @DimenRes radiusResId: Int = R.dimen.bullet_radius
): CharSequence =
        TextHelper.createBulletList(resources, this, gapWidthResId, colorResId, radiusResId)
