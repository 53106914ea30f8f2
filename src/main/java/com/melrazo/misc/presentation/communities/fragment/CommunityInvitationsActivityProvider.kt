/*
 * Supplies the fragment's host activity as owner; requireActivity throws IllegalStateException
 * while the fragment is detached.
 */
package com.melrazo.misc.presentation.communities.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class CommunityInvitationsActivityProvider(
    private val fragment: Fragment
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
