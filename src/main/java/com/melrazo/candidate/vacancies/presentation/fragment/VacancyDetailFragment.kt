/*
 * Shows one vacancy's details. The VacancyDetailUiModel arrives either directly through
 * getInstance or from the arguments bundle in onAttach, and is handed to a Koin-built
 * VacancyDetailViewModel. Once the binding is ready, the list, sign-in link and response button
 * are wired to the view model and its state drives view visibility.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyDetailBinding
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyDetailViewModel
import com.melrazo.core.R as CoreR
import com.melrazo.core.domain.models.vacancy.VacancyDetailUiModel
import com.melrazo.core.presentation.extension.setupSlidr
import com.melrazo.core.presentation.extension.setClickableText
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyDetailFragment : BaseBindingFragment<FragmentVacancyDetailBinding>() {

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Assigns the model through the argument delegate, for callers that create the fragment
         * instance themselves.
         */
        fun getInstance(model: VacancyDetailUiModel): VacancyDetailFragment {
            val fragment = VacancyDetailFragment()
            fragment.argument = Argument(model)
            return fragment
        }

        /**
         * Builds the bundle form of the same model under ARGUMENT_KEY, for callers that pass
         * arguments; onAttach reads it back.
         */
        fun getArgumentsBundle(model: VacancyDetailUiModel): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }
    }

    private var argument: Argument by argument()

    /**
     * Created lazily, so argument must already hold the model when viewModel is first touched,
     * which here is in onBindingReady.
     */
    private val viewModel: VacancyDetailViewModel by viewModel { parametersOf(argument.model) }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacancyDetailBinding get() = FragmentVacancyDetailBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces argument only when the bundle has the key and the parcelable decodes; otherwise
        // the value from getInstance stays.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    override fun onBindingReady(binding: FragmentVacancyDetailBinding) {
        setupSlidr(R.id.content_container) { onBackPressed() }
        binding.toolbar.root.setupToolbar(getString(CoreR.string.vacancy))

        binding.recycler.adapter = viewModel.adapter

        // Only the clickableText part of the description is tappable, and it starts sign-in.
        binding.labelAuthDescription.setClickableText(
            fullText = getString(CoreR.string.fragment_vacancy_detail_log_in_for_send_feedback_title),
            clickableText = getString(CoreR.string.fragment_vacancy_detail_log_in_for_send_feedback_link),
            onClick = viewModel::clickSignInButton
        )

        binding.buttonResponse.setOnSingleClickListener { viewModel.clickResponseButton() }

        // Each emitted state sets the progress, list, response button and auth layout visibility
        // together.
        viewModel.state.observe { state ->
            binding.progress.isVisible = state.isProgressVisible
            binding.recycler.isVisible = state.isRecyclerVisible
            binding.buttonResponse.isVisible = state.isResponseButtonVisible
            binding.layoutAuthEsia.isGone = !state.isAuthLayoutVisible
        }
    }

    /**
     * Reports visibility to the view model; onStop reports the opposite transition.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStartFragment()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStopFragment()
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    /**
     * Wraps the model so it can be stored in a Bundle under ARGUMENT_KEY.
     */
    @Parcelize
    private data class Argument(val model: VacancyDetailUiModel) : Parcelable
}
