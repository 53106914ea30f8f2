/*
 * Wraps ArrayAdapter so a spinner shows each item through a caller-supplied text function, both in
 * its collapsed view and in its drop-down list. ArrayAdapter inflates and recycles the rows, and
 * the two view overrides then overwrite the TextView text. submitList replaces the contents with a
 * single change notification, and indexOf finds a row's position by predicate.
 */
package com.melrazo.core.presentation.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

import com.melrazo.core.R

internal class BaseSpinnerAdapter<T : Any>(
    context: Context,
    @LayoutRes itemLayoutResId: Int = R.layout.item_spinner_header,
    @LayoutRes itemDropDownLayoutResId: Int = R.layout.item_spinner_drop_down,
    items: List<T> = mutableListOf(),
    private val itemToStringAction: (T) -> String? = { it?.toString() },
) : ArrayAdapter<T>(
    context,
    itemLayoutResId,
    0,
    items
) {

    init {
        setDropDownViewResource(itemDropDownLayoutResId)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent)
        (view as? TextView)?.let {
            // Only a root that is a TextView gets the custom text, and it replaces whatever
            // ArrayAdapter put there.
            it.text = itemToStringAction(getItem(position) as T)
        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as? TextView)?.let {
            it.text = itemToStringAction(getItem(position) as T)
        }
        return view
    }

    fun submitList(items: List<T>) {
        // With auto-notify off, clear and addAll do not each notify. The final
        // notifyDataSetChanged sends one update, and in ArrayAdapter it also turns auto-notify
        // back on.
        setNotifyOnChange(false)
        clear()
        addAll(items)
        notifyDataSetChanged()
    }

    fun indexOf(predicate: (T) -> Boolean): Int {
        for (position in 0 until count) {
            // Null items are skipped. With an empty list or no match, the loop ends and -1 is
            // returned.
            if (predicate(getItem(position) ?: continue)) {
                return position
            }
        }

        return -1
    }
}
