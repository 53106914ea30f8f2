/*
 * Runs a multi-select dialog for picking metro stations in one city and hands the chosen stations
 * back to the caller. show registers a result listener and navigates with an Argument packed into
 * a bundle, and onAttach unpacks it again. The view model, built from the Argument's city code,
 * supplies the station list, which is shown with earlier choices pre-checked. Each selection
 * change replaces the Argument's selected list, and the ready button returns that list under the
 * same result key. The Argument is the one piece of state shared by list building, selection and
 * returning the result.
 */
package com.melrazo.core.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.MetroViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MetroDialogFragment : BaseMultiSelectDialogFragment<MetroDialogFragment.SelectItem>() {
    data class Argument(
        val cityCode: String,
        val selectedItems: List<MetroModel>
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here (city code, then count, then each model) is the order
         * createFromParcel reads back, so the two methods must change together.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(cityCode)
            dest.writeInt(selectedItems.size)
            for (metroModel in selectedItems) {
                metroModel.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<Argument> {
            override fun createFromParcel(parcel: Parcel): Argument {
                // cityCode is a non-null String that writeToParcel always writes first, so the
                // value read here is expected to be non-null.
                val cityCode = parcel.readString()!!
                val selectedItems = mutableListOf<MetroModel>()
                val metroModelCount = parcel.readInt()
                for (index in 0 until metroModelCount) {
                    val metroModel = MetroModel.CREATOR.createFromParcel(parcel)
                    selectedItems.add(metroModel)
                }
                return Argument(cityCode, selectedItems)
            }

            override fun newArray(size: Int): Array<Argument?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * show and onReadyButtonClick must use this same key so the listener receives the returned
         * list.
         */
        private val NAVIGATION_RESULT_KEY = MetroDialogFragment::class.simpleName.toString()
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(cityCode: String, selectedItems: List<MetroModel> = emptyList()): MetroDialogFragment {
            return MetroDialogFragment().apply {
                argument = Argument(cityCode, selectedItems)
            }
        }

        /**
         * This places the Argument under ARGUMENT_KEY, which is the entry onAttach looks for.
         */
        fun getArgumentsBundle(cityCode: String, selectedItems: List<MetroModel>): Bundle {
            return bundleOf(ARGUMENT_KEY to Argument(cityCode, selectedItems))
        }

        fun show(
            navigationManager: NavigationManager,
            cityCode: String,
            selectedItems: List<MetroModel> = emptyList(),
            onSelectedItems: (items: List<MetroModel>) -> Unit
        ) {
            // The listener is registered before navigating, and onReadyButtonClick later delivers
            // the selection to it under the same key.
            navigationManager.setResultListener(NAVIGATION_RESULT_KEY, onSelectedItems)
            navigationManager.navigateTo {
                FragmentScreen(R.id.actionShowMetroDialog, getArgumentsBundle(cityCode, selectedItems))
            }
        }
    }

    /**
     * The city code is read when the view model is first used in onViewCreated, which runs after
     * onAttach has set argument.
     */
    private val viewModel by viewModel<MetroViewModel> { parametersOf(argument.cityCode) }
    private val navigationManager: NavigationManager by inject()

    private var argument by argument<Argument>()

    override val title get() = getString(R.string.fragment_new_vacancy_subway_hint)

    override fun convertItemToString(item: SelectItem) = item.model.name

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments passed through navigation arrive as a bundle entry under ARGUMENT_KEY
        requireArguments().let {
            if (it.containsKey(ARGUMENT_KEY)) {
                // When the key is absent or the value cannot be read, argument keeps whatever
                // value it already had.
                BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java)?.let { args ->
                    argument = args
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.metro.observe { resource ->
            resource.setup(::showProgress, successAction = ::setupContent, errorAction = ::processThrowable)
        }
    }

    override fun onSelectedItems(items: List<SelectItem>) {
        // Only selectedItems changes and cityCode is kept, so the ready button always returns the
        // latest selection.
        argument = argument.copy(selectedItems = items.map { it.model })
    }

    override fun onReadyButtonClick() {
        navigationManager.navigateBackWithResult(NAVIGATION_RESULT_KEY, argument.selectedItems)
    }

    private fun setupContent(metroList: List<MetroModel>) {
        val selectedItems = argument.selectedItems
        // Stations are matched by id, not by equality. For example, chosen ids [3] against list
        // ids [1, 3] give selected false then true.
        val items = metroList.map { SelectItem(selectedItems.any { item -> item.id == it.id }, it) }
        submitItemList(items)
    }

    /**
     * The base item receives the model's id and the current selection flag.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: MetroModel
    ) : BaseSelectItem(model.id, selected)
}
