/*
 * Shows a dialog that lists contact models as either messengers or social networks, based on a
 * flag. A Koin view model receives the flag and models, supplies the list adapter and handles the
 * ready button. The argument reaches the fragment either directly through getInstance or through
 * the navigation bundle read in onAttach. show registers a result listener before navigating, so
 * models updated in the dialog come back to the caller.
 */
package com.melrazo.core.presentation.dialog.contacts

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentSocialNetworksBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.SocialNetworksViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialNetworksDialogFragment : BaseBindingDialogFragment<DialogFragmentSocialNetworksBinding>() {

    private var argument by argument<Argument>()
    /**
     * The view model is created lazily, and parametersOf reads argument only once, so argument
     * must be set before the view model is first used.
     */
    private val viewModel: SocialNetworksViewModel by viewModel {
        parametersOf(argument.isMessengers, argument.models)
    }

    override val title: String
        get() = getString(
            when {
                // The flag that chooses the view model's mode also chooses the title string.
                argument.isMessengers -> R.string.dialog_fragment_social_networks_messenger_title
                else -> R.string.dialog_fragment_social_networks_title
            }
        )

    @IdRes
    override val toolbarResId = R.id.toolbar

    @DrawableRes
    override val navigationIconResId = R.drawable.ic_toolbar_back

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentSocialNetworksBinding
        get() = DialogFragmentSocialNetworksBinding::inflate

    /**
     * Argument is Parcelable so that getArgumentsBundle can place it in a Bundle and onAttach can
     * read it back under ARGUMENT_KEY.
     */
    @Parcelize
    private data class Argument(
        val isMessengers: Boolean,
        val models: List<ContactModel>,
    ) : Parcelable

    /**
     * requireArguments throws if the fragment has no arguments bundle at all; if the bundle lacks
     * ARGUMENT_KEY, the value from getInstance is kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the argument from the navigation bundle only when one was passed there
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentSocialNetworksBinding) {
        // The adapter belongs to the view model, so the recycler shows whatever list the view
        // model keeps.
        binding.recycler.adapter = viewModel.adapter
        binding.buttonReady.setOnSingleClickListener { viewModel.clickReadyButton() }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            isMessengers: Boolean,
            models: List<ContactModel>,
        ): SocialNetworksDialogFragment {
            return SocialNetworksDialogFragment().apply { argument = Argument(isMessengers, models) }
        }

        fun getArgumentsBundle(isMessengers: Boolean, models: List<ContactModel>): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(isMessengers, models))
        }

        fun show(
            navigationManager: NavigationManager,
            isMessengers: Boolean = false,
            models: List<ContactModel> = emptyList(),
            onUpdatedModels: (models: List<ContactModel>) -> Unit = {},
        ) {
            // The listener uses the view model's own result key and is set before navigation. An
            // empty models list with the default no-op callback still opens the dialog.
            navigationManager.setResultListener(SocialNetworksViewModel.NAVIGATION_RESULT_KEY, onUpdatedModels)
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowSocialNetworksDialog,
                    getArgumentsBundle(isMessengers, models),
                )
            }
        }
    }
}
