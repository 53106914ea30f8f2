/*
 * Reports the active network's transport as a small integer: 0 for none or unknown, 1 for
 * cellular, 2 for Wi-Fi and 3 for VPN. API 23 and later read the active network's
 * NetworkCapabilities, while older devices fall back to the deprecated NetworkInfo type.
 */
package com.melrazo.core.data.network.extension

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

@Suppress("DEPRECATION")
val ConnectivityManager.connectionType: Int
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getConnectionTypeApi23() else getConnectionTypeApi21()

@Suppress("DEPRECATION")
private fun ConnectivityManager.getConnectionTypeApi21() = activeNetworkInfo?.let {
    when (it.type) {
        ConnectivityManager.TYPE_WIFI -> 2
        ConnectivityManager.TYPE_MOBILE -> 1
        ConnectivityManager.TYPE_VPN -> 3
        else -> 0
    }
} ?: 0

@RequiresApi(Build.VERSION_CODES.M)
private fun ConnectivityManager.getConnectionTypeApi23(): Int {
    val networkCapabilities = getNetworkCapabilities(activeNetwork)
    // The checks run in order, so a network with both Wi-Fi and VPN transports reports 2.
    return when {
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> 2
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> 1
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> 3
        else -> 0
    }
}
