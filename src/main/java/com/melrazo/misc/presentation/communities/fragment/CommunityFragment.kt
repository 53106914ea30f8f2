/*
 * Shows one community screen: a list that joins a community header with a paged feed of that
 * community's posts, plus settings and options buttons. The community model and invite flag live
 * in a parcelable Argument. It is read on attach, and after every successful change (subscribe,
 * join request, logo upload or delete) it is replaced with a copy and the header is redrawn
 * through setupContent. Nothing is drawn until the current user's social model arrives, because
 * the header items and button visibility depend on it. Post actions go to activity-scoped view
 * models shared with other screens, while community actions go to the fragment's own
 * CommunityViewModel.
 */
package com.melrazo.misc.presentation.communities.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.melrazo.core.data.network.enums.CommunityType
import com.melrazo.core.domain.models.communities.CommunityImageModel
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.models.users.UserSocialModel
import com.melrazo.core.extension.showChangeImageBottomSheet
import com.melrazo.core.presentation.adapter.FeedAdapter
import com.melrazo.core.presentation.bottom_sheet.FeedPostOptionsBottomSheet
import com.melrazo.core.presentation.bottom_sheet.RemoveCommunityBottomSheet
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.shareTextMessage
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.CommunityUtils
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import com.melrazo.core.presentation.viewmodel.FeedCreatePostViewModel
import com.melrazo.core.presentation.viewmodel.FeedPostViewModel
import com.melrazo.misc.databinding.FragmentCommunityBinding
import com.melrazo.misc.presentation.communities.adapter.CommunityHeaderAdapter
import com.melrazo.misc.presentation.communities.bottom_sheet.CommunityOptionsBottomSheet
import com.melrazo.misc.presentation.communities.viewmodel.CommunitiesViewModel
import com.melrazo.misc.presentation.communities.viewmodel.CommunityViewModel
import com.melrazo.misc.presentation.communities.viewmodel.SharedViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the header, feed-item and both bottom-sheet listener interfaces, so those adapters
 * and child sheets call back into this fragment.
 */
