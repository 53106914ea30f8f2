/*
 * Hosts a Compose screen inside a view-binding fragment. The base class inflates the layout
 * through bindingInflater and then calls onBindingReady, which sets the toolbar title and mounts
 * IndividualPlansView with the Koin-provided view model. The companion supplies a new fragment and
 * an empty arguments bundle, because the screen reads no arguments.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.FragmentIndividualPlansBinding
import com.melrazo.services.presentation.view.plans.IndividualPlansView
import com.melrazo.services.presentation.viewmodel.plans.IndividualPlansViewModel

class IndividualPlansFragment : BaseBindingFragment<FragmentIndividualPlansBinding>() {

    companion object {
        /**
         * This is a getter, not a stored value, so every read builds a separate fragment and
         * callers never share one.
         */
        val instance: IndividualPlansFragment
            get() = IndividualPlansFragment()

        /**
         * The bundle is also rebuilt on every read, so a caller that fills it changes only its own
         * copy.
         */
        val argumentsBundle: Bundle
            get() = bundleOf()
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) -> FragmentIndividualPlansBinding
        get() = FragmentIndividualPlansBinding::inflate

    /**
     * Koin resolves the view model lazily on first use, scoped to this fragment's ViewModelStore,
     * so the same instance survives configuration changes.
     */
    private val individualPlansViewModel: IndividualPlansViewModel by viewModel()

    override fun onBindingReady(binding: FragmentIndividualPlansBinding) {
        // The base setup runs before the toolbar and the Compose content are set.
        super.onBindingReady(binding)

        setupToolbar(binding.toolbar.root, getString(R.string.fragment_services_individual_plan_title))

        // RTTheme wraps the content so the whole screen draws with that theme.
        binding.composeView.setContent {
            RTTheme {
                IndividualPlansView(Modifier.fillMaxSize(), individualPlansViewModel)
            }
        }
    }

}
