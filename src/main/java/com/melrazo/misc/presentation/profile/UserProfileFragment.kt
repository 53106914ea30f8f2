/*
 * Shows a user's profile header above a paged feed of their posts, both in one RecyclerView. Data
 * arrives through LiveData on the activity-scoped UserProfileViewModel, and the fragment renders
 * it into two adapters joined by a ConcatAdapter. Taps on header buttons, posts and the options
 * sheet are passed to the profile view model or to shared feed view models. The user id is read in
 * onAttach, before onCreate hands it to the view model, and observers are registered in
 * onViewCreated against the view lifecycle.
 */
package com.melrazo.misc.presentation.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.users.UserProfileModel
import com.melrazo.core.presentation.adapter.FeedAdapter
import com.melrazo.core.presentation.adapter.interactions.CreateFeedPostInteraction
import com.melrazo.core.presentation.adapter.interactions.FeedPostsInteraction
import com.melrazo.core.presentation.bottom_sheet.FeedPostOptionsBottomSheet
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import com.melrazo.core.presentation.viewmodel.FeedCreatePostViewModel
import com.melrazo.core.presentation.viewmodel.FeedPostViewModel
import com.melrazo.misc.databinding.FragmentUserProfileBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class UserProfileFragment : BaseBindingFragment<FragmentUserProfileBinding>(),
    FeedAdapter.Listener,
    FeedPostOptionsBottomSheet.Listener,
    FeedPostsInteraction,
    CreateFeedPostInteraction {

    companion object {
        /**
         * Builds the fragment with an optional user id. onAttach reads the id again from the
         * arguments bundle.
         */
        fun getInstance(userId: String? = null): UserProfileFragment {
            return UserProfileFragment().apply {
                this.userIdArgument = userId
            }
        }
    }

    private var userIdArgument: String? by argumentNullable()

    /**
     * All four view models are scoped to the host activity, so other fragments in the same
     * activity share the same instances.
     */
    private val viewModel: UserProfileViewModel by activityViewModel()
    private val feedPostViewModel: FeedPostViewModel by activityViewModel()
    private val feedCreatePostViewModel: FeedCreatePostViewModel by activityViewModel()
    private val complainReasonFeedPostViewModel: ComplainReasonFeedPostViewModel
            by activityViewModel()

    private val userProfileAdapter = UserProfileAdapter()

    /**
     * Built on first access because the adapter takes this fragment as its click listener.
     */
    private val feedAdapter by lazyUnsynchronized {
        FeedAdapter(
            listener = this
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserProfileBinding
        get() = FragmentUserProfileBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments bundle. A missing key gives
        // null.
        userIdArgument = requireArguments().getString("user_id_argument")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after onAttach, so the id read there is already set; it may be null.
        viewModel.onCreateFragment(savedInstanceState, userIdArgument)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the feed adapter's paging load states to the screen, and load errors go to
        // processThrowable.
        setPagingDataAdapterLoadStates(
            feedAdapter,
            processThrowable = ::processThrowable
        )

        // Header buttons call the view model directly, with no handling in the fragment.
        userProfileAdapter.onWriteMessageClick = viewModel::onWriteMessageButtonClick
        userProfileAdapter.onSubscribeToUserClick = viewModel::onSubscribeToUserButtonClick
        userProfileAdapter.onUnsubscribeFromUserClick = viewModel::onUnsubscribeFromUserButtonClick
        userProfileAdapter.onEditSelfProfileClick = viewModel::clickUserProfileEditButton
        userProfileAdapter.onDetailsClick = viewModel::onDetailsButtonClick
        userProfileAdapter.onMakePostClick = viewModel::clickMakePostContainer

        setupToolbar(binding.fragmentUserProfileToolbar.root)

        binding.fragmentUserProfileSwipeRefresh.setOnRefreshListener {
            viewModel.swipeRefresh()
        }

        // Header items come first, then feed posts, so both scroll as one list.
        binding.fragmentUserProfileRecycler.adapter = ConcatAdapter(
            userProfileAdapter,
            feedAdapter
        )

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not get duplicate callbacks.
        viewModel.userProfile.observe(viewLifecycleOwner, ::showUserProfileEvent)
        viewModel.addedUserToSubscriptions.observe(
            viewLifecycleOwner,
            ::showAddedUserToSubscriptionsEvent
        )
        viewModel.removedUserFromSubscriptions.observe(
            viewLifecycleOwner,
            ::showRemovedUserToSubscriptionsEvent
        )
        viewModel.action.observe(viewLifecycleOwner, ::showAction)

        // Any filter change reloads the feed from its paging source; the new value itself is not
        // read here.
        viewModel.filterParams.observe(viewLifecycleOwner) {
            feedAdapter.refresh()
        }
        viewModel.feedPagingLiveData.observe(viewLifecycleOwner, ::showFeedPagingData)

    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeFragment()
    }

    override fun onClickEditPost(post: FeedPostModel) {
        // The post is stored before the create screen is requested, so that screen can find it
        // when it opens.
        feedCreatePostViewModel.setEditablePost(post)
        viewModel.clickCreateFeedPostButton()
    }

    override fun onClickDeletePost(post: FeedPostModel) {
        // Updates the profile's own copy of the post and also asks the shared feed model to delete
        // it on its side.
        viewModel.removePost(post)
        feedPostViewModel.requestDeletePost(post.id)
    }

    override fun onClickSharePost(post: FeedPostModel) {
        feedCreatePostViewModel.setOriginalPostId(post.id)
        viewModel.clickCreateFeedPostButton()
    }

    override fun onClickComplainPost(post: FeedPostModel) {
        // The selected post must be stored before the complaint flow starts, because that flow
        // reads it from the shared view model.
        complainReasonFeedPostViewModel.setSelectedFeedPost(post)
        feedPostViewModel.clickComplainPostButton()
    }

    override fun onClickLikePost(post: FeedPostModel) {
        // Like the delete path, the profile copy and the shared feed state are both updated.
        viewModel.changeLikePost(post)
        feedPostViewModel.changeLikePostState(post)
    }

    override fun onClickCommentPost(post: FeedPostModel) {
        // A comment tap opens the post, the same as tapping the post itself.
        onClickPost(post)
    }

    /**
     * Overload for callers that only hold the id; it takes the same path as the post-based share.
     */
    override fun onClickSharePost(postId: String) {
        feedCreatePostViewModel.setOriginalPostId(postId)
        viewModel.clickCreateFeedPostButton()
    }

    override fun onClickAuthorPost(userId: String) {
        feedPostViewModel.clickAuthorPost(userId)
    }

    override fun onClickPostMenuButton(post: FeedPostModel) {
        showOptionsForPost(post)
    }

    override fun onClickPost(post: FeedPostModel) {
        feedPostViewModel.clickPostButton(post)
    }

    override fun onClickMakePost() {
        viewModel.clickCreateFeedPostButton()
    }

    /**
     * Image and video shortcuts do nothing on this screen.
     */
    override fun onClickMakeImage() = Unit
    override fun onClickMakeVideo() = Unit

    private fun showUserProfileEvent(event: ContentEvent<UserProfileModel>) {
        // Routes the event's loading state, loaded profile and error to the three handlers below.
        event.setup(
            showProgressAction = ::showProgress,
            successAction = ::setupContent,
            errorAction = ::processThrowable
        )
    }

    private fun showAddedUserToSubscriptionsEvent(event: Event) {
        event.setup(
            errorAction = ::processThrowable
        )
    }

    private fun showRemovedUserToSubscriptionsEvent(event: Event) {
        event.setup(
            errorAction = ::processThrowable
        )
    }

    private fun showProgress(show: Boolean) {
        // While loading, for example with show = true, the spinner runs and the list is set to
        // GONE. With show = false the list comes back.
        binding.fragmentUserProfileSwipeRefresh.isRefreshing = show
        binding.fragmentUserProfileRecycler.isVisible = !show
    }

    private fun showAction(action: UserProfileAction) {
        // Subscription actions cause no visible reaction here.
        when (action) {
            UserProfileAction.SubscribeToUser -> Unit
            UserProfileAction.UnsubscribeFromUser -> Unit
        }
    }

    private fun showFeedPagingData(pagingData: PagingData<FeedPostModel>) {
        // Each new PagingData replaces the one shown before. Collection is bound to the given
        // lifecycle.
        feedAdapter.submitData(lifecycle, pagingData)
    }

    private fun setupContent(userProfile: UserProfileModel) {
        // The header adapter is rebuilt from the loaded profile on every successful load.
        userProfileAdapter.submitItems(userProfile)
    }

    private fun showOptionsForPost(postModel: FeedPostModel) {
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        FeedPostOptionsBottomSheet
            .getInstance(postModel)
            .show(childFragmentManager, "feed_post_options_dialog_tag")
    }


}
