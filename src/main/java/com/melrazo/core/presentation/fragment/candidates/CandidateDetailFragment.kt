/*
 * Shows a candidate's details. The candidate model arrives through getInstance or through a bundle
 * built by getArgumentsBundle, and onAttach reads that bundle back into the argument property. The
 * view model is built from that model, and onBindingReady wires the toolbar, list adapter, sign-in
 * text and invite button to it. Each emitted state then sets which views are visible and passes on
 * any throwable it carries.
 */
package com.melrazo.core.presentation.fragment.candidates

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentCandidateDetailBinding
import com.melrazo.core.domain.models.candidates.CandidateDetailUiModel
import com.melrazo.core.presentation.extension.setClickableText
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.CandidateDetailViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CandidateDetailFragment : BaseBindingFragment<FragmentCandidateDetailBinding>() {

    @Parcelize
    private data class Argument(val model: CandidateDetailUiModel) : Parcelable

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCandidateDetailBinding =
        FragmentCandidateDetailBinding::inflate

    private var argument: Argument by argument()

    /**
     * The view model is created lazily with argument.model, so argument must already hold a value
     * when onBindingReady first reads viewModel; onAttach runs before that and fills it from the
     * bundle.
     */
    private val viewModel: CandidateDetailViewModel by viewModel { parametersOf(argument.model) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws if the fragment has no arguments bundle. BundleCompat reads the
        // parcelable the same way on every Android API level. A missing key or a null result
        // leaves argument unchanged.
        with(requireArguments()) {
            if (containsKey(ARGUMENT_KEY)) BundleCompat.getParcelable(this, ARGUMENT_KEY, Argument::class.java)
                ?.let { argument = it }
        }
    }

    override fun onBindingReady(binding: FragmentCandidateDetailBinding) {
        binding.toolbar.root.setupToolbar(getString(R.string.fragment_candidate_detail_title))
        binding.recycler.adapter = viewModel.adapter
        binding.labelAuthDescription.setClickableText(
            fullText = getString(R.string.fragment_candidate_detail_log_in_for_send_feedback_title),
            clickableText = getString(R.string.fragment_candidate_detail_log_in_for_send_feedback_link),
            onClick = viewModel::clickSignInButton
        )
        binding.buttonInvite.setOnSingleClickListener { viewModel.clickInviteButton() }
        observe(viewModel.state) { state ->
            with(binding)
            {
                progress.isVisible = state.isProgressVisible
                recycler.isVisible = state.isRecyclerVisible
                buttonInvite.isVisible = state.isInviteButtonVisible
                layoutAuthEsia.isVisible = state.isAuthLayoutVisible
                // This runs for every state that carries a throwable, so an error that stays in
                // later states is processed again.
                state.throwable?.let(::processThrowable)
            }
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CandidateDetailUiModel): CandidateDetailFragment =
            CandidateDetailFragment().apply { argument = Argument(model) }

        /**
         * Builds the arguments for a fragment created elsewhere, for example by navigation. It
         * uses the same key that onAttach reads.
         */
        fun getArgumentsBundle(model: CandidateDetailUiModel): Bundle = bundleOf(ARGUMENT_KEY to Argument(model))
    }
}
