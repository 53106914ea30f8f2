/*
 * Binds a model into a RecyclerView row whose content section follows a header's collapsed flag.
 * The holder keeps its own copy of that flag, seeded from the header and kept current through the
 * header's callback. bind reads the flag to either hide the content or bind and show it, and
 * subclasses override bindHeader and bindContent.
 */
package com.melrazo.core.presentation.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.view.FormHeaderView

/**
 * ViewHolder for items that can be collapsed or expanded.
 *
 * This class handles the logic for showing or hiding the content of a view based on its collapsed state.
 *
 * @param Model The type of data model that this ViewHolder will bind to.
 * @param itemView The root view for this ViewHolder.
 * @param headerView The [FormHeaderView] that contains the collapse/expand functionality.
 * @param contentView The [ViewGroup] that will be shown or hidden.
 */
abstract class CollapsedViewHolder<Model>(
    itemView: View,
    headerView: FormHeaderView,
    private val contentView: ViewGroup
) : RecyclerView.ViewHolder(itemView) {

    private var isCollapsed = headerView.isCollapsed

    init {
        // Only records the new state, so the content's visibility changes at the next bind rather
        // than at once.
        headerView.onCollapsed = { isCollapsed = it }
    }

    open fun bindHeader(model: Model) {}

    open fun bindContent(model: Model) {}

    /**
     * Binds the data model to the ViewHolder and updates the visibility of the content.
     */
    open fun bind(model: Model) {
        bindHeader(model)
        contentView.visibility = if (isCollapsed) {
            View.GONE
        } else {
            bindContent(model)
            View.VISIBLE
        }
    }
}
