/*
 * Shows a dialog whose toolbar title and body text come from an Argument pair of strings. It can
 * be opened in two ways: show(fragment) builds an instance whose argument property is set directly
 * and attaches it to the caller's child fragment manager, while show(navigationManager) navigates
 * by action id with a Bundle holding the Argument under ARGUMENT_KEY. onAttach copies that Bundle
 * entry into the property, so both paths end with the same value before the title and
 * onBindingReady read it.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentHintBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize

class HintDialogFragment(): BaseBindingDialogFragment<DialogFragmentHintBinding>() {

    companion object {

        private val REQUEST_KEY = HintDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(title: String, text: String): HintDialogFragment {
            return HintDialogFragment().apply {
                argument = Argument(title, text)
            }
        }

        /**
         * The key used here is the one onAttach looks up, so the navigation path only yields text
         * if the two keys stay equal.
         */
        fun getArgumentsBundle(title: String, text: String): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(title, text))
        }

        fun show(fragment: Fragment, title: String, text: String) {
            getInstance(title, text).let {
                it.show(fragment.childFragmentManager, fragment, REQUEST_KEY)
            }
        }

        fun show(navigationManager: NavigationManager, title: String, text: String) {
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowHintDialog,
                    arguments = getArgumentsBundle(title, text)
                )
            }
        }

    }

    private var argument by argument<Argument>()

    override val bindingInflater: InflateFragment<DialogFragmentHintBinding> = DialogFragmentHintBinding::inflate

    /**
     * The title is read on every access, so it follows whatever onAttach last stored in argument.
     */
    override val title: String
        get() = argument.title

    @get:IdRes
    override val toolbarResId: Int get() = R.id.toolbar

    @get:DrawableRes
    override val navigationIconResId: Int get() = R.drawable.ic_toolbar_back

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments().let {
            // Without the key, argument keeps the value set by getInstance; a lookup that returns
            // null also leaves it unchanged.
            if (it.containsKey(ARGUMENT_KEY)) {
                BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { result ->
                    argument = result
                }
            }
        }
    }

    /**
     * This only copies the body text into the label; the title reaches the toolbar through the
     * overridden title property.
     */
    override fun onBindingReady(binding: DialogFragmentHintBinding) {
        with(binding) {
            label.text = argument.text
        }
    }

    @Parcelize
    data class Argument(
        val title: String,
        val text: String
    ): Parcelable

}
