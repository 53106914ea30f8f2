/*
 * Exposes FragmentCommunityBinding::inflate as a function object, so the inflater, optional parent
 * and attach flag pass straight through to the generated binding.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.misc.databinding.FragmentCommunityBinding

internal object CommunityFragmentBindingInflater : (
    LayoutInflater, ViewGroup?, Boolean
) -> FragmentCommunityBinding by FragmentCommunityBinding::inflate
