/*
 * Bottom sheet that offers two options, change the community photo or cancel. It reports the first
 * choice to the parent fragment, which must implement Listener. The listener is taken in onAttach
 * and cleared in onDetach, and the buttons are wired in onViewCreated.
 */
package com.melrazo.misc.presentation.communities.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.presentation.bottom_sheet.BaseBottomSheetDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.misc.databinding.BottomSheetCommunityChangeAvatarOptionsBinding

class CommunityChangeAvatarOptionsBottomSheet :
    BaseBottomSheetDialogFragment<BottomSheetCommunityChangeAvatarOptionsBinding>() {

    companion object {
        /**
         * Fixed tag for use with the fragment manager when showing this sheet.
         */
        const val DIALOG_TAG = "community_change_avatar_options_dialog_tag"

        fun getInstance(): CommunityChangeAvatarOptionsBottomSheet {
            return CommunityChangeAvatarOptionsBottomSheet()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommunityChangeAvatarOptionsBinding
        get() = BottomSheetCommunityChangeAvatarOptionsBinding::inflate

    interface Listener {
        fun changeAvatarCommunity()
    }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if there is no parent fragment or if the parent does not implement Listener.
        this.listener = parentFragment as Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureButtons()
    }

    override fun onDetach() {
        // Cleared so the sheet holds no reference to its parent after detaching.
        listener = null
        super.onDetach()
    }

    private fun configureButtons() {
        with(binding) {
            communityChangeAvatarOptionsChangePhoto.setOnRippleClickListener {
                // The parent is notified before the sheet closes. If the sheet is already
                // detached, only the dismiss happens.
                listener?.changeAvatarCommunity()
                dismiss()
            }
            communityChangeAvatarOptionsCancel.setOnRippleClickListener { dismiss() }
        }
    }
}
