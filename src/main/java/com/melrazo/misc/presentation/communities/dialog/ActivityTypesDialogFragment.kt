/*
 * A multi-select dialog for activity types. It asks the view model to load the types when it is
 * created, and starts observing the results once its view exists. While loading it shows progress,
 * and errors go to processThrowable. On success, each type is wrapped as a SelectItem, pre-checked
 * when its id matches one the parent listener already holds, and submitted to the base dialog.
 * Confirmed items are unwrapped back to models and returned to the parent fragment, which must
 * implement Listener.
 */
package com.melrazo.misc.presentation.communities.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.misc.presentation.communities.viewmodel.ActivityTypesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivityTypesDialogFragment : BaseMultiSelectDialogFragment<BaseSelectItem>() {

    interface Listener : BaseMultiSelectDialogFragment.Listener<ActivityTypeModel>

    private val activityTypesViewModel: ActivityTypesViewModel by viewModel()

    private var listener: Listener? = null

    override val title: String
        get() = getString(com.melrazo.core.R.string.dialog_fragment_activity_types_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when there is no parent fragment or it does not implement Listener, so
        // the dialog must be shown from such a fragment's child fragment manager.
        listener = parentFragment as Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested once per fragment creation, so recreating the view does not issue another
        // request.
        activityTypesViewModel.requestGetActivityTypes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModelEvents()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    private fun subscribeToViewModelEvents() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed.
        activityTypesViewModel.activityTypes.observe(viewLifecycleOwner, ::showActivityTypesEvent)
    }

    fun showActivityTypesEvent(event: ContentEvent<List<ActivityTypeModel>>) {
        val isLoading = (event is ContentEvent.Loading)
        // Progress is visible only for Loading; every other event hides it.
        showProgress(isLoading)

        when (event) {
            is ContentEvent.Error -> {
                processThrowable(event.throwable)
            }
            is ContentEvent.Complete -> {
                // noop
            }
            is ContentEvent.Loading -> {
                // noop
            }
            is ContentEvent.Success -> {
                setItems(event.data)
            }
        }
    }

    private fun setItems(items: List<ActivityTypeModel>) {
        // Without a listener nothing is preselected; with selected ids [2] and loaded ids [1, 2,
        // 3], only id 2 is checked.
        val selectedItemModels = listener?.getSelectedItemModels() ?: emptyList()

        val selectItems = items.map {
            // Mark as selected when this activity type is in the listener's selected list
            val selected = selectedItemModels.any { itemModel ->
                itemModel.id == it.id
            }

            SelectItem(
                selected = selected,
                model = it
            )
        }

        submitItemList(selectItems)
    }

    /**
     * Throws ClassCastException for any item not built by setItems.
     */
    override fun convertItemToString(item: BaseSelectItem): String {
        // Force type
        return convertItemToString(item = item as SelectItem)
    }

    fun convertItemToString(item: SelectItem): String {
        return item.model.name
    }

    override fun onSelectedItems(items: List<BaseSelectItem>) {
        listener?.onSelectedItemModels(models = items.map {
            // Force type
            (it as SelectItem).model
        })
    }

    companion object {
        const val DIALOG_TAG = "activity_types_multi_select_dialog_tag"

        fun getInstance(): ActivityTypesDialogFragment {
            return ActivityTypesDialogFragment()
        }
    }

    /**
     * The base item's id comes from the model, so matching and selection follow the model's id.
     */
    data class SelectItem(
        override var selected: Boolean = false,
        val model: ActivityTypeModel
    ) : BaseSelectItem(id = model.id, selected = selected)
}
