/*
 * A screen for writing a feed post with markdown styling and one attached photo, which is then
 * handed to an activity-scoped view model for publishing. Text edits keep the send button's
 * enabled state in step with whether the text is blank. Markdown buttons call markText or
 * unmarkText on the editor, and the editor's selection callback marks which buttons are selected.
 * A picked photo URI is kept in postImageUri until send or cancel. The view model's LiveData fills
 * the editor when editing a post and reports publish progress, success or error.
 */
package com.melrazo.core.presentation.fragment.feed

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.data.usecase.UpdatePhotoUseCase
import com.melrazo.core.databinding.FragmentCreateFeedPostBinding
import com.melrazo.core.domain.models.feed.FeedPostModel
import com.melrazo.core.domain.models.feed.PhotoModel
import com.melrazo.core.presentation.adapter.CreatePostPhotosAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.getCompatColor
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.view.MarkdownEditText
import com.melrazo.core.presentation.view.MarkdownEditText.MarkdownType
import com.melrazo.core.presentation.viewmodel.FeedCreatePostViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CreateFeedPostFragment : BaseBindingFragment<FragmentCreateFeedPostBinding>(),
    CreatePostPhotosAdapter.Interaction, MarkdownEditText.MarkdownListener {

    companion object {

        fun getInstance() = CreateFeedPostFragment()

    }

    /**
     * Scoped to the activity, so the fragment shares this view model instance with its host
     * activity rather than owning one.
     */
    private val viewModel by activityViewModel<FeedCreatePostViewModel>()
    private val updatePhotoUseCase by inject<UpdatePhotoUseCase>()

    private val adapter by lazyUnsynchronized { CreatePostPhotosAdapter(this) }

    // Selected markdown buttons are tinted with the primary color, others black
    private val buttonStateList by lazy {
        ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)),
            intArrayOf(primaryColor, Color.BLACK)
        )
    }
    private val primaryColor by lazyUnsynchronized { requireContext().getCompatColor(R.color.colorPrimary) }

    /**
     * Pairs each toolbar button with the markdown style it toggles; both the click handlers and
     * the selection callback walk this one list, so a new style needs only a new pair here.
     */
    private val buttonsWithType get() = run {
        with(binding.fragmentCreateFeedPostActionsPanel) {
            listOf(
                createPostBoldTextButton to MarkdownType.BOLD,
                createPostItalicTextButton to MarkdownType.ITALIC,
                createPostUnderlinedTextButton to MarkdownType.UNDERLINED,
                createPostBulletListTextButton to MarkdownType.BULLET_LIST,
                createPostOrderedListTextButton to MarkdownType.ORDERED_LIST,
            )
        }
    }

    /**
     * Set only by a newly picked photo; a photo shown from an edited post's URL leaves this null.
     */
    private var postImageUri: Uri? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateFeedPostBinding get() =
        FragmentCreateFeedPostBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the fragment's registerForActivityResult during onCreate, since AndroidX allows
        // result registration only before the fragment is started.
        updatePhotoUseCase.create(::registerForActivityResult, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding.fragmentCreateFeedPostToolbar.root,
            getString(R.string.fragment_create_feed_post_title)
        )
        // Content is configured before the view models are observed, so the text watcher and
        // recycler adapter already exist when LiveData delivers its current value.
        configureContent()
        configureButtons()
        configureViewModels()
    }

    override fun onDestroy() {
        updatePhotoUseCase.destroy()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.closeCreatePost()
    }

    override fun clickCancelAttachPhoto(photo: PhotoModel) {
        adapter.removePhoto(photo)
        // Cleared regardless of which photo was cancelled, since the screen holds at most one
        // picked URI.
        postImageUri = null
    }

    override fun onSelectedMarkdownText(markdownTypes: List<MarkdownType>) {
        // Every button is recomputed on each call, so an empty list deselects all buttons. For
        // example, [BOLD] selects only the bold button.
        buttonsWithType.forEach {
            it.first.isSelected = markdownTypes.contains(it.second)
        }
    }

    private fun configureContent() {
        buttonsWithType.forEach {
            // The tint follows isSelected, so setting the selected state is enough to recolor a
            // button.
            it.first.imageTintList = buttonStateList
        }
        // Sets the initial state before any typing; afterwards the watcher below updates it on
        // every edit.
        binding.fragmentCreateFeedPostSendButton.isEnabled = messageIsNotEmpty()
        binding.fragmentCreateFeedPostEdit.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    binding.fragmentCreateFeedPostSendButton.isEnabled = messageIsNotEmpty()
                }
            })
            setMarkdownListener(this@CreateFeedPostFragment)
            context?.showKeyboardPostDelayed(this)
        }
        binding.fragmentCreateFeedPostRecycler.adapter = adapter
    }

    private fun configureButtons() {
        binding.fragmentCreateFeedPostSendButton.setOnRippleClickListener(::sendPostButtonClick)
        binding.fragmentCreateFeedPostActionsPanel.createPostAddPhotoButton.setOnRippleClickListener(
            ::addPhotoButtonClick
        )
        buttonsWithType.forEach {
            val button = it.first
            val type = it.second
            button.setOnRippleClickListener {
                // The selected state is whatever onSelectedMarkdownText last set, so a selected
                // button removes its style and an unselected one applies it.
                if (button.isSelected) binding.fragmentCreateFeedPostEdit.unmarkText(type)
                else binding.fragmentCreateFeedPostEdit.markText(type)
            }
        }
    }

    private fun configureViewModels() {
        viewModel.editablePost.observe(viewLifecycleOwner, ::showEditablePost)
        viewModel.createdPost.observe(viewLifecycleOwner, ::showCreatedPostEvent)
        viewModel.originalPostId.observe(viewLifecycleOwner, ::showOriginalPostId)
    }

    private fun showEditablePost(feedPost: FeedPostModel?) {
        feedPost ?: return
        // setText fires the watcher added in configureContent, which enables the send button when
        // the loaded description is not blank.
        binding.fragmentCreateFeedPostEdit.setText(feedPost.markdownDescription)
        adapter.updatePhoto(PhotoModel(serverUrl = feedPost.photoFileUrl))
    }

    private fun showCreatedPostEvent(event: ContentEvent<FeedPostModel>) {
        // Progress toggles the button and spinner, success hands the published post to the view
        // model for navigation back, and errors go to the base fragment's handler.
        event.setup(
            showProgressAction = ::showProgress,
            successAction = viewModel::navigateBackWithResult,
            errorAction = ::processThrowable
        )
    }

    private fun sendPostButtonClick() {
        // Sends the editor's markdown form rather than its displayed text.
        val markdownText = binding.fragmentCreateFeedPostEdit.markdownText
        viewModel.requestPublishPost(markdownText, postImageUri)
    }

    private fun addPhotoButtonClick() {
        updatePhotoUseCase(this::updatePhoto)
    }

    private fun updatePhoto(photoUri: Uri) {
        postImageUri = photoUri
        adapter.updatePhoto(PhotoModel(localUri = photoUri))
    }

    /**
     * Whitespace-only text counts as empty, so "  " keeps send disabled.
     */
    private fun messageIsNotEmpty() = !binding.fragmentCreateFeedPostEdit.text.toString().isBlank()

    private fun showProgress(show: Boolean) {
        // While in progress, send stays disabled. Once progress ends it is enabled only if the
        // text is still non-blank, for example "hi" enables it and "" keeps it off.
        binding.fragmentCreateFeedPostSendButton.isEnabled = !show && messageIsNotEmpty()
        binding.createPostInProgress.isVisible = show
        if (show) context?.hideKeyboard(binding.fragmentCreateFeedPostEdit)
    }

    // The original post id is not shown on this screen
    private fun showOriginalPostId(postId: String?) {}

}
