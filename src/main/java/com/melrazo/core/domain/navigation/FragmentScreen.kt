/*
 * Adapts Cicerone's Screen to Jetpack Navigation: each screen carries the NavDirections to
 * navigate with and optional NavOptions that pop the back stack. The companion invoke builds such
 * a screen from an action id in one call, so callers need not write their own anonymous
 * implementations.
 */
package com.melrazo.core.domain.navigation

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.github.terrakok.cicerone.Screen

interface FragmentScreen : Screen {
    val navDirections: NavDirections
    val navOptions: NavOptions?

    companion object {
        operator fun invoke(
            @IdRes actionId: Int,
            arguments: Bundle? = null,
            key: String? = null,
            @IdRes popUpToId: Int? = null,
            popUpToInclusive: Boolean = false
        ) = object : FragmentScreen {
            // A null key falls back to Screen's default screenKey.
            override val screenKey = key ?: super.screenKey
            override val navDirections = object : NavDirections {
                override val actionId = actionId
                override val arguments = arguments ?: Bundle.EMPTY
            }
            // Without popUpToId there are no options, and popUpToInclusive is ignored.
            override val navOptions = if (popUpToId != null) {
                NavOptions.Builder()
                    .setPopUpTo(popUpToId, popUpToInclusive)
                    .build()
            } else null
        }
    }
}
