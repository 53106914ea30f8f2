/*
 * Exposes internet availability both as a one-time Boolean check and as an RxJava stream.
 */
package com.melrazo.core.domain.network

import io.reactivex.Observable

interface NetworkProvider {

    fun observeInternetAvailable(): Observable<Boolean>

    fun isInternetAvailable(): Boolean

    fun destroy()
}
