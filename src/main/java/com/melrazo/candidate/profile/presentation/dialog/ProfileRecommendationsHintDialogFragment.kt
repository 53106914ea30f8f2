/*
 * Shows a static hint dialog about profile recommendations. It supplies only a title, a toolbar id
 * and a back icon to the base class, which inflates the layout through bindingInflater.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileRecommendationsHintBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment

internal class ProfileRecommendationsHintDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfileRecommendationsHintBinding>() {

    companion object {
        fun getInstance() = ProfileRecommendationsHintDialogFragment()

        fun show(navigationManager: NavigationManager) {
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowProfileRecommendationsHintDialog) }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileRecommendationsHintBinding = DialogFragmentProfileRecommendationsHintBinding::inflate

    /**
     * The title reuses the recommendations header string from the profile preview screen rather
     * than a string made for this dialog.
     */
    override val title: String get() = getString(R.string.fragment_profile_preview_recommendations_header)
    override val toolbarResId get() = R.id.toolbar
    /**
     * The back icon comes from the core module's resources, hence the fully qualified R.
     */
    override val navigationIconResId get() = com.melrazo.core.R.drawable.ic_toolbar_back
}
