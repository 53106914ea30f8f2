/*
 * Shows a dialog with a list of profession names rendered by a Compose screen inside the
 * view-binding layout. The list travels in a parcelable Argument, either set directly through
 * getInstance or put into a navigation bundle by show and copied back into the argument delegate
 * in onAttach. onBindingReady then reads that delegate, so it must hold a value before the binding
 * is ready.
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
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.R
import com.melrazo.misc.databinding.DialogFragmentMobilityProgramProfessionsBinding
import kotlinx.parcelize.Parcelize

class MobilityProgramProfessionsDialogFragment : BaseBindingDialogFragment<DialogFragmentMobilityProgramProfessionsBinding>() {

    override val title: String
        get() = "Перечень востребованных профессий"

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> DialogFragmentMobilityProgramProfessionsBinding =
        DialogFragmentMobilityProgramProfessionsBinding::inflate

    /**
     * Single source of the list for onBindingReady. It is filled either by getInstance or by
     * onAttach from the bundle key.
     */
    private var argument: Argument by argument()

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * Runs before the view and binding exist, so a bundle passed by navigation reaches the
     * delegate before onBindingReady reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only overwrite the argument when the bundle actually carries one
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { this.argument = it }
    }

    /**
     * Puts the whole professions list into the Compose host under RTTheme. Numbering and layout
     * are left to the screen.
     */
    override fun onBindingReady(binding: DialogFragmentMobilityProgramProfessionsBinding) {
        binding.compose.setContent {
            RTTheme {
                MobilityProgramProfessionsScreen(
                    modifier = Modifier.fillMaxSize(), professions = argument.professions
                )
            }
        }
    }

    /**
     * Parcelable so bundleOf can store it and BundleCompat.getParcelable can read it back under
     * ARGUMENT_KEY.
     */
    @Parcelize
    private data class Argument(
        val professions: List<String>
    ) : Parcelable

    companion object {
        /**
         * Shared by getArgumentsBundle and onAttach. If the two uses differ, onAttach finds
         * nothing and keeps the current delegate value.
         */
        private const val ARGUMENT_KEY = "argument"

        /**
         * Builds the fragment with the argument already set, without going through the navigation
         * bundle.
         */
        fun getInstance(professions: List<String>): MobilityProgramProfessionsDialogFragment {
            return MobilityProgramProfessionsDialogFragment().apply {
                argument = Argument(professions = professions)
            }
        }

        fun getArgumentsBundle(professions: List<String>): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(professions = professions))
        }

        /**
         * Navigates by action id and passes the list as a bundle, which onAttach later copies into
         * the delegate.
         */
        fun show(navigationManager: NavigationManager, professions: List<String>) {
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowMobilityProgramProfessionsDialog,
                    arguments = getArgumentsBundle(
                        professions = professions
                    )
                )
            }
        }
    }

}
