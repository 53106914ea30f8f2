/*
 * Shows a paged list of communities with three tabs, a toolbar search field and a filter button.
 * User actions go to an activity-scoped CommunitiesViewModel. Results come back through LiveData
 * observers registered in onBindingReady: paging data, filter state, the selected tab and removal
 * events, which redraw the list or refresh the adapter. A second activity-scoped SharedViewModel
 * holds the community being opened, created or recommended, and each handler sets it before the
 * matching view-model call. The signed-in user's social profile, cached from appViewModel, decides
 * which options the per-community menu offers.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.melrazo.core.domain.models.communities.CommunityFilterParams
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.presentation.bottom_sheet.RemoveCommunityBottomSheet
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setOnTabSelectedListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.extension.shareTextMessage
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.CommunityUtils
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentCommunitiesBinding
import com.melrazo.misc.presentation.communities.adapter.CommunitiesAdapter
import com.melrazo.misc.presentation.communities.bottom_sheet.CommunityOptionsBottomSheet
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel.Tabs
import com.melrazo.misc.presentation.communities.viewmodel.SharedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements the adapter's Interaction for row and menu clicks, and
 * RemoveCommunityBottomSheet.Listener, so a confirmed deletion in that sheet calls back into
 * onClickCommunityRemove.
 */
