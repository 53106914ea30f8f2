/*
 * Shows the paged social feed with a "make post" bar, and turns taps on posts or their options
 * sheet into calls on four view models shared at activity scope. The view models' LiveData feeds
 * back into the fragment: new paging data goes to the adapter, the refresh flag and a failed
 * delete trigger a reload, and the own user's photo fills the avatar. A delete removes the post
 * from the list first and only then asks for the server delete. The adapter's load states drive
 * the spinner and the error handling.
 */
package com.melrazo.core.presentation.fragment.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingData
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentFeedContentBinding
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.presentation.adapter.FeedAdapter
import com.melrazo.core.presentation.bottom_sheet.FeedPostOptionsBottomSheet
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import com.melrazo.core.presentation.viewmodel.FeedCreatePostViewModel
import com.melrazo.core.presentation.viewmodel.FeedPostViewModel
import com.melrazo.core.presentation.viewmodel.FeedViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedContentFragment : BaseBindingFragment<FragmentFeedContentBinding>(),
    FeedAdapter.Listener, FeedPostOptionsBottomSheet.Listener {

    /**
     * Activity-scoped through Koin, so other fragments of the same activity share these instances
     * and see the state set here.
     */
    private val feedViewModel: FeedViewModel by activityViewModel()
    private val feedPostViewModel: FeedPostViewModel by activityViewModel()
    private val feedCreatePostViewModel: FeedCreatePostViewModel by activityViewModel()
    private val complainReasonFeedPostViewModel: ComplainReasonFeedPostViewModel by activityViewModel()

    /**
     * Built on first access and kept for the fragment instance's lifetime, with this fragment as
     * its click listener.
     */
    private val adapter: FeedAdapter by lazyUnsynchronized {
        FeedAdapter(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedContentBinding
        get() = FragmentFeedContentBinding::inflate

    /**
     * Subscriptions run last, after the adapter is attached to the recycler and its load-state
     * callbacks are set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        configureButtons()
        subscribeToViewModelEvents()
    }

    override fun onClickEditPost(post: FeedPostModel) {
        feedCreatePostViewModel.setEditablePost(post)
        feedPostViewModel.clickCreatePostButton()
    }

    /**
     * The local removal runs before the delete request, so the post leaves the list at once;
     * showDeletedFeedPostIdEvent handles the case where the request fails.
     */
    override fun onClickDeletePost(post: FeedPostModel) {
        feedViewModel.removePost(post)
        feedPostViewModel.requestDeletePost(post.id)
    }

    override fun onClickSharePost(post: FeedPostModel) {
        feedCreatePostViewModel.setOriginalPostId(post.id)
        feedPostViewModel.clickCreatePostButton()
    }

    override fun onClickComplainPost(post: FeedPostModel) {
        complainReasonFeedPostViewModel.setSelectedFeedPost(post)
        feedPostViewModel.clickComplainPostButton()
    }

    /**
     * Both the paged list's copy and feedPostViewModel are told about the like, so each holds the
     * changed state.
     */
    override fun onClickLikePost(post: FeedPostModel) {
        feedViewModel.changeLikePost(post)
        feedPostViewModel.changeLikePostState(post)
    }

    override fun onClickCommentPost(post: FeedPostModel) {
        showPostDetails(post)
    }

    /**
     * Same path as the post overload, for callers that have only the id.
     */
    override fun onClickSharePost(postId: String) {
        feedCreatePostViewModel.setOriginalPostId(postId)
        feedPostViewModel.clickCreatePostButton()
    }

    override fun onClickAuthorPost(userId: String) {
        feedPostViewModel.clickAuthorPost(userId)
    }

    /**
     * The sheet is shown under childFragmentManager with a fixed tag; its option callbacks land in
     * the onClick methods above.
     */
    override fun onClickPostMenuButton(post: FeedPostModel) {
        FeedPostOptionsBottomSheet
            .getInstance(post)
            .run {
                show(this@FeedContentFragment.childFragmentManager, FEED_POST_OPTIONS_DIALOG_TAG)
            }
    }

    override fun onClickPost(post: FeedPostModel) {
        showPostDetails(post)
    }

    //
    //PRIVATE
    //

    private fun configureContent() {
        // Loading progress goes to showProgress and load errors go to processThrowable.
        setPagingDataAdapterLoadStates(adapter, ::showProgress, processThrowable = ::processThrowable)
        // A pull re-runs paging through the adapter; the swipe spinner is cleared in showProgress.
        binding.fragmentFeedContentSwipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }
        binding.fragmentFeedContentRecycler.adapter = adapter
    }

    private fun configureButtons() {
        binding.fragmentFeedContentMakePostContainer.root.setOnRippleClickListener(
            feedPostViewModel::clickCreatePostButton
        )
    }

    private fun subscribeToViewModelEvents() {
        appViewModel.selfLocalUser.observe(viewLifecycleOwner, ::setupSelfLocalUser)
        feedViewModel.needToRefresh.observe(viewLifecycleOwner, ::needToRefresh)
        feedViewModel.feedPagingLiveData.observe(viewLifecycleOwner, ::showFeedPagingData)
        feedPostViewModel.deletedFeedPostId.observe(viewLifecycleOwner, ::showDeletedFeedPostIdEvent)
    }

    private fun setupSelfLocalUser(user: CommonUserModel) {
        binding.fragmentFeedContentMakePostContainer.makePostAvatarImage.run {
            loadImage(user.userSocial?.photoUrl, R.drawable.ic_avatar_placeholder, true)
        }
    }

    /**
     * A false value is ignored, so only true triggers a reload.
     */
    private fun needToRefresh(needToRefresh: Boolean) {
        if (needToRefresh) {
            adapter.refresh()
        }
    }

    private fun showFeedPagingData(pagingData: PagingData<FeedPostModel>) {
        // Each new PagingData replaces the adapter's previous stream; it is collected against the
        // fragment's lifecycle.
        adapter.submitData(lifecycle, pagingData)
    }

    private fun showPostDetails(post: FeedPostModel) {
        feedPostViewModel.clickPostButton(post)
    }

    /**
     * The progress bar and the list are mutually exclusive: show = true displays the bar and hides
     * the recycler and swipe layout, and false does the reverse. The pull spinner is stopped in
     * both cases, so it never stays on after a load state arrives.
     */
    private fun showProgress(show: Boolean) {
        binding.apply {
            fragmentFeedContentProgress.isVisible = show
            fragmentFeedContentRecycler.isVisible = !show
            fragmentFeedContentSwipeRefresh.isRefreshing = false
            fragmentFeedContentSwipeRefresh.isVisible = !show
        }
    }

    private fun showDeletedFeedPostIdEvent(event: ContentEvent<String>) {
        // A failed delete restores the locally removed post by reloading the feed
        event.setup(errorAction = {
            needToRefresh(true)
            processThrowable(it)
        })
    }

    companion object {
        /**
         * Tag under which the options sheet is added to the child fragment manager.
         */
        private const val FEED_POST_OPTIONS_DIALOG_TAG = "feed_post_options_dialog_tag"
    }
}
