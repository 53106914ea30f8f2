/*
 * Displays a moderation status block for a ModerationInfoModel, with its background, icon tint,
 * title and body text all taken from the model. Assigning model rebinds the view right away, and
 * null hides it. Two model kinds are handled: Moderation fills the body from a string resource,
 * while NotApproved fills it from a text value and also shows a comment section when a comment is
 * present.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.databinding.ViewModerationInfoBinding
import com.melrazo.core.domain.models.cv.ModerationInfoModel
import com.melrazo.core.presentation.extension.getColor
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class ModerationInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Setting the same or a new model always rebinds every view in the block.
     */
    var model: ModerationInfoModel? = null
        set(value) {
            field = value
            setup(value)
        }
    @JvmName("setModelValue") fun setModel(value: ModerationInfoModel?) { model = value }
    /**
     * Inflated into this layout and attached to it; no init block reads model, so declaring
     * binding after model causes no problem.
     */
    private val binding = ViewModerationInfoBinding.inflate(context.getLayoutInflater(), this, true)

    private fun setup(model: ModerationInfoModel?) {
        // GONE rather than INVISIBLE, so a null model leaves no empty space.
        this.visibility = if (model != null) View.VISIBLE else View.GONE
        if (model == null) {
            return
        }
        // Background, icon tint and title are shared by both model kinds and are applied before
        // the branch on the kind.
        binding.root.setBackgroundResource(model.backgroundResId)
        binding.viewModerationInfoIcon.imageTintList =
            ColorStateList.valueOf(getColor(model.iconTintColorResId))
        binding.viewModerationInfoTitle.setText(model.titleResId)
        when (model) {
            is ModerationInfoModel.Moderation -> {
                // Moderation supplies its body as a string resource id.
                binding.viewModerationInfoText.setText(model.textResId)
                binding.viewModerationInfoCommentTitle.visibility = GONE
                binding.viewModerationInfoCommentText.visibility = GONE
            }

            is ModerationInfoModel.NotApproved -> {
                binding.viewModerationInfoText.setText(model.text)
                // The comment title is tied to commentText being non-null, so it disappears
                // together with the comment.
                binding.viewModerationInfoCommentTitle.visibility =
                    if (model.commentText == null) GONE else VISIBLE
                // The comment text view is handed to setTextOrMakeGone with the same nullable
                // value that decides the comment title's visibility.
                binding.viewModerationInfoCommentText.setTextOrMakeGone(model.commentText)
            }
        }
    }
}
