/*
 * Watches an EditText holding a graduation year and checks the first two characters after each
 * user edit. If they do not read as 1, 2, 19 or 20, the last character is dropped. The text is
 * then written back and passed to the callback. A flag raised during the write-back makes the
 * re-entrant onTextChanged return early.
 */
package com.melrazo.core.presentation.util.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class GraduateYearTextWatcher(
    private val editText: EditText,
    private val onTextChanged: (CharSequence) -> Unit = { _ -> },
) : TextWatcher {

    // Flag pour éviter les boucles infinies
    private var selfChange = false

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        /* Ignoré */
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        if (s == null || selfChange) return
        // The text is rewritten even when valid, so the callback fires on every user edit. For
        // example, "21" reads 21, which is out of range, so it becomes "2". "199" reads 19 and is
        // kept. Empty text parses to null, and dropping from "" leaves "".
        setText(if (!checkIfValid(s)) s.dropLast(1) else s)
    }

    override fun afterTextChanged(s: Editable?) {
        /* Ignoré */
    }

    /** Vérifie que l'année de graduation soit dans l'intervale autorisée. */
    private fun checkIfValid(s: CharSequence): Boolean =
        when (s.toString().take(2).toIntOrNull()) {
            in 1..2 -> true
            in 19..20 -> true
            else -> false
        }

    /**
     * Exécute une modification contrôlée sur [EditText] tout en évitant les déclenchements
     * récursifs.
     *
     * @param text Nouveau texte à appliquer.
     */
    private fun setText(text: CharSequence) {
        selfChange = true
        // On sauvegarde l'emplacement du curseur
        val oldSelection = editText.selectionEnd
        // On modifie
        editText.setText(text)
        // On réintroduit l'emplacement du curseur, à condition
        // que le texte soit suffisamment grand.
        val newSelection = oldSelection.coerceAtMost(text.count())
        // The caret is clamped to the new length. With the caret at 2 after "21" is cut to "2", it
        // lands at 1.
        editText.setSelection(newSelection)
        onTextChanged.invoke(text)
        // The flag is cleared only after the callback returns, so any edit the callback makes to
        // the field is ignored here.
        selfChange = false
    }
}
