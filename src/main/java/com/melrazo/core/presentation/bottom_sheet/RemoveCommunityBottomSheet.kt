/*
 * Shows a bottom sheet that asks the user to confirm removing one community. The description names
 * that community. The host must be the parent fragment and implement Listener, because onAttach
 * casts parentFragment to it. When the view is created, the description text is filled in and both
 * buttons are wired. Delete reports the community to the listener and then dismisses the sheet,
 * while Cancel only dismisses it.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.databinding.BottomSheetRemoveCommunityBinding
import com.melrazo.core.domain.models.communities.CommunityModel
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.delegates.argument

class RemoveCommunityBottomSheet : BaseBottomSheetDialogFragment<BottomSheetRemoveCommunityBinding>() {

    companion object {
        const val DIALOG_TAG = "remove_community_dialog_tag"

        /**
         * Sets the community through the argument delegate before the sheet is shown, so use this
         * rather than the bare constructor.
         */
        fun getInstance(community: CommunityModel): RemoveCommunityBottomSheet =
            RemoveCommunityBottomSheet().apply {
                communityArgument = community
            }
    }

    interface Listener {
        fun onClickCommunityRemove(community: CommunityModel)
    }

    private var communityArgument: CommunityModel by argument()
    private var listener: Listener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetRemoveCommunityBinding
        get() = BottomSheetRemoveCommunityBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the sheet is not shown from a parent fragment's child manager, or if
        // that parent does not implement Listener.
        listener = parentFragment as Listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureContent()
        configureButtons()
    }

    override fun onDetach() {
        // The reference is dropped on detach so the sheet holds no host after it leaves.
        listener = null
        super.onDetach()
    }

    //********************************************************************************************/
    // CONTENT                                                                                    /
    //********************************************************************************************/

    fun configureContent() {

        //description
        binding.bottomSheetRemoveCommunityDescription.apply {
            // The layout text serves as the format string, for example "Remove %s?" with name
            // "Runners" becomes "Remove Runners?".
            text = String.format(text.toString(), communityArgument.name)
        }
    }

    //********************************************************************************************/
    // BUTTONS                                                                                    /
    //********************************************************************************************/

    fun configureButtons() {

        binding.bottomSheetRemoveCommunityDeleteButton.setOnRippleClickListener {
            // The listener is called before dismiss so the host gets the community while the sheet
            // is still attached, and the safe call skips it if detached.
            listener?.onClickCommunityRemove(communityArgument)
            dismiss()
        }

        binding.bottomSheetRemoveCommunityCancelButton.setOnRippleClickListener {
            dismiss()
        }
    }

}
