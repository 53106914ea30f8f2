/*
 * Wraps a NavDeepLinkRequest as a Cicerone Command; the companion invoke parses a URL string with
 * Uri.parse to build one.
 */
package com.melrazo.core.domain.navigation

import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.github.terrakok.cicerone.Command

data class DeepLink(
    val request: NavDeepLinkRequest
): Command {

    companion object {
        operator fun invoke(
            url: String
        )  = Uri.parse(url).let { DeepLink(NavDeepLinkRequest.Builder.fromUri(it).build()) }
    }
}
