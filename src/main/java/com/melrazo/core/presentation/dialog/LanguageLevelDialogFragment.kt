/*
 * Offers a single-choice list of language levels, including a leading "not specified" entry, and
 * reports the choice back as a fragment result. show builds the dialog with an optional
 * preselected level and attaches it to the caller's child fragment manager with a result callback.
 * When an item is checked, onCheckedItem posts a Bundle under REQUEST_KEY. handleResult reads the
 * level back as a Serializable enum and passes it on, with null meaning "not specified".
 */
package com.melrazo.core.presentation.dialog

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.LanguageLevelType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argumentNullable

class LanguageLevelDialogFragment(): BaseSingleSelectDialogFragment<LanguageLevelDialogFragment.SelectItem>() {

    companion object {

        private val REQUEST_KEY = LanguageLevelDialogFragment::class.simpleName.toString()
        private const val RESULT_SELECTED_ITEM_KEY = "result_selected_item"

        fun getInstance(selectedItem: LanguageLevelType? = null): LanguageLevelDialogFragment {
            return LanguageLevelDialogFragment().apply {
                selectedItemArgument = selectedItem
            }
        }

        fun handleResult(
            result: Bundle,
            onSelectedItem: (LanguageLevelType?) -> Unit
        ) {
            // Picking "not specified" stores a null value, so the key is still present,
            // getSerializable returns null and onSelectedItem(null) is called. A result without
            // the key never invokes the callback.
            if (result.containsKey(RESULT_SELECTED_ITEM_KEY)) {
                BundleCompat.getSerializable(
                    result,
                    RESULT_SELECTED_ITEM_KEY,
                    LanguageLevelType::class.java
                ).let { onSelectedItem(it) }
            }
        }

        fun show(
            fragment: Fragment,
            selectedItem: LanguageLevelType? = null,
            onSelectedItem: (LanguageLevelType?) -> Unit
        ) {
            getInstance(selectedItem).let {
                it.show(fragment.childFragmentManager, fragment, REQUEST_KEY, { result ->
                    handleResult(result, onSelectedItem)
                })
            }
        }

    }

    /**
     * A null preselection matches the leading null entry in types, so "not specified" starts
     * checked.
     */
    private var selectedItemArgument by argumentNullable<LanguageLevelType>()

    override val requiredInternet: Boolean = false

    // A leading null entry stands for "not specified"
    private val types: List<LanguageLevelType?> = listOf<LanguageLevelType?>(null).plus(LanguageLevelType.entries)

    override val title: String
        get() = getString(R.string.dialog_fragment_language_level)

    override fun configureContent() {
        super.configureContent()
        // Exactly one item is marked, the one equal to selectedItemArgument. For example, with no
        // preselection, the first (null) item gets selected = true and every enum entry gets
        // false.
        types.map { SelectItem(selected = (it == selectedItemArgument), type = it) }.let {
            submitItemList(it)
        }
    }

    override fun onCheckedItem(item: SelectItem) {
        // The enum goes into the Bundle as a Serializable, matching the getSerializable call in
        // handleResult; a null type is stored as a null value.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_SELECTED_ITEM_KEY to item.type))
    }

    /**
     * A null type has no stringResId, so the shared not_specified string labels it.
     */
    override fun convertItemToString(item: SelectItem): String {
        return item.type?.let {
            getString(it.stringResId)
        } ?: getString(R.string.not_specified)
    }

    /**
     * Each id is the entry's ordinal as text, such as "0" for the first enum entry, and the null
     * entry gets "-1". Because ordinals are never negative, the ids stay unique across the list.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: LanguageLevelType?,
    ): BaseSelectItem(
        id =  type?.ordinal?.toString() ?: "-1",
        selected = selected
    )

}
