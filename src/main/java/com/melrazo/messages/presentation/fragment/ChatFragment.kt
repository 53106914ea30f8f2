/*
 * Shows one chat conversation: it takes a parcelable Argument holding chats, a participant or a
 * support flag, and gives it to ChatViewModel through Koin parameters. It forwards recycler
 * scrolling, text input and button clicks to the view model. It renders the view model's streams
 * as the toolbar, the block overlay and the message list. Argument must be filled, by getInstance
 * or by onAttach, before chatViewModel is first read, because that lazy delegate builds its
 * parameters from it. Chat updates only change the screen once userSocial already holds a value,
 * so the chat is applied again when userSocial arrives.
 */
package com.melrazo.messages.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.loadImage
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.R
import com.melrazo.messages.databinding.FragmentChatBinding
import com.melrazo.messages.presentation.adapter.ChatAdapter
import com.melrazo.messages.presentation.bottom_sheet.ChatOptionsBottomSheet
import com.melrazo.messages.presentation.viewmodel.ChatAction
import com.melrazo.messages.presentation.viewmodel.ChatArgument
import com.melrazo.messages.presentation.viewmodel.ChatViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets the Argument through the argument delegate, while getArgumentsBundle puts the same
         * Argument under ARGUMENT_KEY for callers that supply the bundle themselves.
         */
        fun getInstance(
            chats: ChatsModel? = null,
            participant: ChatParticipantModel? = null,
            isSupport: Boolean = false
        ): ChatFragment {
            return ChatFragment().apply {
                argument = Argument(chats, participant, isSupport)
            }
        }

        fun getArgumentsBundle(
            chats: ChatsModel? = null,
            participant: ChatParticipantModel? = null,
            isSupport: Boolean = false
        ): Bundle = bundleOf(ARGUMENT_KEY to Argument(chats, participant, isSupport))
    }

    @Parcelize
    private data class Argument(
        val chats: ChatsModel? = null,
        val participant: ChatParticipantModel? = null,
        val isSupport: Boolean = false
    ) : Parcelable

    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding
        get() = FragmentChatBinding::inflate

    /**
     * The view model is created on first access, and ChatArgument is copied from argument at that
     * moment, so later changes to argument do not reach it.
     */
    private val chatViewModel: ChatViewModel by viewModel { parametersOf(ChatArgument(argument.chats, argument.participant, argument.isSupport)) }

    private val adapter by lazyUnsynchronized { ChatAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // requireArguments throws when the fragment has no arguments bundle at all, but a bundle
        // without ARGUMENT_KEY leaves argument untouched. Because this runs in onAttach, before
        // onViewCreated, the view model factory sees the parsed value.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first matching branch runs, so chats outrank participant and participant
        // outranks support. If both chats and participant are passed, the toolbar comes from
        // onChatsUpdated and the participant is ignored. If nothing is passed, no toolbar is set
        // here.
        when {
            argument.chats != null -> argument.chats?.let(::onChatsUpdated)

            argument.participant != null -> argument.participant?.let { setupToolbar(userName = it.name, userPhotoUrl = it.photoUrl) }

            argument.isSupport -> setupToolbar(userName = getString(R.string.fragment_chat_support_title))
        }

        with(binding) {
            // The adapter's empty callback switches the screen to the empty state, hiding the list
            // and the progress view.
            fragmentChatRecycler.adapter = adapter.apply {
                onEmpty = {
                    showEmpty()
                }
            }

            // Marks all messages as read once the list has settled at the bottom.
            fragmentChatRecycler.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // canScrollVertically(1) returning false means the list is at its bottom,
                        // and requiring SCROLL_STATE_IDLE makes the call fire once the scroll
                        // settles rather than during a drag or fling.
                        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                            chatViewModel.setAllMessagesAsRead()
                        }
                    }
                }
            )

            fragmentChatMessageInput.addTextChangedListener(
                object : TextWatcher {

                    override fun afterTextChanged(s: Editable?) {
                        chatViewModel.onMessageTextChanged(text = s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                }
            )

            fragmentChatAddFileButton.setOnSingleClickListener {
                chatViewModel.clickAddFileButton()
            }

            fragmentChatSendMessageButton.setOnSingleClickListener {
                chatViewModel.clickSendMessageButton()
            }
        }

        // The chats stream reuses onChatsUpdated, so later chat changes such as blocking refresh
        // the toolbar and the overlay.
        observe(chatViewModel.actions, this::showActionsEvent)

        observe(chatViewModel.userSocial) { adapter.setUserSocial(it); chatViewModel.chats.value?.let(::onChatsUpdated) }

        observe(chatViewModel.chats, this::onChatsUpdated)

        observe(chatViewModel.chatMessages, this::showChatMessagesEvent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The keyboard is hidden after the base class has handled back navigation.
        hideKeyboard()
    }

    /**
     * The when has one branch for each ChatAction, and adding a new action requires a new branch
     * here.
     */
    private fun showActionsEvent(action: ChatAction) = when (action) {
        ChatAction.ClearMessageTextInput -> clearMessageTextInput()
    }

    private fun onChatsUpdated(chats: ChatsModel) {
        // Nothing happens while userSocial has no current value. The current user's id and name
        // (empty when null) are passed to getParticipant to pick the participant shown in the
        // toolbar.
        chatViewModel.userSocial.value?.run {
            val participant = chats.getParticipant(id, name.orEmpty())

            setupToolbar(userName = participant?.name, userPhotoUrl = participant?.photoUrl, chats = chats)

            // An unblocked chat hides the overlay. A blocked chat checks isMeBlocked before
            // isUserBlocked. A blocked chat with neither flag leaves the overlay as it was.
            when {
                !chats.isChatBlocked() -> binding.fragmentChatBlockOverlay.isVisible = false

                chats.isMeBlocked -> showMeBlockedFlow(participant)

                chats.isUserBlocked -> showUserBlockedFlow(participant)
            }
        }
    }

    private fun clearMessageTextInput() {
        binding.fragmentChatMessageInput.editableText.clear()
    }

    private fun showChatMessagesEvent(event: ContentEvent<List<ChatMessage>>) {
        // Loading toggles the progress view, a success replaces the list and scrolls to the last
        // message, and an error goes to processThrowable.
        event.setup(
            showProgressAction = ::showProgress,
            successAction = adapter::submitListAndScrollToLastPosition,
            errorAction = ::processThrowable
        )
    }

    private fun showProgress(show: Boolean) {
        // The empty view is always hidden here, and the recycler is shown exactly when progress is
        // not.
        binding.fragmentChatEmpty.isVisible = false
        binding.fragmentChatProgress.isVisible = show
        binding.fragmentChatRecycler.isVisible = show.not()
    }

    private fun showEmpty() {
        binding.fragmentChatEmpty.isVisible = true
        binding.fragmentChatProgress.isVisible = false
        binding.fragmentChatRecycler.isVisible = false
    }

    private fun setupToolbar(
        userName: String? = null,
        userPhotoUrl: String? = null,
        chats: ChatsModel? = null
    ) {

        // The avatar is loaded rounded, with the core avatar placeholder, from userPhotoUrl, which
        // may be null.
        val callback = { imageView: ImageView ->
            imageView.loadImage(
                userPhotoUrl,
                com.melrazo.core.R.drawable.ic_avatar_placeholder,
                true
            )
        }

        setupToolbar(
            toolbar = binding.fragmentChatToolbar.root,
            title = userName,
            actionIconResId = com.melrazo.core.R.drawable.ic_more_options_vertical,
            clickActionIconAction = { chats?.run(::showOptionsMenu) },
            setPhotoAction = callback
        )
    }

    private fun showMeBlockedFlow(participant: ChatsModel.Participant?) {
        val userName = participant?.name

        // A blank or null name selects the simple text, so a name of "  " gives
        // fragment_chat_me_blocked_simple_text rather than a formatted string with empty space.
        val text = if (!userName.isNullOrBlank()) {
            getString(R.string.fragment_chat_me_blocked_text, userName)
        } else {
            getString(R.string.fragment_chat_me_blocked_simple_text)
        }

        showBlockedOverlay(text = text)
    }

    private fun showUserBlockedFlow(participant: ChatsModel.Participant?) {
        val userName = participant?.name

        // The same name rule as the me-blocked case applies, but with the user-blocked strings.
        val text = if (!userName.isNullOrBlank()) {
            getString(R.string.fragment_chat_user_blocked_text, userName)
        } else {
            getString(R.string.fragment_chat_user_blocked_simple_text)
        }

        showBlockedOverlay(text = text)
    }

    private fun showBlockedOverlay(text: String) = with(binding) {
        // The overlay is made visible and given the chosen text. The only code that hides it again
        // is onChatsUpdated when the chat is no longer blocked.
        this.fragmentChatBlockOverlay.isVisible = true
        this.fragmentChatBlockOverlayText.text = text
    }

    private fun showOptionsMenu(chat: ChatsModel) {
        // The block and unblock choices in the bottom sheet go straight to the view model. The
        // resulting chat changes then return through the chats stream.
        ChatOptionsBottomSheet.show(
            fragment = this,
            chats = chat,
            blockUserAction = chatViewModel::clickBlockUserItemMenu,
            unblockUserAction = chatViewModel::clickUnblockUserItemMenu
        )
    }
}
