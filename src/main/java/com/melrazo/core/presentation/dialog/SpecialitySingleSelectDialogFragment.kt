/*
 * A single-choice dialog lets the user pick an OksoModel speciality; ProfessionsViewModel loads
 * the list and filters it by search text. The current choice lives in a fragment argument.
 * getInstance or the navigation bundle read in onAttach fills it, and checking an item replaces
 * it. Loaded items count as selected when they equal that stored model. Dismissing with a checked
 * item sends its model through NavigationManager under a key built from the class name, where show
 * has already registered the caller's listener.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.OksoModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.dialog.base.BaseSingleSelectDialogFragment
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.ProfessionsViewModel
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpecialitySingleSelectDialogFragment :
    BaseSingleSelectDialogFragment<SpecialitySingleSelectDialogFragment.SelectItem>() {

    @Parcelize
    data class Argument(val model: OksoModel?) : Parcelable

    private val viewModel: ProfessionsViewModel by viewModel()
    private val navigationManager: NavigationManager by inject()

    /**
     * Holds the current choice; because onCheckedItem overwrites it, a list resubmitted after a
     * search still marks the user's latest pick.
     */
    private var argument: Argument by argument()

    override val requiredInternet = false
    override val searchTextChanged: (CharSequence) -> Unit = { viewModel.onSpecialitySearchTextChanged(it) }
    override val title: String
        get() = getString(R.string.dialog_fragment_speciality_title)

    override fun onCheckedItem(item: SelectItem) {
        argument = argument.copy(item.model)
    }

    override fun convertItemToString(item: SelectItem): String = item.model.name

    /**
     * When the bundle has no ARGUMENT_KEY entry, the argument keeps whatever getInstance assigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Take the argument from the navigation bundle when it was passed there
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load starts in onCreate, so it is requested once per fragment instance; results are
        // only observed once the view exists.
        viewModel.processGetSpecialties()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.specialties.observe {
            it.setup(
                successAction = ::setupContent,
                errorAction = ::processThrowable,
                showProgressAction = ::showProgress,
            )
        }
    }

    override fun onDismissWithCheckedItem(item: SelectItem) {
        navigationManager.sendResult(NAVIGATION_RESULT_KEY, item.model)
    }

    private fun setupContent(items: List<OksoModel>) {
        // Selection is by equality with the stored model, so a null argument model leaves every
        // item unchecked.
        submitItemList(items.map { SelectItem(it == argument.model, it) })
    }

    /**
     * The base item id is the model's code.
     */
    data class SelectItem(override var selected: Boolean = false, val model: OksoModel) :
        BaseSelectItem(id = model.code, selected)

    companion object {
        private const val ARGUMENT_KEY = "argument"

        /**
         * sendResult and setResultListener both use this key, so a result reaches the listener
         * that show registered.
         */
        private val NAVIGATION_RESULT_KEY = SpecialitySingleSelectDialogFragment::class.simpleName.toString()

        fun getInstance(selectedItem: OksoModel? = null) = SpecialitySingleSelectDialogFragment().apply {
            argument = Argument(selectedItem)
        }

        fun getArgumentsBundle(selectedItem: OksoModel?) = bundleOf(
            ARGUMENT_KEY to Argument(selectedItem),
        )

        fun show(
            navigationManager: NavigationManager,
            selectedItem: OksoModel?,
            onSelectedItem: OksoModel.() -> Unit,
        ) {
            // The listener is registered before navigating, so a listener is already in place when
            // a result is sent.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY, onSelectedItem)
            navigationManager.navigateTo {
                FragmentScreen(
                    R.id.actionShowSpecialitySingleSelectDialog,
                    getArgumentsBundle(selectedItem),
                )
            }
        }
    }
}
