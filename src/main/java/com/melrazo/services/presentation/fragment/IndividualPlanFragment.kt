/*
 * Shows one individual plan item as a Compose screen inside a view-binding fragment. The item
 * travels in a parcelable wrapper under a single bundle key, set either through getInstance or
 * through a bundle from getArgumentsBundle, and onAttach reads it back when the key is present.
 * The view model is built lazily with that item as its parameter, so the argument must be
 * available before onBindingReady first reads viewModel. Every resume asks the view model to
 * refresh.
 */
package com.melrazo.services.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.compose.design.theme.RTTheme
import com.melrazo.core.domain.models.services.plan.IndividualPlanItem
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.databinding.FragmentIndividualPlanBinding
import com.melrazo.services.presentation.view.plan.IndividualPlanView
import com.melrazo.services.presentation.viewmodel.IndividualPlanViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class IndividualPlanFragment : BaseBindingFragment<FragmentIndividualPlanBinding>() {

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: IndividualPlanItem): IndividualPlanFragment =
            IndividualPlanFragment().apply {
                argument = Argument(model = model)
            }

        /**
         * Lets callers that create the fragment themselves supply arguments under the same key
         * that onAttach checks.
         */
        fun getArgumentsBundle(model: IndividualPlanItem): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model = model))
        }
    }

    /**
     * Wrapping the model gives the bundle entry a type private to this fragment, which onAttach
     * requests by class.
     */
    @Parcelize
    private data class Argument(val model: IndividualPlanItem) : Parcelable

    private var argument: Argument by argument()

    /**
     * Koin resolves this on first access, passing argument.model as the view model's parameter, so
     * that access must come after the argument is set.
     */
    private val viewModel: IndividualPlanViewModel by viewModel {
        parametersOf(argument.model)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIndividualPlanBinding
        get() = FragmentIndividualPlanBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Take the argument from the arguments bundle when it was passed there directly
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }?.let {
            // When the lookup yields null, argument keeps whatever value it already held.
            BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { args ->
                argument = args
            }
        }
    }

    override fun onBindingReady(binding: FragmentIndividualPlanBinding) {
        setupToolbar(binding.toolbar.root, "")

        binding.composeView.setContent {
            RTTheme {
                IndividualPlanView(modifier = Modifier.fillMaxSize(), viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from another screen, so the plan is reloaded
        // each time.
        viewModel.refresh()
    }
}
