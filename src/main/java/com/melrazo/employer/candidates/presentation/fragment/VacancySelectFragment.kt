/*
 * Shows a list of vacancies to pick from, optionally starting from a given vacancy model, and
 * hands every click, refresh and auth failure to a Koin-provided view model. The argument arrives
 * either through getInstance, which sets the argument delegate directly, or through a bundle from
 * getArgumentsBundle, which onAttach copies into the delegate. onCreate then passes the model to
 * the view model. Once the binding is ready, each emitted state is drawn by submitting its items
 * and toggling view visibilities.
 */
package com.melrazo.employer.candidates.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.candidates.databinding.FragmentVacancySelectBinding
import com.melrazo.employer.candidates.presentation.adapter.VacancySelectAdapter
import com.melrazo.employer.candidates.presentation.viewmodel.VacancySelectViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class VacancySelectFragment :
    BaseBindingFragment<FragmentVacancySelectBinding>() {

    /**
     * Must be set before onCreate reads argument.model, either by getInstance or by the bundle
     * copy in onAttach.
     */
    private var argument: Argument by argument()
    private val viewModel by viewModel<VacancySelectViewModel>()
    private val adapter by lazyUnsynchronized { VacancySelectAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacancySelectBinding
        get() = FragmentVacancySelectBinding::inflate

    override fun onAttach(context: Context) {
        // onAttach runs before onCreate, so a model restored here is already in place when it is
        // handed to the view model.
        super.onAttach(context)
        // Restore the argument from the arguments bundle when it was passed there
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation with a saved state. The model may be null
        // when no vacancy was given.
        viewModel.onCreateFragment(savedInstanceState, argument.model)
    }

    override fun onBindingReady(binding: FragmentVacancySelectBinding) {
        with(binding) {
            setupToolbar(
                fragmentVacancySelectToolbar.root,
                getString(R.string.fragment_vacancy_select_title),
                actionIconResId = R.drawable.ic_plus_blue,
                clickActionIconAction = viewModel::clickCreateButton
            )
            with(fragmentVacancySelectRecycler) {
                // The qualified this is required because inside
                // with(fragmentVacancySelectRecycler) the bare name adapter means the
                // RecyclerView's own adapter property.
                adapter = this@VacancySelectFragment.adapter.apply {
                    onItemClick = { viewModel.clickItem(it) }
                }
            }
            fragmentVacancySelectSwipeRefresh.setOnRefreshListener { viewModel.swipeRefresh() }
            fragmentVacancySelectEmpty.setButtonClick(viewModel::clickCreateButton)
            fragmentVacancySelectAttachButton.setOnRippleClickListener(viewModel::clickAttachButton)
            observe(viewModel.state) { state ->
                adapter.submitList(state.items)
                fragmentVacancySelectEmpty.visibility =
                    if (state.isEmptyVisible) View.VISIBLE else View.GONE
                fragmentVacancySelectProgress.visibility =
                    if (state.isProgressVisible) View.VISIBLE else View.GONE
                fragmentVacancySelectRecycler.visibility =
                    if (state.isRecyclerVisible) View.VISIBLE else View.GONE
                fragmentVacancySelectAttachButton.visibility =
                    if (state.isAttachButtonVisible) View.VISIBLE else View.GONE
                fragmentVacancySelectSwipeRefresh.run {
                    // Cleared on every emission, so the pull-to-refresh spinner stops as soon as
                    // any new state arrives, whatever that state holds.
                    isRefreshing = false
                    visibility = if (state.isSwipeRefreshVisible) View.VISIBLE else View.GONE
                }
                // Errors travel inside the state, so every emission that carries a throwable
                // passes it to processThrowable.
                state.throwable?.let { processThrowable(it) }
            }
        }
    }

    override fun onUnauthorized() {
        super.onUnauthorized()
        viewModel.onUnauthorized()
    }

    /**
     * Wraps the nullable model so that a missing vacancy can still be stored as one Parcelable.
     */
    @Parcelize
    private data class Argument(val model: VacancyModel?) : Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: VacancyModel?): VacancySelectFragment {
            return VacancySelectFragment().apply {
                argument = Argument(model)
            }
        }

        /**
         * Carries the same Argument as getInstance, under ARGUMENT_KEY, for callers that create
         * the fragment themselves; onAttach reads it back.
         */
        fun getArgumentsBundle(model: VacancyModel?): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(model))
        }
    }
}
