/*
 * Lets the user pick several dictionary entries from a list that starts with a given selection,
 * then returns the final selection to the caller through the navigation manager. show registers a
 * result listener under a key built from the class name and navigates with a bundle holding a
 * parcelable Argument. onAttach reads that Argument back, and configureContent marks which entries
 * start out selected. onSelectedItems keeps the current choice in the argument, and the ready
 * button sends it back under the same key.
 */
package com.melrazo.services.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.DictionaryModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.services.R
import org.koin.android.ext.android.inject

class DictionaryMultiSelectDialogFragment :
    BaseMultiSelectDialogFragment<DictionaryMultiSelectDialogFragment.SelectItem>() {

    /**
     * Holds the title, the full list and the current selection; onSelectedItems replaces it with a
     * copy, so it is the only record of what the user has chosen.
     */
    private var argument: Argument by argument()
    private val navigationManager: NavigationManager by inject()

    override val requiredInternet: Boolean = false

    override val title: String
        get() = argument.title

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigns the Argument only when the arguments bundle has the key; if the key is absent,
        // nothing is assigned here.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    override fun configureContent() {
        super.configureContent()

        val allItems = argument.allItems
        val selectedItems = argument.selectedItems

        // Marks an entry as selected when it equals any model in selectedItems: with allItems [A,
        // B, C] and selectedItems [B], the flags are false, true, false.
        submitItemList(
            allItems.map { item: DictionaryModel ->
                SelectItem(
                    selectedItems.any { selected -> selected == item },
                    item
                )
            }
        )
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        // Stores the models of the items passed in, in the order given, so a later ready click
        // returns exactly this list.
        argument = argument.copy(
            selectedItems = items.map { item ->
                item.model
            }
        )
    }

    override fun convertItemToString(item: SelectItem): String = item.model.name

    override fun onReadyButtonClick() {
        // Sends the last stored selection under the key that show listened on; if onSelectedItems
        // never ran, the initial selection is sent back unchanged.
        navigationManager.navigateBackWithResult(
            key = NAVIGATION_RESULT_KEY,
            result = argument.selectedItems
        )
    }

    data class Argument(
        val title: String,
        val allItems: List<DictionaryModel>,
        val selectedItems: List<DictionaryModel>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the title, then the count and entries of allItems, then the count and entries of
         * selectedItems; createFromParcel must read in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeInt(allItems.size)
            allItems.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeInt(selectedItems.size)
            selectedItems.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                val title = parcel.readString()!!

                val allItemsSize = parcel.readInt()
                val allItems = mutableListOf<DictionaryModel>()
                // Reads exactly the count written before the entries, so the selectedItems count
                // that follows lines up.
                repeat(allItemsSize) {
                    allItems.add(parcel.readParcelable<DictionaryModel>(Argument::class.java.classLoader)!!)
                }

                val selectedItemsSize = parcel.readInt()
                val selectedItems = mutableListOf<DictionaryModel>()
                repeat(selectedItemsSize) {
                    selectedItems.add(parcel.readParcelable<DictionaryModel>(Argument::class.java.classLoader)!!)
                }

                return Argument(
                    title = title,
                    allItems = allItems,
                    selectedItems = selectedItems
                )
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Passes the model's code and the selected flag to the base item.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: DictionaryModel
    ) : BaseSelectItem(model.code, selected)

    companion object {
        private const val ARGUMENT_KEY = "argument"
        /**
         * The class's simple name serves as the result key on both sides, in show's listener and
         * in onReadyButtonClick.
         */
        private val NAVIGATION_RESULT_KEY = DictionaryMultiSelectDialogFragment::class.simpleName.toString()

        fun getInstance(
            title: String,
            allItems: List<DictionaryModel>,
            selectedItems: List<DictionaryModel>
        ) = DictionaryMultiSelectDialogFragment().apply {
            argument = Argument(
                title = title,
                allItems = allItems,
                selectedItems = selectedItems
            )
        }

        /**
         * Puts the Argument under ARGUMENT_KEY, which is the key onAttach looks for.
         */
        fun getArgumentsBundle(
            title: String,
            allItems: List<DictionaryModel>,
            selectedItems: List<DictionaryModel>
        ): Bundle = bundleOf(
            ARGUMENT_KEY to Argument(
                title = title,
                allItems = allItems,
                selectedItems = selectedItems
            )
        )

        fun show(
            navigationManager: NavigationManager,
            title: String,
            allItems: List<DictionaryModel>,
            selectedItems: List<DictionaryModel>,
            onSelectedItems: (items: List<DictionaryModel>) -> Unit
        ) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog sends its result.
            navigationManager.setResultListener(
                key = NAVIGATION_RESULT_KEY,
                listener = onSelectedItems
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    fragmentId = R.id.actionShowDictionaryMultiSelectDialog,
                    arguments = getArgumentsBundle(
                        title = title,
                        allItems = allItems,
                        selectedItems = selectedItems
                    )
                )
            }

        }

    }
}
