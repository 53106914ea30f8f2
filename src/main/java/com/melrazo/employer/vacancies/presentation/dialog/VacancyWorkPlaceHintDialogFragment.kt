/*
 * Shows a hint dialog whose title and body text come from the caller as one parcelable Argument.
 * That value reaches the fragment in one of two ways: getInstance sets it on the instance, or a
 * navigation arguments bundle carries it under ARGUMENT_KEY and onAttach reads it back into the
 * same property. Either way it is in place before the title and the text label are bound.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyWorkPlaceHintBinding

import kotlinx.parcelize.Parcelize

class VacancyWorkPlaceHintDialogFragment : BaseBindingDialogFragment<DialogFragmentVacancyWorkPlaceHintBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyWorkPlaceHintBinding
        get() = DialogFragmentVacancyWorkPlaceHintBinding::inflate
    override val title: String
        get() = argument.title
    override val toolbarResId: Int
        get() = R.id.toolbar
    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    /**
     * Holds the title and text read by title and onBindingReady. getInstance writes it directly,
     * and onAttach replaces it when the arguments bundle carries ARGUMENT_KEY.
     */
    private var argument by argument<Argument>()

    companion object {
        // Used both to build the bundle and to read it in onAttach, so the two lookups must stay
        // identical.
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(title: String, text: CharSequence): VacancyWorkPlaceHintDialogFragment {
            return VacancyWorkPlaceHintDialogFragment().apply {
                argument = Argument(title, text)
            }
        }

        fun getArgumentsBundle(
            title: String,
            text: CharSequence
        ): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(title, text))
        }

        fun show(navigationManager: NavigationManager, title: String, text: CharSequence) {
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowVacancyWorkPlaceHintDialog,
                    arguments = getArgumentsBundle(title, text)
                )
            }
        }
    }

    /**
     * Parcelable so it can be stored in a Bundle and read back by BundleCompat.getParcelable using
     * its class.
     */
    @Parcelize
    data class Argument(
        val title: String,
        val text: CharSequence
    ) : Parcelable

    /**
     * requireArguments throws if the fragment has no arguments Bundle at all. A Bundle without the
     * key leaves the current value unchanged.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments passed through navigation replace the delegate's value only when present
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyWorkPlaceHintBinding) {
        binding.labelText.setText(argument.text)
    }
}
