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
            @IdRes actionId: Int = 0,
            arguments: Bundle? = null,
            key: String? = null,
            @IdRes popUpToId: Int? = null,
            popUpToInclusive: Boolean = false,
            // The other names that callers give the same three values; each defaults to the
            // one before it, so the last of each chain holds whichever name the caller passed.
            @IdRes id: Int = actionId,
            @IdRes fragmentResId: Int = id,
            @IdRes fragmentId: Int = fragmentResId,
            @IdRes resId: Int = fragmentId,
            @IdRes destinationId: Int = resId,
            @IdRes actionResId: Int = destinationId,
            bundle: Bundle? = arguments,
            args: Bundle? = bundle,
            argumentsBundle: Bundle? = args,
            @IdRes clearPreviousToId: Int? = popUpToId,
            clearPreviousIncluding: Boolean = popUpToInclusive
        ) = object : FragmentScreen {
            // A null key falls back to Screen's default screenKey.
            override val screenKey = key ?: super.screenKey
            override val navDirections = object : NavDirections {
                override val actionId = actionResId
                override val arguments = argumentsBundle ?: Bundle.EMPTY
            }
            // Without popUpToId there are no options, and popUpToInclusive is ignored.
            override val navOptions = if (clearPreviousToId != null) {
                NavOptions.Builder()
                    .setPopUpTo(clearPreviousToId, clearPreviousIncluding)
                    .build()
            } else null
        }
    }
}
