/*
 * Shows one feed post as a header row with its comments as rows below, in a RecyclerView. The
 * header row exists only while post is non-null, and headerCount shifts every comment position by
 * that one row. Each view holder keeps the item it last bound, so click handlers set once in init
 * report that item through function references to the Listener methods. At bind time, comment like
 * state is merged with local overrides from likesOfComments. Changing isLoadingComments or
 * likesOfComments refreshes part of the list, while updatePostInfo and updateComments refresh all
 * of it.
 */
package com.melrazo.core.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.melrazo.core.R
import com.melrazo.core.databinding.ItemPostCommentBinding
import com.melrazo.core.databinding.ItemPostDetailsHeaderBinding
import com.melrazo.core.domain.models.feed.CommentOfPostModel
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.LikeResult
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.formatter.DateTimeFormatter

import java.util.HashMap

class FeedPostDetailsAdapter(private val listener: Listener) : RecyclerView.Adapter<ViewHolder>() {
    
    /**
     * Callbacks receive the model a holder last bound when its button was tapped, or the author id
     * for an author tap.
     */
    interface Listener {
        fun clickLikePost(post: FeedPostModel)
        fun clickCommentsPost(post: FeedPostModel)
        fun clickSharePost(post: FeedPostModel)
        fun clickAuthorPost(userId: String)
        fun clickLikeComment(comment: CommentOfPostModel)
        fun clickReplyToComment(commentOfPostModel: CommentOfPostModel)
    }
    
    companion object {
        private const val TYPE_POST_HEADER = 0
        private const val TYPE_POST_COMMENT = TYPE_POST_HEADER + 1
    }
    
