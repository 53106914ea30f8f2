/*
 * Shows a paged feed of posts in a RecyclerView, turning each FeedPostModel into a card with an
 * author header, text, an optional photo and like, comment and share counters. Paging supplies the
 * items through getItem, and each view holder attaches its click handlers once, when it is
 * created. Those handlers read the post most recently bound to the holder and forward user actions
 * to the Listener given to the adapter.
 */
package com.melrazo.core.presentation.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemFeedPostBinding
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.SimpleItemDiffCallback
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setDrawables
import com.melrazo.core.presentation.extension.setOnRippleClickListener

class FeedAdapter(
    private val listener: Listener
) : PagingDataAdapter<FeedPostModel, FeedAdapter.FeedPostViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity is the id alone, so a post whose likes or text change keeps its row and is
         * rebound rather than removed and inserted again.
         */
        private val DIFF_CALLBACK = SimpleItemDiffCallback<FeedPostModel>(
            compareItems = { oldItem, newItem ->
                oldItem.id == newItem.id
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedPostViewHolder {
        val binding = parent.getBinding(ItemFeedPostBinding::inflate)
        return FeedPostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FeedPostViewHolder, position: Int) {
        // Binding failures are swallowed so a single bad item doesn't crash the list
        runCatching { holder.bind(getItem(position)) }
    }

    inner class FeedPostViewHolder(
        private val binding: ItemFeedPostBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on every non-null bind and read by the click handlers below; because the handlers
         * are attached once per holder, this field points a recycled row's clicks at the post it
         * currently shows.
         */
        private lateinit var currentPost: FeedPostModel

        init {
            binding.postContentText.setOnRippleClickListener {
                listener.onClickPost(currentPost)
            }

            binding.postLikesCountButton.setOnRippleClickListener {
                listener.onClickLikePost(currentPost)
            }

            binding.postCommentsCountButton.setOnRippleClickListener {
                listener.onClickCommentPost(currentPost)
            }

            binding.postShareCountButton.setOnRippleClickListener {
                // Sharing sends only the post id, while the other post actions receive the whole
                // model.
                listener.onClickSharePost(currentPost.id)
            }

            binding.postAuthorLayout.root.setOnRippleClickListener {
                // Taps on the author header are ignored when the post has no author, so the
                // listener never gets a null user id.
                val userId = currentPost.author?.id ?: return@setOnRippleClickListener
                listener.onClickAuthorPost(userId)
            }

            binding.postMenuButton.setOnRippleClickListener {
                listener.onClickPostMenuButton(currentPost)
            }
        }

        fun bind(post: FeedPostModel?) {
            // Paging can hand out null for items that are not loaded yet; such a call leaves both
            // the row and currentPost as they were.
            if (post == null) return

            currentPost = post

            with(binding) {
                postAuthorLayout.root.isVisible = post.author != null
                post.author?.let { author ->
                    with(postAuthorLayout) {
                        authorAvatarImage.loadImage(
                            imageUrl = author.photoUrl,
                            placeholderResId = R.drawable.ic_avatar_placeholder,
                            circleCrop = true
                        )

                        authorNameText.text = author.name

                        // Occupation is hidden on every feed card, whatever the author data holds.
                        authorOccupationText.isGone = true

                        authorPostTimeAgoText.text = post.createdAt
                    }
                }

                postContentText.text = post.markdownDescription

                // Visibility follows the URL: a null or empty photoFileUrl hides the image view,
                // so "" gives isVisible = false.
                postContentImage.isVisible = !post.photoFileUrl.isNullOrEmpty()
                postContentImage.loadImage(post.photoFileUrl)

                postLikesCountButton.text = post.likedUsersCount.toString()
                // The like icon switches on isLiked between the liked and not-liked drawables,
                // next to the likedUsersCount text.
                postLikesCountButton.setDrawables(
                    if (post.isLiked) R.drawable.ic_feed_post_liked else R.drawable.ic_feed_post_is_not_liked
                )

                postCommentsCountButton.text = post.commentsCount.toString()

                postShareCountButton.text = post.repostCount.toString()
            }
        }
    }

    /**
     * Callbacks for the card's tappable areas; post-level actions get the FeedPostModel, while
     * share and author taps get only a String id.
     */
    interface Listener {
        fun onClickPost(post: FeedPostModel)
        fun onClickLikePost(post: FeedPostModel)
        fun onClickCommentPost(post: FeedPostModel)
        fun onClickSharePost(postId: String)
        fun onClickAuthorPost(userId: String)
        fun onClickPostMenuButton(post: FeedPostModel)
    }
}
