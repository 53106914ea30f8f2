/*
 * Wraps an Android Context so that callers can read resources, inspect content URIs, start
 * intents, show UI and queue downloads without holding a Context themselves. The host sets the
 * current Activity through setActivity. Each call then picks a context: the live Activity, or the
 * Application if there is no Activity or it is destroyed. UI calls such as toasts, snackbars,
 * alerts, focus and keyboard work only through the Activity and do nothing without one. Resource,
 * file and intent calls fall back to the Application.
 */
package com.melrazo.core.data.repo

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.Gson
import com.melrazo.core.domain.models.app.Alert
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.addRequestHeaders
import com.melrazo.core.extension.clearFocus
import com.melrazo.core.extension.getContent
import com.melrazo.core.extension.extension
import com.melrazo.core.extension.extensionByType
import com.melrazo.core.extension.hideKeyboard
import com.melrazo.core.extension.isWriteExternalStorageGranted
import com.melrazo.core.extension.openGalleryOrCamera
import com.melrazo.core.extension.startWithHttp
import com.melrazo.core.presentation.extension.callToPhoneNumber
import com.melrazo.core.presentation.extension.composeEmail
import com.melrazo.core.presentation.extension.getApplicationVersionName
import com.melrazo.core.presentation.extension.getBitmap
import com.melrazo.core.presentation.extension.getFileLength
import com.melrazo.core.presentation.extension.getFileName
import com.melrazo.core.presentation.extension.getMimeType
import com.melrazo.core.presentation.extension.isInternetAvailable
import com.melrazo.core.presentation.extension.openBrowser
import com.melrazo.core.presentation.extension.openFile
import com.melrazo.core.presentation.extension.showAlert
import com.melrazo.core.presentation.extension.showCustomSnackbar
import com.melrazo.core.presentation.extension.showSnackbar
import com.melrazo.core.presentation.extension.showToast
import com.melrazo.core.presentation.extension.toDocumentFile
import com.melrazo.core.presentation.util.DateTimeUtil
import com.melrazo.core.presentation.util.delegates.weakReference
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.sql.Time
import java.util.Date

