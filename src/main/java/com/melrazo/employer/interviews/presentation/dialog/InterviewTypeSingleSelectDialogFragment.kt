/*
 * Shows every InterviewType as a single-choice list and returns the checked one through the
 * fragment result API. Callers create it with getInstance and pass the current type, which
 * pre-checks the matching row. Checking a row posts a bundle under REQUEST_KEY, and the listener
 * reads it back with handleResult.
 */
package com.melrazo.employer.interviews.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable
import com.melrazo.employer.interviews.R

class InterviewTypeSingleSelectDialogFragment :
    BaseSingleSelectDialogFragment<InterviewTypeSingleSelectDialogFragment.SelectItem>() {
    /**
     * The base item id is the enum ordinal as text, so each type gets a distinct id, and
     * reordering the enum changes the ids.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: InterviewType
    ) : BaseSelectItem(type.ordinal.toString(), selected)

    companion object {
        /**
         * The sender and the listener must both use this same key.
         */
        val REQUEST_KEY: String = InterviewTypeSingleSelectDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_MODEL_KEY = "result_selected_model"

        fun getInstance(model: InterviewType? = null) =
            InterviewTypeSingleSelectDialogFragment().apply {
                modelArgument = model
            }

        /**
         * A bundle without the key is ignored, so the callback runs only when a type was actually
         * posted.
         */
        fun handleResult(result: Bundle, onUpdatedModel: (InterviewType) -> Unit) {
            val key = RESULT_SELECTED_MODEL_KEY
            if (result.containsKey(key)) {
                val model = BundleCompat.getSerializable(result, key, InterviewType::class.java) as InterviewType
                onUpdatedModel(model)
            }
        }
    }

    /**
     * When this is null, no row starts checked.
     */
    private var modelArgument by argumentNullable<InterviewType>()

    override val title: String
        get() =
        getString(R.string.fragment_create_interview_type_label)

    override fun configureContent() {
        super.configureContent()

        val currentModel = modelArgument
        // Items follow the enum's declaration order. If currentModel equals the second entry, only
        // the second item has selected = true.
        val selectItemList = InterviewType.entries.map { model ->
            SelectItem(
                selected = model == currentModel,
                type = model
            )
        }

        submitItemList(selectItemList)
    }

    override fun onCheckedItem(item: SelectItem) {
        val model = item.type
        // A result is posted every time an item is checked.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_MODEL_KEY to model))
    }

    /**
     * Each row's label comes from the string resource of its enum entry.
     */
    override fun convertItemToString(item: SelectItem): String =
        getString(item.type.stringResId)
}
