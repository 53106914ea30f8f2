/*
 * Shows one of two child screens in its container, depending on the view model's authorized flag:
 * the employer vacancy list when true, an employer sign-in screen with a vacancies prompt when
 * false. The toolbar is drawn from the same view model's toolbarData, and back presses are passed
 * to it.
 */
package com.melrazo.employer.vacancies.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.core.extension.replaceFragmentIfNeeded
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.fragment.sign_in.SignInEmployerFragment
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.FragmentEmployerVacanciesBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.EmployerVacanciesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class EmployerVacanciesFragment : BaseBindingFragment<FragmentEmployerVacanciesBinding>() {

    private val viewModel: EmployerVacanciesViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEmployerVacanciesBinding
        get() = FragmentEmployerVacanciesBinding::inflate

    override var needToRegisterProcessOnBackPressed: Boolean = false

    override fun onBindingReady(binding: FragmentEmployerVacanciesBinding) {

        viewModel.apply {

            // Every emission of authorized decides the child screen again, and each time a new
            // fragment instance is built and handed to replaceFragmentIfNeeded, which makes the
            // final call on whether the container changes.
            observe(authorized) {
                childFragmentManager.replaceFragmentIfNeeded(
                    R.id.container,
                    if (it) VacanciesListFragment.getInstance() else {
                        SignInEmployerFragment.getInstance(
                            getString(com.melrazo.core.R.string.fragment_vacancies_auth_text)
                        )
                    }
                )
            }

            // The toolbar is set up again on every toolbarData emission, so the latest value
            // always wins.
            observe(toolbarData) {
                setupToolbar(binding.toolbar.root, it)
            }
        }
    }

    /**
     * The view model decides what a back press does.
     */
    override fun onBackPressed() = viewModel.onBackPressedFragment()

}
