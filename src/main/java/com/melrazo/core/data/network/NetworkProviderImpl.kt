/*
 * Tracks whether the device has internet and publishes changes as an Observable. A BehaviorSubject
 * is seeded with the current state, and a connectivity callback pushes true or false into it as
 * networks appear or drop. The callback is registered at construction, and destroy unregisters it.
 * Property order matters: the manager and subject must exist before the callback and the init
 * block that use them.
 */
package com.melrazo.core.data.network

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.core.content.ContextCompat

import com.melrazo.core.data.network.extension.connectionType
import com.melrazo.core.domain.network.NetworkProvider
import com.melrazo.core.presentation.extension.lazyUnsynchronized

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class NetworkProviderImpl(
        private val application: Application
) : NetworkProvider {

    private val connectivityManager by lazyUnsynchronized {
        // This can be null; then no callback is registered, and isInternetAvailable returns true
        // because null != 0.
        ContextCompat.getSystemService(application, ConnectivityManager::class.java)
    }

    /**
     * New subscribers get the latest value at once, starting with the state at construction.
     */
    private val isInternetAvailableSubject = BehaviorSubject.createDefault(isInternetAvailable())

    private val callback = NetworkCallback(isInternetAvailableSubject::onNext)

    init {
        // Listens only to cellular and Wi-Fi networks.
        NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build()
                .let { connectivityManager?.registerNetworkCallback(it, callback) }
    }

    // Connection type 0 means there is no connection
    override fun isInternetAvailable() = connectivityManager?.connectionType != 0

    override fun observeInternetAvailable(): Observable<Boolean> = isInternetAvailableSubject

    override fun destroy() {
        connectivityManager?.unregisterNetworkCallback(callback)
    }

    private class NetworkCallback(
            private val listener: (Boolean) -> Unit
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * Each event concerns one network, so the subject holds the last change seen on any of
         * them.
         */
        override fun onAvailable(network: Network) {
            listener(true)
        }

        override fun onLost(network: Network) {
            listener(false)
        }

    }

}
