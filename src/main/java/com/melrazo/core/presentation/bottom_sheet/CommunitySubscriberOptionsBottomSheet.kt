/*
 * Bottom sheet offering to remove one community subscriber. getInstance stores the subscriber id
 * as an argument. The remove tap sends that id back under REQUEST_KEY as a fragment result and
 * dismisses, and handleResult passes it to the caller's callback. show wires both ends through the
 * given fragment's child fragment manager.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.databinding.BottomSheetCommunitySubscriberOptionsBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class CommunitySubscriberOptionsBottomSheet
    : BaseBottomSheetDialogFragment<BottomSheetCommunitySubscriberOptionsBinding>() {

    private var subscriberIdArgument by argument<String>()

    override val bindingInflater: InflateFragment<BottomSheetCommunitySubscriberOptionsBinding> = BottomSheetCommunitySubscriberOptionsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.communitySubscriberOptionsRemove.setOnRippleClickListener { onRemoveButtonClick() }
    }

    internal fun onRemoveButtonClick() {
        // The bundle carries the id itself, so the listener learns which subscriber to remove
        // without keeping its own state.
        val result = bundleOf(RESULT_REMOVE_BUTTON_CLICK_KEY to subscriberIdArgument)
        // Only the fragment result channel is used here, so only the fragment-based show receives
        // this result.
        setFragmentResult(REQUEST_KEY, result)
        dismiss()
    }

    companion object {
        //result keys
        private const val RESULT_REMOVE_BUTTON_CLICK_KEY = "result_remove_button_click"

        private val REQUEST_KEY = CommunitySubscriberOptionsBottomSheet::class.simpleName.toString()

        fun getInstance(subscriberId: String) = CommunitySubscriberOptionsBottomSheet().apply {
            subscriberIdArgument = subscriberId
        }

        /**
         * Does nothing unless the key exists; a missing or null id is passed on as an empty
         * string.
         */
        fun handleResult(result: Bundle, onRemoveButtonClick: (String) -> Unit) {
            if (result.containsKey(RESULT_REMOVE_BUTTON_CLICK_KEY)) {
                val subscriberId =
                    result.getString(RESULT_REMOVE_BUTTON_CLICK_KEY, "")
                onRemoveButtonClick(subscriberId)
            }
        }

        fun show(
            fragment: Fragment,
            subscriberId: String,
            onRemoveButtonClick: (String) -> Unit,
        ) {
            getInstance(subscriberId).show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { result -> handleResult(result, onRemoveButtonClick) }
            )
        }
    }
}
