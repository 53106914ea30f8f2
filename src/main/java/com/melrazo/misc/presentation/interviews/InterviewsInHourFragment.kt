/*
 * Shows a list of interview models with a toolbar title. The models reach the fragment as a
 * parcelable Argument, either set directly by getInstance or placed in a bundle by
 * getArgumentsBundle and read back in onAttach. The Koin view model receives those models as its
 * parameter. Once the binding is ready, the view model's title and interview streams drive the
 * toolbar and the adapter, and item clicks flow back to the view model.
 */
package com.melrazo.misc.presentation.interviews

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.interviews.InterviewModel
import com.melrazo.core.presentation.adapter.InterviewsInHourAdapter
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.misc.databinding.FragmentInterviewsInHourBinding
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class InterviewsInHourFragment : BaseBindingFragment<FragmentInterviewsInHourBinding>() {

    companion object {
        fun getInstance(models: List<InterviewModel>) = InterviewsInHourFragment().apply {
            argument = Argument(models)
        }

        /**
         * Puts the Argument under the same "argument" key that onAttach looks up, for callers that
         * supply the arguments bundle themselves.
         */
        fun getArgumentsBundle(models: List<InterviewModel>) = bundleOf(
            "argument" to Argument(models)
        )
    }

    /*
     ******************** View Model & attributes ********************
     */

    private val viewModel by viewModel<InterviewsInHourViewModel> { parametersOf(argument.models) }

    private val adapter by lazyUnsynchronized {
        InterviewsInHourAdapter()
    }

    /*
     ******************** Argument ********************
     */

    @Parcelize
    private data class Argument(
        val models: List<InterviewModel>
    ) : Parcelable

    private var argument: Argument by argument()

    /*
     ******************** Overrides ********************
     */

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInterviewsInHourBinding
        get() = FragmentInterviewsInHourBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the key is absent or the parcelable cannot be read, argument keeps whatever
        // getInstance stored.
        requireArguments()
            .takeIf { it.containsKey("argument") }
            ?.let { BundleCompat.getParcelable(it, "argument", Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    /**
     * The first touch of viewModel here creates it from argument.models, so argument must already
     * be set by this point.
     */
    override fun onBindingReady(binding: FragmentInterviewsInHourBinding) {
        val recyclerView = binding.recycler
        val toolbar = binding.toolbar

        /* ***** Adapter ***** */

        adapter.onItemClick = viewModel::clickItem
        recyclerView.adapter = adapter

        /* ***** Observe ***** */

        observe(viewModel.title) {
            toolbar.root.setupToolbar(it)
        }
        // Each emitted list replaces the adapter's items.
        observe(viewModel.interviews, adapter::submitItems)
    }
}
