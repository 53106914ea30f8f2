/*
 * Shows a paged list of chat participants and sends user actions to ParticipantsViewModel. When
 * the binding is ready, the adapter's load states are wired to the progress, empty and error
 * handlers, and the toolbar search button and item clicks go to the view model. The view model's
 * paging LiveData is then observed, and each emission is passed to the adapter. The three view
 * helpers each set the empty view, progress bar and recycler together, so at most one of the three
 * areas is visible at a time.
 */
package com.melrazo.messages.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.R
import com.melrazo.messages.databinding.FragmentParticipantsBinding
import com.melrazo.messages.presentation.adapter.ParticipantsAdapter
import com.melrazo.messages.presentation.viewmodel.ParticipantsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ParticipantsFragment : BaseBindingFragment<FragmentParticipantsBinding>() {

    companion object {
        fun getInstance(): ParticipantsFragment = ParticipantsFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentParticipantsBinding
        get() = FragmentParticipantsBinding::inflate

    private val viewModel by viewModel<ParticipantsViewModel>()
    private val adapter by lazyUnsynchronized { ParticipantsAdapter() }

    override fun onBindingReady(binding: FragmentParticipantsBinding) {
        setPagingDataAdapterLoadStates(adapter, ::showProgress, ::showEmpty, ::processThrowable)
        setupToolbar(
            binding.toolbar.root,
            getString(R.string.fragment_participants_start_chat),
            actionIconResId = com.melrazo.core.R.drawable.ic_toolbar_search_blue,
            clickActionIconAction = viewModel::clickSearchParticipantsButton
        )
        with(binding.participantsFragmentRecycler) {
            // The qualified reference is needed because inside this with block a bare adapter
            // would resolve to the RecyclerView's own adapter property.
            adapter = this@ParticipantsFragment.adapter.apply { onItemClick = viewModel::clickItem }
        }
        this@ParticipantsFragment.observe(viewModel.pagingLiveData, ::showParticipantsPagingData)
    }

    /**
     * The empty state hides both the spinner and the list.
     */
    private fun showEmpty() {
        binding.participantsFragmentEmpty.visibility = View.VISIBLE
        binding.participantsFragmentProgress.visibility = View.GONE
        binding.participantsFragmentRecycler.visibility = View.GONE
    }

    /**
     * The empty view is hidden on every call, so a progress update replaces an earlier empty
     * state. With show = false, the spinner goes and the list appears.
     */
    private fun showProgress(show: Boolean) {
        binding.participantsFragmentEmpty.visibility = View.GONE
        binding.participantsFragmentProgress.visibility = if (show) View.VISIBLE else View.GONE
        binding.participantsFragmentRecycler.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showParticipantsPagingData(pagingData: PagingData<ChatParticipantModel>) {
        // This overload takes the fragment's lifecycle, so the Paging library ties its collection
        // of this data to that lifecycle.
        adapter.submitData(lifecycle, pagingData)
    }
}
