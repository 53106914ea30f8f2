/*
 * Shows the profiling Compose screen in a dialog, themed and filling the dialog, with a region
 * code passed in through a parcelable argument. The companion builds that argument two ways:
 * directly on a new instance, or as a bundle for navigation. The bundle is read back in onAttach.
 * The view model receives the region code wrapped in Optional. The list of profiling results
 * reaches the caller through the navigation manager's result listener, which show registers.
 */
package com.melrazo.services.presentation.profiling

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
import com.melrazo.compose.forms.json.entity.FJProfilingResultItem
import com.melrazo.core.domain.models.Optional
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.R
import com.melrazo.services.databinding.DialogFragmentProfilingBinding
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfilingDialogFragment : BaseBindingDialogFragment<DialogFragmentProfilingBinding>() {

    private var argument by argument<Argument>()

    /**
     * The view model is created lazily on first access, by which point onAttach has already set
     * argument from the bundle.
     */
    private val viewModel by viewModel<ProfilingViewModel> {
        parametersOf(Optional(argument.regionCode))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfilingBinding
        get() = DialogFragmentProfilingBinding::inflate
    override val toolbarResId: Int
        get() = R.id.toolbar
    override val title: String
        get() = getString(R.string.dialog_fragment_profiling_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The stored argument is replaced only when the key is present and the parcelable reads
        // back non-null, so a bundle without the key leaves the delegate's value as it is.
        requireArguments().let {
            if (it.containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { parcelable ->
                    argument = parcelable
                }
            }
        }
    }

    override fun onBindingReady(binding: DialogFragmentProfilingBinding) {
        binding.compose.setContent {
            RTTheme {
                ProfilingScreen(modifier = Modifier.fillMaxSize(), viewModel = viewModel)
            }
        }
    }

    @Parcelize
    private data class Argument(val regionCode: String?) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(regionCode: String? = null): ProfilingDialogFragment {
            return ProfilingDialogFragment().apply { argument = Argument(regionCode) }
        }

        /**
         * The bundle uses the same key that onAttach reads, which is what ties navigation-based
         * creation to the argument.
         */
        fun getArgumentsBundle(regionCode: String?): Bundle = bundleOf(ARGUMENT_KEY to Argument(regionCode))

        fun show(
            navigationManager: NavigationManager,
            regionCode: String?,
            onResult: (List<FJProfilingResultItem>) -> Unit,
        ) {
            // The listener is registered under the view model's result key before navigating, so
            // it is already in place when the dialog reports its results.
            navigationManager.setResultListener(ProfilingViewModel.NAVIGATION_RESULT_KEY, onResult)
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowProfilingDialog, getArgumentsBundle(regionCode)) }
        }
    }
}
