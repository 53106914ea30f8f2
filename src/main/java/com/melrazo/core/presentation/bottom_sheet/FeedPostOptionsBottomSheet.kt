/*
 * Shows a bottom sheet of actions for one feed post and reports the chosen action to the parent
 * fragment. The post comes in through getInstance, and the parent fragment must implement
 * Listener, because onAttach casts it. After the view is created, the buttons get click handlers,
 * and their visibility follows the current user from the activity-scoped AppViewModel. Each click
 * calls the listener and then dismisses the sheet.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.databinding.BottomSheetFeedPostOptionsBinding
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.AppViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FeedPostOptionsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetFeedPostOptionsBinding>() {
    companion object {
        /**
         * Fragment-manager tag the caller can use when showing or finding this sheet.
         */
        const val DIALOG_TAG = "feed_post_options_dialog_tag"


        fun getInstance(
            post: FeedPostModel,
        ): FeedPostOptionsBottomSheet {
            // The post is set through the argument delegate right after construction, before the
            // sheet is shown.
            return FeedPostOptionsBottomSheet().apply {
                this.postArgument = post
            }
        }
    }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetFeedPostOptionsBinding =
        BottomSheetFeedPostOptionsBinding::inflate

    /**
     * Scoped to the host activity, so this sheet reads the same user data as other screens of that
     * activity.
     */
    private val appViewModel: AppViewModel by activityViewModel()

    private var postArgument: FeedPostModel by argument()

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws if there is no parent fragment or it does not implement Listener, so the
        // sheet must be shown from such a fragment.
        listener = parentFragment as Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureButtons()
        subscribeToViewModelEvents()
    }

    override fun onDetach() {
        // Cleared here so the sheet does not keep the parent after detaching; the click handlers
        // use safe calls.
        listener = null

        super.onDetach()
    }

    private fun subscribeToViewModelEvents() {
        // Tied to the view lifecycle, so visibility is recomputed on every emission while the view
        // exists.
        appViewModel.selfLocalUser.observe(viewLifecycleOwner) {
            setupContent(it)
        }
    }

    private fun setupContent(user: CommonUserModel) {
        // Own posts can be deleted and, while they have no comments, edited; other posts can only be reported
        if (user.userSocial?.id != null && user.userSocial?.id == binding.let { postArgument.author?.id }) {
            // For example, a post with commentsCount 3 hides Edit, while one with 0 shows it.
            binding.feedPostOptionEdit.isVisible = postArgument.commentsCount == 0
            // Share stays hidden in both branches.
            binding.feedPostOptionShare.isVisible = false
            binding.feedPostOptionDelete.isVisible = true
            binding.feedPostOptionComplain.isVisible = false
        } else {
            binding.feedPostOptionEdit.isVisible = false
            binding.feedPostOptionShare.isVisible = false
            binding.feedPostOptionDelete.isVisible = false
            binding.feedPostOptionComplain.isVisible = true
        }
    }

    private fun configureButtons() {
        with(binding) {
            feedPostOptionEdit.setOnRippleClickListener {
                // The listener is called before dismiss(), while it is still set.
                listener?.onClickEditPost(postArgument)
                dismiss()
            }

            feedPostOptionDelete.setOnRippleClickListener {
                listener?.onClickDeletePost(postArgument)
                dismiss()
            }

            feedPostOptionShare.setOnRippleClickListener {
                listener?.onClickSharePost(postArgument)
                dismiss()
            }

            feedPostOptionComplain.setOnRippleClickListener {
                listener?.onClickComplainPost(postArgument)
                dismiss()
            }
        }
    }

    interface Listener {
        fun onClickEditPost(post: FeedPostModel)
        fun onClickDeletePost(post: FeedPostModel)
        fun onClickSharePost(post: FeedPostModel)
        fun onClickComplainPost(post: FeedPostModel)
    }
}
