/*
 * Supplies one onboarding page fragment per item, in list order, and lets callers look up which
 * screen type a page shows. Items are Parcelable so each one can be handed to its page fragment.
 */
package com.melrazo.rostrud.presentation.adapter

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melrazo.rostrud.presentation.fragment.OnboardingContentFragment
import kotlinx.parcelize.Parcelize

class OnboardingPagerAdapter(
    fm: FragmentManager,
    behavior: Int,
    private val items: List<OnboardingItem>
) : FragmentPagerAdapter(fm, behavior) {

    override fun getItem(position: Int): Fragment {
        return OnboardingContentFragment.getInstance(items[position])
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until items.size.
     */
    fun screenTypeByPosition(position: Int): ScreenType {
        return items[position].type
    }

    @Suppress("Unused")
    @Parcelize
    data class OnboardingItem(
        val title: String,
        val dest: String,
        val image: Int,
        val type: ScreenType
    ) : Parcelable

    /**
     * Tags a page by its role in the sequence, separately from its position.
     */
    enum class ScreenType {
        FIRST, ASK_GEO, LAST
    }
}
