/*
 * Web view screen for job services: the base fragment loads the fixed page address below and shows
 * a resource-based title.
 */
package com.melrazo.misc.presentation.web

import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.misc.R

class PopularJobServiceWebViewFragment : BaseWebViewFragment() {

    companion object {
        val instance get() = PopularJobServiceWebViewFragment()
    }

    override fun getUrl() = "https://redesign.trudvsem.ru/czn"

    override fun getTitle() = getString(R.string.fragment_misc_popular_job_service)

}
