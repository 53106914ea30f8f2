/*
 * Shows a statement filter screen. The filter arrives as Gson JSON in the fragment arguments and
 * is parsed in onAttach. It is then handed to the Koin-built view model, which both the reset
 * button and the Compose filter view use. The argument must be set before the view model is first
 * read, because its factory uses it.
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
import com.melrazo.core.domain.models.services.StatementFilter
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemStatementsFilterBinding
import com.melrazo.services.presentation.view.statements.StatementFilterView
import com.melrazo.services.presentation.viewmodel.statements.StatementFilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StatementsFilterFragment : BaseBindingFragment<ItemStatementsFilterBinding>() {

  private lateinit var argument: Argument

  private val gson: Gson by inject()
  /**
   * The factory runs lazily on first access, so argument must be set first, by onAttach or
   * getInstance, or lateinit access throws.
   */
  private val viewModel: StatementFilterViewModel by viewModel {
    parametersOf(argument.statementFilter)
  }

  companion object {
    private const val ARGUMENT_KEY = "argument"

    fun getInstance(statementFilter: StatementFilter): StatementsFilterFragment =
      StatementsFilterFragment().apply {
        argument = Argument(
          statementFilter = statementFilter
        )
        arguments = getArgumentsBundle(statementFilter, gson)
      }

    /**
     * Stores the filter as JSON under ARGUMENT_KEY, the key onAttach reads back into Argument.
     */
    fun getArgumentsBundle(statementFilter: StatementFilter, gson: Gson): Bundle =
      bundleOf(ARGUMENT_KEY to gson.toJson(Argument(statementFilter)))
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemStatementsFilterBinding =
    ItemStatementsFilterBinding::inflate

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Runs on every attach, so a recreated fragment rebuilds argument from its saved arguments
    // bundle.
    argument = gson.fromJson(requireArguments().getString(ARGUMENT_KEY), Argument::class.java)
  }

  override fun onBindingReady(binding: ItemStatementsFilterBinding): Unit = binding.run {
    toolbar.run {
      setupToolbar(root, getString(R.string.fragment_services_statements_title))
    }
    // The reset button and the Compose view below share this same view model instance.
    filterResetButton.setOnSingleClickListener(viewModel::resetFilter)
    composeView.setContent {
      RTTheme {
        StatementFilterView(
          modifier = Modifier.fillMaxSize(),
          viewModel = viewModel
        )
      }
    }
  }

  data class Argument(
    val statementFilter: StatementFilter
  )
}
