/*
 * Hosts the sign-in flow in a child container under a toolbar with a close icon, driven by the
 * shared authorization state in appViewModel. Each time authorized is false, it swaps in the
 * sign-in screen that matches the app type. Once authorized becomes true, it calls onBackPressed
 * to leave.
 */
package com.melrazo.core.presentation.fragment.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentSignInContainerBinding
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment

class SignInContainerFragment : BaseBindingFragment<FragmentSignInContainerBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInContainerBinding
        get() = FragmentSignInContainerBinding::inflate

    companion object {

        fun getInstance(): SignInContainerFragment {
            return SignInContainerFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setupToolbar(
            binding.fragmentSignInToolbar.root,
            this.getString(R.string.fragment_sign_in_title),
            navigationIconResId = R.drawable.ic_toolbar_close
        )

        this.appViewModel.authorized.observe(this.viewLifecycleOwner) { isAuthorized ->
            this.onAuthorizedUpdated(isAuthorized)
        }
    }

    // PRIVATE METHODS

    private fun onAuthorizedUpdated(isAuthorized: Boolean) {
        // This runs on every emission, so repeated false values rebuild and replace the child
        // screen each time.
        if (isAuthorized) {
            this.onBackPressed()
        } else {
            this.setScreen()
        }
    }

    private fun setScreen() {
        // Candidates get their own text, with the social button hidden and ESIA left at its
        // default of true. Employers get SignInEmployerFragment with their own text. Because the
        // when is used as an expression, it must cover every AppType.
        val fragment = when (this.appViewModel.getAppType()) {

            AppType.CANDIDATE -> {
                SignInCandidateFragment.getInstance(
                    this.getString(R.string.fragment_cv_auth_text),
                    socialButtonVisible = false
                )
            }

            AppType.EMPLOYER -> {
                SignInEmployerFragment.getInstance(
                    this.getString(R.string.fragment_vacancies_auth_text)
                )
            }
        }
        // Uses replace rather than add, so only one sign-in child sits in fragment_sign_in_content
        // at a time.
        this.childFragmentManager.commit {
            replace(R.id.fragment_sign_in_content, fragment)
        }
    }
}
