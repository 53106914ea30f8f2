/*
 * Web view screen for the jobs map: the base fragment loads the fixed page address below and shows
 * a resource-based title.
 */
package com.melrazo.misc.presentation.web

import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.misc.R

class JobsMapWebViewFragment : BaseWebViewFragment() {

    companion object {
        val instance get() = JobsMapWebViewFragment()
    }

    override fun getUrl() = "https://redesign.trudvsem.ru/map"

    override fun getTitle() = getString(R.string.fragment_misc_jobs_map_btn)

}
