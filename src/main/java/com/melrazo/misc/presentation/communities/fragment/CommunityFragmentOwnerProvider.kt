/*
 * Supplies the wrapped fragment itself as owner, keeping view models fragment-scoped.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.fragment.app.Fragment

internal class CommunityFragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
