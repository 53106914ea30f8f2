/*
 * Offers a bottom sheet for creating a resume and routes the chosen button back to callbacks
 * supplied by the caller. The static show registers a result listener under a request key, then
 * navigates to the sheet. Each button override passes that request key and its own result key to
 * the inherited onButtonClick, and handleResult picks a callback by which result key the returned
 * bundle contains.
 */
package com.melrazo.candidate.cvs.presentation.bottom_sheet

import android.os.Bundle
import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.CreateCvOrVacancyBottomSheet

class CreateResumeBottomSheet : CreateCvOrVacancyBottomSheet() {
    @StringRes
    override val titleResId = R.string.bottom_sheet_create_cv_title
    @StringRes
    override val descriptionResId = R.string.bottom_sheet_create_cv_message

    override fun onInvisibleButtonClick() {
        onButtonClick(REQUEST_KEY, RESULT_KEY_INVISIBLE_CLICK)
    }
    override fun onVisibleButtonClick() {
        onButtonClick(REQUEST_KEY, RESULT_KEY_VISIBLE_CLICK)
    }

    companion object {
        fun getInstance(): CreateResumeBottomSheet {
            return CreateResumeBottomSheet()
        }

        fun show(
            navigationManager: NavigationManager,
            onInvisibleButtonClick: () -> Unit,
            onVisibleButtonClick: () -> Unit
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // sheet can report a choice.
            navigationManager.setResultListener(REQUEST_KEY) { result ->
                handleResult(
                    result = result,
                    onInvisibleButtonClick = onInvisibleButtonClick,
                    onVisibleButtonClick = onVisibleButtonClick
                )
            }

            navigationManager.navigateTo {
                // Fully qualified because the imported R refers to the core module's resources,
                // not the cvs module's.
                FragmentScreen(com.melrazo.candidate.cvs.R.id.actionShowCreateResumeBottomSheet)
            }
        }

        /**
         * Resolves to "CreateResumeBottomSheet", the class name used as the request key.
         */
        private val REQUEST_KEY = CreateResumeBottomSheet::class.simpleName.toString()

        private const val RESULT_KEY_VISIBLE_CLICK = "result_visible_click"
        private const val RESULT_KEY_INVISIBLE_CLICK = "result_invisible_click"

        fun handleResult(
            result: Bundle,
            onInvisibleButtonClick: () -> Unit,
            onVisibleButtonClick: () -> Unit
        ) {
            // The invisible key is checked first, so a bundle holding both keys triggers only that
            // callback, and a bundle holding neither triggers nothing.
            if (result.containsKey(RESULT_KEY_INVISIBLE_CLICK)) {
                onInvisibleButtonClick()
            } else if (result.containsKey(RESULT_KEY_VISIBLE_CLICK)) {
                onVisibleButtonClick()
            }
        }
    }
}
