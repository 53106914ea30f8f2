/*
 * Shows the user's chats as a paged list, switching between a progress bar, the list and an empty
 * view as the adapter's load states change. Item and delete clicks go to a view model shared with
 * the host activity. The adapter is fed from that view model's observed streams: paging data, the
 * current user, refresh requests and delete results. Every resume asks the view model to refresh.
 */
package com.melrazo.messages.presentation.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.messages.databinding.FragmentChatsBinding
import com.melrazo.messages.presentation.adapter.ChatsAdapter
import com.melrazo.messages.presentation.viewmodel.ChatsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChatsFragment : BaseBindingFragment<FragmentChatsBinding>() {
    companion object {
        /**
         * The getter builds a new fragment on every access.
         */
        val instance: ChatsFragment get() = ChatsFragment()
    }

    /**
     * Scoped to the activity, so other screens in that activity share this same view model.
     */
    private val viewModel: ChatsViewModel by activityViewModel()

    private val adapter: ChatsAdapter by lazyUnsynchronized { ChatsAdapter() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatsBinding
        get() = FragmentChatsBinding::inflate

    override val needToRegisterProcessOnBackPressed: Boolean = false

    override fun onBindingReady(binding: FragmentChatsBinding) {
        setPagingDataAdapterLoadStates(adapter, ::showProgress, ::showEmpty, ::processThrowable)

        binding.fragmentChatsEmpty.setButtonClick(viewModel::clickChatButton)

        binding.fragmentChatsRecycler.apply {
            // The label is required because inside the RecyclerView apply block a bare adapter
            // means the RecyclerView's own property.
            adapter = this@ChatsFragment.adapter.apply {
                setOnChatsItemClick(viewModel::clickChatsItem)
                setOnDeleteChatClick(viewModel::clickDeleteChatButton)
            }
        }

        viewModel.needToRefresh.observe(adapter::needToRefresh)
        viewModel.pagingLiveData.observe(::showChatsPagingData)
        viewModel.userSocial.observe(adapter::setCurrentUser)
        viewModel.deletedSingleChat.observe(::showDeletedSingleChatEvent)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returning from another screen.
        viewModel.needToRefreshChatMessages()
    }

    private fun showChatsPagingData(pagingData: PagingData<ChatsModel>) {
        // Passing the lifecycle lets the paging library tie collection of this data to the
        // fragment.
        adapter.submitData(lifecycle, pagingData)
    }

    private fun showProgress(show: Boolean) {
        binding.apply {
            // Loading and finished states both hide the empty view; progress and list are always
            // shown opposite each other.
            fragmentChatsEmpty.visibility = View.GONE
            fragmentChatsProgress.visibility = if (show) View.VISIBLE else View.GONE
            fragmentChatsRecycler.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    private fun showEmpty() {
        binding.apply {
            fragmentChatsEmpty.visibility = View.VISIBLE
            fragmentChatsProgress.visibility = View.GONE
            fragmentChatsRecycler.visibility = View.GONE
        }
    }

    private fun showDeletedSingleChatEvent(event: ContentEvent<String>) {
        // On success the event's string is passed to the adapter to delete that chat.
        event.setup(successAction = adapter::deleteChat, errorAction = ::processThrowable)
    }
}
