/*
 * Shows how many likes a post has as a single line of text. The text is rebuilt from the size of
 * the list each time updateLikes is called.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrazo.core.databinding.ViewFeedPostLikesBinding
import com.melrazo.core.domain.models.feed.LikeModel

class LikesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewFeedPostLikesBinding.inflate(LayoutInflater.from(context), this)

    fun updateLikes(likes: List<LikeModel>) {
        // Only the number of likes is used. For example, a list of 3 likes shows the fixed label
        // followed by " 3".
        binding.likesViewText.text = "Нравится " + likes.size.toString()
    }
}
