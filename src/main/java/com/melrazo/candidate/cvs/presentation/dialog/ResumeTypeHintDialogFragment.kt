/*
 * Shows a dialog explaining resume types, with a toolbar title and a back icon. The minor-citizen
 * description contains a clickable link that shows an alert through the injected resources
 * repository. Callers open the dialog through the companion's show, which navigates by action id.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeTypeHintBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setClickableText
import org.koin.android.ext.android.inject

class ResumeTypeHintDialogFragment : BaseBindingDialogFragment<DialogFragmentResumeTypeHintBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeTypeHintBinding = DialogFragmentResumeTypeHintBinding::inflate
    /**
     * The title is a getter, so getString runs only when the title is read after the fragment is
     * attached, not during construction.
     */
    override val title get() = getString(R.string.dialog_fragment_resume_type_hint_title)
    override val toolbarResId = R.id.toolbar
    override val navigationIconResId: Int = com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * Koin resolves this lazily on first access, which here is the first link tap.
     */
    private val resourcesRepo by inject<ResourcesRepo>()

    override fun onBindingReady(binding: DialogFragmentResumeTypeHintBinding) = with(binding) {
        labelResumeOfMinorCitizenDescription.setClickableText(
            clickableText = getString(R.string.dialog_fragment_resume_type_hint_resume_of_minor_citizen_link),
            onClick = ::onLinkClick,
        )
    }

    private fun onLinkClick() {
        resourcesRepo.showAlert { title = "В разработке" }
    }

    companion object {
        /**
         * getInstance builds the fragment directly, while show routes through the navigation
         * manager using the action id.
         */
        fun getInstance(): ResumeTypeHintDialogFragment = ResumeTypeHintDialogFragment()

        fun show(navigationManager: NavigationManager) = navigationManager.navigateTo {
            FragmentScreen(R.id.actionShowResumeTypeHintDialog)
        }
    }
}