class CommunityFragment : BaseBindingFragment<FragmentCommunityBinding>(),
                          CommunityHeaderAdapter.Listener,
                          FeedAdapter.Listener,
                          RemoveCommunityBottomSheet.Listener,
                          FeedPostOptionsBottomSheet.Listener {
    
    /**
     * Current community plus invite flag; it is reassigned with copied models after each
     * successful change, so later handlers read the updated state.
     */
    private var argument by argument<Argument>()
    
    /**
     * Koin passes argument.model as a constructor parameter, so argument must already be set when
     * the view model is first accessed.
     */
    private val viewModel by viewModel<CommunityViewModel> { parametersOf(argument.model) }
    /**
     * Activity-scoped, so removal events and sharing URLs come from the same instance other
     * screens in the activity use.
     */
    private val communitiesViewModel by activityViewModel<CommunitiesViewModel>()
    private val feedPostViewModel by activityViewModel<FeedPostViewModel>()
    private val feedCreatePostViewModel by activityViewModel<FeedCreatePostViewModel>()
    private val complainReasonFeedPostViewModel by activityViewModel<ComplainReasonFeedPostViewModel>()
    private val sharedViewModel by activityViewModel<SharedViewModel>()
    
    /**
     * Created with the fragment because the ConcatAdapter below needs it at construction time.
     */
    private val communityHeaderAdapter = CommunityHeaderAdapter(this)
    private val feedAdapter by lazyUnsynchronized { FeedAdapter(this) }
    /**
     * Header adapter comes first, so the community header scrolls above the posts; reading
     * feedAdapter here creates the lazy value together with the fragment.
     */
    private val adapter = ConcatAdapter(communityHeaderAdapter, feedAdapter)
    
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCommunityBinding
        get() = FragmentCommunityBinding::inflate
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // takeIf yields null when the key is absent, so a value set earlier by getInstance is kept
        // and only a bundle built by getArgumentsBundle overrides it.
        val bundle = requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
        val parcelable = bundle?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
        if (parcelable != null) {
            argument = parcelable
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passed in onCreate because AndroidX requires registerForActivityResult to be called
        // before the fragment is started.
        viewModel.setActivityResultLauncher(::registerForActivityResult)
    }
    
    override fun onBindingReady(binding: FragmentCommunityBinding) {
        // Feed load states drive the full-screen progress through showPostsProgress, and load
        // failures go to processThrowable.
        setPagingDataAdapterLoadStates(feedAdapter,
                                       ::showPostsProgress,
                                       processThrowable = ::processThrowable)
        setupToolbar(binding.fragmentCommunityToolbar.root)
        // Pull-to-refresh reloads only the post feed; the header is redrawn only by the event
        // handlers below.
        binding.fragmentCommunitySwipeRefresh.setOnRefreshListener { feedAdapter.refresh() }
        binding.fragmentCommunityRecycler.adapter = adapter
        binding.fragmentCommunitySettingsButton.setOnSingleClickListener(viewModel::clickSettingsButton)
        binding.fragmentCommunityOptionsButton.setOnSingleClickListener(::showCommunityOptionsBottomSheet)
        // The first emission of the current user is what triggers the first setupContent call.
        observe(appViewModel.selfLocalUser, this::setCurrentUserSocial)
        observe(viewModel.uploadedCommunityImage, this::showUploadedCommunityImageEvent)
        observe(viewModel.deletedCommunityImage, this::showDeletedCommunityImageEvent)
        observe(viewModel.createdCommunityJoinRequest,
                this::showCreatedCommunityJoinRequestEvent)
        observe(viewModel.addedCommunityFromSubscriptions,
                this::showAddedGroupFromSubscriptionsEvent)
        observe(viewModel.feedPagingLiveData, this::showFeedPagingData)
        // Any change of filter parameters reloads the feed from its first page.
        observe(viewModel.feedFilterParams) { feedAdapter.refresh() }
        observe(communitiesViewModel.removedCommunityFromSubscriptions,
                this::showRemovedGroupFromSubscriptionsEvent)
        observe(communitiesViewModel.removedCommunityJoinRequest,
                this::showRemovedCommunityJoinRequestEvent)
        observe(communitiesViewModel.removedCommunity, this::showRemovedCommunityEvent)
        observe(feedPostViewModel.deletedFeedPostId, this::showDeletedFeedPostIdEvent)
        // The edit form hands the saved community back through the shared selection: its edited fields.
        observe(sharedViewModel.selectedCommunity) { model ->
            if (model != null && model.id == argument.model.id) {
                argument = argument.copy(model = argument.model.copy(name = model.name, description = model.description,
                    type = model.type, permission = model.permission, activityTypes = model.activityTypes))
                setupContent(argument.model)
            }
        }
    }
    
    override fun onClickCommunityIcon(community: CommunityModel) {
        // Elvis binds tighter than ==, so this tests (logoUri ?: logoUrl) == null: with no logo at
        // all the image picker opens directly, otherwise a sheet offers change or delete.
        if (community.logoUri ?: community.logoUrl == null) {
            changeImage()
        } else {
            showChangeImageBottomSheet(::changeImage, ::deleteImage)
        }
    }
    
    override fun onClickCommunitySendRequest(community: CommunityModel) {
        // Public communities and invited users join directly, for example a closed community
        // opened from an invite subscribes at once, while a closed one without an invite only
        // files a join request.
        if (community.type == CommunityType.PUBLIC || argument.isInvited) {
            viewModel.requestAddCommunityToSubscriptions(community.id)
        } else {
            viewModel.requestCreateCommunityJoinRequest(community.id)
        }
    }
    
    override fun onClickCommunityAdditionalInfoTitle(community: CommunityModel) {
        viewModel.clickAdditionalInfoButton(community)
    }
    
    internal fun onClickCommunityCopyLink(community: CommunityModel) {
        // Builds the community URL from its id and hands it to the system text share.
        context?.shareTextMessage(communitiesViewModel.getSharingCommunityUrl(community.id))
    }
    
    internal fun onClickCommunityReport(community: CommunityModel) {
    }
    
    private fun onClickCommunityDelete(community: CommunityModel) {
        // Opens a confirmation sheet instead of deleting; the fragment is that sheet's Listener.
        RemoveCommunityBottomSheet.getInstance(community)
            .show(childFragmentManager, "remove_community_dialog_tag")
    }
    
    private fun onClickCommunityCancelRequest(community: CommunityModel) {
        communitiesViewModel.requestRemoveCommunityJoinRequest(community.id)
    }
    
    private fun onClickCommunityExit(community: CommunityModel) {
        communitiesViewModel.requestRemoveCommunityFromSubscriptions(community.id)
    }
    
    override fun onClickCreatePost(community: CommunityModel) {
        // The community id is stored on the shared create-post view model before navigating, so
        // the editor knows where to publish.
        feedCreatePostViewModel.setCommunityId(community.id)
        viewModel.clickCreatePostButton()
    }
    
    override fun onClickCommunityRemove(community: CommunityModel) {
        communitiesViewModel.requestRemoveCommunity(community.id)
    }
    
    override fun onClickLikePost(post: FeedPostModel) {
        // Both view models are updated so this list and the shared post state stay in step.
        viewModel.changeLikePost(post)
        feedPostViewModel.changeLikePostState(post)
    }
    
    override fun onClickCommentPost(post: FeedPostModel) {
        onClickPost(post)
    }
    
    override fun onClickSharePost(postId: String) {
        // Sharing opens the post editor with the original post id set, so a new post referencing
        // it is created.
        feedCreatePostViewModel.setOriginalPostId(postId)
        viewModel.clickCreatePostButton()
    }
    
    override fun onClickAuthorPost(userId: String) {
        feedPostViewModel.clickAuthorPost(userId)
    }
    
    override fun onClickPostMenuButton(post: FeedPostModel) {
        showFeedPostOptionsBottomSheet(post)
    }
    
    override fun onClickPost(post: FeedPostModel) {
        feedPostViewModel.clickPostButton(post)
    }
    
    override fun onClickEditPost(post: FeedPostModel) {
        feedCreatePostViewModel.setEditablePost(post)
        viewModel.clickCreatePostButton()
    }
    
    override fun onClickDeletePost(post: FeedPostModel) {
        // The post is removed from the local list before the delete request; if the request fails,
        // showDeletedFeedPostIdEvent refreshes the feed and it reappears.
        viewModel.removePost(post)
        feedPostViewModel.requestDeletePost(post.id)
    }
    
    override fun onClickSharePost(post: FeedPostModel) {
        feedCreatePostViewModel.setOriginalPostId(post.id)
        viewModel.clickCreatePostButton()
    }
    
    override fun onClickComplainPost(post: FeedPostModel) {
        complainReasonFeedPostViewModel.setSelectedFeedPost(post)
        feedPostViewModel.clickComplainPostButton()
    }
    
    /**
     * Stays null until appViewModel.selfLocalUser emits; setupContent does nothing until then.
     */
    private var currentUserSocial: UserSocialModel? = null
    
    internal fun setCurrentUserSocial(model: CommonUserModel) {
        currentUserSocial = model.userSocial
        setupContent(argument.model)
    }
    
    private fun setupContent(model: CommunityModel) {
        // Returns early while the user is unknown, so event handlers that call this before the
        // first user emission only update argument.
        val userSocial = currentUserSocial ?: return
        communityHeaderAdapter.submitItems(model, userSocial, argument.isInvited)
        with(binding) {
            // Settings are shown only to an admin of a community that is not moderated.
            fragmentCommunitySettingsButton.visibility =
                if (model.isAdmin(userSocial) && !model.isModerated()) View.VISIBLE
                else View.GONE
            fragmentCommunityOptionsButton.visibility =
                if (CommunityUtils.hideCommunityOptionsMenu(model)) View.GONE
                else View.VISIBLE
        }
    }
    
    internal fun showAddedGroupFromSubscriptionsEvent(event: Event) {
        // While the request runs the header's send-request button is disabled; on success an
        // invited user leaves the screen, anyone else sees the header redrawn as subscribed.
        event.setup(showProgressAction = { communityHeaderAdapter.setCommunitySendRequestButtonEnabled(!it) },
                    completeAction = {
                        if (argument.isInvited) {
                            onBackPressed()
                        } else {
                            argument = argument.copy(model = argument.model.copy(isGroupSubscription = true))
                            setupContent(argument.model)
                        }
                    },
                    errorAction = ::processThrowable)
    }
    
    internal fun showRemovedGroupFromSubscriptionsEvent(event: Event) {
        // The options button is disabled while leaving, since exit is started from the options
        // sheet.
        event.setup(showProgressAction = { binding.fragmentCommunityOptionsButton.isEnabled = !it },
                    completeAction = {
                        argument = argument.copy(model = argument.model.copy(isGroupSubscription = false))
                        setupContent(argument.model)
                    },
                    errorAction = ::processThrowable)
    }
    
    internal fun showUploadedCommunityImageEvent(event: ContentEvent<CommunityImageModel>) {
        // Only logoUrl is replaced; onClickCommunityIcon checks logoUri first, so a non-null
        // logoUri still takes precedence there.
        event.setup(showProgressAction = ::showProgress,
                    successAction = {
                        argument = argument.copy(model = argument.model.copy(logoUrl = it.fileUrl))
                        setupContent(argument.model)
                    },
                    errorAction = ::processThrowable)
    }
    
    internal fun showDeletedCommunityImageEvent(event: Event) {
        // Clearing logoUrl makes the next icon click go straight to the picker, unless logoUri is
        // set.
        event.setup(completeAction = {
            argument = argument.copy(model = argument.model.copy(logoUrl = null))
            setupContent(argument.model)
        }, errorAction = ::processThrowable)
    }
    
    internal fun showCreatedCommunityJoinRequestEvent(event: Event) {
        // Marks the model as having a pending request so the header shows the requested state.
        event.setup(showProgressAction = { communityHeaderAdapter.setCommunitySendRequestButtonEnabled(!it) },
                    completeAction = {
                        argument = argument.copy(model = argument.model.copy(isGroupRequest = true))
                        setupContent(argument.model)
                    },
                    errorAction = ::processThrowable)
    }
    
    internal fun showRemovedCommunityJoinRequestEvent(event: Event) {
        event.setup(showProgressAction = { binding.fragmentCommunityOptionsButton.isEnabled = !it },
                    completeAction = {
                        argument = argument.copy(model = argument.model.copy(isGroupRequest = false))
                        setupContent(argument.model)
                    },
                    errorAction = ::processThrowable)
    }
    
    internal fun showRemovedCommunityEvent(event: Event) {
        // The screen closes once the community itself has been removed.
        event.setup(completeAction = ::onBackPressed,
                    errorAction = ::processThrowable)
    }
    
    internal fun showFeedPagingData(pagingData: PagingData<FeedPostModel>) {
        // Posts of a hidden community are never submitted, so its feed stays empty whatever the
        // view model loads.
        if (argument.model.type != CommunityType.HIDDEN) {
            feedAdapter.submitData(lifecycle, pagingData)
        }
    }
    
    internal fun showDeletedFeedPostIdEvent(event: ContentEvent<String>) {
        // Only failures are handled: the refresh restores a post that onClickDeletePost had
        // already removed locally.
        event.setup(errorAction = { throwable ->
            feedAdapter.refresh()
            processThrowable(throwable)
        })
    }
    
    internal fun showPostsProgress(show: Boolean) {
        with(binding) {
            // While posts load, the progress replaces the list and the swipe layout is hidden.
            fragmentCommunityRecycler.visibility = if (show) View.GONE else View.VISIBLE
            fragmentCommunityProgress.visibility = if (show) View.VISIBLE else View.GONE
            // Cleared on every load-state change so the pull-to-refresh spinner stops after any
            // reload.
            fragmentCommunitySwipeRefresh.isRefreshing = false
            fragmentCommunitySwipeRefresh.visibility = if (show) View.GONE else View.VISIBLE
        }
    }
    
    private fun showProgress(show: Boolean) {
        // Used for image upload and leaves the list visible, unlike showPostsProgress.
        binding.fragmentCommunityProgress.visibility = if (show) View.VISIBLE else View.GONE
    }
    
    internal fun showCommunityOptionsBottomSheet() {
        // currentUserSocial may still be null here if the user has not loaded yet; the user type
        // is derived from the model and that value.
        val userType = CommunityUtils.getCommunityUserType(argument.model, currentUserSocial)
        CommunityOptionsBottomSheet.show(this,
                                         argument.model,
                                         userType,
                                         ::onClickCommunityCopyLink,
                                         ClickCommunityRecommendButtonReference(viewModel),
                                         ::onClickCommunityReport,
                                         ::onClickCommunityDelete,
                                         ::onClickCommunityCancelRequest,
                                         ::onClickCommunityExit)
    }
    
    private fun showFeedPostOptionsBottomSheet(model: FeedPostModel) {
        FeedPostOptionsBottomSheet.getInstance(model)
            .show(childFragmentManager, "feed_post_options_dialog_tag")
    }
    
    internal fun changeImage() {
        viewModel.clickUpdateImageButton()
    }
    
    internal fun deleteImage() {
        viewModel.requestDeleteCommunityImage(argument.model.id)
    }
    
    @Parcelize
    private data class Argument(val model: CommunityModel, val isInvited: Boolean) : Parcelable
    
    companion object {
        
        private const val ARGUMENT_KEY = "argument"
        
        /**
         * For direct creation: sets argument on the new instance, and onAttach keeps it because no
         * bundle key is present.
         */
        fun getInstance(model: CommunityModel, isInvited: Boolean = false) = CommunityFragment().apply {
            argument = Argument(model, isInvited)
        }
        
        /**
         * For navigation that creates the fragment itself: onAttach reads this bundle back into
         * argument.
         */
        fun getArgumentsBundle(model: CommunityModel, isInvited: Boolean = false) = bundleOf(
            ARGUMENT_KEY to Argument(model, isInvited)
        )
        
    }
    
}
