/*
 * Shows a single-choice dialog of marital statuses from a fixed list, with a null entry meaning
 * not specified. The initial value is passed in through getInstance and read back when the rows
 * are built. onAttach takes the parent fragment as the listener, and onDetach clears it.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.MaritalStatusType
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.util.delegates.argumentNullable

class MaritalStatusDialogFragment : BaseSingleSelectDialogFragment<MaritalStatusDialogFragment.SelectItem>() {

    /**
     * The identifier is the enum ordinal as text, or "-1" for the null option, which cannot clash
     * because ordinals are never negative.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val type: MaritalStatusType?
    ) : BaseSelectItem(type?.ordinal?.toString() ?: "-1", selected)

    interface Listener {
        fun onMaritalStatusChanged(type: MaritalStatusType?)
    }

    companion object {

        const val DIALOG_TAG = "marital_status_dialog_tag"

        fun getInstance(maritalStatus: MaritalStatusType? = null): MaritalStatusDialogFragment = MaritalStatusDialogFragment().apply {
            typeArgument = maritalStatus
        }
    }

    override val requiredInternet: Boolean = false

    private var listener: Listener? = null

    private var typeArgument by argumentNullable<MaritalStatusType>()

    /**
     * This order is the display order, so the not-specified row comes first.
     */
    private val types = listOf<MaritalStatusType?>(
        null,
        MaritalStatusType.NOT_MARRIED,
        MaritalStatusType.MARRIED
    )


    override val title get() = getString(R.string.dialog_fragment_social_marital_status)

    override fun configureContent() {
        super.configureContent()

        // With no initial value, typeArgument is null, so the not-specified row is the one marked.
        val selectItems = types.fold(mutableListOf<SelectItem>()) { list, socialMarital ->
            list.add(SelectItem(socialMarital == typeArgument, socialMarital))
            list
        }

        submitItemList(selectItems)
    }

    override fun onCheckedItem(item: SelectItem) {
        listener?.onMaritalStatusChanged(item.type)
    }

    /**
     * A null type shows the R.string.not_specified label.
     */
    override fun convertItemToString(item: SelectItem) =
        getString(item.type?.getStringForFilterResId() ?: R.string.not_specified)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or it does not implement Listener.
        listener = parentFragment as Listener
    }

    override fun onDetach() {
        // Clearing the listener before super.onDetach keeps later picks from reaching a detached
        // parent.
        listener = null
        super.onDetach()
    }
}
