/*
 * Edits an accommodation setting with a three-way radio group (provided, not provided, not
 * specified) and a spinner of accommodation types. The widgets start from an optional model
 * argument, and the spinner is enabled only while "provided" is checked. Save reads the widgets
 * back into a model, posts it as a fragment result under REQUEST_KEY and dismisses the dialog. No
 * show helper exists here, so callers must register their own result listener with REQUEST_KEY and
 * pass the bundle to handleResult.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AccommodationType
import com.melrazo.core.databinding.DialogFragmentAccommodationBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.domain.models.vacancy.AccommodationModel
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.util.delegates.argumentNullable

class AccommodationDialogFragment : BaseBindingDialogFragment<DialogFragmentAccommodationBinding>(){

    override val bindingInflater: InflateFragment<DialogFragmentAccommodationBinding>
        get() = DialogFragmentAccommodationBinding::inflate
    override val title
        get() = getString(R.string.dialog_fragment_accommodation_title)
    override val toolbarResId = R.id.dialog_fragment_accommodation_toolbar

    private var modelArgument by argumentNullable<AccommodationModel?>()

    override fun configureContent() = with(binding) {
        dialogFragmentAccommodationTypeSpinner.adapter = BaseSpinnerAdapter(
            context = dialogFragmentAccommodationTypeSpinner.context,
            items = AccommodationType.entries,
            itemToStringAction = { accommodationType ->
                accommodationType?.let { getString(it.stringResId) }
            }
        )

        // The spinner starts disabled, so with no model argument it stays off until "provided" is
        // checked.
        dialogFragmentAccommodationTypeSpinner.isEnabled = false

        modelArgument?.let { model ->
            dialogFragmentAccommodationCapabilityRadioGroup.check(
                when (model.capability) {
                    true -> R.id.dialog_fragment_accommodation_provided_radio_button
                    false -> R.id.dialog_fragment_accommodation_not_provided_radio_button
                    null -> R.id.dialog_fragment_accommodation_not_specified_radio_button
                }
            )

            // check() runs before the change listener below is attached, so the starting enabled
            // state has to be set here by hand.
            dialogFragmentAccommodationTypeSpinner.isEnabled = model.capability == true

            // A null type falls back to position 0, the first entry of AccommodationType.entries.
            dialogFragmentAccommodationTypeSpinner.setSelection(
                model.type?.ordinal ?: 0
            )
        }

        // Only the enabled state changes here; the spinner keeps its position, and
        // getAccommodationModel ignores it unless "provided" is checked.
        dialogFragmentAccommodationCapabilityRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            dialogFragmentAccommodationTypeSpinner.isEnabled =
                checkedId == R.id.dialog_fragment_accommodation_provided_radio_button
        }
    }

    override fun configureButtons() {
        binding.dialogFragmentAccommodationSaveButton.setOnRippleClickListener {
            onSaveButtonClick()
        }
    }

    private fun onSaveButtonClick() {
        setFragmentResult(
            REQUEST_KEY, bundleOf(RESULT_UPDATED_MODEL_KEY to getAccommodationModel())
        )

        dismiss()
    }

    private fun getAccommodationModel() = with(binding) {
        // When no button is checked, the group reports -1, which lands in the else branch and
        // reads as null, the same as "not specified".
        val capability = when (dialogFragmentAccommodationCapabilityRadioGroup.checkedRadioButtonId) {
            R.id.dialog_fragment_accommodation_provided_radio_button -> true
            R.id.dialog_fragment_accommodation_not_provided_radio_button -> false
            else -> null
        }

        // The type survives only when capability is true and the entry is not NO_VALUE; for
        // example, "not provided" gives a null type even if the spinner still shows a type.
        val type = (dialogFragmentAccommodationTypeSpinner.selectedItem as? AccommodationType)
            .takeIf { capability == true }
            .takeIf { it != AccommodationType.NO_VALUE }

        AccommodationModel(capability, type)
    }



    companion object {
        private const val RESULT_UPDATED_MODEL_KEY = "result_updated_model"
        val REQUEST_KEY = AccommodationDialogFragment::class.simpleName.toString()

        /**
         * The model goes in through the argument delegate, so it is set before the dialog is
         * shown.
         */
        fun getInstance(model: AccommodationModel?) = AccommodationDialogFragment().apply {
            modelArgument = model
        }

        fun handleResult(result: Bundle, onUpdatedModel: (model: AccommodationModel) -> Unit) {
            if (result.containsKey(RESULT_UPDATED_MODEL_KEY)) {
                // The value under this key is always a model built by onSaveButtonClick, so the
                // non-null assertion matches what this dialog writes.
                BundleCompat.getParcelable(
                    result, RESULT_UPDATED_MODEL_KEY, AccommodationModel::class.java
                )!!.let { model ->
                    onUpdatedModel(model)
                }
            }
        }
    }
}
