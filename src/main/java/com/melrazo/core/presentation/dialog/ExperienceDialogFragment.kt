/*
 * Shows a multi-select list of every ExperienceType and sends the checked types back to the
 * fragment that opened it. show builds the dialog with the preselected types and listens on
 * REQUEST_KEY; configureContent marks those types as checked; onSelectedItems publishes the choice
 * under RESULT_SELECTED_ITEMS_KEY, and handleResult turns that bundle back into a list for the
 * caller's callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.ExperienceType
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument

class ExperienceDialogFragment : BaseMultiSelectDialogFragment<ExperienceDialogFragment.SelectItem>() {
    companion object {
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"
        private val REQUEST_KEY = ExperienceDialogFragment::class.simpleName.toString()

        fun getInstance(selectedItems: List<ExperienceType> = emptyList()) = ExperienceDialogFragment().also {
            it.selectedItemsArgument = selectedItems
        }

        /**
         * If the bundle lacks RESULT_SELECTED_ITEMS_KEY, the callback is not called. Otherwise the
         * value is read as a Serializable ArrayList and cast to a list of types.
         */
        fun handleResult(result: Bundle, onSelectedItems: (List<ExperienceType>) -> Unit) {
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                onSelectedItems(
                    BundleCompat.getSerializable(result, RESULT_SELECTED_ITEMS_KEY, ArrayList::class.java) as List<ExperienceType>
                )
            }
        }

        /**
         * The dialog is hosted in the caller's childFragmentManager, and its result comes back
         * through REQUEST_KEY to handleResult.
         */
        fun show(fragment: Fragment, selectedItems: List<ExperienceType> = emptyList(), onSelectedItems: (List<ExperienceType>) -> Unit = {}) {
            getInstance(selectedItems).show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                handleResult(result, onSelectedItems)
            })
        }
    }

    /**
     * The base item id is the enum ordinal as a string, so the second ExperienceType gets id "1".
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: ExperienceType
    ) : BaseSelectItem(type.ordinal.toString(), selected)

    private var selectedItemsArgument by argument<List<ExperienceType>>()
    override val title: String get() = getString(R.string.fragment_vacancy_filter_experience)
    override val requiredInternet: Boolean = false

    override fun convertItemToString(item: SelectItem): String = getString(item.type.stringResId)

    /**
     * Only the enum types are sent back, not the wrapper items.
     */
    override fun onSelectedItems(items: List<SelectItem>) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_SELECTED_ITEMS_KEY to items.map { it.type }
            )
        )
    }

    /**
     * Adds one row per ExperienceType, in declaration order, checked when that type is in the
     * preselected list; a type listed twice still gives one row.
     */
    override fun configureContent() {
        super.configureContent()

        submitItemList(
            ExperienceType.entries.map {
                SelectItem(it in selectedItemsArgument, it)
            }
        )
    }
}
