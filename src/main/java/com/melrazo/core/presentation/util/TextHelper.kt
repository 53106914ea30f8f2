/*
 * Builds styled CharSequence and String values for display: colored required-field asterisks,
 * bulleted lists, Russian year and month phrases, and masked phone numbers. The overloads that
 * take resource IDs resolve them first, through a Context or a ResourcesRepo, and then hand the
 * results to the overload that does the span work. The bullet path passes resolver functions
 * rather than resolved values. No state is kept between calls, so the functions can be called in
 * any order.
 */
package com.melrazo.core.presentation.util

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.extension.getCompatColor

/**
 * An object that provides text manipulation utilities.
 *
 * This object contains various functions to manipulate text
 * for UI presentation.
 */
object TextHelper {

    /**
     * paintAsterisk appends this character and removeAsterisk strips it, so both agree on the same
     * single character.
     */
    private const val ASTERISK_SYMBOL = '*'

    /**
     * Appends an asterisk to the given string and applies color spans
     * to the text and to the asterisk.
     *
     * @param context The application context.
     * @param text The original string.
     * @param textColor The color to apply to the text before the asterisk.
     * @param asteriskColor The color resource to apply to the asterisk itself, defaults to [R.color.colorNegative].
     * @return A [CharSequence] with colored spans applied.
     */
    fun paintAsterisk(
        context: Context,
        text: String,
        @ColorInt textColor: Int,
        @ColorRes asteriskColor: Int = R.color.colorNegative
    ): CharSequence {

        // For text "Name" the result is "Name*", of length 5: the first span covers indices 0 to 4
        // (end exclusive) and the second covers only index 4, the asterisk.
        val spannableString = SpannableString.valueOf("$text$ASTERISK_SYMBOL")

        // With INCLUSIVE_EXCLUSIVE, text inserted at the span start takes the text color but text
        // inserted at its end does not; for empty text this span has zero length.
        spannableString.setSpan(
            ForegroundColorSpan(textColor),
            0,
            spannableString.length - 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The asterisk color is resolved from a resource here, unlike textColor, which callers
        // pass as an already resolved color int.
        spannableString.setSpan(
            ForegroundColorSpan(context.getCompatColor(asteriskColor)),
            spannableString.length - 1,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * Paints the text at the given resource id and applies an asterisk at the end.
     *
     * @param context The application context.
     * @param textResId The resource id of the string to be formatted.
     * @param textColorResId The resource id of the color to apply to the text.
     * @return A [CharSequence] with colored spans applied.
     */
    fun paintAsterisk(
        context: Context,
        @StringRes textResId: Int,
        @ColorRes textColorResId: Int
    ): CharSequence {

        // Both the string and the text color are resolved before delegating, and the default
        // asterisk color applies.
        val string = context.getString(textResId)

        return paintAsterisk(context, string, context.getCompatColor(textColorResId))
    }

    /**
     * Removes all occurrences of the asterisk character (*)
     * from the given string.
     *
     * @return The string without asterisks or `null` if the
     * original string was `null`.
     */
    fun removeAsterisk(text: String?): String? =
        text?.replace("$ASTERISK_SYMBOL", "")

    /**
     * Returns the formatted CharSequence with a bulleted
     * list based on the given string.
     *
     * Each line of the text becomes an item of the list;
     * double newlines (`\n\n`) are treated as single ones.
     *
     * @param context The context used to get the resources.
     * @param text The string to format.
     * @param gapWidthResId The resource ID of the
     * dimension to use for the bullet gap width.
     * Defaults to [R.dimen.bullet_gap_width].
     * @param colorResId The resource ID of the
     * color to use for the bullet color.
     * Defaults to [R.color.colorPrimary].
     * @param radiusResId The resource ID of the
     * dimension to use for the bullet radius.
     * Defaults to [R.dimen.bullet_radius].
     *
     * @return The formatted CharSequence.
     */
    fun createBulletList(
        context: Context,
        text: CharSequence,
        @DimenRes gapWidthResId: Int = R.dimen.bullet_gap_width,
        @ColorRes colorResId: Int = R.color.colorPrimary,
        @DimenRes radiusResId: Int = R.dimen.bullet_radius
    ): CharSequence {

        // Dimensions come straight from Resources and colors come through getCompatColor, and then
        // the shared overload builds the list.
        val resources = context.resources

        return createBulletList(
            resources::getDimension,
            { context.getCompatColor(it) },
            text,
            gapWidthResId,
            colorResId,
            radiusResId
        )
    }

    /**
     * Returns the formatted CharSequence with a bulleted
     * list based on the given string.
     *
     * Each line of the text becomes an item of the list;
     * double newlines (`\n\n`) are treated as single ones.
     *
     * @param resources The repository to use for retrieving dimension and color values.
     * @param text The string to format.
     * @param gapWidthResId The resource ID of the
     * dimension to use for the bullet gap width.
     * Defaults to [R.dimen.bullet_gap_width].
     * @param colorResId The resource ID of the
     * color to use for the bullet color.
     * Defaults to [R.color.colorPrimary].
     * @param radiusResId The resource ID of the
     * dimension to use for the bullet radius.
     * Defaults to [R.dimen.bullet_radius].
     *
     * @return The formatted CharSequence.
     */
    fun createBulletList(
        resources: ResourcesRepo,
        text: CharSequence,
        @DimenRes gapWidthResId: Int = R.dimen.bullet_gap_width,
        @ColorRes colorResId: Int = R.color.colorPrimary,
        @DimenRes radiusResId: Int = R.dimen.bullet_radius
    ): CharSequence {

        // Follows the same delegation as the Context overload, with the repository supplying both
        // resolvers, so this path needs no Context.
        return createBulletList(
            resources::getDimension,
            resources::getColor,
            text,
            gapWidthResId,
            colorResId,
            radiusResId
        )
    }

    /**
     * Creates a bulleted list text representation from the given [text].
     * The bullet appearance can be customized through the provided dimension
     * and color resources.
     *
     * @param getDimension A function that takes a [DimenRes] resource ID and returns its [Float] value.
     * @param getColor A function that takes a [ColorRes] resource ID and returns its [Int] color value.
     * @param text The original text to be formatted as a bulleted list. Each item is a separate line.
     * @param gapWidthResId Optional [DimenRes] for the width of the gap between the bullet and text.
     * Defaults to [R.dimen.bullet_gap_width].
     * @param colorResId Optional [ColorRes] for the color of the bullet.
     * Defaults to [R.color.colorPrimary].
     * @param radiusResId Optional [DimenRes] for the radius of the bullet.
     * Defaults to [R.dimen.bullet_radius].
     * @return A styled [CharSequence] representing the bulleted list,
     * or empty [CharSequence] if [text] is empty.
     */
    fun createBulletList(
        getDimension: (resId: Int) -> Float,
        getColor: (resId: Int) -> Int,
        text: CharSequence,
        @DimenRes gapWidthResId: Int = R.dimen.bullet_gap_width,
        @ColorRes colorResId: Int = R.color.colorPrimary,
        @DimenRes radiusResId: Int = R.dimen.bullet_radius
    ): CharSequence {

        // Dimensions are truncated, not rounded, to whole pixels: 7.8 becomes 7.
        val bulletGapWidth = getDimension(gapWidthResId).toInt()
        val bulletColor = getColor(colorResId)
        val bulletRadius = getDimension(radiusResId).toInt()

        val spannableStringBuilder = SpannableStringBuilder()
        // Each pair of newlines collapses to one before the split, so "a\n\nb" gives the items "a"
        // and "b"; empty text gives a single empty item and so an empty result.
        val splitString = text.replace("\n\n".toRegex(), "\n").split("\n")
        splitString.forEachIndexed { index, string ->
            val last = if (index < splitString.size - 1) "\n" else ""
            val spannableString = SpannableString.valueOf(string + last)
            // The constructor taking gap, color and radius exists only from API 28; older devices
            // get the platform default bullet, and the resolved values go unused.
            val bs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                BulletSpan(bulletGapWidth, bulletColor, bulletRadius)
            } else {
                BulletSpan()
            }
            // The span covers the whole item, including its newline, so the bullet applies to that
            // full paragraph.
            spannableString.setSpan(bs, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(spannableString)
        }
        // The builder is returned as it is, so callers receive a mutable Spannable that holds all
        // item spans.
        return spannableStringBuilder
    }

    /**
     * Formats the given total number of months into a Russian string
     * that expresses it in years and months.
     *
     * For example, for `20` months it will return `"1 год 8 месяцев"`,
     * for `12` months it will return `"1 год"`,
     * for `5` months it will return `"5 месяцев"`.
     *
     * The output string correctly handles Russian plurality rules
     * for "year" (год, года, лет) and "month" (месяц, месяца, месяцев).
     *
     * @param totalMonths The total number of months to be formatted.
     * Must be a positive integer.
     * @return A formatted string representing the years and months.
     * @throws IllegalArgumentException if `totalMonths` is less than or equal to 0.
     */
    @Suppress("unused")
    fun formatMonthsToYearsAndMonths(totalMonths: Int): String {
        // Zero or negative input fails here with IllegalArgumentException before any division.
        require(totalMonths > 0) { "Количество месяцев должно быть положительным числом (больше 0)." }

        // For 20 months, years is 1 and months is 8, which produces "1 год 8 месяцев"; for 24
        // months, years is 2 and months is 0, which produces "2 года".
        val years = totalMonths / 12
        val months = totalMonths % 12

        val sb = StringBuilder()

        if (years > 0) {
            sb.append("$years ")
            sb.append(getYearNounForm(years))
        }

        // The separating space is added only when both parts are present, so 12 months yields "1
        // год" with no extra space.
        if (years > 0 && months > 0) {
            sb.append(" ")
        }

        if (months > 0) {
            sb.append("$months ")
            sb.append(getMonthNounForm(months))
        }

        return sb.toString().trim()
    }

    /**
     * Returns the correct plural form of the word "year" based on the number `count`.
     */
    fun getYearNounForm(count: Int): String {
        // The check for 11 to 14 must come first: 11 gives "лет" even though it ends in 1, while
        // 21 gives "год", 23 gives "года" and 112 gives "лет".
        val lastTwoDigits = count % 100
        val lastDigit = count % 10

        return when {
            lastTwoDigits in 11..14 -> "лет"
            lastDigit == 1 -> "год"
            lastDigit in 2..4 -> "года"
            else -> "лет"
        }
    }

    /**
     * Returns the correct plural form of the word "month" based on the number `count`.
     */
    private fun getMonthNounForm(count: Int): String {

        // Uses the same rules as getYearNounForm: 1 and 21 give "месяц", 2 to 4 give "месяца", and
        // 5 to 20 give "месяцев".
        val lastTwoDigits = count % 100
        val lastDigit = count % 10

        return when {
            lastTwoDigits in 11..14 -> "месяцев"
            lastDigit == 1 -> "месяц"
            lastDigit in 2..4 -> "месяца"
            else -> "месяцев"
        }
    }

    /**
     * Formats a raw phone number string according to a specified mask.
     *
     * This function takes a raw string (non-digit characters are dropped, e.g. "71234567890"),
     * applies a formatting mask (e.g., "+7 (___) ___-__-__"), and returns
     * the formatted string (e.g., "+7 (123) 456-78-90").
     * If the digits start with the digits written in the mask, those are dropped first.
     *
     * If the [rawPhoneNumber] does not contain enough digits to fill the mask,
     * the result ends after the last inserted digit.
     *
     * @param rawPhoneNumber The raw phone number string.
     * @param mask The desired format of the phone number. The [placeholder] character
     * (by default '_') will be replaced by the digits from the [rawPhoneNumber].
     * @param placeholder The character in the mask that will be replaced by digits.
     * @return The formatted phone number string according to the specified [mask].
     */
    fun getFormattedPhone(rawPhoneNumber: String, mask: String, placeholder: Char = '_'): String {

        // --- Mask matching ---
        // Extract the mask's digits to check against input
        var sanitizedNumber = rawPhoneNumber.filter { it.isDigit() }

        // The digits compared are all of the mask's digits from its first digit onward, not only a
        // leading code; for "+7 (___) ___-__-__" that is "7".
        val maskPrefixEndIndex = mask.indexOfFirst { it.isDigit() }
        // When the mask holds no digit, nothing is stripped and every input digit goes to a
        // placeholder.
        if (maskPrefixEndIndex != -1) {
            // Get the digits of the mask starting from its first digit
            val maskDigitsPrefix = mask.substring(maskPrefixEndIndex).filter { it.isDigit() }

            // Check if the input number starts with these digits
            if (sanitizedNumber.startsWith(maskDigitsPrefix)) {
                // If it does, strip them from the input number, since the mask
                // already writes them as literal characters.
                sanitizedNumber = sanitizedNumber.substring(maskDigitsPrefix.length)
            }
        }
        // --- End of mask matching ---

        var numberIndex = 0
        // For input "71234567890" the leading 7 is stripped, which leaves ten digits, and the mask
        // "+7 (___) ___-__-__" gives "+7 (123) 456-78-90".
        return buildString {
            // The digit check runs before every mask character, literals included, so input "123"
            // gives "+7 (123" and stops before ")"; input with no digits gives an empty string.
            for (char in mask) {
                // If we ran out of digits to insert, stop.
                if (numberIndex >= sanitizedNumber.length) {
                    break
                }

                // Any digits beyond the number of placeholders are dropped when the loop reaches
                // the end of the mask.
                if (char == placeholder) {
                    // Take the next digit from our sanitized number
                    append(sanitizedNumber[numberIndex++])
                } else {
                    // Literal mask characters are copied as they are, including the mask digits
                    // that were matched and stripped from the input above.
                    append(char)
                }
            }
        }
    }
}
