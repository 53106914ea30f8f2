/*
 * Hosts the screen for creating a negotiation tied to one response ID, shown under a toolbar with
 * a Compose body. The ID arrives either through getInstance or through a bundle from
 * getArgumentsBundle under the same key, which onAttach copies into the argument property. The
 * view model is created lazily with that ID, so the argument must be set before the Compose
 * content first reads it in onViewCreated. View references are held only between onCreateView and
 * onDestroyView.
 */
package com.melrazo.messages.presentation.fragment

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
import com.melrazo.messages.R
import com.melrazo.messages.presentation.negotiations.NegotiationCreateScreen
import com.melrazo.messages.presentation.viewmodel.NegotiationCreateViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class NegotiationCreateFragment : BaseFragment() {

    @Parcelize
    private data class Argument(val responseId: String) : Parcelable

    private var argument by argument<Argument>()

    /**
     * This is lazy, so parametersOf reads argument.responseId only at first access, which happens
     * during composition after onAttach has run.
     */
    private val viewModel by viewModel<NegotiationCreateViewModel> { parametersOf(argument.responseId) }

    private var toolbar: Toolbar? = null
    private var compose: ComposeView? = null

    private val title: String get() = getString(R.string.fragment_negotiation_create_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        with(requireArguments()) {
            // Without the key, the property keeps whatever getInstance already assigned; a null
            // parcel read likewise leaves it unchanged.
            if (containsKey(ARGUMENT_KEY))
                BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)?.let { argument = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createLinearLayout(inflater.context) {
        // The toolbar and Compose view are captured here so onViewCreated can configure them once
        // the layout exists.
        addView(createToolbar { toolbar = this })
        addView(createComposeView { compose = this })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.setupToolbar(title)
        compose?.setContent {
            RTTheme {
                NegotiationCreateScreen(Modifier.fillMaxSize(), viewModel)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping these keeps destroyed views from staying
        // reachable.
        toolbar = null
        compose = null
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(responseId: String) = NegotiationCreateFragment().apply {
            argument = Argument(responseId)
        }

        /**
         * Builds the same keyed bundle that onAttach reads, for callers that create the fragment
         * themselves.
         */
        fun getArgumentsBundle(responseId: String) = bundleOf(
            ARGUMENT_KEY to Argument(responseId)
        )
    }
}
