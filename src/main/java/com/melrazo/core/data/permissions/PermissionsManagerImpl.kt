/*
 * Implements PermissionsManager by passing each permission query to the matching Context
 * extension, called on the application context.
 */
package com.melrazo.core.data.permissions

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import com.melrazo.core.domain.permissions.PermissionsManager
import com.melrazo.core.extension.areLocationPermissionsGranted
import com.melrazo.core.extension.getPermissionLocalizedName
import com.melrazo.core.extension.isPermissionGranted
import com.melrazo.core.extension.isPostNotificationsGranted
import com.melrazo.core.extension.isWriteExternalStorageGranted

class PermissionsManagerImpl(application: Application) : PermissionsManager {

    /**
     * Held as the application's Context, which lives as long as the process rather than any single
     * screen.
     */
    private val context: Context = application

    /**
     * A permission name that is not known makes the lookup throw, and the annotation exposes this
     * to Java callers.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getPermissionLocalizedName(permission: String): CharSequence = context.getPermissionLocalizedName(permission)

    override fun isPermissionGranted(permission: String): Boolean = context.isPermissionGranted(permission)

    override fun areLocationPermissionsGranted(): Boolean = context.areLocationPermissionsGranted()

    override fun isPostNotificationsGranted(): Boolean = context.isPostNotificationsGranted()

    override fun isWriteExternalStorageGranted(): Boolean = context.isWriteExternalStorageGranted()
}
