/*
 * Defines one interface that groups many kinds of Android access: resource lookups, reading
 * content Uris and asset files, display and app details, network availability, pickers, alerts,
 * snackbars, toasts, and launching other apps. Most calls return their value at once. The picker
 * methods return nothing and report the chosen value only through a callback. Only setActivity
 * accepts an Activity; the dialog, snackbar and launch methods take none, so any Activity they use
 * is not passed per call.
 */
package com.melrazo.core.domain.repo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.melrazo.core.domain.models.app.Alert
import java.io.File
import java.io.InputStream
import java.sql.Time
import java.util.Date

interface ResourcesRepo {
    fun getDimension(id: Int): Float

    fun getDimensionPixelSize(id: Int): Int

    fun getColor(id: Int): Int

    fun getString(id: Int): String

    /**
     * With no format arguments a call resolves to the one-argument overload, because Kotlin
     * prefers a non-vararg match.
     */
    fun getString(id: Int, vararg formatArgs: Any): String

    fun getStringArray(arrayId: Int): Array<String>

    fun getQuantityString(id: Int, quantity: Int): String

    /**
     * Both bitmap overloads return a non-null Bitmap, so a lookup that cannot produce one must
     * throw rather than return null.
     */
    fun getBitmap(id: Int): Bitmap

    fun getBitmap(uri: Uri): Bitmap

    fun getDrawable(id: Int): Drawable?

    fun getFont(id: Int): Typeface

    /**
     * Each returned InputStream is open, and the caller must close it.
     */
    fun getStream(uri: Uri): InputStream

    fun getStreamFromAssetsFile(fileName: String): InputStream

    fun getStringFromAssetsFile(fileName: String): String

    fun getFileName(uri: Uri): String?

    fun getFileLength(uri: Uri): Long

    fun getMimeType(uri: Uri): String?

    fun isFileCorrectType(uri: Uri, fileTypes: List<String>): Boolean

    fun isFileSizeLarge(uri: Uri, maxFileSize: Long): Boolean

    val displayWidthInPx: Int

    val displayHeightInPx: Int

    fun getApplicationVersionName(): String

    val gson: Gson

    fun isInternetAvailable(): Boolean

    /**
     * Every argument except the callback has a default, so a bare call still works; the chosen
     * date comes back only through onSelectedDate.
     */
    fun showDatePickerDialog(
        titleResId: Int? = null,
        themeResId: Int = 0,
        date: Date? = null,
        minDate: Date? = null,
        maxDate: Date? = null,
        onSelectedDate: (Date) -> Unit
    )

    /**
     * Defaults give midnight in 24-hour view with a one-minute step; the selection is delivered as
     * a java.sql.Time.
     */
    fun showTimePickerDialog(
        titleResId: Int? = null,
        themeResId: Int = 0,
        hourOfDay: Int = 0,
        minute: Int = 0,
        is24HourView: Boolean = true,
        minuteStep: Int = 1,
        onSelectedTime: (Time) -> Unit
    )

    fun showDialogFragment(dialogFragment: DialogFragment)

    /**
     * The caller configures the Alert inside a lambda with Alert.Builder as receiver, instead of
     * building one and passing it in.
     */
    fun showAlert(builder: Alert.Builder.() -> Unit)

    /**
     * actionText and action are separate nullable values, so the signature allows one to be given
     * without the other.
     */
    fun showSnackbar(
        text: CharSequence,
        actionText: CharSequence? = null,
        action: (() -> Unit)? = null,
        @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT
    )

    fun showCustomSnackbar(
        title: CharSequence? = null,
        message: CharSequence? = null,
        @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT
    )

    fun showToast(text: String, duration: Int = Toast.LENGTH_LONG)

    /**
     * Subject and content default to empty, and activityNotFoundAction is optional, so only the
     * recipients are required.
     */
    fun composeEmail(addresses: Array<String>, subject: String = "", content: CharSequence = "", activityNotFoundAction: (() -> Unit)? = null)

    fun callToPhoneNumber(phoneNumber: String, activityNotFoundAction: (() -> Unit)? = null)

    fun downloadFile(url: String, fileName: String, description: CharSequence? = null, mimeType: String? = null, headers: Map<String, String>? = null): Long

    fun openFile(file: File, activityNotFoundAction: (() -> Unit)? = null)

    fun startActivity(intent: Intent)

    fun openBrowser(url: String, headers: Bundle? = null, activityNotFoundAction: (() -> Unit)? = null)

    /**
     * The Uri comes back synchronously, while any picked result arrives later through the given
     * launcher.
     */
    fun openGalleryOrCamera(activityResultLauncher: ActivityResultLauncher<Intent>, cameraDirectory: File): Uri

    fun minimizeApp(): Boolean

    fun clearCurrentFocus()

    fun hideKeyboard()

    fun setActivity(activity: Activity?)
}
