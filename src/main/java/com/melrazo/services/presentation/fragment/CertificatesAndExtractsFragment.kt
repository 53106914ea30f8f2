/*
 * Shows one tab of the certificates-and-extracts screen, with a toolbar, a filter button and
 * Compose content, all driven by a single view model. The tab argument is stored when the fragment
 * is created and is turned back into a DocRequestsTab when the view model is first resolved. Once
 * the binding is ready, view model flows control the filter button, and resuming the fragment is
 * forwarded to the view model.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.domain.models.services.DocRequestsTab
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemCertificatesAndExtractsBinding
import com.melrazo.services.presentation.view.docrequests.CertificatesAndExtractsView
import com.melrazo.services.presentation.viewmodel.CertificatesAndExtractsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.melrazo.core.R as CoreR

class CertificatesAndExtractsFragment :
    BaseBindingFragment<ItemCertificatesAndExtractsBinding>() {

    companion object {
        /**
         * Stores the tab's argument string on the new fragment through the argument delegate, so
         * the view model can later read it back.
         */
        fun getInstance(tab: DocRequestsTab) = CertificatesAndExtractsFragment().apply {
            this.tab = tab.argument
        }

        /**
         * Returns only a bundle holding the tab's argument string under the TAB key, without
         * creating a fragment.
         */
        fun getArgumentsBundle(tab: DocRequestsTab): Bundle = bundleOf(TAB to tab.argument)
        private const val TAB = "tab"
    }

    /**
     * Argument of the tab shown by this fragment; it selects the view model's tab.
     */
    private var tab: String by argument(DocRequestsTab.All.argument)

    /**
     * The lambda runs when the view model is first resolved, so the tab must already be set by
     * then; fromArgument turns the stored string back into the enum.
     */
    private val certificatesAndExtractsViewModel: CertificatesAndExtractsViewModel by viewModel {
        val tabEnum = DocRequestsTab.fromArgument(tab)
        parametersOf(tabEnum)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemCertificatesAndExtractsBinding get() =
        ItemCertificatesAndExtractsBinding::inflate

    override fun onBindingReady(binding: ItemCertificatesAndExtractsBinding) {
        setupToolbar(binding.toolbar.root,
                getString(R.string.fragment_services_certificates_and_extracts_title))

        binding.buttonFilter.setOnSingleClickListener(
                certificatesAndExtractsViewModel::clickFilterButton)

        binding.composeView.setContent {
            RTTheme {
                CertificatesAndExtractsView(certificatesAndExtractsViewModel, Modifier.fillMaxSize())
            }
        }

        with(binding) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Both collectors run only while the view is at least STARTED and restart on every
                // start. The inner launch is needed because collectLatest on the visibility flow
                // never returns, so without it the icon collector below would never start.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        certificatesAndExtractsViewModel.filterButtonVisibleFlow.collectLatest { visible ->
                            binding.buttonFilter.visibility = if (visible) View.VISIBLE else View.GONE
                        }
                    }

                    // An empty filter shows the plain icon; any other state shows the not-empty
                    // variant.
                    certificatesAndExtractsViewModel.filterEmptyFlow.collectLatest { empty ->
                        binding.buttonFilter.setImageResource(
                                if (empty) CoreR.drawable.ic_toolbar_filter else CoreR.drawable.ic_toolbar_filter_not_empty)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded on every resume, not just the first one.
        certificatesAndExtractsViewModel.onResume()
    }
}
