/*
 * Shows the personal data policy PDF in the shared web view screen under the policy title.
 */
package com.melrazo.misc.presentation.about_app

import com.melrazo.core.presentation.fragment.base.BaseWebViewFragment
import com.melrazo.misc.R

class PolicyWebViewFragment : BaseWebViewFragment() {

    override fun getTitle(): String = getString(R.string.fragment_about_app_policy)

    /**
     * The PDF address is appended as-is to the viewer prefix, so the web view loads the Google
     * Docs viewer page, which renders the document embedded.
     */
    override fun getUrl(): String = PDF_VIEW_URL + "https://portal.example/information/resources/upload/main-page/politic_personal_data.pdf"

    companion object {

        private const val PDF_VIEW_URL = "https://docs.google.com/gview?embedded=true&url="

        fun getInstance() = PolicyWebViewFragment()
    }
}
