/*
 * The dictionary pickers' tests' part of using a picker: typing into its search, its list laid out, the count of its
 * entries, and the row that shows a text.
 */
package com.melrazo.shared

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.presentation.laidOut
import com.melrazo.core.presentation.rows
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitFor

/** Types into the picker's search field, as a user does. */
internal fun search(dialog: DialogFragment, text: String) = dialog.requireView().findViewById<EditText>(R.id.inputSearch)!!.setText(text)

/** The row of a picker that shows that text, once it shows. */
internal fun rowOf(dialog: DialogFragment, text: String): View = waitFor {
    recyclerOf(dialog).rows().firstOrNull { row -> viewsBelow(row).any { (it as? TextView)?.text?.toString() == text } }
}

internal fun itemsOf(dialog: DialogFragment) = recyclerOf(dialog).adapter!!.itemCount

internal fun recyclerOf(dialog: DialogFragment): RecyclerView = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)!!.laidOut()
