/*
 * Shows the list of community invitations and reports the one the user taps. Binding setup
 * attaches the adapter and observes the view model's communities event, which toggles a progress
 * indicator, submits items or hands errors to processThrowable. Every resume asks the view model
 * to reload the list. A tap stores the community in an activity-owned SharedViewModel, where other
 * fragments of the same activity can read it, and then passes it to the fragment-owned
 * CommunityInvitationsViewModel.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunityInvitationsBinding
import com.melrazo.misc.presentation.communities.adapter.CommunityInvitationsAdapter
import com.melrazo.misc.presentation.communities.viewmodel.CommunityInvitationsViewModel
import com.melrazo.misc.presentation.communities.viewmodel.SharedViewModel

class CommunityInvitationsFragment :
    BaseBindingFragment<FragmentCommunityInvitationsBinding>(),
    CommunityInvitationsAdapter.Listener {

    /**
     * Kept in the fragment's own store; the unsynchronized lazy assumes access from the main
     * thread only.
     */
    private val viewModel: CommunityInvitationsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CommunityInvitationsViewModelProvider(
            fragment = this,
            qualifier = null,
            ownerProducer = CommunityInvitationsOwnerProvider(this),
            extrasProducer = null,
            parameters = null
        )()
    }
    /**
     * Kept in the host activity's store, so resolving it requires the fragment to be attached.
     */
    private val sharedViewModel: SharedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CommunityInvitationsSharedViewModelProvider(
            fragment = this,
            qualifier = null,
            ownerProducer = CommunityInvitationsActivityProvider(this),
            extrasProducer = null,
            parameters = null
        )()
    }

    private val adapter: CommunityInvitationsAdapter by lazyUnsynchronized {
        CommunityInvitationsAdapter(listener = this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityInvitationsBinding
        get() = FragmentCommunityInvitationsBinding::inflate

    override fun onBindingReady(binding: FragmentCommunityInvitationsBinding) {
        // Setup Views
        setupToolbar(binding.toolbar.root, getString(R.string.fragment_community_invitations_title))
        // Setup RecyclerView
        binding.recycler.adapter = adapter

        // Event observers

        observe(viewModel.communities) { event ->
            event.setup(
                showProgressAction = { show -> showProgress(show) },
                successAction = adapter::submitItems,
                errorAction = ::processThrowable
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, not only once, so the list reloads whenever the screen
        // returns to the foreground.
        viewModel.requestCommunityInvitations()
    }

    // INTERFACE

    override fun clickItemAction(community: CommunityModel) {
        // Assigned before clickCommunity, so the shared selection is already set while the view
        // model handles the click.
        sharedViewModel.setSelectedCommunity(community)
        viewModel.clickCommunity(community)
    }

    private fun showProgress(show: Boolean) {
        // Progress and list are mutually exclusive: while loading, the list is hidden, and vice
        // versa.
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (show) View.GONE else View.VISIBLE
    }

    companion object {
        fun getInstance() = CommunityInvitationsFragment()
    }
}
