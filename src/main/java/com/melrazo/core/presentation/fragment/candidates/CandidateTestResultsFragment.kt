/*
 * Shows a candidate's client test results in a list and opens a result's URL in a browser when its
 * button is tapped. Callers either build the fragment with getInstance or navigate through show,
 * which packs the models into an Argument under ARGUMENT_KEY. onAttach copies that Argument into
 * the argument property before onViewCreated reads its models. The screen state starts as Loading
 * and turns Loaded once the items are submitted to the adapter handed out by
 * getRecyclerViewAdapter.
 */
package com.melrazo.core.presentation.fragment.candidates

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.domain.models.client_tests.ClientTestModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.presentation.adapter.base.DelegateListAdapter
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.fragment.candidates.delegates.TestResultDelegate
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class CandidateTestResultsFragment: BaseFragmentScreen() {

    private var argument by argument<Argument>()
    private val resourcesRepo: ResourcesRepo by inject()
    /**
     * Starts as Loading so observers see a loading state until onViewCreated has submitted the
     * items.
     */
    private val _state = MutableLiveData<AbstractScreen.State>(BaseFragmentScreen.State.Loading)
    override val title: CharSequence
        get() = getString(R.string.fragment_candidate_detail_tests_button)
    override val state: LiveData<AbstractScreen.State> get() = _state

    /**
     * Each fragment instance builds its own adapter, and TestResultDelegate is the only delegate
     * registered on it.
     */
    private val adapter = DelegateListAdapter.Builder(DIFF_CALLBACK)
        .addDelegate(TestResultDelegate.Model::class.java, TestResultDelegate())
        .build()

    /**
     * Runs before onViewCreated, so an Argument delivered in show's bundle is in place before
     * argument.models is read; requireArguments throws if the fragment has no arguments bundle at
     * all.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument only when the bundle actually carries it
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.submitList(getAdapterItems(argument.models))
        // postValue hands the change to the main thread, so observers receive Loaded on a later
        // pass rather than during this call.
        _state.postValue(BaseFragmentScreen.State.Loaded)
    }

    override val recyclerViewAdapter: RecyclerView.Adapter<*> get() {
        return adapter
    }

    /**
     * Each model's button click is routed to onShowResultsButtonClick with that ClientTestModel.
     */
    private fun getAdapterItems(testResults: List<ClientTestModel>): List<Any> {
        return TestResultDelegate.Model(testResults) { model ->
            onShowResultsButtonClick(model)
        }
    }

    private fun onShowResultsButtonClick(model: ClientTestModel) {
        resourcesRepo.openBrowser(model.resultUrl)
    }

    @Parcelize
    data class Argument(
        val models: List<ClientTestModel>
    ): Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Shared by all instances; identity and content checks are left to
         * TestResultDelegate.Model's companion functions.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<Any>(
            compareItems = { oldItem, newItem ->
                TestResultDelegate.Model.areItemsTheSame(oldItem, newItem)
            },
            compareContents = { oldItem, newItem ->
                TestResultDelegate.Model.areContentsTheSame(oldItem, newItem)
            },
        )

        /**
         * Sets argument directly on the new instance, with no bundle under ARGUMENT_KEY for
         * onAttach to read.
         */
        fun getInstance(models: List<ClientTestModel>) = CandidateTestResultsFragment().apply {
            argument = Argument(models)
        }

        /**
         * The key must match the one onAttach checks, since that is the only place the Argument is
         * read back from a bundle.
         */
        fun getArgumentsBundle(models: List<ClientTestModel>) = bundleOf(
            ARGUMENT_KEY to Argument(models)
        )

        /**
         * Navigates by action id with the bundle, so the new fragment gets its models in onAttach
         * rather than through getInstance.
         */
        fun show(navigationManager: NavigationManager, models: List<ClientTestModel>) = navigationManager.navigateTo {
            FragmentScreen(
                fragmentId = R.id.actionFromAnyToCandidateTestResults,
                arguments = getArgumentsBundle(models),
            )
        }
    }
}
