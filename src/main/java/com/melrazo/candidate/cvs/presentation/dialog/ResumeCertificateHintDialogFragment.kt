/*
 * Shows a hint dialog about resume certificates whose label contains a tappable link that opens an
 * external page. Callers open it through show, which asks the navigation manager for a
 * navigation-graph action rather than creating the fragment directly. The base class inflates the
 * binding, sets up the toolbar and then calls onBindingReady, where the link is wired.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeCertificateHintBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setClickableText
import org.koin.android.ext.android.inject

class ResumeCertificateHintDialogFragment :
    BaseBindingDialogFragment<DialogFragmentResumeCertificateHintBinding>() {

    /**
     * Resolved lazily through Koin, so the lookup happens only when the link is first tapped.
     */
    private val resourcesRepo: ResourcesRepo by inject()

    companion object {
        private const val URL = "https://nok-nark.ru"

        // Navigates by action id, so the current destination must define this action in the
        // navigation graph.
        fun show(navigationManager: NavigationManager) {
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowResumeCertificateHintDialog)
            }
        }

        fun getInstance() = ResumeCertificateHintDialogFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeCertificateHintBinding get() = DialogFragmentResumeCertificateHintBinding::inflate

    override val title get() = getString(R.string.dialog_fragment_resume_certificate_title)

    override val toolbarResId get() = R.id.toolbar

    override val navigationIconResId get() = com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * Passes a method reference, so tapping the link text runs onLinkClick.
     */
    override fun onBindingReady(binding: DialogFragmentResumeCertificateHintBinding) {
        binding.labelText.setClickableText(
            clickableText = getString(R.string.dialog_fragment_resume_certificate_hint_link),
            onClick = ::onLinkClick
        )
    }

    /**
     * Hands the fixed URL constant to the resources repository to open in a browser.
     */
    private fun onLinkClick() {
        resourcesRepo.openBrowser(URL)
    }
}
