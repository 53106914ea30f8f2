/*
 * Shows a single onboarding page, filling its image, title and description from the item stored in
 * the fragment. getInstance is the only shown way to create the fragment with its item. The views
 * are filled in onViewCreated, after the binding has been inflated.
 */
package com.melrazo.rostrud.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.rostrud.databinding.FragmentContentOnboardingBinding
import com.melrazo.rostrud.presentation.adapter.OnboardingPagerAdapter

class OnboardingContentFragment : BaseBindingFragment<FragmentContentOnboardingBinding>() {

    /**
     * Written only in getInstance and read in configureContent, so a fragment created without
     * getInstance has no item to show.
     */
    private var itemArgument by argument<OnboardingPagerAdapter.OnboardingItem>()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContentOnboardingBinding
        get() = FragmentContentOnboardingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureContent()
    }

    /**
     * Each view takes its value from the matching item field: image goes to the logo, title to the
     * title and dest to the comment text.
     */
    private fun configureContent() = binding.run {
        fragmentOnboardingFirstLogo.setImageResource(itemArgument.image)
        fragmentOnboardingFirstTitle.setText(itemArgument.title)
        fragmentOnboardingFirstComment.setText(itemArgument.dest)
    }

    companion object {
        fun getInstance(item: OnboardingPagerAdapter.OnboardingItem): OnboardingContentFragment {
            val fragment = OnboardingContentFragment()
            // Set before the fragment is returned, so the item is present by the time
            // onViewCreated reads it.
            fragment.itemArgument = item
            return fragment
        }
    }
}
