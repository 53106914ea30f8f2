/*
 * Web view screen for popular professions: the base fragment loads the fixed page address below
 * and shows a resource-based title.
 */
package com.melrazo.misc.presentation.web

import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.misc.R

class PopularJobsWebViewFragment : BaseWebViewFragment() {

    companion object {
        val instance get() = PopularJobsWebViewFragment()
    }

    override fun getUrl() = "https://trudvsem.ru/professions"

    override fun getTitle() = getString(R.string.fragment_misc_popular_jobs_btn)

}
