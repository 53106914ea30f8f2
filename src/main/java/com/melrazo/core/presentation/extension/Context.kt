/*
 * Extension functions on Context that resolve themed resources, launch other apps through intents,
 * control the soft keyboard, and read app and network details. Most launchers start their intent
 * inside runCatching and pass any failure to activityNotFoundAction. By default that callback
 * shows the activity_not_found_error toast through showToast, and passing null makes a failure
 * silent. showKeyboardPostDelayed waits SHOW_KEYBOARD_TIMER milliseconds, focuses the view, then
 * calls showKeyboard. isInternetAvailable relies on the numeric codes of getConnectionType.
 */
package com.melrazo.core.presentation.extension

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.color.MaterialColors
import com.melrazo.core.R
import com.melrazo.core.extension.mimeType
import com.melrazo.core.extension.toUri

import java.io.File

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

@JvmName("layoutInflaterOf")
fun Context.getLayoutInflater(): LayoutInflater = layoutInflater


fun Context.getCompatColor(@ColorRes resId: Int): Int =
    ContextCompat.getColor(this, resId)

/**
 * Returns null, rather than throwing, when the current theme does not define the attribute.
 */
fun Context.getAttributeColor(@AttrRes resId: Int): Int? =
    MaterialColors.getColorOrNull(this, resId)

fun Context.getCompatColorStateList(@ColorRes resId: Int): ColorStateList? =
    ContextCompat.getColorStateList(this, resId)

fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? =
    ContextCompat.getDrawable(this, resId)

/**
 * The loaded font goes through TypefaceCompat.create with Typeface.NORMAL, so the result is the
 * normal style of that font's family.
 */
fun Context.getCompatFont(@FontRes resId: Int): Typeface =
    ResourcesCompat.getFont(this, resId)
        .let { typeface -> TypefaceCompat.create(this, typeface, Typeface.NORMAL) }

fun Context.composeEmail(
    addresses: Array<String>,
    subject: String = "",
    content: CharSequence = "",
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    // ACTION_SENDTO with mailto: data limits the targets to email handlers, and the recipients
    // travel as an array in EXTRA_EMAIL.
    val intent = Intent.createChooser(
        Intent(Intent.ACTION_SENDTO)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, addresses)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, content),
        null,
    )
    // runCatching catches every Throwable from startActivity, not only a missing activity, and
    // sends it to the same callback.
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

fun Context.callToPhoneNumber(
    phoneNumber: String,
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    // ACTION_DIAL only fills the number into the dialer and does not place the call.
    val intent = Intent.createChooser(
        Intent(Intent.ACTION_DIAL)
            .setData(Uri.parse("tel:$phoneNumber")),
        null,
    )
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

fun Context.shareTextMessage(
    message: String,
    title: String? = null,
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    val intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, message),
        title,
    )
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

fun Context.openFile(
    file: File,
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    // The URI comes from toUri with this context and the type from getMimeType.
    // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read that URI.
    val intent = Intent.createChooser(
        Intent(Intent.ACTION_VIEW)
            .setDataAndType(
                file.toUri(this),
                file.mimeType,
            )
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
        null,
    )
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

fun Context.openBrowser(
    url: String,
    headers: Bundle? = null,
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    // No chooser is used here, so the default handler opens the link directly. Any headers go in
    // Browser.EXTRA_HEADERS.
    val intent = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(url))
        .putExtra(Browser.EXTRA_HEADERS, headers)
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

fun Context.openMaps(
    latitude: Double,
    longitude: Double,
    zoom: Int? = null,
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    // The coordinates appear both in the path and in q, and z is added only for a non-null zoom.
    // For example, 55.75, 37.62 and zoom 10 give the path 55.75,37.62 with q=55.75,37.62 and z=10.
    val uri = Uri.Builder()
        .scheme("geo")
        .path("$latitude,$longitude")
        .appendQueryParameter("q", "$latitude,$longitude")
        .apply {
            if (zoom != null) {
                appendQueryParameter("z", zoom.toString())
            }
        }
        .build()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

fun Context.openYandexMaps(
    latitude: Double,
    longitude: Double,
    zoom: Int? = null,
    activityNotFoundAction: (() -> Unit)? = { showToast(R.string.activity_not_found_error) },
) {
    // Here pt takes longitude first, so latitude 55.75 and longitude 37.62 become pt=37.62,55.75.
    val uri = Uri.Builder()
        .scheme("yandexmaps")
        .path("maps.yandex.ru")
        .appendQueryParameter("pt", "$longitude,$latitude")
        .apply {
            if (zoom != null) {
                appendQueryParameter("z", zoom.toString())
            }
        }
        .build()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    runCatching { startActivity(intent) }
        .onFailure { activityNotFoundAction?.invoke() }
}

/**
 * Opens this app's system details screen by package name. Nothing catches exceptions from
 * startActivity here, so they reach the caller.
 */
fun Context.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", packageName, null)),
    )
}

fun Context.showKeyboard(view: View) {
    // as? gives null when the service is unavailable, and the call is then skipped.
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hideKeyboard(view: View, useWindowInsetsController: Boolean = true) {
    view.clearFocus()
    // When the flag is true, the view's insets controller is tried first. If it is null, or the
    // flag is false, InputMethodManager hides the keyboard through the view's window token.
    val controller = if (useWindowInsetsController) {
        ViewCompat.getWindowInsetsController(view)
    } else {
        null
    }
    if (controller != null) {
        controller.hide(WindowInsetsCompat.Type.ime())
    } else {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * A null versionName is returned as an empty string.
 */
fun Context.getApplicationVersionName(): String =
    packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()

/**
 * Any of the codes 1, 2 or 3 counts as available; only 0 does not.
 */
fun Context.isInternetAvailable(): Boolean = getConnectionType() != 0

/**
 * Connection type: 0 - unavailable, 1 - cellular, 2 - Wi-Fi, 3 - VPN.
 */
fun Context.getConnectionType(): Int {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Transports are checked in the order Wi-Fi, cellular, VPN. So capabilities reporting both
        // VPN and Wi-Fi give 2, not 3, and a null manager or capabilities give 0.
        val network = cm?.getNetworkCapabilities(cm.activeNetwork)
        when {
            network?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> 2

            network?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> 1

            network?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> 3

            else -> 0
        }
    } else {
        @Suppress("DEPRECATION")
        when (cm?.activeNetworkInfo?.type) {
            ConnectivityManager.TYPE_MOBILE -> 1
            ConnectivityManager.TYPE_WIFI -> 2
            ConnectivityManager.TYPE_VPN -> 3
            else -> 0
        }
    }
}

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun Context.showToast(@StringRes textResId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, textResId, duration).show()
}

/**
 * Позволяет корректно отображать клавиатуру с использованием [showKeyboard].
 */
fun Context.showKeyboardPostDelayed(view: View) {
    // The runnable runs on the view's queue after the delay, and requests focus just before
    // showKeyboard so the soft input targets this view.
    view.postDelayed(
        {
            view.requestFocus()
            showKeyboard(view)
        },
        SHOW_KEYBOARD_TIMER
    )
}

/**
 * Время показа клавиатуры в [showKeyboardPostDelayed]
 */
private const val SHOW_KEYBOARD_TIMER = 100L
