/*
 * Shows the support-measures screen as Compose content inside a view-binding fragment.
 * bindingInflater supplies the generated inflate function for the item layout. onBindingReady then
 * titles the toolbar and mounts SupportMeasuresView, wrapped in RTTheme, into the compose view,
 * passing it this fragment's view model. The companion supplies arguments and new instances for
 * navigation.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemSupportMeasuresBinding
import com.melrazo.services.presentation.view.support.SupportMeasuresView
import com.melrazo.services.presentation.viewmodel.support.SupportMeasuresViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SupportMeasuresFragment : BaseBindingFragment<ItemSupportMeasuresBinding>() {

    /**
     * Resolved lazily through Koin and scoped to this fragment, so the Compose tree reuses one
     * instance across recompositions.
     */
    private val supportMeasuresViewModel by viewModel<SupportMeasuresViewModel>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemSupportMeasuresBinding
        get() = ItemSupportMeasuresBinding::inflate

    override fun onBindingReady(binding: ItemSupportMeasuresBinding) {
        val toolbar: Toolbar = binding.toolbar.root
        setupToolbar(toolbar, getString(R.string.fragment_services_support_measures_title))

        binding.composeView.setContent {
            RTTheme {
                SupportMeasuresView(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = supportMeasuresViewModel,
                )
            }
        }
    }

    companion object {
        /**
         * The getter runs on every access and returns a fresh empty Bundle, so callers never share
         * one instance.
         */
        val argumentsBundle: Bundle
            get() = bundleOf()

        /**
         * Also a getter, so every read builds a new fragment rather than returning a cached one.
         */
        val instance: SupportMeasuresFragment
            get() = SupportMeasuresFragment()
    }
}
