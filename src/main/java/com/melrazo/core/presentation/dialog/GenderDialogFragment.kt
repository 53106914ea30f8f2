/*
 * Lets the user pick a gender or none from a single-select list and reports the pick to the parent
 * fragment's Listener. That listener is bound in onAttach and cleared in onDetach.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable

class GenderDialogFragment : BaseSingleSelectDialogFragment<GenderDialogFragment.SelectItem>() {
    private var typeArgument by argumentNullable<GenderType?>()
    override val requiredInternet = false

    // null stands for "not specified"
    private val types = listOf(null, GenderType.MALE, GenderType.FEMALE)

    override val title: String get() = getString(R.string.gender)

    override fun configureContent() {
        super.configureContent()

        // At most one row matches typeArgument; getInstance() with no value marks the null row.
        submitItemList(types.map { SelectItem(it == typeArgument, it) })
    }

    private var listener: Listener? = null

    override fun onCheckedItem(item: SelectItem) {
        listener?.onGenderChanged(item.type)
    }

    override fun convertItemToString(item: SelectItem) = getString(item.type?.stringResId ?: R.string.not_specified)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent must implement Listener, or this cast throws.
        listener = parentFragment as Listener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * The null option's id is "-1", which no ordinal can equal because ordinals start at 0.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: GenderType?
    ) : BaseSelectItem(
        type?.ordinal?.toString() ?: "-1",
        selected
    )

    interface Listener {
        fun onGenderChanged(type: GenderType?)
    }

    companion object {
        const val DIALOG_TAG = "gender_dialog_tag"

        fun getInstance(type: GenderType? = null) = GenderDialogFragment().apply {
            typeArgument = type
        }
    }
}
