/*
 * Inflates a ViewBinding with the context's layout inflater, passing this group as parent with
 * attach set to false, so the caller adds the view itself.
 */
package com.melrazo.core.extension

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.melrazo.core.presentation.extension.getLayoutInflater

fun <T : ViewBinding> ViewGroup.getBinding(inflateAction: (LayoutInflater, ViewGroup, Boolean) -> T): T {
    val layoutInflater = context.getLayoutInflater()
    return inflateAction(layoutInflater, this, false)
}
