/*
 * Returns the wrapped fragment as owner, placing view models in its store.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.fragment.app.Fragment

internal class CommunityInvitationsOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