    private val comments: MutableList<CommentOfPostModel> = mutableListOf()
    var post: FeedPostModel? = null
    /**
     * The setter rebinds position 0, which is the header only while post is set; with no post,
     * position 0 is the first comment.
     */
    var isLoadingComments: Boolean = false
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // There is never more than one header row, so the pool keeps at most one spare header
        // holder.
        recyclerView.recycledViewPool.setMaxRecycledViews(TYPE_POST_HEADER, 1)
    }

    /**
     * With a post set, position 0 is the header and positions from 1 up are comments; with no
     * post, every position is a comment.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < headerCount) TYPE_POST_HEADER else TYPE_POST_COMMENT
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        parent.context.let { context ->
            val layoutInflater = LayoutInflater.from(context)
            when (viewType) {
                TYPE_POST_HEADER -> {
                    val binding = ItemPostDetailsHeaderBinding.inflate(layoutInflater, parent, false)
                    HeaderVH(
                        binding, listener::clickLikePost, listener::clickCommentsPost,
                        listener::clickSharePost, listener::clickAuthorPost
                    )
                }
                TYPE_POST_COMMENT -> {
                    val binding = ItemPostCommentBinding.inflate(layoutInflater, parent, false)
                    CommentVH(binding, listener::clickLikeComment, listener::clickReplyToComment)
                }
                else -> throw IllegalStateException("Unknown view type $viewType")
            }
        }

    override fun getItemCount(): Int = comments.size + headerCount

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when {
            holder is HeaderVH -> holder.bind(post, isLoadingComments)
            // Removes the header offset, so with a post set, position 3 binds comments[2].
            holder is CommentVH -> holder.bind(comments[position - headerCount], likesOfComments)
        }
    }

    /**
     * Maps a comment id to a local like result that overrides that comment's own isLiked when it
     * is bound.
     */
    var likesOfComments: HashMap<String, LikeResult> = hashMapOf()
        set(value) {
            field = value
            // Rebinds the rows from the first comment onward so they show the new overrides.
            notifyItemRangeChanged(headerCount, comments.size)
        }

    fun updatePostInfo(newPost: FeedPostModel) {
        post = newPost
        // A full refresh is used because setting a post can turn headerCount from 0 to 1 and shift
        // every comment position.
        notifyDataSetChanged()
    }

    fun updateComments(newComments: List<CommentOfPostModel>) {
        comments.clear()
        // Copies the new elements into the adapter's own list, so later changes to the caller's
        // list do not change the rows.
        comments.addAll(newComments)
        notifyDataSetChanged()
    }

    /**
     * 1 when a post is set and 0 otherwise.
     */
    private val headerCount: Int get() = post?.let { 1 } ?: 0

    private class HeaderVH(
        private val binding: ItemPostDetailsHeaderBinding,
        private val clickLikePostAction: (FeedPostModel) -> Unit,
        private val clickCommentsPostAction: (FeedPostModel) -> Unit,
        private val clickSharePostAction: (FeedPostModel) -> Unit,
        private val clickAuthorPostAction: (String) -> Unit
    ) : ViewHolder(binding.root) {

        /**
         * Click handlers read this field, so a recycled holder reports the post from its latest
         * bind; while it is null, taps do nothing.
         */
        private var currentPost: FeedPostModel? = null

        init {
            binding.postLikesCountButton.setOnRippleClickListener { currentPost?.let(clickLikePostAction) }
            binding.postCommentsCountButton.setOnRippleClickListener { currentPost?.let(clickCommentsPostAction) }
            binding.postShareCountButton.setOnRippleClickListener { currentPost?.let(clickSharePostAction) }
            binding.authorOfPostLayout.root.setOnRippleClickListener { currentPost?.author?.id?.let(clickAuthorPostAction) }
        }

        fun bind(post: FeedPostModel?, loadingComments: Boolean) {
            currentPost = post
            // For a null post, only currentPost is cleared and the views keep their previous
            // content.
            post ?: return
            binding.commentsInProgress.isVisible = loadingComments
            binding.postLikesCountButton.text = post.likedUsersCount.toString()
            binding.postLikesCountButton.setDrawables(
                if (post.isLiked) R.drawable.ic_feed_post_liked else R.drawable.ic_feed_post_is_not_liked
            )
            binding.authorOfPostLayout.apply {
                // Avatar and name are set only when the post has an author.
                post.author?.let {
                    authorAvatarImage.loadImage(it.photoUrl, R.drawable.ic_avatar_placeholder, circleCrop = true)
                    authorNameText.text = it.name
                    authorOccupationText.isVisible = false
                }
                authorPostTimeAgoText.text = post.createdAt
            }
            binding.postContentText.text = post.markdownDescription
            binding.postContentImage.apply {
                // The image view is hidden when the URL is null or empty.
                isVisible = post.photoFileUrl.isNullOrEmpty().not()
                loadImage(post.photoFileUrl)
            }
            binding.postCommentsCountButton.text = post.commentsCount.toString()
            binding.postShareCountButton.text = post.repostCount.toString()
        }
    }

    private class CommentVH(
        private val binding: ItemPostCommentBinding,
        private val clickLikeCommentAction: (CommentOfPostModel) -> Unit,
        private val clickReplyToCommentAction: (CommentOfPostModel) -> Unit
    ) : ViewHolder(binding.root) {
        
        /**
         * Read by the like and reply handlers set in init, so taps act on the comment from the
         * latest bind.
         */
        private var currentComment: CommentOfPostModel? = null

        init {
            binding.postCommentLikeButton.setOnRippleClickListener { currentComment?.let(clickLikeCommentAction) }
            binding.postCommentReplyButton.setOnRippleClickListener { currentComment?.let(clickReplyToCommentAction) }
        }

        fun bind(commentOfPostModel: CommentOfPostModel, likesOfComments: HashMap<String, LikeResult>) {
            // An override decides the shown state. For example, a comment stored as not liked with
            // likesCount 4 and an override of liked gives a diff of +1 and shows 5. The reverse
            // case gives -1, and an override matching the stored state, or no override, gives 0.
            val isLiked = likesOfComments[commentOfPostModel.id]?.isLiked ?: commentOfPostModel.isLiked
            val increasedLikesDiff = if (likesOfComments[commentOfPostModel.id]?.isLiked == true && !commentOfPostModel.isLiked) 1
            else if (likesOfComments[commentOfPostModel.id]?.isLiked == false && commentOfPostModel.isLiked) -1 else 0
            val likesCount: Int = commentOfPostModel.likesCount + increasedLikesDiff
            binding.postCommentLikeButton.apply {
                setDrawables(if (isLiked) R.drawable.ic_feed_comment_liked else R.drawable.ic_feed_comment_is_not_liked)
                // A zero count shows as empty text instead of "0".
                text = if (likesCount == 0) "" else likesCount.toString()
            }

            // Avatar and name are filled in only when the comment has an author.
            currentComment = commentOfPostModel
            commentOfPostModel.author?.let { author ->
                binding.postCommentAuthorAvatarImage.loadImage(
                    author.photoUrl, R.drawable.ic_avatar_placeholder, circleCrop = true
                )
                binding.postCommentAuthorText.text = author.name
            }
            binding.postCommentContentText.text = commentOfPostModel.body
            // The time text is built from createdAt using the view's context.
            binding.postCommentTimeText.text = DateTimeFormatter.getFormattedFeedPostString(
                commentOfPostModel.createdAt, binding.postCommentTimeText.context
            )
            binding.postCommentLikeButton.isVisible = true
        }
    }
}
