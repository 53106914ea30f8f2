/*
 * Specializes the shared create-CV-or-vacancy sheet for vacancies by giving it vacancy texts. It
 * maps its two buttons to distinct result keys under one request key. Callers use show, which
 * registers a result listener with the NavigationManager and then navigates to the sheet by a
 * navigation action id. When the sheet reports, handleResult picks the callback that matches
 * whichever key is in the result bundle.
 */
package com.melrazo.employer.vacancies.presentation.bottom_sheet

import android.os.Bundle
import com.melrazo.core.R
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.bottom_sheet.CreateCvOrVacancyBottomSheet

class CreateVacancyBottomSheet : CreateCvOrVacancyBottomSheet() {

    override val titleResId = R.string.bottom_sheet_create_vacancy_title
    override val descriptionResId = R.string.bottom_sheet_create_vacancy_message

    override fun onInvisibleButtonClick() {
        // Both buttons share REQUEST_KEY and differ only by result key, which is how handleResult
        // tells them apart.
        onButtonClick(REQUEST_KEY, RESULT_KEY_INVISIBLE_CLICK)
    }

    override fun onVisibleButtonClick() {
        onButtonClick(REQUEST_KEY, RESULT_KEY_VISIBLE_CLICK)
    }

    companion object {

        private val REQUEST_KEY = CreateVacancyBottomSheet::class.simpleName.toString()

        private const val RESULT_KEY_INVISIBLE_CLICK = "result_invisible_click"
        private const val RESULT_KEY_VISIBLE_CLICK = "result_visible_click"

        fun getInstance() = CreateVacancyBottomSheet()

        fun show(
            navigationManager: NavigationManager,
            onInvisibleButtonClick: () -> Unit,
            onVisibleButtonClick: () -> Unit
        ) {
            // The listener is registered before navigating, so it is in place by the time the
            // sheet can report a click.
            navigationManager.setResultListener(
                key = REQUEST_KEY,
                listener = { result ->
                    handleResult(
                        result = result,
                        onInvisibleButtonClick = onInvisibleButtonClick,
                        onVisibleButtonClick = onVisibleButtonClick
                    )
                }
            )

            navigationManager.navigateTo {
                // The action id comes from this module's R, unlike the core R imported for the
                // title and message texts.
                FragmentScreen(
                    id = com.melrazo.employer.vacancies.R.id.actionShowCreateVacancyBottomSheet
                )
            }
        }

        fun handleResult(
            result: Bundle,
            onInvisibleButtonClick: () -> Unit,
            onVisibleButtonClick: () -> Unit
        ) {
            // The invisible key is checked first, so a bundle holding both keys fires only
            // onInvisibleButtonClick, and a bundle with neither does nothing.
            when {
                result.containsKey(RESULT_KEY_INVISIBLE_CLICK) -> onInvisibleButtonClick()

                result.containsKey(RESULT_KEY_VISIBLE_CLICK) -> onVisibleButtonClick()
            }
        }
    }
}
