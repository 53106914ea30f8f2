/*
 * Registers actions per model class, then runs every action registered for a model's exact runtime
 * class on a view holder, in the order they were added.
 */
package com.melrazo.core.presentation.adapter.base

import androidx.recyclerview.widget.RecyclerView

class AdapterActionsBinder {

    private val actionsMap = HashMap<Class<*>, ArrayList<AdapterAction<*, *>>>()

    fun <Model, ViewHolder : RecyclerView.ViewHolder> addActionForModel(
        action: AdapterAction<in Model, in ViewHolder>,
        modelClass: Class<Model>
    ) {
        // The same action added twice is stored twice and runs twice.
        if (actionsMap.containsKey(modelClass)) {
            actionsMap[modelClass]?.also { it.add(action) }
        } else {
            val actions = arrayListOf<AdapterAction<*, *>>()
            actions.add(action)
            actionsMap[modelClass] = actions
        }
    }

    fun <Model : Any, ViewHolder : RecyclerView.ViewHolder> bindActions(
        model: Model,
        viewHolder: ViewHolder
    ) {
        // The lookup uses the exact runtime class, so subclasses don't match a superclass
        // registration, and an unregistered class does nothing.
        actionsMap[model.javaClass]?.also {
            // The cast holds because addActionForModel ties each action's model type to its key
            // class.
            @Suppress("UNCHECKED_CAST")
            it.forEach { action ->
                (action as AdapterAction<Model, ViewHolder>).bind(model, viewHolder)
            }
        }
    }
}
