/*
 * Shows a single-choice dialog of academic degree types, led by a null entry that stands for "not
 * specified". The starting selection comes from a nullable fragment argument set in getInstance.
 * Checking an item publishes its type, possibly null, as a fragment result under REQUEST_KEY.
 * show() opens the dialog in the host's child fragment manager and passes the result through
 * handleResult to the caller's callback.
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.AcademicDegreeType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argumentNullable

class AcademicDegreeDialogFragment : BaseSingleSelectDialogFragment<AcademicDegreeDialogFragment.SelectItem>() {

    override val requiredInternet = false

    private var selectedItemArgument by argumentNullable<AcademicDegreeType?>()

    override val title: String
        get() = getString(R.string.academic_degree)

    override fun configureContent() {
        super.configureContent()

        // The null entry goes first so "not specified" tops the list, and each item is selected
        // when its type equals the argument; with no argument the null entry starts selected.
        val selectItemList = (listOf<AcademicDegreeType?>(null) + AcademicDegreeType.entries)
            .map { SelectItem(it == selectedItemArgument, it) }

        submitItemList(selectItemList)
    }

    override fun onCheckedItem(item: SelectItem) {
        // A null type is still stored under the key, so handleResult finds the key and hands null
        // to the callback as the "not specified" choice.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEM_KEY to item.type))
    }

    override fun convertItemToString(item: SelectItem) = if (item.type != null) {
        getString(item.type.stringResId)
    } else {
        getString(R.string.not_specified)
    }

    companion object {
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"
        /**
         * The class's simple name is the one key shared by setFragmentResult here and the listener
         * registered in show().
         */
        private val REQUEST_KEY = AcademicDegreeDialogFragment::class.simpleName.toString()

        fun getInstance(selectedItem: AcademicDegreeType? = null): AcademicDegreeDialogFragment {
            val dialogFragment = AcademicDegreeDialogFragment()

            dialogFragment.selectedItemArgument = selectedItem

            return dialogFragment
        }

        fun handleResult(result: Bundle, onSelectedItem: (AcademicDegreeType?) -> Unit) {
            // The key check only guards against bundles without this entry; a stored null still
            // reaches onSelectedItem.
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                val selectedItem = BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_ITEM_KEY,
                    AcademicDegreeType::class.java
                )

                onSelectedItem(selectedItem)
            }
        }

        fun show(
            fragment: Fragment,
            selectedItem: AcademicDegreeType?,
            onSelectedItem: (AcademicDegreeType?) -> Unit
        ) {
            getInstance(selectedItem).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onSelectedItem) }
            )
        }
    }

    /**
     * The base id is the enum ordinal as text, or "-1" for the null entry, so an ordinal of 2
     * gives id "2" and no id can clash with the null entry.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: AcademicDegreeType?
    ) : BaseSelectItem(type?.ordinal?.toString() ?: "-1", selected)
}
