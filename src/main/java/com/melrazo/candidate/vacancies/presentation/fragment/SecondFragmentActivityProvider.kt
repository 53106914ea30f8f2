/*
 * Returns the fragment's host activity on each call, throwing IllegalStateException if the
 * fragment is detached at that moment.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SecondFragmentActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {

    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
