/*
 * Hosts the individual plan services screen as a linear layout with a toolbar above a Compose
 * view, which renders IndividualPlanServicesScreen inside RTTheme. The plan id arrives either
 * through getInstance or through a bundle from getArgumentsBundle, and onAttach unpacks that
 * bundle into the argument property. The view model is built from that plan id on first use, so
 * argument must be in place before onViewCreated sets the content. Toolbar and Compose references
 * live only between onCreateView and onDestroyView.
 */
package com.melrazo.services.presentation.individual_plan_services

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.compose.design.extension.createComposeView
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.extension.createLinearLayout
import com.melrazo.core.extension.createToolbar
import com.melrazo.core.presentation.fragment.base.BaseFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.R
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IndividualPlanServicesFragment : BaseFragment() {

    @Parcelize
    private data class Argument(val planId: String) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Assigns the plan id through the argument delegate instead of building a bundle by hand.
         */
        fun getInstance(planId: String): IndividualPlanServicesFragment {
            return IndividualPlanServicesFragment().apply { argument = Argument(planId) }
        }

        /**
         * Keyed by ARGUMENT_KEY so that onAttach can find and unpack the Argument.
         */
        fun getArgumentsBundle(planId: String): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(planId))
        }
    }

    private var compose: ComposeView? = null
    private var toolbar: Toolbar? = null

    private var argument by argument<Argument>()
    /**
     * Koin creates the view model lazily on first access and injects planId as its parameter, so
     * argument must be set before viewModel is first read.
     */
    private val viewModel by viewModel<IndividualPlanServicesViewModel> { parametersOf(argument.planId) }

    private val title: String get() = getString(R.string.fragment_individual_plan_services_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only overwrite the stored argument when the bundle actually carries one
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    @Suppress("DuplicatedCode")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createLinearLayout(inflater.context) {
            // The qualified this is needed because plain this inside the builder lambda is the new
            // toolbar.
            addView(createToolbar { this@IndividualPlanServicesFragment.toolbar = this })
            addView(createComposeView { compose = this })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar
        toolbar?.setupToolbar(title = title)

        // Compose
        compose?.setContent {
            RTTheme {
                IndividualPlanServicesScreen(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
            }
        }
    }

    /**
     * Clears the view references because the fragment can outlive its view and would otherwise
     * hold on to the destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        toolbar = null
        compose = null
    }
}
