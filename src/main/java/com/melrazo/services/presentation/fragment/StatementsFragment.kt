/*
 * Builds the statements screen around one StatementsViewModel. The toolbar gets its title, the
 * filter button forwards single clicks to the view model, and a Compose StatementsView receives
 * that same view model to draw the content. While the fragment is at least STARTED,
 * filterEmptyFlow chooses the filter icon, and every resume asks the view model to refresh. The
 * companion hands out a new fragment and an empty argument bundle.
 */
package com.melrazo.services.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.R as CoreR
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.services.R
import com.melrazo.services.databinding.ItemStatementsBinding
import com.melrazo.services.presentation.view.statements.StatementsView
import com.melrazo.services.presentation.viewmodel.statements.StatementsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StatementsFragment : BaseBindingFragment<ItemStatementsBinding>() {

  private val statementsViewModel: StatementsViewModel by viewModel()

  override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> ItemStatementsBinding
    get() = ItemStatementsBinding::inflate

  override fun onBindingReady(binding: ItemStatementsBinding) {
    // Toolbar
    setupToolbar(
      toolbar = binding.toolbar.root,
      title = getString(R.string.fragment_services_statements_title)
    )

    // Listeners
    binding.buttonFilter.setOnSingleClickListener { statementsViewModel.clickFilterButton() }

    // Main content
    binding.composeView.setContent {
      // StatementsView is wrapped in RTTheme so it draws with the shared design theme.
      RTTheme {
        StatementsView(
          modifier = Modifier.fillMaxSize(),
          statementsViewModel = statementsViewModel
        )
      }
    }

    // Observers
    viewLifecycleOwner.lifecycleScope.launch {
      // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and relaunches
      // it on return; an emission of false shows ic_toolbar_filter_not_empty, and true shows the
      // plain icon.
      lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

        // Observe filter empty state
        statementsViewModel.filterEmptyFlow.collectLatest { isFilterEmpty ->
          binding.buttonFilter.setImageResource(if (isFilterEmpty) CoreR.drawable.ic_toolbar_filter else CoreR.drawable.ic_toolbar_filter_not_empty)
        }
      }
    }
  }

  /**
   * Runs on every return to the foreground, not only the first display, so each return triggers a
   * refresh.
   */
  override fun onResume() {
    super.onResume()

    // Refresh states to reload data if something has changed
    statementsViewModel.refreshStates()
  }

  // Companion object

  companion object {
    /**
     * This is a getter, so each read creates a new fragment.
     */
    val instance: StatementsFragment
      get() = StatementsFragment()

    val argumentsBundle: Bundle
      get() = bundleOf()
  }
}
