/*
 * Shows a dialog for rating an education program, identified by a course id, with Compose content
 * hosted inside a view-binding layout. The companion's show packs the course id into a Parcelable
 * under a fixed key and navigates by action id. onAttach reads that value back into argument. The
 * Koin view model is built lazily from that id when the Compose content first reads it, so
 * onAttach must run before onBindingReady.
 */
package com.melrazo.services.presentation.dialog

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
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.R
import com.melrazo.services.databinding.DialogRateStatementBinding
import com.melrazo.services.presentation.view.rating.RatingEducationProgramDialogView
import com.melrazo.services.presentation.viewmodel.RatingEducationProgramViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RatingEducationProgramDialog :
    BaseBindingDialogFragment<DialogRateStatementBinding>() {

    /**
     * This lambda runs only on the first access of the view model, which happens during
     * composition, so argument must already be restored by then.
     */
    private val ratingEducationProgramViewModel: RatingEducationProgramViewModel by viewModel {
        parametersOf(argument.courseId)
    }

    private var argument: Argument by argument()

    override val title: String
        get() = getString(R.string.services_education_program_rating_dialog_title)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRateStatementBinding
        get() = DialogRateStatementBinding::inflate

    @Parcelize
    private data class Argument(val courseId: String) : Parcelable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException when the fragment has no arguments bundle, failing before
        // any restore is attempted.
        requireArguments()
        // Restore the argument from the fragment arguments when it is present
        with(requireArguments()) {
            if (containsKey(ARGUMENT_KEY)) {
                // Returns null when the value is missing or not an Argument, in which case
                // argument is left unchanged.
                BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.let {
                    argument = it
                }
            }
        }
    }

    override fun onBindingReady(binding: DialogRateStatementBinding) {
        binding.composeView.setContent {
            RTTheme {
                RatingEducationProgramDialogView(
                    modifier = Modifier.fillMaxSize(),
                    ratingEducationProgramViewModel = ratingEducationProgramViewModel,
                )
            }
        }
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * The key must match the one onAttach reads; for example, courseId "42" is stored as
         * Argument("42") under "argument".
         */
        fun getArgumentsBundle(courseId: String): Bundle = bundleOf(ARGUMENT_KEY to Argument(courseId))

        fun show(navigationManager: NavigationManager, courseId: String) {
            navigationManager.navigateTo {
                FragmentScreen(
                    resId = R.id.actionShowRateStatementDialog,
                    args = getArgumentsBundle(courseId),
                )
            }
        }
    }
}
