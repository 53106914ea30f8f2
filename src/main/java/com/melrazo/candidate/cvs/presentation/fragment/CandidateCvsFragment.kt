/*
 * Shows the candidate's CV section: it observes the view model's authorized flag, puts either the
 * resume list or a sign-in screen into the child container, and applies the view model's toolbar
 * data to the bound toolbar. Back presses are forwarded to the view model.
 */
package com.melrazo.candidate.cvs.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.FragmentCandidateCvsBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.CandidateCvsViewModel
import com.melrazo.core.extension.replaceFragmentIfNeeded
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInCandidateFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class CandidateCvsFragment : BaseBindingFragment<FragmentCandidateCvsBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCandidateCvsBinding =
        FragmentCandidateCvsBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean = false
    private val viewModel by viewModel<CandidateCvsViewModel>()

    override fun onBindingReady(binding: FragmentCandidateCvsBinding) {
        observe(viewModel.authorized) {
            // An authorized user gets the resume list. Otherwise the sign-in screen is shown with
            // the CV prompt and without the social sign-in button.
            val aggregator = if (it) ResumeListFragment.getInstance() else
                SignInCandidateFragment.getInstance(
                    title = getString(com.melrazo.core.R.string.fragment_cv_auth_text),
                    socialButtonVisible = false
                )
            // Uses the child fragment manager, so the swap stays inside this screen's container
            // and runs again each time authorized emits.
            childFragmentManager.replaceFragmentIfNeeded(
                containerViewId = R.id.container,
                fragment = aggregator
            )
        }

        observe(viewModel.toolbarData) {
            setupToolbar(binding.toolbar.root, it)
        }
    }

    override fun onBackPressed() {
        viewModel.onBackPressedFragment()
    }

    companion object {
        fun getInstance(): CandidateCvsFragment = CandidateCvsFragment()
    }
}
