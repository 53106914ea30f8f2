/*
 * Replaces the container's content with a fragment unless a fragment of exactly the same class is
 * already managed. Its arguments are not compared.
 */
package com.melrazo.core.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.replaceFragmentIfNeeded(
        @IdRes containerViewId: Int,
        fragment: Fragment
) {
    // The exact Class is compared, so a subclass of a managed fragment's class still triggers a
    // replacement.
    if (fragments.any { it::class.java == fragment::class.java }) return

    beginTransaction()
            .replace(containerViewId, fragment)
            .commit()
}