internal class ResourcesRepoImpl(
    private val application: Application, override val gson: Gson
) : ResourcesRepo {

    /**
     * Set only by setActivity and read through the weakReference delegate; it may be null at any
     * time, so every use goes through a null check.
     */
    private var refActivity by weakReference<Activity?>()

    override fun setActivity(activity: Activity?) {
        refActivity = activity
    }

    /**
     * Recomputed on each access, so a destroyed Activity is never used for lookups even if
     * setActivity(null) was not called. The Application is the fallback.
     */
    private val context: Context
        get() = refActivity?.takeIf { it.isDestroyed == false } ?: application

    override fun getApplicationVersionName(): String =
        context.getApplicationVersionName()

    override fun hideKeyboard() = refActivity?.hideKeyboard() ?: Unit
    override fun clearCurrentFocus() = refActivity?.clearFocus() ?: Unit

    /**
     * Returns false when no Activity is set; otherwise it returns the result of moveTaskToBack.
     */
    override fun minimizeApp() = refActivity?.moveTaskToBack(true) == true

    override fun getString(@StringRes id: Int): String = context.getString(id)
    override fun getStringArray(@ArrayRes arrayId: Int): Array<String> =
        context.resources.getStringArray(arrayId)

    override fun getString(@StringRes id: Int, vararg formatArgs: Any): String =
        context.getString(id, *formatArgs)

    override fun getDrawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)
    override fun getBitmap(@DrawableRes id: Int): Bitmap =
        BitmapFactory.decodeResource(context.resources, id)

    override fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
    override fun getFont(@FontRes id: Int): Typeface = TypefaceCompat.create(
        context, ResourcesCompat.getFont(context, id), Typeface.NORMAL
    )

    /**
     * The quantity is passed both to pick the plural form and as the format argument. For example,
     * quantity 3 selects the form for 3 and fills its %d with 3.
     */
    override fun getQuantityString(@PluralsRes id: Int, quantity: Int): String {
        return context.resources.getQuantityString(id, quantity, quantity)
    }

    override fun getDimension(@DimenRes id: Int): Float = context.resources.getDimension(id)
    override fun getDimensionPixelSize(@DimenRes id: Int): Int =
        context.resources.getDimensionPixelSize(id)

    override val displayWidthInPx: Int
        get() = context.resources.displayMetrics.widthPixels
    override val displayHeightInPx: Int
        get() = context.resources.displayMetrics.heightPixels

    /**
     * ContentResolver.openInputStream may return null, for example for a provider that cannot open
     * the URI. That case is turned into an IOException, so callers only ever get a non-null stream
     * or an exception.
     */
    @Throws(IOException::class)
    override fun getStream(uri: Uri): InputStream {
        return context.contentResolver.openInputStream(uri) ?: throw IOException("InputStream null")
    }

    @Throws(IOException::class)
    override fun getStringFromAssetsFile(fileName: String): String =
        context.assets.open(fileName).getContent()

    @Throws(IOException::class)
    override fun getStreamFromAssetsFile(fileName: String): InputStream =
        context.assets.open(fileName)

    override fun getBitmap(uri: Uri): Bitmap = uri.getBitmap(context)

    override fun getFileName(uri: Uri): String? = uri.getFileName(context)
    override fun getMimeType(uri: Uri): String? = uri.getMimeType(context)
    override fun getFileLength(uri: Uri): Long = uri.getFileLength(context)
    /**
     * Returns true only when the URI resolves to a file and its extension is in fileTypes. The
     * name-based extension is tried first, then one derived from the type. If any step yields
     * null, the result is false. The match is an exact string comparison against the list.
     */
    override fun isFileCorrectType(uri: Uri, fileTypes: List<String>): Boolean {
        return uri.toDocumentFile(context).takeIf { it.isFile }
            ?.let { it.extension ?: it.extensionByType }
            ?.let { it in fileTypes } == true
    }

    /**
     * The comparison is strict, so a file of exactly maxFileSize bytes is not large. With 5000000
     * bytes and a maximum of 5000000, the result is false.
     */
    override fun isFileSizeLarge(uri: Uri, maxFileSize: Long): Boolean {
        return getFileLength(uri) > maxFileSize
    }

    override fun isInternetAvailable(): Boolean = context.isInternetAvailable()

    override fun startActivity(intent: Intent) = context.startActivity(intent)

    /**
     * Like the other UI calls below, this returns Unit without showing anything when no Activity
     * is set.
     */
    override fun showToast(text: String, duration: Int) = refActivity?.showToast(text, duration)
        ?: Unit

    override fun showSnackbar(
        @StringRes text: CharSequence,
        @StringRes actionText: CharSequence?,
        action: (() -> Unit)?,
        @BaseTransientBottomBar.Duration duration: Int
    ) = refActivity?.showSnackbar(text, actionText, action, duration) ?: Unit

    override fun showCustomSnackbar(
        @StringRes title: CharSequence?,
        @StringRes message: CharSequence?,
        @BaseTransientBottomBar.Duration duration: Int
    ) = refActivity?.showCustomSnackbar(title, message, duration) ?: Unit

    override fun showAlert(builder: (Alert.Builder.() -> Unit)) = refActivity?.showAlert(builder)
        ?: Unit

    /**
     * Only a FragmentActivity can show the fragment, using its class simple name as the tag. Any
     * other Activity, or none, reaches the else branch, where require always fails and throws
     * IllegalArgumentException.
     */
    override fun showDialogFragment(dialogFragment: DialogFragment) {
        when (val activity: Activity? = refActivity) {
            is FragmentActivity -> dialogFragment.show(
                activity.supportFragmentManager, dialogFragment.javaClass.simpleName
            )
            else -> require(activity is FragmentActivity) { "Для показа DialogFragment требуется FragmentActivity" }
        }
    }

    override fun showDatePickerDialog(
        @StringRes titleResId: Int?,
        themeResId: Int,
        date: Date?,
        minDate: Date?,
        maxDate: Date?,
        onSelectedDate: (date: Date) -> Unit
    ) {
        // Uses the resolved context, so after the Activity is gone the dialog is requested on the
        // Application context.
        DateTimeUtil.showDatePickerDialog(
            context, titleResId, themeResId, date, minDate, maxDate, onSelectedDate
        )
    }

    override fun showTimePickerDialog(
        @StringRes titleResId: Int?,
        themeResId: Int,
        hourOfDay: Int,
        minute: Int,
        is24HourView: Boolean,
        minuteStep: Int,
        onSelectedTime: (time: Time) -> Unit
    ) {
        DateTimeUtil.showTimePickerDialog(
            context,
            titleResId,
            themeResId,
            hourOfDay,
            minute,
            is24HourView,
            minuteStep,
            onSelectedTime
        )
    }

    /**
     * Returns the Uri that comes back from the extension. Results arrive through the launcher the
     * caller registered.
     */
    override fun openGalleryOrCamera(
        activityResultLauncher: ActivityResultLauncher<Intent>, cameraDirectory: File
    ): Uri = context.openGalleryOrCamera(activityResultLauncher, cameraDirectory)

    override fun openBrowser(url: String, headers: Bundle?, activityNotFoundAction: (() -> Unit)?) {
        context.openBrowser(url, headers, activityNotFoundAction)
    }

    override fun openFile(file: File, activityNotFoundAction: (() -> Unit)?) {
        context.openFile(file, activityNotFoundAction)
    }

    /**
     * Queues a download and returns the DownloadManager id, which callers can use to query or
     * cancel it later. The URL is first passed through startWithHttp before parsing. A missing
     * DownloadManager service throws IllegalArgumentException.
     */
    override fun downloadFile(
        url: String,
        fileName: String,
        description: CharSequence?,
        mimeType: String?,
        headers: Map<String, String>?
    ): Long {
        val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)
            ?: throw IllegalArgumentException("DownloadManager not found".toString())
        // The builder order matters only in that the destination is applied conditionally. Without
        // write permission the request keeps DownloadManager's default destination instead of the
        // public Downloads folder.
        val request: DownloadManager.Request = DownloadManager.Request(url.startWithHttp().toUri())
            .addRequestHeaders(headers)
            .setMimeType(mimeType)
            .setTitle(fileName)
            .setDescription(description)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDirIfGranted(Environment.DIRECTORY_DOWNLOADS, fileName)
            .apply {
                // Marks the finished file for media scanning.
                allowScanningByMediaScanner()
            }
        return downloadManager.enqueue(request)
    }

    override fun callToPhoneNumber(phoneNumber: String, activityNotFoundAction: (() -> Unit)?) {
        context.callToPhoneNumber(phoneNumber, activityNotFoundAction)
    }

    override fun composeEmail(
        addresses: Array<String>,
        subject: String,
        content: CharSequence,
        activityNotFoundAction: (() -> Unit)?
    ) {
        context.composeEmail(addresses, subject, content, activityNotFoundAction)
    }

    /**
     * Sets the public external directory only when isWriteExternalStorageGranted holds for the
     * current context. Otherwise it returns the request unchanged so the chain can continue.
     */
    private fun DownloadManager.Request.setDestinationInExternalPublicDirIfGranted(
        dirType: String, subPath: String
    ): DownloadManager.Request {
        return context.takeIf { it.isWriteExternalStorageGranted() }
            ?.let { setDestinationInExternalPublicDir(dirType, subPath) } ?: this
    }
}
