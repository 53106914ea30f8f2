/*
 * Shows a support feedback page in the shared web view screen, with a localized title and a fixed
 * web address; getInstance only constructs it.
 */
package com.melrazo.misc.presentation.about_app

import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.misc.R

class SupportWebViewFragment : BaseWebViewFragment() {

    override fun getTitle(): String = getString(R.string.fragment_about_app_support)

    override fun getUrl(): String = "https://redesign.trudvsem.ru/feedback"

    companion object {
        fun getInstance(): SupportWebViewFragment {
            return SupportWebViewFragment()
        }
    }
}
