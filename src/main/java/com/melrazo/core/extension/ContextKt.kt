/*
 * Helpers on Context for picking or shooting a photo, checking runtime permissions by API level,
 * and relaunching the app. The permission checks share isPermissionGranted, and each version-gated
 * check returns true on API levels where that permission is not checked at runtime.
 */
package com.melrazo.core.extension

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.melrazo.core.presentation.util.IntentUtils

import java.io.File

import kotlin.system.exitProcess

fun Context.openGalleryOrCamera(
    activityResultLauncher: ActivityResultLauncher<Intent>,
    cameraDirectory: File,
    title: String? = null,
): Uri {
    if (!cameraDirectory.exists()) {
        cameraDirectory.mkdir()
    }

    // The temp file gets a unique name in the directory, so each call yields a new target Uri. The
    // caller must keep the returned Uri to read the image once the launcher reports back.
    val file = File.createTempFile("camera_", ".jpg", cameraDirectory)
    val fileUri = file.toUri(this)

    activityResultLauncher.launch(IntentUtils.createMediaChooserIntent(title, fileUri))

    return fileUri
}

fun Context.getPermissionLocalizedName(permission: String): CharSequence {
    val pm = packageManager
    // PackageManager throws NameNotFoundException when the permission or its group is unknown.
    val permissionInfo = pm.getPermissionInfo(permission, 0)
    val group = permissionInfo.group ?: return permissionInfo.loadLabel(pm)
    val permissionGroupInfo = pm.getPermissionGroupInfo(group, 0)

    return permissionGroupInfo.loadLabel(pm)
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.areLocationPermissionsGranted(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true
    }

    // Either coarse or fine location is enough to return true.
    return setOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    ).any { permission ->
        isPermissionGranted(permission)
    }
}

fun Context.isPostNotificationsGranted(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return true
    }

    return isPermissionGranted(Manifest.permission.POST_NOTIFICATIONS)
}

fun Context.isWriteExternalStorageGranted(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return true
    }

    return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
}


fun Context.restartApp(): Boolean {
    val packageManager: PackageManager = packageManager
    val intent = packageManager.getLaunchIntentForPackage(packageName)

    // exitProcess never returns, so false comes back only when the package has no launch intent.
    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)?.let {
        startActivity(it)
        exitProcess(0)
    }

    return false
}
