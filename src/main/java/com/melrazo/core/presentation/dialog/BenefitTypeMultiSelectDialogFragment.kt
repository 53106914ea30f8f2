/*
 * Lets the user pick several benefits from the full BenefitType list and returns the chosen
 * BenefitModel values through NavigationManager. A caller uses show, which registers a result
 * listener under a class-name key and then navigates to this dialog with an Argument bundle.
 * onAttach copies that bundle's Argument into the argument delegate. configureContent marks
 * entries whose id matches a previously selected model, onSelectedItems keeps the stored selection
 * current, and onReadyButtonClick sends it back under the same key. The argument property is the
 * only state these steps share.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.BenefitModel
import com.melrazo.core.domain.models.vacancy.BenefitType
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject

class BenefitTypeMultiSelectDialogFragment : BaseMultiSelectDialogFragment<BaseSelectItem>() {

    /**
     * The base item id is the benefit's id, so the id that identifies a row is also the
     * BenefitModel id.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: BenefitModel
    ) : BaseSelectItem(
        id = model.id,
        selected = selected
    )

    /**
     * Parcelable so the whole selection can travel inside the navigation Bundle under
     * ARGUMENT_KEY.
     */
    @Parcelize
    data class Argument(
        val selectedItems: List<BenefitModel>
    ) : Parcelable

    companion object {

        fun getInstance(
            selectedItems: List<BenefitModel> = emptyList(),
        ): BenefitTypeMultiSelectDialogFragment = BenefitTypeMultiSelectDialogFragment().also { fragment ->
            fragment.argument = Argument(
                selectedItems = selectedItems
            )
        }

        fun getArgumentsBundle(
            selectedItems: List<BenefitModel>
        ): Bundle = bundleOf(ARGUMENT_KEY to Argument(selectedItems))

        fun show(
            navigationManager: NavigationManager,
            selectedItems: List<BenefitModel>,
            onSelectedItems: (result: List<BenefitModel>) -> Unit
        ) {
            // The listener is registered before navigating, so a result sent later under this key
            // from onReadyButtonClick has a receiver.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY, onSelectedItems)
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowBenefitTypeMultiSelectDialog,
                    arguments = getArgumentsBundle(selectedItems)
                )
            }
        }

        // Private
        private const val ARGUMENT_KEY = "argument"

        /**
         * Derived from the class's simple name, so show and onReadyButtonClick always use the same
         * key.
         */
        private val NAVIGATION_RESULT_KEY = BenefitTypeMultiSelectDialogFragment::class.simpleName.toString()
    }

    // Navigation dependencies
    private val navigationManager: NavigationManager by inject()

    // Arguments
    private var argument: Argument by argument()

    // Internet
    override val requiredInternet: Boolean = false

    // Title
    override val title: String get() = getString(R.string.dialog_fragment_benefit_type_multi_select_title)

    // Navigation
    override val navigationIconResId: Int get() = R.drawable.ic_toolbar_back

    // On select item
    override fun convertItemToString(item: BaseSelectItem): String {
        return convertItemToString(item as SelectItem)
    }

    /**
     * Replaces the stored Argument with a copy holding the models of the given items. Every item
     * must be a SelectItem, or the cast throws.
     */
    override fun onSelectedItems(items: List<BaseSelectItem>) {
        argument = argument.copy(
            selectedItems = items.map { (it as SelectItem).model }
        )
    }

    fun convertItemToString(
        item: SelectItem
    ): String = item.model.name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val argument = requireArguments()
        // The Argument is read only when the bundle holds ARGUMENT_KEY and it parses. Otherwise
        // argument keeps whatever value the delegate already had.
        if (argument.containsKey(ARGUMENT_KEY))
            BundleCompat.getParcelable(argument, ARGUMENT_KEY, Argument::class.java)?.let { data ->
                this.argument = data
            }
    }

    override fun configureContent() {
        super.configureContent()
        val selectedItems = argument.selectedItems
        // Rows are matched to the saved selection by id, not by equality, so a saved model still
        // ticks its row even if its name text differs. Each name comes from getString.
        submitItemList(
            items = BenefitType.entries.map { item ->
                SelectItem(
                    selected = selectedItems.any { it.id == item.id },
                    model = item.toBenefitModel { getString(it) }
                )
            }
        )
    }

    // Close
    override fun onReadyButtonClick() {
        // Sends the list last stored by onSelectedItems, or the initial selection if nothing
        // changed.
        navigationManager.navigateBackWithResult(
            key = NAVIGATION_RESULT_KEY,
            result = argument.selectedItems
        )
    }
}