class CommunitiesFragment
    : BaseBindingFragment<FragmentCommunitiesBinding>(), CommunitiesAdapter.Interaction, RemoveCommunityBottomSheet.Listener {

    companion object {
        fun getInstance(): CommunitiesFragment {
            return CommunitiesFragment()
        }
    }

    // Both view models come from the activity scope, so other fragments of the same activity
    // asking for them get the same instances and state.
    private val viewModel by activityViewModel<CommunitiesViewModel>()
    private val sharedViewModel by activityViewModel<SharedViewModel>()

    // Stays null until selfLocalUser first emits, and is passed as is to
    // CommunityUtils.getCommunityUserType.
    private var currentUserSocial: UserSocialModel? = null

    // Created on first use and kept for the life of this fragment instance, with the fragment
    // itself as the click Interaction.
    private val adapter by lazyUnsynchronized { CommunitiesAdapter(this) }

    override val bindingInflater: (accept: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean)
                                        -> FragmentCommunitiesBinding = FragmentCommunitiesBinding::inflate

    override fun onBindingReady(binding: FragmentCommunitiesBinding) {
        // The adapter's load states drive the progress spinner through showProgress and route load
        // failures to processThrowable.
        setPagingDataAdapterLoadStates(adapter, showProgress = ::showProgress, processThrowable = ::processThrowable)

        with(binding) {

            setupToolbar(binding.fragmentCommunitiesToolbar.root, title = getString(R.string.fragment_communities_title))

            // Every edit, including the clear done by clearSearchText, sends the whole current
            // text to the view model as the new query.
            fragmentCommunitiesSearchEdit.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(rawText: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(rawText: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(text: Editable?) {
                    viewModel.onSearchTextChanged(searchText = text.toString())
                }
            })

            fragmentCommunitiesRecycler.adapter = adapter

            fragmentCommunitiesTab.apply {
                // Tabs are added in the order ALL, OWNER, SIGNED, and onSelectedTabUpdated finds a
                // tab by Tabs.ordinal, so this order has to match the enum's declaration order.
                for (tab in getCommunitiesTabs()) {
                    addTab(tab)
                }
                // Matches on the tag set in getCommunitiesTabs, and a tab with any other tag is
                // ignored.
                setOnTabSelectedListener({ tab ->
                    if      (tab?.tag == Tabs.ALL)    viewModel.setSelectedAllTab()
                    else if (tab?.tag == Tabs.OWNER)  viewModel.setSelectedOwnerTab()
                    else if (tab?.tag == Tabs.SIGNED) viewModel.setSelectedSignedTab()
                })
            }

            fragmentCommunitiesCreateMenuButton.setOnSingleClickListener {
                // An empty CommunityModel in the shared view model marks that a new community is
                // being created rather than an existing one edited.
                sharedViewModel.setSelectedCommunity(CommunityModel())
                viewModel.clickCreateCommunityButton()
            }

            fragmentCommunitiesSearchMenuButton.setOnSingleClickListener {
                context?.showKeyboardPostDelayed(fragmentCommunitiesSearchEdit)
                configureToolbarSearch(isSearch = true)
            }

            // The text is cleared before the field is hidden, so the view model gets an empty
            // query and the list is no longer filtered.
            fragmentCommunitiesCloseSearchButton.setOnSingleClickListener {
                clearSearchText()
                context?.hideKeyboard(fragmentCommunitiesSearchEdit)
                configureToolbarSearch(isSearch = false)
            }
            fragmentCommunitiesFilterButton.setOnSingleClickListener(viewModel::clickFilterButton)
        }

        // All observers use the view lifecycle, so they are removed when the view is destroyed and
        // added again on the next onBindingReady.
        appViewModel.selfLocalUser.observe(viewLifecycleOwner,          ::showSelfLocalUser)

        viewModel.filterParams.observe(viewLifecycleOwner,                          ::onFilterParamsUpdated)
        viewModel.communitiesPagingData.observe(viewLifecycleOwner,                 ::showCommunitiesPagingData)
        viewModel.needToRefreshCommunities.observe(viewLifecycleOwner,              ::needToRefresh)
        viewModel.removedCommunity.observe(viewLifecycleOwner,                      ::showRemovedCommunityEvent)
        viewModel.removedCommunityFromSubscriptions.observe(viewLifecycleOwner,    ::showRemovedCommunityFromSubscriptionsEvent)
        viewModel.removedCommunityJoinRequest.observe(viewLifecycleOwner,           ::showRemovedCommunityJoinRequestEvent)
        viewModel.selectedTab.observe(viewLifecycleOwner,                           ::onSelectedTabUpdated)
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    // When the search field is open, Back closes search through the same path as the close button;
    // otherwise the default handling runs.
    override fun onBackPressed() {
        with(binding) {
            if (fragmentCommunitiesSearchEdit.isVisible) {
                fragmentCommunitiesCloseSearchButton.performClick()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun showSelfLocalUser(user: CommonUserModel) {
        currentUserSocial = user.userSocial
    }

    override fun clickItemAction(community: CommunityModel) {
        // Clearing the search before opening a community means the list is unfiltered when the
        // user comes back.
        clearSearchText()
        sharedViewModel.setSelectedCommunity(community)
        viewModel.clickCommunity(community)
    }

    override fun clickCommunityMenu(community: CommunityModel) {
        // The user type from the community and the cached profile decides which of the option
        // callbacks the bottom sheet offers.
        val communityUserType = CommunityUtils.getCommunityUserType(community, currentUserSocial = currentUserSocial)

        CommunityOptionsBottomSheet.show(
            fragment = this@CommunitiesFragment,
            community,
            communityUserType,
            ::onClickCommunityCopyLink,
            ::onClickCommunityRecommend,
            ::onClickCommunityReport,
            ::onClickCommunityDelete,
            ::onClickCommunityCancelRequest,
            ::onClickCommunityExit
        )
    }

    private fun onClickCommunityRecommend(community: CommunityModel) {
        sharedViewModel.setSelectedCommunity(community)
        viewModel.clickCommunityRecommendButton(community)
    }

    // The filter button shows one icon when no filter is set and a different one when filter
    // params are present.
    private fun onFilterParamsUpdated(filterParams: CommunityFilterParams) = binding.apply {
        fragmentCommunitiesFilterButton.setImageResource(
            if (filterParams.isEmpty()) com.melrazo.core.R.drawable.ic_toolbar_filter
            else com.melrazo.core.R.drawable.ic_toolbar_filter_not_empty
        )
    }

    // Finds the tab by the enum's ordinal and selects it only if it is not already current, so
    // re-selecting the same tab does not run the selection listener again.
    private fun onSelectedTabUpdated(tab: Tabs) = binding.apply {
        fragmentCommunitiesTab.getTabAt(tab.ordinal)?.also {
            if (!it.isSelected) {
                fragmentCommunitiesTab.selectTab(it)
            }
        }
    }

    // A false value leaves the list as it is; only true reloads the paging data.
    private fun needToRefresh(need: Boolean) {
        if (need) adapter.refresh()
    }

    // Work with communities
    private fun onClickCommunityReport(community: CommunityModel) {}

    private fun onClickCommunityCopyLink(community: CommunityModel) {
        // Builds the share URL from the community id in the view model and hands it to the system
        // share sheet.
        context?.shareTextMessage(viewModel.getSharingCommunityUrl(communityId = community.id))
    }

    private fun onClickCommunityDelete(community: CommunityModel) {
        // The confirmation sheet is shown in the child fragment manager, and a confirmed removal
        // returns through onClickCommunityRemove.
        RemoveCommunityBottomSheet.getInstance(community).also {
            it.show(childFragmentManager, "remove_community_dialog_tag")
        }
    }

    override fun onClickCommunityRemove(community: CommunityModel) {
        viewModel.requestRemoveCommunity(communityId = community.id)
    }

    private fun showCommunitiesPagingData(pagingData: PagingData<CommunityModel>) {
        // Submitted with the fragment's own lifecycle, not the view lifecycle used by the
        // observers.
        adapter.submitData(lifecycle, pagingData)
    }

    private fun showRemovedCommunityEvent(event: Event) {
        // Only errors are handled for community removal; unlike leaving a community or cancelling
        // a join request, success does not refresh the adapter here.
        event.setup(errorAction = ::processThrowable)
    }

    private fun showRemovedCommunityFromSubscriptionsEvent(event: Event) {
        // After leaving a community succeeds, the adapter reloads so the row's state and the tab
        // contents match the server.
        event.setup(completeAction = { adapter.refresh() }, errorAction = ::processThrowable)
    }

    private fun showRemovedCommunityJoinRequestEvent(event: Event) {
        event.setup(completeAction = { adapter.refresh() }, errorAction = ::processThrowable)
    }

    private fun onClickCommunityCancelRequest(community: CommunityModel) {
        // Cancels the pending join request for this community; the result returns through
        // removedCommunityJoinRequest, which refreshes the list.
        viewModel.requestRemoveCommunityJoinRequest(communityId = community.id)
    }

    private fun onClickCommunityExit(community: CommunityModel) {
        viewModel.requestRemoveCommunityFromSubscriptions(communityId = community.id)
    }

    // View actions
    private fun showProgress(show: Boolean) = with(binding) {
        fragmentCommunitiesRecycler .isVisible = !show
        fragmentCommunitiesProgress .isVisible = show
    }

    // In search mode the toolbar title is emptied and the create, search and filter buttons are
    // hidden, leaving the search field and close button; leaving search reverses each flag.
    private fun configureToolbarSearch(isSearch: Boolean) = binding.apply {
        setupToolbar(fragmentCommunitiesToolbar.root, title = if (isSearch) "" else getString(R.string.fragment_communities_title))
        fragmentCommunitiesSearchEdit.isVisible             = isSearch
        fragmentCommunitiesCreateMenuButton.isVisible       = !isSearch
        fragmentCommunitiesSearchMenuButton.isVisible       = !isSearch
        fragmentCommunitiesCloseSearchButton.isVisible      = isSearch
        fragmentCommunitiesFilterButton.isVisible           = !isSearch
    }

    private fun clearSearchText() = with(binding) {
        // Clearing only non-empty text avoids firing afterTextChanged, and so an extra empty
        // query, when nothing was typed.
        if (fragmentCommunitiesSearchEdit.editableText.isNotEmpty()) {
            fragmentCommunitiesSearchEdit.editableText.clear()
        }
    }

    // Each tab carries its Tabs value as its tag, which the selection listener compares against to
    // choose the view-model call.
    private fun getCommunitiesTabs(): List<TabLayout.Tab> = with(binding) {
        listOf(
            fragmentCommunitiesTab.newTab().apply {
                tag = Tabs.ALL
                text = getString(R.string.fragment_communities_tab_all)
            },
            fragmentCommunitiesTab.newTab().apply {
                tag = Tabs.OWNER
                text = getString(R.string.fragment_communities_tab_own)
            },
            fragmentCommunitiesTab.newTab().apply {
                tag = Tabs.SIGNED
                text = getString(R.string.fragment_communities_tab_signedup)
            }
        )
    }
}
