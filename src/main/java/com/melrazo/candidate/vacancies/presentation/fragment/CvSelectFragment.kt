/*
 * Shows a list of CVs to choose from, passing an optional CV model from the fragment's argument to
 * the view model and drawing the view model's state. The argument arrives either through
 * getInstance, which sets the delegate directly, or through a bundle from getArgumentsBundle,
 * which onAttach reads back under the same key. onCreate hands the model to the view model before
 * any view exists. onViewCreated wires the toolbar, list, refresh and buttons to view-model calls,
 * then observes state to update the list, visibility and errors.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.FragmentCvSelectBinding
import com.melrazo.candidate.vacancies.presentation.adapter.CvSelectAdapter
import com.melrazo.candidate.vacancies.presentation.viewmodel.CvSelectViewModel
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class CvSelectFragment : BaseBindingFragment<FragmentCvSelectBinding>() {
    /**
     * Read in onCreate, so it must already be set, either by getInstance or by onAttach, which
     * runs before onCreate.
     */
    private var argument by argument<Argument>()
    private val viewModel by viewModel<CvSelectViewModel>()
    private val adapter by lazyUnsynchronized { CvSelectAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCvSelectBinding
        get() = FragmentCvSelectBinding::inflate

    /**
     * requireArguments throws if the fragment has no arguments bundle at all, so both creation
     * paths must leave one in place.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only replace the argument when the bundle actually holds one
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the saved state, which is null on a first creation, and the model, which may also
        // be null.
        viewModel.onCreateFragment(
            savedInstanceState,
            argument.model,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            toolbar = binding.fragmentCvSelectToolbar.root,
            title = getString(R.string.fragment_cv_select_title),
            actionIconResId = com.melrazo.core.R.drawable.ic_plus_blue,
            clickActionIconAction = viewModel::clickCreateButton,
        )

        with(binding.fragmentCvSelectRecycler) {
            // The this@ qualifier is needed because inside with, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@CvSelectFragment.adapter.apply {
                onItemClick = { viewModel.clickItem(it) }
            }
        }

        binding.fragmentCvSelectSwipeRefresh.setOnRefreshListener {
            viewModel.swipeRefresh()
        }

        // Runs the same action as the toolbar's end icon.
        binding.buttonCreateResume.setOnSingleClickListener {
            viewModel.clickCreateButton()
        }

        binding.fragmentCvSelectAttachButton.setOnRippleClickListener {
            viewModel.clickAttachButton()
        }

        viewModel.state.observe { state ->
            adapter.submitList(state.items)
            binding.layoutEmpty.isVisible = state.isEmptyVisible
            binding.fragmentCvSelectProgress.isVisible = state.isProgressVisible
            binding.fragmentCvSelectRecycler.isVisible = state.isRecyclerVisible
            binding.fragmentCvSelectAttachButton.isVisible = state.isAttachButtonVisible
            // Refreshing is switched off on every emission, so a spinner started by a swipe stops
            // at the next state, whatever that state holds.
            binding.fragmentCvSelectSwipeRefresh.isRefreshing = false
            binding.fragmentCvSelectSwipeRefresh.isVisible = state.isSwipeRefreshVisible
            // A non-null throwable is handled again each time a state carrying it is emitted.
            state.throwable?.let(::processThrowable)
        }
    }

    override fun onUnauthorized() {
        super.onUnauthorized()
        viewModel.onUnauthorized()
    }

    @Parcelize
    internal data class Argument(val model: CvModel?) : Parcelable

    internal companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the argument on a new instance, unlike getArgumentsBundle, which returns only a
         * bundle that onAttach unpacks later.
         */
        fun getInstance(model: CvModel?): CvSelectFragment {
            return CvSelectFragment().apply {
                argument = Argument(model)
            }
        }

        fun getArgumentsBundle(model: CvModel?): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }
    }
}
