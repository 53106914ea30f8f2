/*
 * Shows the managers loaded by VacancyManagersViewModel as a multi-select list and returns the
 * chosen ones. The starting selection arrives as an Argument, set by getInstance or read back in
 * onAttach from a bundle built by getArgumentsBundle. When the managers load, setupContent
 * pre-checks the ones already selected. Confirming a selection replaces that Argument and posts a
 * fragment result under REQUEST_KEY, which show routes into handleResult. Every dismissal also
 * sends the stored selection through NavigationManager under NAVIGATION_RESULT_KEY.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.melrazo.core.domain.models.company.ManagerModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.extension.show
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyManagersViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VacancyManagersMultiSelectDialogFragment :
    BaseMultiSelectDialogFragment<VacancyManagersMultiSelectDialogFragment.SelectItem>() {

    companion object {
        /**
         * Both this key and REQUEST_KEY are the class's simple name, so they hold the same string.
         */
        val NAVIGATION_RESULT_KEY = VacancyManagersMultiSelectDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"
        private const val RESULT_SELECTED_ITEMS_KEY = "result_selected_items"

        private val REQUEST_KEY = VacancyManagersMultiSelectDialogFragment::class.simpleName.toString()

        fun getInstance(
            selectedItems: List<ManagerModel> = emptyList()
        ) = VacancyManagersMultiSelectDialogFragment().also {
            it.argument = Argument(selectedItems)
        }

        /**
         * For callers that supply the fragment's arguments themselves; onAttach reads this
         * Argument back under the same key.
         */
        fun getArgumentsBundle(selectedItems: List<ManagerModel>): Bundle {
            return bundleOf(
                ARGUMENT_KEY to Argument(selectedItems)
            )
        }

        fun handleResult(
            result: Bundle,
            onSelectedItems: (items: List<ManagerModel>) -> Unit
        ) {
            // A bundle without the selection key leaves the callback uncalled, so only a confirmed
            // selection reaches the caller.
            if (result.containsKey(RESULT_SELECTED_ITEMS_KEY)) {
                val items = BundleCompat.getParcelableArrayList(result, RESULT_SELECTED_ITEMS_KEY, ManagerModel::class.java)
                onSelectedItems(items!!)
            }
        }

        fun show(
            fragment: Fragment,
            selectedItems: List<ManagerModel>,
            onSelectedItems: (items: List<ManagerModel>) -> Unit
        ) {
            // Registers on the caller's child fragment manager, so results under REQUEST_KEY come
            // back to that fragment through handleResult.
            VacancyManagersMultiSelectDialogFragment.Companion.getInstance(selectedItems).show(
                fragment.childFragmentManager,
                fragment,
                REQUEST_KEY,
                { result -> handleResult(result, onSelectedItems) }
            )
        }
    }

    /**
     * Never changed in this class, so no internet check is made here.
     */
    override val requiredInternet = false

    private var argument: Argument by argument()

    private val viewModel: VacancyManagersViewModel by viewModel()
    private val navigationManager: NavigationManager by inject()

    override fun convertItemToString(item: SelectItem) = item.model.text

    override val title
        get() = getString(R.string.fragment_vacancy_create_responsible_managers_header)
    override val navigationIconResId
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments bundle at all. A bundle without
        // ARGUMENT_KEY, or with a null value under it, keeps the Argument already assigned, such
        // as the one from getInstance.
        val arguments = requireArguments()
        if (arguments.containsKey(ARGUMENT_KEY)) {
            BundleCompat.getParcelable<Argument>(arguments, ARGUMENT_KEY, Argument::class.java)?.let {
                argument = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading shows progress, errors go to processThrowable, and loaded managers go to
        // setupContent.
        observe(viewModel.managers) {
            it.setup(
                showProgressAction = ::showProgress,
                successAction = ::setupContent,
                errorAction = ::processThrowable
            )
        }
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        val selectedItems = items.map { it.model }
        // Storing the new selection makes a later onDismiss send it and a later setupContent
        // pre-check it.
        argument = Argument(selectedItems)
        setFragmentResult(
            requestKey = REQUEST_KEY,
            result = bundleOf(RESULT_SELECTED_ITEMS_KEY to selectedItems)
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, confirmed or not. Without a confirmation it sends the selection
        // the dialog was opened with.
        navigationManager.sendResult(VacancyManagersMultiSelectDialogFragment.Companion.NAVIGATION_RESULT_KEY, argument.selectedItems)
    }

    // Managers whose id is already among the selected ones start out checked
    private fun setupContent(items: List<ManagerModel>) {
        val selectedItems = argument.selectedItems
        submitItemList(
            items = items.map {
                // Matching is by id only, so selected ids {3} against loaded ids 1, 2, 3 checks
                // only manager 3, even if its other fields differ.
                SelectItem(
                    selected = selectedItems.any { otherItem -> otherItem.id == it.id },
                    model = it
                )
            }
        )
    }

    /**
     * The manager's id becomes the base item's id, and the overriding var selected carries the
     * checked state.
     */
    data class SelectItem(override var selected: Boolean = false, val model: ManagerModel) :
        BaseSelectItem(model.id, selected)

    @Parcelize
    data class Argument(val selectedItems: List<ManagerModel>) : Parcelable
}
