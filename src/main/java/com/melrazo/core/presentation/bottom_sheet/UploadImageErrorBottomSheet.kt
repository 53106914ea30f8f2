/*
 * Shows a bottom sheet after an image upload fails, offering to pick a new image or cancel. It can
 * be opened in two ways: through a fragment's child manager with a callback, or through
 * NavigationManager with a result listener registered under REQUEST_KEY. Tapping the new-image
 * button sends one bundle on both the fragment-result and navigation-result channels, so either
 * way of opening it is notified. handleResult then calls the caller's lambda only when that bundle
 * carries the new-image key.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.databinding.BottomSheetUploadImageErrorBinding
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.show
import org.koin.android.ext.android.inject

class UploadImageErrorBottomSheet() : BaseBottomSheetDialogFragment<BottomSheetUploadImageErrorBinding>() {

    companion object {

        /**
         * The class's simple name serves as the request key shared by the sender and both
         * listeners.
         */
        private val REQUEST_KEY = UploadImageErrorBottomSheet::class.simpleName.toString()

        private const val RESULT_KEY_UPLOAD_NEW_IMAGE_CLICK = "result_upload_new_image_click"

        fun getInstance(): UploadImageErrorBottomSheet {
            return UploadImageErrorBottomSheet()
        }

        /**
         * Only presence of the key matters, so a bundle without it, or with false, still behaves
         * by presence alone.
         */
        fun handleResult(result: Bundle, onUploadNewImageClick: () -> Unit) {
            if(result.containsKey(RESULT_KEY_UPLOAD_NEW_IMAGE_CLICK)) {
                onUploadNewImageClick()
            }
        }

        fun show(fragment: Fragment, onUploadNewImageClick: () -> Unit) {
            getInstance().show(fragment.childFragmentManager, fragment, REQUEST_KEY, {
                handleResult(it, onUploadNewImageClick)
            })
        }

        fun show(navigationManager: NavigationManager, onUploadNewImageClick: () -> Unit) {
            // The listener is registered before navigating so it already exists when the sheet
            // sends its result.
            navigationManager.setResultListener(REQUEST_KEY) { handleResult(it, onUploadNewImageClick) }
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowUploadImageErrorBottomSheet) }
        }
    }

    private val navigationManager: NavigationManager by inject()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetUploadImageErrorBinding
        get() = BottomSheetUploadImageErrorBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNewImage.setOnSingleClickListener { onNewImageButtonClick() }
        binding.buttonCancel.setOnSingleClickListener { onCancelButtonClick() }
    }

    private fun onNewImageButtonClick() {
        val result = bundleOf(RESULT_KEY_UPLOAD_NEW_IMAGE_CLICK to true)
        setFragmentResult(REQUEST_KEY, result)
        // Sending on both channels lets the matching listener fire whichever show overload was
        // used.
        navigationManager.sendResult(REQUEST_KEY, result)
        dismiss()
    }

    private fun onCancelButtonClick() {
        // Cancel sends no result, so the upload callback never runs.
        dismiss()
    }

}
