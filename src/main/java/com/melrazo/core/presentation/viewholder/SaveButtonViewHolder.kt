/*
 * Shows a ready button with an optional median salary panel in a RecyclerView row. create inflates
 * the layout into the parent and passes the click callback, which init wires once. bind, called on
 * each rebind, pushes the salary model and the button's progress state into the views.
 */
package com.melrazo.core.presentation.viewholder

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.melrazo.core.databinding.ItemSaveButtonBinding
import com.melrazo.core.domain.models.median_salary.MedianSalaryUiModel
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.extension.setOnRippleClickListener

/**
 * ViewHolder for the save button item with median salary info.
 *
 * @param binding Binding of the item layout.
 * @param onReadyButtonClick Function that perform onClick on buttonReady.
 */
class SaveButtonViewHolder private constructor(
    private val binding: ItemSaveButtonBinding,
    onReadyButtonClick: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Registered once per holder, so rebinding adds no listeners, and with a null callback a
        // click does nothing.
        binding.buttonReady.setOnRippleClickListener { onReadyButtonClick?.invoke() }
    }

    /**
     * Binds the median salary info and the progress state of the ready button.
     */
    fun bind(isReadyButtonProgress: Boolean, medianSalary: MedianSalaryUiModel? = null) = binding.run {
        viewMedianSalaryInfo.setModel(medianSalary)
        buttonReady.showProgress(isReadyButtonProgress)
    }

    companion object {
        fun create(parent: ViewGroup, onReadyButtonClick: (() -> Unit)?) = SaveButtonViewHolder(
            parent.getBinding(ItemSaveButtonBinding::inflate),
            onReadyButtonClick
        )
    }
}
