/*
 * Shows an appeal screen for one IndividualPlanItem: the fragment takes the item as an argument,
 * gives it to a Koin-built IndividualPlanAppealViewModel, and hosts a Compose view driven by that
 * view model under a toolbar. The item arrives either through getInstance or as a bundle from
 * getArgumentsBundle. In the bundle case, onAttach reads it back before the view model is first
 * used.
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
import com.melrazo.services.R
import com.melrazo.services.databinding.FragmentIndividualPlanAppealBinding
import com.melrazo.services.presentation.view.appeal.IndividualPlanAppealView
import com.melrazo.services.presentation.viewmodel.IndividualPlanAppealViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class IndividualPlanAppealFragment :
    BaseBindingFragment<FragmentIndividualPlanAppealBinding>() {

    @Parcelize
    private data class Argument(
        val model: IndividualPlanItem
    ) : Parcelable

    private var argument: Argument by argument()

    /**
     * The lambda runs on first access, which here is inside onBindingReady, so argument must be
     * set by then; otherwise the view model gets no model.
     */
    private val viewModel: IndividualPlanAppealViewModel by viewModel {
        parametersOf(argument.model)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIndividualPlanAppealBinding
        get() = FragmentIndividualPlanAppealBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws if the fragment has no arguments bundle at all. A missing key or
        // a null parcelable leaves argument as it already was.
        val arguments = requireArguments()
        if (arguments.containsKey(ARGUMENT_KEY)) {
            // BundleCompat gives a typed read of the Parcelable that behaves the same on old and
            // new Android versions.
            val argument = BundleCompat.getParcelable(
                arguments,
                ARGUMENT_KEY,
                Argument::class.java
            )
            if (argument != null) this.argument = argument
        }
    }

    override fun onBindingReady(binding: FragmentIndividualPlanAppealBinding) {

        val toolbarBinding = binding.toolbar
        setupToolbar(
            toolbar = toolbarBinding.root,
            title = getString(R.string.services_plan_appeal)
        )

        val composeView = binding.composeView
        // RTTheme wraps the screen so the Compose content uses the app's design theme.
        composeView.setContent {
            RTTheme {
                IndividualPlanAppealView(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
            }
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the argument on the new instance directly, without building a bundle.
         */
        fun getInstance(model: IndividualPlanItem): IndividualPlanAppealFragment {
            return IndividualPlanAppealFragment().apply {
                argument = Argument(model)
            }
        }

        /**
         * Builds a bundle under the same key that onAttach reads, for navigation that passes
         * arguments as a bundle.
         */
        fun getArgumentsBundle(model: IndividualPlanItem): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(
                    model = model
                )
            )
        }
    }
}
