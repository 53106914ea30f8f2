/*
 * Leaves the builder unchanged and ignores the interceptor, returning the same builder for
 * chaining.
 */
package com.melrazo.core.data.network.extension

import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Suppress("UNUSED_PARAMETER")
fun OkHttpClient.Builder.addDebugInterceptor(interceptor: Interceptor): OkHttpClient.Builder = this
