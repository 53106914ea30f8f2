/*
 * Shows a tappable value label with a hint label, a placeholder, help text, an optional help
 * button and an error label, all configured from XML attributes in init. Taps on the value and on
 * the help button are exposed as nullable callbacks rather than a built-in picker. Errors are
 * shown by selecting the value label and replacing the help label with the error label.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.databinding.ViewSpinnerFormControlBinding
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.removeAsterisk
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setTextOrMakeGone

class SpinnerFormControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = ViewSpinnerFormControlBinding.inflate(context.layoutInflater, this, true)

    /**
     * Changing the flag reassigns hint from the label's current text so the asterisk is recomputed
     * at once; binding is declared above so that this setter can run during init.
     */
    var isRequired = false
        set(value) {
            field = value
            hint = binding.labelHint.text
        }
    @JvmName("setRequiredValue") fun setRequired(value: Boolean) { isRequired = value }
    var help: CharSequence? = null
        get() = binding.labelHelp.text
        set(value) {
            field = value
            binding.labelHelp.setTextOrMakeGone(value)
        }
    var hint: CharSequence? = null
        get() = binding.labelHint.text
        set(value) {
            field = value
            binding.labelHint.apply {
                text = value
                removeAsterisk()

                if (isRequired) {
                    paintAsterisk()
                }
            }
        }
    @JvmName("setHintValue") fun setHint(value: CharSequence?) { hint = value }
    /**
     * Like help, hint and placeholder, the getter reads the view, so the backing field never feeds
     * the displayed value.
     */
    var text: CharSequence? = null
        get() = binding.labelText.text
        set(value) {
            field = value
            binding.labelText.text = value
        }
    @JvmName("setTextValue") fun setText(value: CharSequence?) { text = value }
    var onTextClick: (() -> Unit)? = null
        set(value) {
            field = value
            binding.labelText.setOnSingleClickListener(value)
        }

    @JvmName("setOnTextClickListener")
    fun setOnTextClick(listener: (() -> Unit)?) {
        onTextClick = listener
    }
    /**
     * A non-null callback shows the help button and null hides it, so the button's visibility
     * tracks whether anything handles it.
     */
    var onHelpButtonClick: (() -> Unit)? = null
        set(value) {
            field = value
            setupHelpButton(value)
        }
    @JvmName("setOnHelpButtonClickValue") fun setOnHelpButtonClick(value: (() -> Unit)?) { onHelpButtonClick = value }
    /**
     * Stored as the value label's TextView hint, which is displayed only while the text is empty.
     */
    var placeholder: CharSequence? = null
        get() = binding.labelText.hint
        set(value) {
            field = value
            binding.labelText.hint = value
        }
    @JvmName("setPlaceholderValue") fun setPlaceholder(value: CharSequence?) { placeholder = value }

    private var isShowedError = false

    init {
        val styleAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.SpinnerFormControl,
            defStyleAttr,
            0
        )

        // Set before hint so that the first hint assignment already has the right asterisk state.
        isRequired = styleAttrs.getBoolean(
            R.styleable.SpinnerFormControl_spinner_form_control_required,
            isRequired
        )

        hint = if (styleAttrs.hasValue(R.styleable.SpinnerFormControl_spinner_form_control_hint)) {
            styleAttrs.getText(R.styleable.SpinnerFormControl_spinner_form_control_hint)
        } else {
            null
        }

        text = if (styleAttrs.hasValue(R.styleable.SpinnerFormControl_spinner_form_control_text)) {
            styleAttrs.getText(R.styleable.SpinnerFormControl_spinner_form_control_text)
        } else {
            null
        }

        placeholder = if (styleAttrs.hasValue(R.styleable.SpinnerFormControl_spinner_form_control_placeholder)) {
            styleAttrs.getText(R.styleable.SpinnerFormControl_spinner_form_control_placeholder)
        } else {
            null
        }

        help = if (styleAttrs.hasValue(R.styleable.SpinnerFormControl_spinner_form_control_help)) {
            styleAttrs.getText(R.styleable.SpinnerFormControl_spinner_form_control_help)
        } else {
            null
        }

        styleAttrs.recycle()

        // Preview-only fallbacks so the layout editor shows a hint and a placeholder when XML gave
        // none.
        if (isInEditMode) {
            if (hint.isNullOrEmpty()) hint = "Hint"
            if (placeholder.isNullOrEmpty()) placeholder = "Placeholder"
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.labelText.isEnabled = enabled
        binding.labelHint.isEnabled = enabled
        binding.labelHelp.isEnabled = enabled
    }

    /**
     * Only the value label takes the selected state, which showError uses to highlight it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.labelText.isSelected = selected
    }

    fun showError(show: Boolean) {
        // Runs only if an error is showing or one is requested. For example, showError(true)
        // followed by showError(false) restores help only when help is non-empty, while
        // showError(false) on a clean control does nothing.
        if (isShowedError || show) {
            isSelected = show
            binding.labelHelp.isVisible = !show && !help.isNullOrEmpty()
            binding.labelError.isVisible = show
            isShowedError = show
        }
    }

    fun showError(text: CharSequence?) {
        binding.labelError.setTextOrMakeGone(text)
        showError(!text.isNullOrEmpty())
    }

    /**
     * Visibility and the click handler come from the same callback, so a null callback hides the
     * button.
     */
    private fun setupHelpButton(onClick: (() -> Unit)?) {
        binding.buttonHelp.apply {
            isVisible = onClick != null
            setOnSingleClickListener(onClick)
        }
    }
}
