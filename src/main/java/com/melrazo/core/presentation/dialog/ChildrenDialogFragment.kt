/*
 * Shows a three-way choice of whether there are children: yes, no or not specified, which map to
 * true, false and null. getInstance stores the current value in the argument delegate, and
 * configureContent marks the matching entry. Each check goes straight to the parent fragment,
 * which onAttach casts to Listener and onDetach releases.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import androidx.annotation.StringRes
import com.melrazo.core.R
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable

class ChildrenDialogFragment :
    BaseSingleSelectDialogFragment<ChildrenDialogFragment.SelectItem>() {

    /**
     * Null is a real choice here: it matches BooleanType.NULL, so a dialog created with no value
     * opens with "not specified" checked.
     */
    private var typeArgument: Boolean? by argumentNullable()

    interface Listener {
        fun onChildrenChanged(type: Boolean?)
    }

    private var listener: Listener? = null

    override val requiredInternet: Boolean
        get() = false
    override val title: String
        get() = getString(R.string.dialog_fragment_social_has_children)

    override fun configureContent() {
        super.configureContent()

        submitItemList(BooleanType.entries.map {
            SelectItem(selected = it.value == typeArgument, it)
        })
    }

    override fun onCheckedItem(item: SelectItem) {
        // Reports each check as it happens. Checking the NULL entry reports null.
        listener?.onChildrenChanged(item.type.value)
    }

    override fun convertItemToString(item: SelectItem): String =
        getString(item.type.stringResId)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog must be shown from a parent fragment that implements Listener, otherwise this
        // cast throws during attach.
        listener = parentFragment as Listener
    }

    override fun onDetach() {
        // After this, the safe call in onCheckedItem does nothing, so no check reaches a detached
        // parent.
        listener = null
        super.onDetach()
    }

    data class SelectItem(override var selected: Boolean, val type: BooleanType) :
        BaseSelectItem(type.ordinal.toString(), selected) {
    }


    /**
     * Entry order sets both the order of the list and the ids given to each SelectItem.
     */
    enum class BooleanType(val value: Boolean?, @StringRes val stringResId: Int) {
        TRUE(true, R.string.fragment_cv_marital_children),
        FALSE(false, R.string.fragment_cv_marital_no_children),
        NULL(null, R.string.not_specified)
    }

    companion object {
        const val DIALOG_TAG = "children_dialog_tag"


        fun getInstance(
            type: Boolean? = null
        ): ChildrenDialogFragment {
            val dialog = ChildrenDialogFragment()
            dialog.typeArgument = type
            return dialog
        }
    }
}
