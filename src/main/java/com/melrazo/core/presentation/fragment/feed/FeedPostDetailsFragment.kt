/*
 * Shows one feed post with its comments, and lets the user like, comment on, edit, delete, share
 * or report it. The post comes in through the fragment arguments and is handed to the
 * activity-scoped FeedPostViewModel in onCreate. The view model's feedPost event then fills the
 * adapter, and that in turn requests the comments. Option and adapter callbacks pass work to the
 * shared view models, and often close this screen first. The create-post and complaint view models
 * are filled before their actions fire, so the next screen finds its data already set.
 */
package com.melrazo.core.presentation.fragment.feed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.FragmentPostDetailsBinding
import com.melrazo.core.domain.models.feed.CommentOfPostModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.LikeResult
import com.melrazo.core.presentation.adapter.FeedPostDetailsAdapter
import com.melrazo.core.presentation.bottom_sheet.FeedPostOptionsBottomSheet
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.Event
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ComplainReasonFeedPostViewModel
import com.melrazo.core.presentation.viewmodel.FeedCreatePostViewModel
import com.melrazo.core.presentation.viewmodel.FeedPostViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedPostDetailsFragment : BaseBindingFragment<FragmentPostDetailsBinding>(),
    FeedPostOptionsBottomSheet.Listener, FeedPostDetailsAdapter.Listener {

    /**
     * All three view models are scoped to the hosting activity through Koin, so their state is
     * shared with the other screens of that activity and outlives this fragment.
     */
    private val feedPostViewModel: FeedPostViewModel by activityViewModel()
    private val feedCreatePostViewModel: FeedCreatePostViewModel by activityViewModel()
    private val complainReasonFeedPostViewModel: ComplainReasonFeedPostViewModel by activityViewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPostDetailsBinding
        get() = FragmentPostDetailsBinding::inflate

    private val adapter = FeedPostDetailsAdapter(this)

    private var postArgument: FeedPostModel by argument()

    /**
     * The arguments must hold a FeedPostModel under FEED_POST_ARGUMENT_KEY; if it is absent, the
     * non-null cast throws while attaching.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        postArgument = BundleCompat.getParcelable(
            requireArguments(),
            FEED_POST_ARGUMENT_KEY,
            FeedPostModel::class.java
        ) as FeedPostModel
    }

    /**
     * Runs once per fragment instance, before the view exists, so the post is pushed to the view
     * model before any observer is registered in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedPostViewModel.setFeedPost(postArgument)
    }

    /**
     * Order matters: the adapter must be attached before the observers start delivering the post
     * and comments into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureContent()
        configureButtons()
        subscribeToViewModelEvents()
    }

    /**
     * Closes this screen first, then stores the post to edit and only then fires the create-post
     * action, so the edit target is set when that action is handled.
     */
    override fun onClickEditPost(post: FeedPostModel) {
        onBackPressed()
        feedCreatePostViewModel.setEditablePost(post)
        feedPostViewModel.clickCreatePostButton()
    }

    override fun onClickDeletePost(post: FeedPostModel) {
        onBackPressed()
        feedPostViewModel.requestDeletePost(post.id)
    }

    override fun onClickSharePost(post: FeedPostModel) {
        onBackPressed()
        feedCreatePostViewModel.setOriginalPostId(post.id)
        feedPostViewModel.clickCreatePostButton()
    }

    /**
     * Unlike the other options, reporting keeps this screen open; the selected post is stored
     * before the complaint action is triggered.
     */
    override fun onClickComplainPost(post: FeedPostModel) {
        complainReasonFeedPostViewModel.setSelectedFeedPost(post)
        feedPostViewModel.clickComplainPostButton()
    }

    override fun clickLikeComment(comment: CommentOfPostModel) {
        feedPostViewModel.changeLikeCommentState(comment)
    }

    override fun clickCommentsPost(post: FeedPostModel) {

    }

    override fun clickReplyToComment(commentOfPostModel: CommentOfPostModel) {

    }

    /**
     * Optimistic update: the adapter shows the toggled state at once. For example, a post with
     * likedUsersCount 5 and isLiked false is shown as 6 and liked. The view model still receives
     * the original, untoggled post.
     */
    override fun clickLikePost(post: FeedPostModel) {
        val newPostModel = post.copy(
            likedUsersCount = post.likedUsersCount.plus(
                if (post.isLiked) -1 else 1
            ),
            isLiked = !post.isLiked
        )
        adapter.updatePostInfo(newPostModel)
        feedPostViewModel.changeLikePostState(post)
    }

    /**
     * Same flow as the share option: the source post id is stored before the create-post action
     * fires.
     */
    override fun clickSharePost(post: FeedPostModel) {
        feedCreatePostViewModel.setOriginalPostId(post.id)
        onBackPressed()
        feedPostViewModel.clickCreatePostButton()
    }

    override fun clickAuthorPost(userId: String) {
        onBackPressed()
        feedPostViewModel.clickAuthorPost(userId)
    }

    private fun configureContent() {
        binding.fragmentPostDetailsToolbar.root.run {
            setupToolbar(
                toolbar = this,
                title = getString(R.string.fragment_feed_post_details_title)
            )
        }

        // Pull-to-refresh reloads by the id of the post currently in the adapter; if no post has
        // been shown yet, nothing is requested.
        binding.fragmentPostRefreshLayout.setOnRefreshListener {
            adapter.post?.id?.let(feedPostViewModel::requestGetPost)
        }
        binding.fragmentPostDetailsRecycler.adapter = adapter

        // Sets the initial state, because the watcher below only reacts to later edits;
        // whitespace-only text such as "   " keeps the button disabled.
        binding.fragmentPostDetailsSendCommentButton.isEnabled =
            binding.fragmentPostDetailsWriteCommentEdit
                .text
                .toString()
                .isNotBlank()
        binding.fragmentPostDetailsWriteCommentEdit.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    cs: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    cs: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(text: Editable?) {
                    binding.fragmentPostDetailsSendCommentButton.isEnabled = text
                        .toString()
                        .isNotBlank()
                }
            }
        )
    }

    private fun configureButtons() {
        binding.fragmentPostDetailsMenuButton.setOnRippleClickListener { onMenuButtonClick() }
        binding.fragmentPostDetailsSendCommentButton.setOnRippleClickListener { onSendCommentButtonClick()
        }
    }

    private fun subscribeToViewModelEvents() {
        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // re-register on each new view.
        feedPostViewModel.feedPost.observe(viewLifecycleOwner) { event: ContentEvent<FeedPostModel> ->
            showFeedPostEvent(event)
        }

        feedPostViewModel.commentsOfPost.observe(viewLifecycleOwner) { event: ContentEvent<List<CommentOfPostModel>> ->
            showCommentsOfPostEvent(event)
        }

        feedPostViewModel.addedCommentToPost.observe(viewLifecycleOwner) { event ->
            showAddedCommentToPostEvent(event)
        }

        feedPostViewModel.likesCommentsLiveData.observe(viewLifecycleOwner) { likesOfComments ->
            updateLikesOfComments(likesOfComments)
        }

        feedPostViewModel.deletedFeedPostId.observe(viewLifecycleOwner) { events ->
            showDeletedFeedPostIdEvent(events)
        }
    }

    /**
     * The loading state drives the swipe-refresh spinner directly.
     */
    private fun showFeedPostEvent(event: ContentEvent<FeedPostModel>) {
        event.setup(
            successAction = { post -> updatePost(post) },
            errorAction = { processThrowable(it) },
            showProgressAction = binding.fragmentPostRefreshLayout::setRefreshing
        )
    }

    /**
     * Every successful post load, whether the first one or a refresh, also triggers a reload of
     * that post's comments.
     */
    private fun updatePost(post: FeedPostModel) {
        adapter.updatePostInfo(post)
        feedPostViewModel.requestLoadCommentsOfPost(postId = post.id)
    }

    /**
     * The comment input is cleared on every successful comments load, not only after sending a
     * comment.
     */
    private fun showCommentsOfPostEvent(event: ContentEvent<List<CommentOfPostModel>>) {
        event.setup(
            showProgressAction = { adapter.isLoadingComments = it },
            successAction = { comments ->
                adapter.updateComments(comments)
                binding.fragmentPostDetailsWriteCommentEdit.text?.clear()
            },
            errorAction = { processThrowable(it) }
        )
    }

    /**
     * Only errors from adding a comment are handled here; success gives no direct UI update.
     */
    private fun showAddedCommentToPostEvent(event: Event) {
        event.setup(
            errorAction = { processThrowable(it) }
        )
    }

    private fun updateLikesOfComments(likesOfComments: HashMap<String, LikeResult>) {
        adapter.likesOfComments = likesOfComments
    }

    /**
     * Closes the screen only when the deleted id matches the post being shown; deletions of other
     * posts are ignored.
     */
    private fun showDeletedFeedPostIdEvent(event: ContentEvent<String>) {
        event.setup(
            errorAction = { processThrowable(it) },
            successAction = {
                if (it == adapter.post?.id) {
                    onBackPressed()
                }
            }
        )
    }

    /**
     * Does nothing until a post has been loaded into the adapter.
     */
    private fun onMenuButtonClick() {
        FeedPostOptionsBottomSheet.getInstance(adapter.post ?: return)
            .show(childFragmentManager, FEED_POST_OPTIONS_DIALOG_TAG)
    }

    /**
     * The keyboard is hidden even when no post is loaded and nothing is sent.
     */
    private fun onSendCommentButtonClick() {
        adapter.post?.id?.let { postId ->
            feedPostViewModel.addCommentToPost(
                postId = postId,
                textComment = binding.fragmentPostDetailsWriteCommentEdit.text.toString()
            )
        }
        hideKeyboard()
    }

    companion object {
        private const val FEED_POST_ARGUMENT_KEY = "post_argument"
        private const val FEED_POST_OPTIONS_DIALOG_TAG = "feed_post_options_dialog_tag"
        /**
         * Sets the post through the argument delegate before the fragment is attached, so it is
         * available to the read in onAttach.
         */
        fun getInstance(post: FeedPostModel) = FeedPostDetailsFragment().apply {
            postArgument = post
        }
    }
}
