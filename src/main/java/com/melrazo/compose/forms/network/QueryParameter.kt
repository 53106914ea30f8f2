/*
 * Reads one query parameter of a url, absolute or relative; null when the url lacks it.
 */
package com.melrazo.compose.forms.network

import android.net.Uri

fun getQueryParameter(url: String, name: String): String? = Uri.parse(url).getQueryParameter(name)
