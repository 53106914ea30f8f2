/*
 * Wraps a checkbox, a label, a help text and a help button in one row, and exposes them as
 * properties whose getters read the child views. The views therefore stay the source of truth, and
 * the backing fields only record the last value set. A click anywhere on the row flips isChecked,
 * which reaches the inner checkbox and from there the onCheckedChanged callback. Attributes are
 * applied in init before any callback exists, so the initial checked state from XML never triggers
 * onCheckedChanged.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.melrazo.core.databinding.ViewCheckBoxBinding
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setClickableText
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewCheckBoxBinding.inflate(context.layoutInflater, this, true)

    var text: CharSequence? = null
        get() = binding.labelText.text
        set(value) {
            field = value
            binding.labelText.text = value
        }
    @JvmName("setTextValue") fun setText(value: CharSequence?) { text = value }

    var isChecked: Boolean = false
        get() = binding.checkBox.isChecked
        set(value) {
            field = value
            binding.checkBox.isChecked = value
        }
    @JvmName("setCheckedValue") fun setChecked(value: Boolean) { isChecked = value }

    var help: CharSequence? = null
        get() = binding.labelHelp.text
        set(value) {
            field = value
            binding.labelHelp.setTextOrMakeGone(value)
        }

    /**
     * Each assignment installs a fresh listener on the inner checkbox that calls the given lambda.
     * Assigning null still leaves a listener installed, but it does nothing.
     */
    var onCheckedChanged: ((isChecked: Boolean) -> Unit)? = null
        get() = field
        set(value) {
            field = value
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                value?.invoke(isChecked)
            }
        }

    @JvmName("setOnCheckedChangedListener")
    fun setOnCheckedChanged(listener: ((isChecked: Boolean) -> Unit)?) {
        onCheckedChanged = listener
    }

    var onHelpButtonClick: (() -> Unit)? = null
        get() = field
        set(value) {
            field = value
            setupHelpButton(value)
        }
    @JvmName("setOnHelpButtonClickValue") fun setOnHelpButtonClick(value: (() -> Unit)?) { onHelpButtonClick = value }

    init {

        val a = context.obtainStyledAttributes(attrs, com.melrazo.core.R.styleable.CheckBox, defStyleAttr, 0)

        text = if(a.hasValue(com.melrazo.core.R.styleable.CheckBox_android_text))
            a.getText(com.melrazo.core.R.styleable.CheckBox_android_text)
        else
            null

        help = if(a.hasValue(com.melrazo.core.R.styleable.CheckBox_check_box_help))
            a.getText(com.melrazo.core.R.styleable.CheckBox_check_box_help)
        else
            null

        // Falls back to the current getter value, which is the inner checkbox's own state from its
        // layout.
        isChecked = a.getBoolean(com.melrazo.core.R.styleable.CheckBox_android_checked, isChecked)

        a.recycle()

        setOnSingleClickListener { isChecked = !isChecked }

        // Gives the layout preview a placeholder label when none is set.
        if(isInEditMode && text.isNullOrEmpty()) {
            text = "Text"
        }
    }

    /**
     * Passes enabled on to all three children so their state drawables match. setSelected below
     * does the same for selection.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with(binding) {
            labelText.isEnabled = enabled
            checkBox.isEnabled = enabled
            labelHelp.isEnabled = enabled
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        with(binding) {
            labelText.isSelected = selected
            checkBox.isSelected = selected
            labelHelp.isSelected = selected
        }
    }

    fun setClickableHelpText(clickableText: String, onClick: () -> Unit) {
        binding.labelHelp.setClickableText(clickableText = clickableText, onClick = onClick)
    }

    /**
     * Shows or hides the help button and attaches the given click listener to it.
     */
    private fun setupHelpButton(onClick: (() -> Unit)?) {
        val noAction = onClick == null
        binding.buttonHelp.visibility = if(noAction) View.GONE else View.VISIBLE
        binding.buttonHelp.setOnSingleClickListener(onClick)
    }
}
