/*
 * A base bottom sheet that shows a title and description supplied by subclasses as resource IDs
 * and sends its two buttons' clicks to abstract handlers. A subclass handler can call
 * onButtonClick to report a boolean true under a chosen key and close the sheet.
 */
package com.melrazo.core.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.databinding.BottomSheetCreateCvOrVacancyBinding
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import org.koin.android.ext.android.inject

abstract class CreateCvOrVacancyBottomSheet : BaseBottomSheetDialogFragment<BottomSheetCreateCvOrVacancyBinding>() {

    private val navigationManager: NavigationManager by inject()

    /**
     * Read in onViewCreated, so both IDs must name valid string resources by the time the view is
     * built.
     */
    abstract val titleResId: Int
    abstract val descriptionResId: Int
    abstract fun onVisibleButtonClick()
    abstract fun onInvisibleButtonClick()

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> BottomSheetCreateCvOrVacancyBinding
        get() = BottomSheetCreateCvOrVacancyBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            labelTitle.setText(titleResId)
            labelDescription.setText(descriptionResId)
            buttonInvisible.setOnSingleClickListener { onInvisibleButtonClick() }
            buttonVisible.setOnSingleClickListener { onVisibleButtonClick() }
        }
    }

    // Delivers the result both as a fragment result and through the navigation manager, then closes the sheet.
    protected fun onButtonClick(requestKey: String, key: String) {
        // The bundle holds a single entry, key mapped to true, so a receiver of requestKey learns
        // which choice was made from which key is present.
        setFragmentResult(requestKey, bundleOf(key to true))
        navigationManager.sendResultBundle(requestKey, key to true)
        dismiss()
    }
}
