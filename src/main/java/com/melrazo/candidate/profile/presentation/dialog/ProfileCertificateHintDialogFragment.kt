/*
 * Shows a hint dialog about the profile certificate in which the third text label carries a
 * tappable link that opens a fixed web address in the browser. The companion's show opens the
 * dialog through the navigation manager by a navigation action id. The base class inflates the
 * binding and then calls onBindingReady. That method wires the link text to onLinkClick, which
 * hands the address to the injected resources repository.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileCertificateHintBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setClickableText

import org.koin.android.ext.android.inject

internal class ProfileCertificateHintDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfileCertificateHintBinding>() {

    companion object {

        private const val URL = "https://nok-nark.ru"

        /**
         * Creates a bare instance with no arguments; show does not use it and navigates by action
         * id instead.
         */
        fun getInstance() = ProfileCertificateHintDialogFragment()

        fun show(navigationManager: NavigationManager) {
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowProfileCertificateHintDialog) }
        }
    }

    /**
     * Koin's inject is a lazy delegate, so the repository is resolved on first use in onLinkClick,
     * not when the fragment is built.
     */
    private val resourcesRepo: ResourcesRepo by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileCertificateHintBinding = DialogFragmentProfileCertificateHintBinding::inflate

    override val title: String get() = getString(R.string.dialog_fragment_profile_certificate_hint_title)
    override val toolbarResId get() = R.id.toolbar
    override fun onBindingReady(binding: DialogFragmentProfileCertificateHintBinding) = with(binding) {
        labelText3.setClickableText(
            clickableText = getString(R.string.dialog_fragment_profile_certificate_hint_text_3_link),
            onClick = ::onLinkClick,
        )
    }

    private fun onLinkClick() {
        resourcesRepo.openBrowser(URL)
    }
}
