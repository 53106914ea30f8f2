/*
 * Keeps typed digits in a buffer separate from the displayed text. Each user edit is mapped from
 * mask positions to buffer indices and applied to the buffer. The whole field is then rebuilt from
 * the mask, with the caret after the last digit. Every write goes through setText, which raises
 * selfChange so the resulting callback is skipped, and then notifies the listener.
 */
package com.melrazo.core.presentation.util.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Ex :
 * - mask = "K__ - P__ - M__" -> "K01 - P23 - M45"
 * - mask = "C__ - Q__ - A___" -> "C01 - Q23 - A456"
 *
 * @param editText [EditText] auquel le [MaskedTextWatcher] est ajouté.
 * @param mask Masque de formatage.
 * @param slot Symbole qui s'affichera à la place des chiffres en attente. Ex : "K_ - Q_ : A_".
 * @param onTextChanged Fonction qui est appelée après application du masque. Reçoit la portion de
 * texte masqué jusqu'au curseur, ou null si aucun chiffre n'est saisi (Ex : "C01 - Q23 - A456").
 */
class MaskedTextWatcher(
    private val editText: EditText,
    private val mask: String,
    private val slot: Char = '_',
    private val onTextChanged: ((CharSequence?) -> Unit)? = null,
) : TextWatcher {
    /**
     * Flag pour éviter les boucles infinies.
     */
    private var selfChange = false

    /**
     * Index des caractères à remplacer dans le masque.
     */
    private val slotPositions: IntArray =
        mask.foldIndexed(mutableListOf<Int>()) { index, list, char ->
            if (char == slot) list.add(index)
            list
        }.toIntArray()

    /**
     * Nombre de chiffres attendus.
     */
    private val maxRaw = slotPositions.count()

    /**
     * Chiffres saisis.
     */
    private val digits = StringBuilder()

    /**
     * Référence au texte brut saisi. Ex : "C01 - Q23 - A456" -> "0123456"
     */
    val raw: String get() = digits.toString()

    /**
     * This runs during construction, so the field is rewritten before the watcher is registered.
     * Text equal to the bare mask counts as empty.
     */
    init {
        val oldText = editText.text.toString()
        if (oldText.isNotBlank() && oldText != mask) {
            // Si un texte est dejà présent
            setRawDigits(rawInput = oldText)
        } else {
            // Sinon, on commence par le premier caractère
            val firstCaret = slotPositions.firstOrNull() ?: 0
            // With no slot in the mask, the caret starts at 0.
            setText(text = mask, caret = firstCaret)
        }
    }

    /**
     * Empties the buffer and shows the bare mask with the caret on the first slot. The callback
     * receives null.
     */
    fun clear() = setRawDigits(rawInput = "")

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
        /* Ignoré */
    }

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Skips the change event caused by this watcher's own setText.
        if (selfChange) return

        // On calcule l'index où les modifications ont commencé dans le texte brut.
        var rawIndex = slotsBefore(position = start)

        // On calcule index où la zone de modifications à pris fin dans le texte brut.
        val rawEnd = slotsBefore(position = start + before)

        // Gestion des suppressions
        if (before > 0) {
            // The count covers only the slots inside the deleted span. For example, with mask "K__
            // - P__" (slots 1, 2, 7, 8) and backspace on the space at 3, both bounds give 2, so
            // removed is 0.
            val removed = rawEnd - rawIndex
            if (removed > 0) {
                // The end is clamped to the buffer length because slots past the typed digits hold
                // placeholders. For example, deleting across slots 7–8 with three digits gives end
                // = min(4, 3) = 3.
                val end = (rawIndex + removed).coerceAtMost(digits.length)
                if (rawIndex < end) digits.delete(rawIndex, end)
            } else if (count == 0 && rawIndex > 0 && rawIndex <= digits.length) {
                // Deleting only a literal character removes the digit just before it. In the
                // backspace example, that is index 1.
                digits.deleteAt(rawIndex - 1)
            }
        }

        // Gestion des insertions
        if (count > 0) {
            // Only digits from the inserted span are kept, so pasted literals or placeholders are
            // dropped.
            val inserted = text?.subSequence(start, start + count)?.toString().orEmpty()
            val digitsOnly = StringBuilder()
            for (ch in inserted) if (ch.isDigit()) digitsOnly.append(ch)
            if (digitsOnly.isNotEmpty()) {
                for (ch in digitsOnly.toString()) {
                    // Digits beyond the slot count are discarded.
                    if (digits.count() >= maxRaw) break
                    // If the edit lands past the buffer end, the digit is appended. This keeps
                    // digits packed from the first slot. For example, with one digit, typing at
                    // position 7 gives rawIndex 2, and the digit fills the second slot.
                    if (rawIndex <= digits.count()) digits.insert(rawIndex, ch) else digits.append(ch)
                    rawIndex++
                }
            }
        }

        // On tronque si le texte est trop long
        if (digits.length > maxRaw) digits.setLength(maxRaw)

        // On remplace
        val masked = buildMasked()

        // On définit la position du curseur :
        val caretPosition = if (digits.isEmpty()) {
            slotPositions.firstOrNull() ?: 0
        } else {
            // The caret always follows the last digit, not the edit point. With three digits in
            // "K__ - P__", it goes to slotPositions[3] = 8. With four digits, it goes to 9.
            cursorFromRaw(rawCaret = digits.count())
        }
        setText(text = masked, caret = caretPosition)
    }

    override fun afterTextChanged(s: Editable?) {
        /* Ignoré */
    }

    /** Nombre d'emplacements du masque situés avant [position]. */
    private fun slotsBefore(position: Int): Int {
        var i = 0
        // This linear scan relies on slotPositions being ascending, which the indexed fold
        // guarantees.
        while (i < slotPositions.size && slotPositions[i] < position) {
            i++
        }
        return i
    }

    /** Applique le texte brut sur le masque. */
    private fun buildMasked(): String {
        val chars = mask.toCharArray()
        var rawIndex = 0
        slotPositions.forEach { maskIndex ->
            if (rawIndex < digits.count()) {
                // Slots are filled in order, from the first digit onward.
                chars[maskIndex] = digits[rawIndex]
                rawIndex++
            } else {
                // Si le texte brut est trop court, on envoie le caractère de remplissage.
                chars[maskIndex] = slot
            }
        }
        return String(chars)
    }

    /**
     * Retourne la position du curseur dans le masque à partir du nombre de chiffres saisis.
     */
    private fun cursorFromRaw(rawCaret: Int): Int = if (rawCaret < maxRaw) {
        // rawCaret < maxRaw keeps the index inside slotPositions.
        slotPositions[rawCaret]
    } else {
        // With every slot filled, the caret moves past the whole mask.
        mask.length
    }

    /**
     * Applique le texte brut sur le masque.
     *
     * [rawInput] n'a pas besoin d'avoir le même format que le masque.
     * Certains caractères non-numériques peuvent être présents mais seuls les chiffres seront
     * utilisés pour construire [digits].
     *
     * Ex
     *   - rawInput = "K17 - P40" -> "1740__"
     *   - rawInput = "12-Fév" -> "12____"
     */
    private fun setRawDigits(rawInput: String) {
        // Le texte brut protégé est réinitialisé.
        digits.clear()
        // On recupère uniquement les chiffres présent dans rawInput
        // et situés à un endroit différent entre le masque et le texte brut saisi.
        // Ex : mask = "J__ - A___" ; rawInput = "J174" -> digitsOnly = "174"
        val digitsOnly = rawInput
            .take(mask.length)
            .filterIndexed { index, char -> mask[index] != char && char.isDigit() }
        // On place par dessus le masque
        // Ex : mask = "J__ - A___" ; digitsOnly = "223"
        // raw  =  J22 - A3__   (seconde grouppe trop court)
        digits.append(digitsOnly.take(n = maxRaw))

        // On applique le masque
        val masked = buildMasked()

        // On definit la position du curseur dans l'EditText
        // S'il n'y a pas de caractères comptés, on se place au premier caractère du masque.
        // Sinon, on place le curseur au moment d'ajouter un nouveau caractère au texte.
        val caretPosition = if (digits.isEmpty()) {
            // Same caret rule as in onTextChanged, so parsed and typed text place the caret alike.
            slotPositions.firstOrNull() ?: 0
        } else {
            cursorFromRaw(rawCaret = digits.count())
        }

        setText(text = masked, caret = caretPosition)
    }

    /**
     * Exécute une modification contrôlée sur [EditText] tout en évitant les déclenchements
     * récursifs.
     *
     * @param text Nouveau texte à appliquer.
     * @param caret Nouvelle position du curseur.
     */
    private fun setText(text: CharSequence, caret: Int) {
        // On indique que la modification qui va être apportée est voulue et ne doit pas être gérée.
        selfChange = true

        // On modifie
        editText.setText(text)
        // The caret is always within the text, because the masked text has the mask's length.
        editText.setSelection(caret)
        // The listener gets the mask prefix through the last digit. For example, "K01 - P2_" has
        // its caret at 8, so "K01 - P2" is passed. With an empty buffer, null is passed.
        val actualRaw = if (digits.count() <= 0) null else text.take(caret)
        onTextChanged?.invoke(actualRaw)

        // On rétabli le gestionnaire d'écoute
        selfChange = false
    }
}
