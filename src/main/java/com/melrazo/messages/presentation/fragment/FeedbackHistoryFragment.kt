/*
 * Shows a feedback's history as a list of vacancy and history-event rows. The fragment gets a
 * FeedbackModel wrapped in the parcelable Argument, either set through getInstance or read in
 * onAttach from a bundle made by getArgumentsBundle. onCreate hands that model to the view model.
 * Once the binding is ready, the view model's adapter data events drive the progress indicator,
 * the list contents and error handling.
 */
package com.melrazo.messages.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.databinding.FragmentFeedbackHistoryBinding
import com.melrazo.messages.presentation.adapter.delegate.HistoryEventDelegate
import com.melrazo.messages.presentation.adapter.delegate.VacancyDelegate
import com.melrazo.messages.presentation.viewmodel.FeedbackHistoryAdapterData
import com.melrazo.messages.presentation.viewmodel.FeedbackHistoryViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackHistoryFragment : BaseBindingFragment<FragmentFeedbackHistoryBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedbackHistoryBinding
        get() = FragmentFeedbackHistoryBinding::inflate

    private var argument by argument<Argument>()

    private val viewModel by viewModel<FeedbackHistoryViewModel>()

    /**
     * Built on first use in onBindingReady; the adapter routes each item to the delegate
     * registered for its model class.
     */
    private val adapter by lazyUnsynchronized {
        DelegateAdapter.Builder()
            .addDelegate(VacancyDelegate.Model::class.java, VacancyDelegate())
            .addDelegate(HistoryEventDelegate.Model::class.java, HistoryEventDelegate())
            .build()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces argument only when the arguments bundle holds ARGUMENT_KEY, as one from
        // getArgumentsBundle does; otherwise the value set by getInstance stays. requireArguments
        // throws if the fragment has no arguments at all.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on onAttach having already filled argument, since onAttach runs before onCreate.
        viewModel.onCreateFragment(savedInstanceState, argument.model)
    }

    override fun onBindingReady(binding: FragmentFeedbackHistoryBinding) = with(binding) {
        setupToolbar(toolbar.root, getString(R.string.fragment_feedback_history_title))
        recycler.adapter = adapter
        observe(viewModel.adapterData, ::showAdapterDataEvent)
    }

    private fun showAdapterDataEvent(contentEvent: ContentEvent<FeedbackHistoryAdapterData>) {
        contentEvent.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )
    }

    /**
     * While loading, the list is hidden and the progress shown; false reverses both.
     */
    private fun showProgress(isLoading: Boolean) = binding.run {
        progress.isVisible = isLoading
        recycler.isGone = isLoading
    }

    private fun setupContent(data: FeedbackHistoryAdapterData) {
        // Clearing first makes each success event replace the list instead of appending to it.
        adapter.clearItems()
        adapter.addItems(data.items)
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: FeedbackModel) = FeedbackHistoryFragment().apply {
            argument = Argument(model)
        }

        /**
         * The key here must match the one onAttach reads, or the argument is never restored.
         */
        fun getArgumentsBundle(model: FeedbackModel) = bundleOf(ARGUMENT_KEY to Argument(model))
    }

    @Parcelize
    data class Argument(
        val model: FeedbackModel
    ) : Parcelable
}
