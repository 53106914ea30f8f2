/*
 * Shows a dialog that lists resumes for the user to pick from, with the list drawn by an adapter
 * owned by the view model. show registers the caller's callback under the view model's navigation
 * result key before it navigates, so the listener is already in place when the dialog delivers a
 * result. Once the binding is ready, the fragment attaches the adapter and copies the state's
 * progress and list visibility flags onto the views.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileResumeSelectBinding
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileResumeSelectViewModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Диалог выбора резюме. Выбранная модель возвращается через слушатель результата навигации.
 */
internal class ProfileResumeSelectDialogFragment :
    BaseBindingDialogFragment<DialogFragmentProfileResumeSelectBinding>() {

    companion object {
        fun getInstance() = ProfileResumeSelectDialogFragment()

        fun show(navigationManager: NavigationManager, onSelectedModel: (CvModel) -> Unit) {
            navigationManager.setResultListener(ProfileResumeSelectViewModel.NAVIGATION_RESULT_KEY, onSelectedModel)
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowProfileResumeSelectDialog) }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileResumeSelectBinding = DialogFragmentProfileResumeSelectBinding::inflate

    /**
     * The viewModel delegate scopes the instance to this fragment, so the adapter and state
     * survive configuration changes and are reattached in onBindingReady.
     */
    private val viewModel: ProfileResumeSelectViewModel by viewModel()

    override val title: String get() = getString(R.string.dialog_fragment_resume_select_title)
    override val toolbarResId get() = R.id.toolbar
    override val navigationIconResId get() = com.melrazo.core.R.drawable.ic_toolbar_back
    override fun onBindingReady(binding: DialogFragmentProfileResumeSelectBinding) {
        binding.recycler.adapter = viewModel.adapter

        // Each state update sets the two flags independently, so the progress indicator and the
        // list show or hide exactly as the state says, even both at once.
        observe(viewModel.state) {
            binding.progress.isVisible = it.isProgressVisible
            binding.recycler.isVisible = it.isListVisible
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }
}
