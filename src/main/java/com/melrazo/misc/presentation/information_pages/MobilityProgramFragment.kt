/*
 * Hosts the mobility program Compose screen inside a binding layout, with a view model created for
 * one region code. The region code arrives in one of two ways: getInstance sets the argument
 * delegate directly, or onAttach copies it into argument from a bundle made by getArgumentsBundle
 * or from a plain string key. The view model is created lazily from argument. So argument must be
 * settled before onBindingReady first reads the view model.
 */
package com.melrazo.misc.presentation.information_pages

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
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.databinding.FragmentMobilityProgramBinding
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MobilityProgramFragment : BaseBindingFragment<FragmentMobilityProgramBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobilityProgramBinding =
        FragmentMobilityProgramBinding::inflate

    // region Dependencies

    private var argument: Argument by argument()

    private val viewModel: MobilityProgramViewModel by viewModel {
        // A null region code reaches the view model as an empty string, so getInstance(null) gives
        // parametersOf("").
        parametersOf(argument.regionCode ?: "")
    }

    // endregion

    // region Base

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A plain region code in the arguments takes effect unless a full argument is also present
        requireArguments().takeIf { it.containsKey(REGION_CODE_KEY) }
            ?.getString(REGION_CODE_KEY)
            ?.let { argument = Argument(it) }
        // This runs after the region-code check, so a parcelable argument overwrites it, and a
        // missing key leaves argument unchanged.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: FragmentMobilityProgramBinding) {
        setupToolbar(binding.toolbar.root)

        binding.compose.setContent {
            RTTheme {
                MobilityProgramScreen(
                    modifier = Modifier.fillMaxSize(),
                    viewModel = viewModel
                )
            }
        }
    }

    // endregion

    @Parcelize
    private data class Argument(val regionCode: String?) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"
        private const val REGION_CODE_KEY = "regionCode"

        fun getInstance(regionCode: String?): MobilityProgramFragment {
            val fragment = MobilityProgramFragment()
            fragment.argument = Argument(regionCode)
            return fragment
        }

        /**
         * Builds arguments for callers that create the fragment themselves, and onAttach reads
         * them back under ARGUMENT_KEY.
         */
        fun getArgumentsBundle(regionCode: String?): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(regionCode))
        }
    }
}
