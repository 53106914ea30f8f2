/*
 * Radio row built from an inflated layout holding a label, an inner radio control and a help
 * button. Its properties forward to those children, XML supplies the initial text and checked
 * state, and a click anywhere on the row checks it. The listener properties take effect only when
 * they are assigned after construction.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewRadioButtonBinding
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.setOnCheckedChanged
import com.melrazo.core.presentation.extension.setOnSingleClickListener

class RadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewRadioButtonBinding.inflate(
        context.getLayoutInflater(),
        this,
        true,
    )

    /**
     * The getter reads the label, so the backing field is written but never read back.
     */
    var text: CharSequence? = null
        set(value) {
            field = value

            binding.labelText.text = field
        }
        get() = binding.labelText.text
    @JvmName("setTextValue") fun setText(value: CharSequence?) { text = value }

    /**
     * Reads the inner radio's live state, so the backing field can go stale if that control
     * changes by itself.
     */
    var isChecked: Boolean = false
        get() = binding.radioButton.isChecked
        set(value) {
            field = value

            binding.radioButton.isChecked = field
        }
    @JvmName("setCheckedValue") fun setChecked(value: Boolean) { isChecked = value }

    /**
     * Null hides the help button and any lambda shows it. Until this is assigned, the layout
     * decides its visibility.
     */
    var onHelpButtonClick: (() -> Unit)? = null
        set(value) {
            field = value

            setupHelpButton(value)
        }
    @JvmName("setOnHelpButtonClickValue") fun setOnHelpButtonClick(value: (() -> Unit)?) { onHelpButtonClick = value }

    /**
     * It is registered only on assignment, so the checked state that init takes from XML never
     * reaches it.
     */
    var onCheckedChanged: ((Boolean) -> Unit)? = null
        set(value) {
            field = value

            binding.radioButton.setOnCheckedChanged(field)
        }

    @JvmName("setOnCheckedChangedListener")
    fun setOnCheckedChanged(listener: ((Boolean) -> Unit)?) {
        onCheckedChanged = listener
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RadioButton, defStyleAttr, 0).apply {
            text = getText(R.styleable.RadioButton_android_text)
            // The default is the getter's value, which is the inflated radio's own state, so a
            // missing attribute changes nothing.
            isChecked = getBoolean(R.styleable.RadioButton_android_checked, isChecked)

            recycle()
        }

        // Row clicks only ever check the row, and unchecking has to come from code.
        setOnSingleClickListener {
            isChecked = true
        }

        if (isInEditMode) {
            if (text.isNullOrEmpty()) {
                text = "Text"
            }
        }
    }

    /**
     * Super toggles only this container, so the label and radio are updated here as well.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.apply {
            labelText.isEnabled = enabled
            radioButton.isEnabled = enabled
        }
    }

    private fun setupHelpButton(onClick: (() -> Unit)?) {
        binding.buttonHelp.apply {
            visibility = if (onClick != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }.setOnSingleClickListener(onClick)
    }

}
