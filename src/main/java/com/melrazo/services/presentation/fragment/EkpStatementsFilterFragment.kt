/*
 * Shows a filter screen for EKP statements: a toolbar, a reset button and a Compose filter view,
 * all backed by one view model. The filter arrives as a JSON string in the fragment arguments.
 * onAttach decodes it with the injected Gson before anything reads the view model, because the
 * view model is built from that filter. onBindingReady then wires the reset button to the view
 * model and hosts the Compose content.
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
import com.melrazo.core.domain.models.services.EkpStatementFilter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemEkpStatementsFilterBinding
import com.melrazo.services.presentation.view.ekpstatements.EkpStatementFilterView
import com.melrazo.services.presentation.viewmodel.ekpstatements.EkpStatementFilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EkpStatementsFilterFragment : BaseBindingFragment<ItemEkpStatementsFilterBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(statementFilter: EkpStatementFilter): EkpStatementsFilterFragment {
            return EkpStatementsFilterFragment().apply {
                argument = Argument(statementFilter)
                arguments = getArgumentsBundle(statementFilter, gson)
            }
        }

        /**
         * Builds the argument bundle that onAttach decodes; the literal key must stay equal to
         * ARGUMENT_KEY.
         */
        fun getArgumentsBundle(statementFilter: EkpStatementFilter, gson: Gson): Bundle {
            return bundleOf(
                "argument" to gson.toJson(Argument(statementFilter))
            )
        }
    }

    data class Argument(val statementFilter: EkpStatementFilter)

    private lateinit var argument: Argument

    /**
     * Created lazily on first access, so argument must already be set; onAttach runs before
     * onBindingReady, which makes that true.
     */
    private val viewModel: EkpStatementFilterViewModel by viewModel { parametersOf(argument.statementFilter) }
    private val gson: Gson by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemEkpStatementsFilterBinding get() {
        return ItemEkpStatementsFilterBinding::inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws if the fragment was created without a bundle.
        requireArguments().apply {
            argument = gson.fromJson<Argument>(getString(ARGUMENT_KEY), Argument::class.java)
        }
    }

    override fun onBindingReady(binding: ItemEkpStatementsFilterBinding) {
        val toolbar = binding.toolbar.root
        setupToolbar(toolbar, getString(R.string.fragment_services_citizens_statements_title))

        // Reset goes straight to the shared view model, so the Compose view below sees the reset
        // state.
        binding.filterResetButton.setOnSingleClickListener(viewModel::resetFilter)

        binding.composeView.setContent {
            RTTheme {
                EkpStatementFilterView(modifier = Modifier.fillMaxSize(), viewModel = viewModel)
            }
        }
    }
}
