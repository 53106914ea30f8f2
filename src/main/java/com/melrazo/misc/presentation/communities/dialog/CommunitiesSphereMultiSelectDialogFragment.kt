/*
 * A multi-select dialog for activity types. On creation it asks the view model to load the types.
 * Once the view exists, it observes the resulting events to toggle progress and fill the list, and
 * it forwards typed search text to the view model. An item arrives preselected when the listener
 * already holds a model with the same id, and confirmed selections are handed back to the listener
 * as plain models. The listener should be set with setListener before the items load, and it is
 * cleared on detach.
 */
package com.melrazo.misc.presentation.communities.dialog

import android.os.Bundle
import android.view.View
import com.melrazo.core.domain.models.communities.ActivityTypeModel
import com.melrazo.core.presentation.dialog.base.BaseMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.base.BaseSelectItem
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.misc.presentation.communities.viewmodel.ActivityTypesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunitiesSphereMultiSelectDialogFragment
    : BaseMultiSelectDialogFragment<CommunitiesSphereMultiSelectDialogFragment.SelectItem>()
{
    companion object
    {
        const val DIALOG_TAG = "communities_sphere_multi_select_dialog_tag"
        
        fun getInstance(): CommunitiesSphereMultiSelectDialogFragment
        {
            return CommunitiesSphereMultiSelectDialogFragment()
        }
    }
    
    private val activityTypesViewModel : ActivityTypesViewModel by viewModel()
    
    private var listener: Listener? = null
    
    override val searchTextChanged: (CharSequence) -> Unit = { text ->
        activityTypesViewModel.onActivitySearchTextChanged(text.toString())
    }
    
    override val title: String
        get() = getString(com.melrazo.core.R.string.sphere_of_activity)
    
    override fun onSelectedItems(items: List<SelectItem>)
    {
        listener?.onSelectedItemModels(items.map { it.model })
    }
    
    override fun convertItemToString(item: SelectItem): String
    {
        return item.model.name
    }
    
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The load is requested in onCreate rather than onViewCreated, so it starts once per
        // fragment instance and not again each time the view is recreated.
        activityTypesViewModel.requestGetActivityTypes()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        subscribeToViewModelEvents()
    }
    
    override fun onDetach()
    {
        // Dropping the reference on detach stops the dialog from holding its host; after a
        // reattach, setListener must be called again or selections are lost.
        listener = null
        super.onDetach()
    }
    
    fun setListener(listener: Listener)
    {
        this.listener = listener
    }
    
    private fun subscribeToViewModelEvents()
    {
        // Binding to viewLifecycleOwner ends the observation with the view, so a recreated view
        // subscribes afresh without stacking observers.
        activityTypesViewModel.activityTypes.observe(viewLifecycleOwner, ::showActivityTypesEvent)
    }
    
    private fun showActivityTypesEvent(event: ContentEvent<List<ActivityTypeModel>>)
    {
        val isLoading = event is ContentEvent.Loading
        showProgress(isLoading)
        // Loading only shows the progress indicator, and Complete only hides it; just Success and
        // Error carry anything further to handle.
        if(!isLoading && event !is ContentEvent.Complete)
        {
            when(event)
            {
                is ContentEvent.Success -> setItems(event.data)
                is ContentEvent.Error -> processThrowable(event.throwable)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    
    private fun setItems(items: List<ActivityTypeModel>)
    {
        // With no listener set, this falls back to an empty list, so every item starts unselected.
        val selectedItemModels = listener?.getSelectedItemModels() ?: emptyList()
        
        // An item is preselected when the listener already holds a model with the same id
        val selectItems = items.map { model ->
            SelectItem(selectedItemModels.any { it.id == model.id }, model)
        }
        submitItemList(selectItems)
    }
    
    data class SelectItem(override var selected: Boolean = false, val model: ActivityTypeModel) :
        BaseSelectItem(model.id, selected)
    
    interface Listener : BaseMultiSelectDialogFragment.Listener<ActivityTypeModel>
}
