/*
 * Shows a multi-select dialog of social protection categories and returns the chosen models to the
 * caller through the navigation manager. show registers a result listener under a key built from
 * the class name, then navigates with a bundle that holds an Argument, which onAttach reads back.
 * The view model, built with the argument's isMinor flag, loads the list, and setupContent marks
 * the entries that are already selected. Each selection change replaces the argument, and the
 * ready button sends its selectedItems back under the same key.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.SocialProtectedModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.SocialProtectedViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialProtectedDialogFragment : BaseMultiSelectDialogFragment<SocialProtectedDialogFragment.SelectItem>() {

    override val title: String
        get() = getString(R.string.dialog_fragment_social_protected_title)

    override val requiredInternet: Boolean = false

    /**
     * The viewModel factory reads isMinor from this, so it must be set by getInstance or onAttach
     * before onViewCreated first uses viewModel.
     */
    private var argument: Argument by argument()

    private val viewModel: SocialProtectedViewModel by viewModel { parametersOf(argument.isMinor) }

    private val navigationManager: NavigationManager by inject()

    override fun convertItemToString(item: SelectItem): String = item.model.nameGenitive

    override fun onAttach(context: Context) {
        super.onAttach(context)

        requireArguments().let {
            // Only a bundle built by getArgumentsBundle carries this key; without it the current
            // argument is left as it is.
            if (it.containsKey(ARGUMENT_KEY))
                BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { data -> argument = data }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.socialProtected.observe { it.setup(::showProgress, successAction = ::setupContent, errorAction = ::processThrowable) }
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        // The copy keeps isMinor and stores only the models, so onReadyButtonClick sends the
        // latest selection; an empty selection sends an empty list.
        argument = argument.copy(selectedItems = items.map { it.model })
    }

    override fun onReadyButtonClick() {
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, argument.selectedItems)
    }

    @Parcelize
    data class Argument(val isMinor: Boolean, var selectedItems: List<SocialProtectedModel>) : Parcelable

    data class SelectItem(override var selected: Boolean = false, val model: SocialProtectedModel) : BaseSelectItem(model.id, selected)

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * show's listener and onReadyButtonClick both use this one class-derived key, so the
         * result reaches the listener.
         */
        private val NAVIGATION_RESULT_KEY = SocialProtectedDialogFragment::class.simpleName.toString()

        fun getInstance(isMinor: Boolean, models: List<SocialProtectedModel>) = SocialProtectedDialogFragment()
            .apply { argument = Argument(isMinor, models) }

        fun getArgumentsBundle(isMinor: Boolean, models: List<SocialProtectedModel>) = bundleOf(ARGUMENT_KEY to Argument(isMinor, models))

        fun show(
            navigationManager: NavigationManager,
            isMinor: Boolean,
            models: List<SocialProtectedModel>,
            onUpdatedModels: (result: List<SocialProtectedModel>) -> Unit
        ) {
            navigationManager.apply {
                // The listener is registered before navigating so that the result sent from
                // onReadyButtonClick has a receiver.
                setResultListener(NAVIGATION_RESULT_KEY, onUpdatedModels)
                navigateTo {
                    FragmentScreen(R.id.actionShowSocialProtectedDialog, getArgumentsBundle(isMinor, models))
                }
            }
        }
    }

    // Items whose id is already in the current selection are shown as selected
    private fun setupContent(models: List<SocialProtectedModel>) {
        val selectedItems = argument.selectedItems
        // Matching is by id alone, so a selected model with id 3 marks the loaded model with id 3
        // even if its other fields differ.
        submitItemList(models.map { SelectItem(selectedItems.any { selectedItem -> selectedItem.id == it.id }, it) })
    }
}
