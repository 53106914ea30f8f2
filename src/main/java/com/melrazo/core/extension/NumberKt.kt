/*
 * Converts between dp and pixels, rounds to a step, and picks a noun form that matches a count.
 */
package com.melrazo.core.extension

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Read once, when this file's class first loads, from the system resources, so the density is the
 * device's default and not a Context's.
 */
val resources: Resources = Resources.getSystem()

val displayMetrics: DisplayMetrics = resources.displayMetrics

/**
 * Truncates; at density 1.5, 3.dp is 4.5 and becomes 4.
 */
val Int.dp: Int
    get() = (this * displayMetrics.density).toInt()

/**
 * Also truncates; at density 1.5, 5.px is 3.33 and becomes 3.
 */
val Int.px: Int
    get() = (this / displayMetrics.density).toInt()

val Float.dp: Float
    get() = this * displayMetrics.density

/**
 * The pixel size of this many dp, as dp gives it.
 */
@JvmName("getDpFunction")
fun Int.getDp(): Int = dp

@JvmName("getDpOf")
fun getDp(sizeDp: Int): Int = sizeDp.dp

/**
 * Rounds this number to the nearest [step].
 *
 * For example, 16.roundBy(5) = 15, and 18.roundBy(5) = 20.
 */
fun Int.roundBy(step: Int): Int =
    minus(this % step).let {
        // Already a multiple of step, so it is returned as is; a step of 0 throws
        // ArithmeticException on the % above.
        if (it == this) return@let it

        val remainder = this % step

        when {
            // A remainder of exactly half is not greater than step / 2, so ties round down:
            // 5.roundBy(10) is 0.
            remainder > step / 2 -> {
                plus(step)
                    .minus(remainder)
            }
            else -> it
        }
    }

/**
 * Returns the correct string form of the received [Int].
 *
 * For example[this]==5 [format]="%d %s" [oneForm]="день" [twoForm]="дня" [fiveForm]="дней" -> 5 дней
 * For example[this]==1 [format]="%d %s" [oneForm]="день" [twoForm]="дня" [fiveForm]="дней" -> 1 день
 * For example[this]==3 [format]="%d %s" [oneForm]="день" [twoForm]="дня" [fiveForm]="дней" -> 3 дня
 * */
fun Int.pluralForm(format: String, oneForm: String, twoForm: String, fiveForm: String): String {
    val rem100 = this % 100
    val rem10 = this % 10

    val string = when {
        // The teens take fiveForm whatever the last digit is: 111 gives rem100 11 and fiveForm,
        // while 21 gives rem10 1 and oneForm.
        rem100 in 11..19 -> fiveForm
        rem10 == 1 -> oneForm
        rem10 in 2..4 -> twoForm
        else -> fiveForm
    }

    return String.format(format, this, string)
}
