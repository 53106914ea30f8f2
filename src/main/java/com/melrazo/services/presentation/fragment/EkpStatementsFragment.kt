/*
 * Shows the citizens' statements screen: a toolbar with a title, a filter button and a Compose
 * view filling the rest. One view model serves all three parts: the button's clicks go to it, the
 * Compose content renders from it, and its filterEmptyFlow picks the filter icon.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemEkpStatementsBinding
import com.melrazo.services.presentation.view.ekpstatements.EkpStatementsView
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.melrazo.core.R as CoreR

class EkpStatementsFragment : BaseBindingFragment<ItemEkpStatementsBinding>() {

    /**
     * The base class gets the generated binding's inflate function through this property.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemEkpStatementsBinding
        get() = ItemEkpStatementsBinding::inflate

    /**
     * Koin supplies this view model, and the same instance is passed to the Compose view.
     */
    private val statementsViewModel: EkpStatementsViewModel by viewModel()

    override fun onBindingReady(binding: ItemEkpStatementsBinding) {
        setupToolbar(binding.toolbar.root, getString(R.string.fragment_services_citizens_statements_title))
        // The click goes straight to clickFilterButton.
        binding.buttonFilter.setOnSingleClickListener(statementsViewModel::clickFilterButton)

        binding.composeView.setContent {
            RTTheme {
                EkpStatementsView(
                    statementsViewModel = statementsViewModel,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        // Filter icon reflects whether any filter is currently applied
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, and the outer job ends with the view's lifecycle.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // True selects the plain filter icon and false the not-empty one.
                statementsViewModel.filterEmptyFlow.collectLatest { isEmpty ->
                    binding.buttonFilter.setImageResource(
                        if (isEmpty) CoreR.drawable.ic_toolbar_filter
                        else CoreR.drawable.ic_toolbar_filter_not_empty
                    )
                }
            }
        }
    }

    companion object {
        fun getInstance(): EkpStatementsFragment = EkpStatementsFragment()
        /**
         * The screen takes no arguments, so this bundle is always empty.
         */
        fun getArgumentsBundle(): Bundle = bundleOf()
    }
}
