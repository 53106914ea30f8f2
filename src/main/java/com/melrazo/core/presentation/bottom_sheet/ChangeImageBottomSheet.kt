/*
 * Bottom sheet with upload and delete buttons that reports which one was tapped and then closes. A
 * tap builds a bundle holding one result key, publishes it under REQUEST_KEY both as a fragment
 * result and through NavigationManager, and dismisses. Callers open it either through a child
 * fragment manager or through navigation, and companion handleResult turns the bundle back into
 * one of two callbacks.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetChangeImageBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import org.koin.android.ext.android.inject

class ChangeImageBottomSheet
    : BaseBottomSheetDialogFragment<BottomSheetChangeImageBinding>() {

    private val navigationManager: NavigationManager by inject()

    override val bindingInflater: InflateFragment<BottomSheetChangeImageBinding> = BottomSheetChangeImageBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonUpload.setOnSingleClickListener { onUploadButtonClick() }
        binding.buttonDelete.setOnSingleClickListener { onDeleteButtonClick() }
    }

    internal fun onUploadButtonClick() =
        onButtonClick(RESULT_KEY_UPDATE_IMAGE)

    internal fun onDeleteButtonClick() =
        onButtonClick(RESULT_KEY_DELETE_IMAGE)

    // Sends the same bundle down both result channels, so either kind of show receives it; dismiss
    // comes last, after the result is out.
    private fun onButtonClick(key: String) {
        val result = bundleOf(key to true)
        setFragmentResult(REQUEST_KEY, result)
        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    companion object {

        //result keys
        private const val RESULT_KEY_UPDATE_IMAGE = "result_block_user"
        private const val RESULT_KEY_DELETE_IMAGE = "result_unblock_user"
        /**
         * The class's simple name, shared by the sender and the listeners so both sides use the
         * same key.
         */
        private val REQUEST_KEY = ChangeImageBottomSheet::class.simpleName.toString()

        fun getInstance() = ChangeImageBottomSheet()

        /**
         * Checks only for the key, not the stored true. If both keys were present, the update
         * callback wins; a bundle with neither key calls nothing.
         */
        fun handleResult(
            result: Bundle,
            onUpdateImageButtonClick: () -> Unit,
            onDeleteImageButtonClick: () -> Unit,
        ) {
            if (result.containsKey(RESULT_KEY_UPDATE_IMAGE)) {
                onUpdateImageButtonClick()
            } else if (result.containsKey(RESULT_KEY_DELETE_IMAGE)) {
                onDeleteImageButtonClick()
            }
        }

        /**
         * Shows the sheet in the given fragment's child fragment manager and routes the result for
         * REQUEST_KEY to handleResult.
         */
        fun show(
            fragment: Fragment,
            onUpdateImageButtonClick: () -> Unit,
            onDeleteImageButtonClick: () -> Unit,
        ) {
            getInstance().show(
                fragmentManager = fragment.childFragmentManager,
                lifecycleOwner = fragment,
                requestKey = REQUEST_KEY,
                onResult = { result ->
                    handleResult(
                        result = result,
                        onUpdateImageButtonClick = onUpdateImageButtonClick,
                        onDeleteImageButtonClick = onDeleteImageButtonClick
                    )
                }
            )
        }

        fun show(
            navigationManager: NavigationManager,
            onUpdateImageButtonClick: () -> Unit,
            onDeleteImageButtonClick: () -> Unit,
        ) {
            // The listener is registered before navigating so it is already in place when the
            // sheet sends its result.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(
                    result = result,
                    onUpdateImageButtonClick = onUpdateImageButtonClick,
                    onDeleteImageButtonClick = onDeleteImageButtonClick,
                )
            }
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowChangeImageBottomSheet) }
        }
    }
}
