/*
 * A dialog with a multiple-choice list of BaseSelectItems, an optional search field, an empty view
 * and a ready button. Subclasses hand over the entries through submitItemList and say how an entry
 * reads in convertItemToString. Each tap on a row flips its selected flag and passes every selected
 * entry, those ticked under an earlier search included, to onSelectedItems; the ready button calls
 * onReadyButtonClick, which by default closes the dialog. The search field shows only when
 * searchTextChanged is set, and each edit is passed to it.
 */
package com.melrazo.core.presentation.dialog.base

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.databinding.DialogFragmentBaseMultiSelectBinding
import com.melrazo.core.presentation.fragment.base.InflateFragment
import com.melrazo.core.databinding.ItemBaseMultiSelectBinding
import com.melrazo.core.extension.getBinding
import com.melrazo.core.presentation.adapter.callback.BaseSelectItemDiffCallback
import com.melrazo.core.presentation.extension.setOnRippleClickListener
import com.melrazo.core.presentation.extension.setOnSingleClickListener

abstract class BaseMultiSelectDialogFragment<Item : BaseSelectItem> :
    BaseBindingDialogFragment<DialogFragmentBaseMultiSelectBinding>() {

    /**
     * For dialogs that hand the chosen models to a listener instead of a fragment result; the
     * listener also tells which models start out selected.
     */
    interface Listener<Model> {
        fun getSelectedItemModels(): List<Model>
        fun onSelectedItemModels(models: List<Model>)
    }

    override val bindingInflater: InflateFragment<DialogFragmentBaseMultiSelectBinding> = DialogFragmentBaseMultiSelectBinding::inflate
    override val toolbarResId = R.id.toolbar

    protected open val searchTextChanged: ((Editable) -> Unit)? = null

    private val adapter = MultiSelectAdapter<Item>(::convertItemToString) { items -> onSelectedItems(items) }

    abstract fun onSelectedItems(items: List<Item>)
    abstract fun convertItemToString(item: Item): String

    protected open fun onReadyButtonClick() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recycler.adapter = adapter
            buttonReady.setOnSingleClickListener { onReadyButtonClick() }
            labelError.isVisible = isInternetErrorVisible
            empty.isVisible = false
            val onSearchTextChanged = searchTextChanged
            inputSearch.isVisible = onSearchTextChanged != null
            if (onSearchTextChanged != null) {
                inputSearch.doAfterTextChanged { text -> text?.let(onSearchTextChanged) }
            }
        }
        showProgress(false)
        super.onViewCreated(view, savedInstanceState)
    }

    protected fun submitItemList(items: List<Item>) {
        adapter.submit(items)
    }

    /**
     * showProgress() shows the indicator in place of the list; showProgress(false) does the
     * reverse.
     */
    fun showProgress(show: Boolean = true) {
        binding.progress.isVisible = show
        binding.recycler.isGone = show
    }

    protected fun setupEmpty(@DrawableRes imageResId: Int, @StringRes titleResId: Int, @StringRes descriptionResId: Int) {
        binding.empty.apply {
            setImage(imageResId)
            setTitle(titleResId)
            setDescription(descriptionResId)
        }
    }

    /**
     * The empty view takes the list's place while shown.
     */
    protected fun showEmpty(show: Boolean = true) {
        binding.empty.isVisible = show
        binding.recycler.isGone = show
    }

    /**
     * Flips the tapped entry's selected flag in place, redraws its row and reports every selected
     * entry: those of earlier lists (searches) first, then the shown list's, in list order.
     */
    private class MultiSelectAdapter<Item : BaseSelectItem>(
        private val onItemToString: (Item) -> String,
        private val onSelectedItems: (List<Item>) -> Unit
    ) : ListAdapter<Item, MultiSelectAdapter.ViewHolder>(BaseSelectItemDiffCallback()) {

        /** Each entry shown so far, by id: itself while ticked, else null. A list shown again keeps these ticks. */
        private val picks = LinkedHashMap<String, Item?>()

        fun submit(items: List<Item>) {
            items.forEach { item ->
                if (item.id in picks) item.selected = picks[item.id] != null else picks[item.id] = item.takeIf { it.selected }
            }
            submitList(items)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(parent.getBinding(ItemBaseMultiSelectBinding::inflate))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            with(holder.binding) {
                itemBaseMultiSelectText.text = onItemToString(item)
                itemBaseMultiSelectCheckBox.isChecked = item.selected
                root.setOnRippleClickListener {
                    // The row's entry now: a list resubmitted with equal entries keeps the row unbound.
                    val item = getItem(holder.bindingAdapterPosition)
                    item.selected = !item.selected
                    itemBaseMultiSelectCheckBox.isChecked = item.selected
                    picks[item.id] = item.takeIf { it.selected }
                    val shown = currentList.filter { it.selected }
                    onSelectedItems(picks.values.filterNotNull().filter { pick -> shown.none { it.id == pick.id } } + shown)
                }
            }
        }

        class ViewHolder(val binding: ItemBaseMultiSelectBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                // The row handles taps, so the checkbox only shows the state.
                binding.itemBaseMultiSelectCheckBox.isClickable = false
                binding.itemBaseMultiSelectCheckBox.isFocusable = false
            }
        }
    }
}
