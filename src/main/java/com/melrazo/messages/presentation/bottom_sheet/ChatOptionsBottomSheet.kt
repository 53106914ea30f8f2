/*
 * Shows a bottom sheet of actions for one ChatsModel and reports the user's choice back to the
 * fragment that opened it. Callers go through show, which builds the sheet with the chat stored as
 * an argument and routes the result bundle to handleResult. The sheet shows either the block or
 * the unblock button. A click posts the same chat under a key naming the action, then dismisses
 * the sheet.
 */
package com.melrazo.messages.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.messages.databinding.BottomSheetChatOptionsBinding

class ChatOptionsBottomSheet : BaseBottomSheetDialogFragment<BottomSheetChatOptionsBinding>() {

    private var chatsArgument: ChatsModel by argument()

    companion object {

        // Both setFragmentResult and show use this key, so the result posted on click reaches the
        // listener that show registers.
        private val REQUEST_KEY = ChatOptionsBottomSheet::class.simpleName.toString()

        private const val RESULT_KEY_BLOCK_USER = "result_block_user"

        private const val RESULT_KEY_UNBLOCK_USER = "result_unblock_user"

        fun getInstance(chats: ChatsModel) = ChatOptionsBottomSheet()
            .also { it.chatsArgument = chats }

        // blockUserAction and unblockUserAction run only from the result callback, after a button
        // is clicked, not when the sheet opens.
        fun show(
            fragment: Fragment,
            chats: ChatsModel,
            blockUserAction: (ChatsModel) -> Unit,
            unblockUserAction: (ChatsModel) -> Unit
        ) = getInstance(chats).show(
            fragmentManager = fragment.childFragmentManager,
            lifecycleOwner = fragment,
            requestKey = REQUEST_KEY,
            onResult = {
            handleResult(
                result = it,
                blockUserAction = blockUserAction,
                unblockUserAction = unblockUserAction
            )
        })

        fun handleResult(
            result: Bundle,
            blockUserAction: (ChatsModel) -> Unit,
            unblockUserAction: (ChatsModel) -> Unit
        ) {
            // onButtonClick puts exactly one key in each bundle. The block key is checked first,
            // and a bundle with neither key calls no action.
            when {
                result.containsKey(RESULT_KEY_BLOCK_USER) -> blockUserAction(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_KEY_BLOCK_USER,
                        ChatsModel::class.java
                    ) as ChatsModel
                )
                result.containsKey(RESULT_KEY_UNBLOCK_USER) -> unblockUserAction(
                    BundleCompat.getParcelable(
                        result,
                        RESULT_KEY_UNBLOCK_USER,
                        ChatsModel::class.java
                    ) as ChatsModel
                )
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetChatOptionsBinding
        get() = BottomSheetChatOptionsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one of the two buttons is visible. For example, with isUserBlocked true only the
        // unblock button shows, and its click sends the chat under result_unblock_user.
        with(binding.bottomSheetChatOptionsBlockUserButton) {
            isVisible = !chatsArgument.isUserBlocked
            setOnSingleClickListener { onBlockUserButtonClick() }
        }
        with(binding.bottomSheetChatOptionsUnblockUserButton) {
            isVisible = chatsArgument.isUserBlocked
            setOnSingleClickListener { onUnblockUserButtonClick() }
        }
    }

    internal fun onBlockUserButtonClick() = onButtonClick(RESULT_KEY_BLOCK_USER)

    internal fun onUnblockUserButtonClick() = onButtonClick(RESULT_KEY_UNBLOCK_USER)

    /**
     * The result is posted before dismiss, and the bundle carries chatsArgument unchanged, so the
     * caller's action receives the chat the sheet was opened with.
     */
    private fun onButtonClick(key: String) {
        setFragmentResult(REQUEST_KEY, bundleOf(key to chatsArgument))
        dismiss()
    }
}
