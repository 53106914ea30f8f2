/*
 * A form field that stacks a label, an edit text, a help label and an error label, and proxies
 * most of its properties to those child views, so getters read back what the views currently show.
 * The init block applies XML attributes through the same setters that code uses. Text changes are
 * observed through onTextChanged, which keeps one owned watcher; it is masked when mask is
 * non-null at the moment onTextChanged is assigned, and getRawText reads the unmasked value from
 * it. showError swaps the help label for the error label and marks the edit text selected, while
 * focus changes clear the error unless told otherwise.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewTextInputBinding
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.removeAsterisk
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.extension.showKeyboardPostDelayed
import com.melrazo.core.presentation.util.input.MaskedTextWatcher
import com.melrazo.core.presentation.util.input.TextWatcherWrapper

class TextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * When false, the inner edit text's focus listener calls showError(false) on every focus
     * change, gain or loss; a listener passed to setOnFocusChangeListener replaces that clearing
     * behaviour.
     */
    var isErrorVisibleWhenFocusLost: Boolean = false
    @JvmName("setErrorVisibleWhenFocusLostValue") fun setErrorVisibleWhenFocusLost(value: Boolean) { isErrorVisibleWhenFocusLost = value }

    var isRequired: Boolean = false
        set(value) {
            field = value
            // Reassigning the label's current text reruns the hint setter, which repaints or
            // removes the asterisk for the new flag.
            hint = binding.labelHint.text
        }
    @JvmName("setRequiredValue") fun setRequired(value: Boolean) { isRequired = value }

    var hint: CharSequence? = null
        get() = binding.labelHint.text
        set(value) {
            field = value
            binding.labelHint.setTextOrMakeGone(value)
            // The asterisk is cleared and then painted only when required, so the label follows
            // the current isRequired value whatever it showed before.
            binding.labelHint.removeAsterisk()
            if (isRequired) {
                binding.labelHint.paintAsterisk()
            }
        }
    @JvmName("setHintValue") fun setHint(value: CharSequence?) { hint = value }

    var text: CharSequence? = null
        get() = binding.inputText.text
        set(value) {
            field = value
            binding.inputText.setText(value)
        }
    @JvmName("setTextValue") fun setText(value: CharSequence?) { text = value }

    var placeholder: CharSequence? = null
        get() = binding.inputText.hint
        set(value) {
            field = value
            binding.inputText.hint = value
        }
    @JvmName("setPlaceholderValue") fun setPlaceholder(value: CharSequence?) { placeholder = value }

    var help: CharSequence? = null
        get() = binding.labelHelp.text
        set(value) {
            field = value
            binding.labelHelp.setTextOrMakeGone(value)
        }

    var inputType: Int
        get() = binding.inputText.inputType
        set(value) {
            // Multi-line text inputs get top gravity so the text starts at the top of a tall
            // field; the gravity is not reset when a later input type is single-line.
            if (value.isMultilineInputType()) {
                binding.inputText.gravity = Gravity.TOP
            }
            binding.inputText.inputType = value
        }

    var onTextChanged: ((CharSequence) -> Unit)? = null
        set(value) {
            field = value
            // Replaces any previously installed watcher; assigning null removes it without adding
            // a new one.
            setTextChangedListener(value)
        }

    @JvmName("setOnTextChangedListener")
    fun setOnTextChanged(listener: ((CharSequence) -> Unit)?) {
        onTextChanged = listener
    }

    var mask: String? = null
    @JvmName("setMaskValue") fun setMask(value: String?) { mask = value }

    /**
     * Declared before init so the setters called there can already reach the inflated child views.
     */
    private val binding: ViewTextInputBinding =
        ViewTextInputBinding.inflate(context.layoutInflater, this, true)

    /**
     * Lets showError(false) return early when no error is displayed.
     */
    private var isShowedError: Boolean = false
    private var textWatcher: TextWatcher? = null

    init {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.TextInputView, defStyleAttr, 0
        )
        // isRequired is read before hint, so the hint setter already knows whether to paint the
        // asterisk.
        isRequired = array.getBoolean(
            R.styleable.TextInputView_text_input_view_required,
            isRequired
        )
        hint = if (array.hasValue(R.styleable.TextInputView_text_input_view_hint)) {
            array.getText(R.styleable.TextInputView_text_input_view_hint) ?: null
        } else {
            null
        }
        // Text is set while onTextChanged is still null, so no callback fires for the XML value.
        text = if (array.hasValue(R.styleable.TextInputView_text_input_view_text)) {
            array.getText(R.styleable.TextInputView_text_input_view_text) ?: null
        } else {
            null
        }
        placeholder = if (array.hasValue(R.styleable.TextInputView_text_input_view_placeholder)) {
            array.getText(R.styleable.TextInputView_text_input_view_placeholder) ?: null
        } else {
            null
        }
        help = if (array.hasValue(R.styleable.TextInputView_text_input_view_help)) {
            array.getText(R.styleable.TextInputView_text_input_view_help) ?: null
        } else {
            null
        }
        // Goes through the setEnabled override, which also enables or disables the three child
        // views.
        isEnabled =
            array.getBoolean(R.styleable.TextInputView_android_enabled, true)
        val autofillHints: String? =
            if (array.hasValue(R.styleable.TextInputView_text_input_view_autofillHints)) {
                array.getString(R.styleable.TextInputView_text_input_view_autofillHints) ?: null
            } else {
                null
            }
        setupAutofillHints(autofillHints)
        if (array.hasValue(R.styleable.TextInputView_android_imeOptions)) {
            setImeOptions(
                array.getInt(
                    R.styleable.TextInputView_android_imeOptions,
                    EditorInfo.IME_ACTION_DONE
                )
            )
        }
        if (array.hasValue(R.styleable.TextInputView_android_inputType)) {
            inputType = array.getInt(R.styleable.TextInputView_android_inputType, InputType.TYPE_NULL)
        }
        if (array.hasValue(R.styleable.TextInputView_android_digits)) {
            setDigits(array.getString(R.styleable.TextInputView_android_digits) ?: EMPTY_STRING)
        }
        if (array.hasValue(R.styleable.TextInputView_android_maxLength)) {
            setMaxLength(
                array.getInt(R.styleable.TextInputView_android_maxLength, 0)
            )
        }
        if (array.hasValue(R.styleable.TextInputView_android_minLines)) {
            setMinLines(
                array.getInt(R.styleable.TextInputView_android_minLines, 0)
            )
        }
        if (array.hasValue(R.styleable.TextInputView_text_input_view_passwordToggleEnabled)) {
            setPasswordToggleEnabled(
                array.getBoolean(R.styleable.TextInputView_text_input_view_passwordToggleEnabled, false)
            )
        }
        array.recycle()

        // A generated id keeps several instances of this view from sharing the inner edit text's
        // layout id, which view state saving is keyed by.
        binding.inputText.id = generateViewId()
        binding.inputText.setOnFocusChangeListener { _, _ ->
            if (!isErrorVisibleWhenFocusLost) {
                showError(false)
            }
        }

        // Gives the layout editor preview something visible when no placeholder is set.
        if (isInEditMode) {
            if (placeholder.isNullOrEmpty()) {
                placeholder = "Placeholder"
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.labelHint.isEnabled = enabled
        binding.inputText.isEnabled = enabled
        binding.labelHelp.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // showError sets isSelected, so selection here is how the error state reaches the edit
        // text's background.
        binding.inputText.isSelected = selected
    }

    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(listener)
        binding.inputText.onFocusChangeListener = listener
    }

    fun setDigits(digits: String = "0123456789") {
        binding.inputText.keyListener = DigitsKeyListener.getInstance(digits)
    }

    fun setImeOptions(imeOptions: Int) {
        binding.inputText.imeOptions = imeOptions
    }

    fun setMaxLength(length: Int) {
        // Drops any existing LengthFilter and appends the new one, keeping other filters; for
        // filters [A, LengthFilter(10)], setMaxLength(5) yields [A, LengthFilter(5)], and repeated
        // calls never stack limits.
        binding.inputText.filters = binding.inputText
            .filters
            .asSequence()
            .filterNot { it is InputFilter.LengthFilter }
            .plus(InputFilter.LengthFilter(length))
            .toMutableList()
            .toTypedArray()
    }

    fun setMinLines(lines: Int) {
        binding.inputText.minLines = lines
    }

    fun setPasswordToggleEnabled(isEnabled: Boolean) {
    }

    fun setupAutofillHints(vararg autofillHints: String?) {
        // Autofill hints exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.inputText.setAutofillHints(*autofillHints)
        }
    }

    fun paintAsterisk() {
        binding.labelHint.paintAsterisk()
    }

    fun showError(show: Boolean) {
        // Hiding when nothing is shown does nothing, so the frequent focus-change calls don't
        // touch selection or labels.
        if (!isShowedError && !show) return
        isSelected = show
        // When the error hides, help comes back only if it has text; while an error shows, help is
        // always hidden.
        binding.labelHelp.isVisible = !show && !binding.labelHelp.text.isNullOrEmpty()
        binding.labelError.isVisible = show
        isShowedError = show
    }

    fun showError(text: CharSequence?) {
        // Null or empty text hides the error label and clears the error state; any other text
        // shows it.
        binding.labelError.setTextOrMakeGone(text)
        showError(!text.isNullOrEmpty())
    }

    /**
     * The default is computed at call time from the current text, so a plain call puts the cursor
     * at the end; for text "abc" the index is 3. Nothing happens unless the edit text has focus.
     */
    fun setSelectionIfFocused(index: Int = text?.length ?: 0) {
        with(binding.inputText) {
            if (isFocused) {
                setSelection(index)
            }
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        binding.inputText.addTextChangedListener(watcher)
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        binding.inputText.removeTextChangedListener(watcher)
    }

    val editText: AppCompatEditText
        get() = binding.inputText

    /**
     * With a mask this returns the watcher's unmasked value instead of the formatted text shown on
     * screen; otherwise it is the displayed text.
     */
    fun getRawText(): CharSequence? =
        if (textWatcher is MaskedTextWatcher) {
            (textWatcher as MaskedTextWatcher).raw
        } else {
            text
        }

    fun showKeyboardPostDelayed() =
        context.showKeyboardPostDelayed(editText)

    private fun setTextChangedListener(listener: ((text: CharSequence) -> Unit)?) {
        // run always yields null here, so only the removal matters; also then installs the
        // replacement.
        textWatcher?.run {
            removeTextChangedListener(this)
            null
        }.also {
            // A null listener leaves textWatcher null. Watchers added directly through
            // addTextChangedListener are never removed here.
            textWatcher = listener?.run {
                val watcher =
                    mask?.run {
                        MaskedTextWatcher(
                            editText = editText,
                            mask = this,
                            onTextChanged = { text -> listener(text ?: "") }
                        )
                    } ?: run {
                        TextWatcherWrapper(
                            onTextChanged = { text, _, _, _ -> listener(text ?: "") }
                        )
                    }
                addTextChangedListener(watcher)
                watcher
            }
        }
    }

    /**
     * For TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE, masking keeps both bits and the comparison
     * matches; TYPE_CLASS_NUMBER with the same flag fails because its class bits differ.
     */
    companion object {
        // Text class with the multi-line flag set.
        private fun Int.isMultilineInputType(): Boolean =
            (this and (InputType.TYPE_MASK_CLASS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) ==
                (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

        private const val EMPTY_STRING: String = ""
    }
}
