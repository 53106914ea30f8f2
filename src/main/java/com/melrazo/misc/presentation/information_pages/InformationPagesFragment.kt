/*
 * Shows a page of information entries under a toolbar and opens the mobility program screen when
 * its entry is tapped. The base class supplies the layout binding and calls onBindingReady, which
 * sets up the toolbar and the click handler; the move to the next screen goes through the injected
 * NavigationManager.
 */
package com.melrazo.misc.presentation.information_pages

import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentInformationPagesBinding
import org.koin.android.ext.android.inject

class InformationPagesFragment : BaseBindingFragment<FragmentInformationPagesBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInformationPagesBinding =
        FragmentInformationPagesBinding::inflate

    // region Dependencies

    private val navigationManager: NavigationManager by inject()

    // endregion

    // region Base

    override fun onBindingReady(binding: FragmentInformationPagesBinding) {
        with(binding) {
            // The toolbar title comes from a string resource.
            setupToolbar(binding.toolbar.root, getString(R.string.fragment_information_pages_title))

            // Tapping the mobility program item is routed to onMobilityProgramButtonClick.
            itemMobilityProgram.setOnSingleClickListener(::onMobilityProgramButtonClick)
        }
    }

    // endregion

    // region Control buttons

    private fun onMobilityProgramButtonClick() {
        // No region code is passed here.
        navigationManager.navigateTo { misc.mobilityProgram() }
    }

    // endregion

    companion object {
        /**
         * Creates the fragment with no arguments, since this page needs none.
         */
        fun getInstance(): InformationPagesFragment {
            return InformationPagesFragment()
        }
    }
}
