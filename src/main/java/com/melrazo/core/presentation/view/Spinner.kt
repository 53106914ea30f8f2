/*
 * Wraps a platform spinner with a hint label, a help label and an error label, all configured from
 * XML attributes in init. Items come either through adapter or through setup, which delegates to a
 * spinner extension. Errors are shown by toggling isSelected, which is pushed down to the hint and
 * the spinner, and by swapping the help label for the error label.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.databinding.ViewSpinnerBinding
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.removeAsterisk
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.util.OnItemSelectedListenerWrapper

class Spinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The getter always reads the inner spinner, so the backing field only mirrors the last
     * assigned value.
     */
    var adapter: SpinnerAdapter? = null
        get() = binding.spinner.adapter
        set(value) {
            field = value
            binding.spinner.adapter = value
        }

    var help: CharSequence? = null
        get() = binding.labelHelp.text
        set(value) {
            field = value
            binding.labelHelp.setTextOrMakeGone(value)
        }

    /**
     * Every assignment clears the asterisk and repaints it when isRequired is set, so the required
     * mark is derived from isRequired each time rather than accumulated.
     */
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

    private val binding = ViewSpinnerBinding.inflate(context.layoutInflater, this, true)

    private var isRequired = false
    private var isShowedError = false

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.labelHint.isEnabled = enabled
        binding.spinner.isEnabled = enabled
        binding.labelHelp.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.labelHint.isSelected = selected
        binding.spinner.isSelected = selected
    }

    init {
        val styleAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.Spinner,
            defStyleAttr,
            0
        )

        // Read before hint is assigned, because the hint setter consults isRequired to decide on
        // the asterisk.
        isRequired = styleAttrs.getBoolean(
            R.styleable.Spinner_spinner_required,
            isRequired
        )

        hint = if (styleAttrs.hasValue(R.styleable.Spinner_android_hint)) {
            styleAttrs.getText(R.styleable.Spinner_android_hint)
        } else {
            null
        }

        help = if (styleAttrs.hasValue(R.styleable.Spinner_android_text)) {
            styleAttrs.getText(R.styleable.Spinner_android_text)
        } else {
            null
        }

        styleAttrs.recycle()

        // Only the layout preview gets a placeholder hint, and only when XML gave none.
        if (isInEditMode) {
            if (hint.isNullOrEmpty()) hint = "Hint"
        }
    }

    /**
     * The default getItemText falls back to defaultItemText for null items, so a null entry in
     * items renders as defaultItemText.
     */
    fun <T> setup(
        items: List<T> = emptyList(),
        selectedItem: T? = null,
        defaultItemText: String? = null,
        getItemText: (T) -> String? = { item -> item?.toString() ?: defaultItemText },
        onItemSelected: ((T?) -> Unit)? = null
    ) {
        binding.spinner.setup(items, selectedItem, defaultItemText, { item -> item?.let(getItemText) }, onItemSelected)
    }

    fun setSelection(position: Int) {
        binding.spinner.setSelection(position)
    }

    fun <T> setOnItemSelected(onItemSelected: ((T?) -> Unit)?) {
        // Passing null removes the listener instead of wrapping a no-op.
        binding.spinner.onItemSelectedListener = onItemSelected?.let { OnItemSelectedListenerWrapper(it) }
    }

    fun showError(show: Boolean) {
        // The block is skipped only when no error is showing and none is requested, so
        // showError(false) on a clean control leaves selection and help visibility alone. After
        // showError(true), a call to showError(false) unselects the control, restores help if it
        // has text and hides the error label.
        if (isShowedError || show) {
            isSelected = show
            binding.labelHelp.isVisible = !show && !help.isNullOrEmpty()
            binding.labelError.isVisible = show
            isShowedError = show
        }
    }

    /**
     * Null or empty text counts as no error, which clears any shown error through
     * showError(false).
     */
    fun showError(text: CharSequence?) {
        binding.labelError.setTextOrMakeGone(text)
        showError(!text.isNullOrEmpty())
    }
}
