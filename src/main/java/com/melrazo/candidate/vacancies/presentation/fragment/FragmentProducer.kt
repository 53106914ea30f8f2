/*
 * Returns the captured fragment on every call, fitting wherever a () -> Fragment is expected.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
