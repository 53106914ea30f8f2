/*
 * Opens the portal's security help page in the shared web view screen, titled with the security
 * string resource.
 */
package com.melrazo.misc.presentation.about_app

import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.misc.R

class SecurityWebViewFragment : BaseWebViewFragment() {

    override fun getTitle(): String = getString(R.string.fragment_about_app_security)

    override fun getUrl(): String = "https://portal.example/help/security"

    companion object {

        fun getInstance() = SecurityWebViewFragment()
    }
}
