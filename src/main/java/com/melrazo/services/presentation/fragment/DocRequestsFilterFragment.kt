/*
 * Shows a filter screen for document requests: the toolbar, a reset button and a Compose view all
 * work on one DocRequestFilterViewModel. The starting filter arrives in one of two ways, set
 * directly by getInstance or passed as Gson JSON in the arguments bundle built by
 * getArgumentsBundle and parsed in onAttach. The view model is created lazily from that filter, so
 * it must be in place before onBindingReady first reads the view model.
 */
package com.melrazo.services.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.R
import com.melrazo.core.domain.models.services.DocRequestFilter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.databinding.ItemStatementsFilterBinding
import com.melrazo.services.presentation.view.docrequests.DocRequestFilterView
import com.melrazo.services.presentation.viewmodel.docrequests.DocRequestFilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DocRequestsFilterFragment : BaseBindingFragment<ItemStatementsFilterBinding>() {

    /**
     * Set by getInstance or by onAttach; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var argument: Argument

    private val gson: Gson by inject()
    /**
     * The factory runs on first access, which happens in onBindingReady, and hands the initial
     * filter to the view model.
     */
    private val viewModel: DocRequestFilterViewModel by viewModel { parametersOf(argument.filter) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemStatementsFilterBinding get() =
        ItemStatementsFilterBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the bundle holds the key, its JSON replaces any argument set by getInstance;
        // otherwise the field keeps its earlier value.
        arguments?.getString(ARGUMENT_KEY)?.let { json ->
            argument = gson.fromJson(json, Argument::class.java)
        }
    }

    override fun onBindingReady(binding: ItemStatementsFilterBinding) {
        setupToolbar(
            toolbar = binding.toolbar.root,
            title = getString(R.string.filter),
            navigationIconResId = R.drawable.ic_toolbar_close
        )

        // Reset acts on the same view model that DocRequestFilterView renders, so the Compose
        // content shows the change.
        binding.filterResetButton.setOnSingleClickListener(viewModel::resetFilter)

        binding.composeView.setContent {
            RTTheme {
                DocRequestFilterView(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
            }
        }

    }

    data class Argument(
        val filter: DocRequestFilter
    )

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(filter: DocRequestFilter): DocRequestsFilterFragment {
            return DocRequestsFilterFragment().apply {
                argument = Argument(filter)
                arguments = getArgumentsBundle(filter, gson)
            }
        }

        /**
         * Builds the bundle that onAttach reads back: the filter is wrapped in Argument and stored
         * as JSON under ARGUMENT_KEY.
         */
        fun getArgumentsBundle(filter: DocRequestFilter, gson: Gson): Bundle {
            val argumentJson = gson.toJson(Argument(filter))
            return bundleOf(
                ARGUMENT_KEY to argumentJson
            )
        }
    }
}
