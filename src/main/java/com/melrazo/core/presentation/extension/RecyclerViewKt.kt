/*
 * Shortcuts that let a RecyclerView view holder reach resources, strings, colors, drawables, an
 * inflater and a spinner adapter. Each one resolves through the itemView's context at the moment
 * it is called.
 */
package com.melrazo.core.presentation.extension

import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter

/**
 * Builds a BaseSpinnerAdapter on the holder's context; by default each item becomes text through
 * toString, and a null item gives null.
 */
internal fun <T : Any> RecyclerView.ViewHolder.baseSpinnerAdapter(
    items: List<T> = arrayListOf(),
    itemToStringAction: (T) -> String? = { it?.toString() }
) = BaseSpinnerAdapter(itemView.context, items = items, itemToStringAction = itemToStringAction)


fun RecyclerView.ViewHolder.getDimensionPixelSize(@DimenRes resId: Int) =
    itemView.resources.getDimensionPixelSize(resId)


fun RecyclerView.ViewHolder.getString(@StringRes resId: Int) =
    itemView.context.getString(resId)

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg formatArgs: Any) =
    itemView.context.getString(resId, *formatArgs)

/**
 * The quantity only picks the plural form, so pass the count again in formatArgs if the string
 * prints it.
 */
fun RecyclerView.ViewHolder.getQuantityString(
    @PluralsRes resId: Int,
    quantity: Int,
    vararg formatArgs: Any,
): String = itemView.context.resources.getQuantityString(resId, quantity, *formatArgs)


fun RecyclerView.ViewHolder.getColor(@ColorRes resId: Int) =
    ContextCompat.getColor(itemView.context, resId)


fun RecyclerView.ViewHolder.getDrawable(@DrawableRes resId: Int) =
    ContextCompat.getDrawable(itemView.context, resId)


internal fun RecyclerView.ViewHolder.getInflater() = LayoutInflater.from(itemView.context)

@get:JvmName("inflaterOf")
internal val RecyclerView.ViewHolder.inflater: LayoutInflater
    get() = getInflater()
