/*
 * A dialog with a single-choice list of BaseSelectItems, an optional search field and an optional
 * header. Subclasses hand over the entries through submitItemList and say how an entry reads in
 * convertItemToString. Checking an entry calls onCheckedItem and, unless checkedAndDismiss is
 * false, closes the dialog; when the dialog goes away after the user checked an entry, that entry
 * also reaches onDismissWithCheckedItem. The search field shows only when searchTextChanged is set, and
 * each edit is passed to it.
 */
package com.melrazo.core.presentation.dialog.base

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentBaseSingleSelectBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.presentation.adapter.SingleSelectAdapter

abstract class BaseSingleSelectDialogFragment<Item : BaseSelectItem> :
    BaseBindingDialogFragment<DialogFragmentBaseSingleSelectBinding>() {

    /**
     * For dialogs that hand the chosen model to a listener instead of a fragment result; the
     * listener also tells which model starts out checked.
     */
    interface Listener<Model> {
        fun onCheckedItemModel(model: Model)
        fun getCheckedItemModel(): Model?
    }

    override val bindingInflater: InflateFragment<DialogFragmentBaseSingleSelectBinding> = DialogFragmentBaseSingleSelectBinding::inflate
    override val toolbarResId = R.id.toolbar

    /**
     * False keeps the dialog open after a check, for subclasses that dismiss it themselves.
     */
    protected open val checkedAndDismiss: Boolean = true
    protected open val searchTextChanged: ((Editable) -> Unit)? = null

    private val adapter = SingleSelectAdapter<Item>()

    abstract fun onCheckedItem(item: Item)
    abstract fun convertItemToString(item: Item): String
    protected open fun onDismissWithCheckedItem(item: Item) {}
    protected open fun getHeaderText(): String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onItemToString = ::convertItemToString
        adapter.onItemClick = { item ->
            onCheckedItem(item)
            if (checkedAndDismiss) dismiss()
        }
        with(binding) {
            recycler.adapter = adapter
            buttonReady.isVisible = false
            labelError.isVisible = isInternetErrorVisible
            labelHeader.text = getHeaderText()
            labelHeader.isVisible = labelHeader.text.isNotEmpty()
            val onSearchTextChanged = searchTextChanged
            inputSearch.isVisible = onSearchTextChanged != null
            if (onSearchTextChanged != null) {
                inputSearch.doAfterTextChanged { text -> text?.let(onSearchTextChanged) }
            }
        }
        showProgress(false)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        adapter.checkedItem?.let(::onDismissWithCheckedItem)
    }

    protected fun submitItemList(items: List<Item>) {
        adapter.submitList(items)
    }

    /**
     * showProgress() shows the indicator in place of the list; showProgress(false) does the
     * reverse.
     */
    fun showProgress(show: Boolean = true) {
        binding.progress.isVisible = show
        binding.recycler.isGone = show
    }
}
