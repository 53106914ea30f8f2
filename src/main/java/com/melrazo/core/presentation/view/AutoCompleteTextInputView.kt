/*
 * Builds a form field from a hint label, an auto-complete text input, a help label and an error
 * label, inflated into this LinearLayoutCompat. The init block reads the XML attributes once and
 * routes them through the same public setters callers use later, so label text, the asterisk,
 * input type, filters and the key listener all land on the inner AppCompatAutoCompleteTextView
 * exposed as editText. setup wraps a list of models into spinner items, binds them as the adapter
 * and reports picks through a callback. showError switches between the help and error labels and
 * drives the selected state, and focus changes clear a shown error unless
 * isErrorVisibleWhenFocusLost is true.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.melrazo.core.R
import com.melrazo.core.databinding.ViewAutoCompleteTextInputViewBinding
import com.melrazo.core.domain.models.SpinnerItem
import com.melrazo.core.presentation.adapter.BaseSpinnerAdapter
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.paintAsterisk
import com.melrazo.core.presentation.extension.removeAsterisk
import com.melrazo.core.presentation.extension.setTextOrMakeGone
import com.melrazo.core.presentation.util.input.TextWatcherWrapper

class AutoCompleteTextInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true and initialized before init runs, so the child views and
     * the editText getter are usable inside init.
     */
    private val binding = ViewAutoCompleteTextInputViewBinding.inflate(context.layoutInflater, this, true)

    // State and validation
    private var isShowedError: Boolean = false
    /**
     * When true, the focus listener installed in init leaves a shown error in place.
     */
    var isErrorVisibleWhenFocusLost: Boolean = false
    @JvmName("setErrorVisibleWhenFocusLostValue") fun setErrorVisibleWhenFocusLost(value: Boolean) { isErrorVisibleWhenFocusLost = value }

    // Listener - Callback - Text Watecher
    var onTextChanged: ((text: CharSequence) -> Unit)? = null
        set(value) {
            // The previous wrapper is detached first, so this property keeps at most one watcher
            // on the input; assigning null only detaches.
            textWatcher?.also { textWatcher -> editText.removeTextChangedListener(textWatcher) }
            textWatcher = null

            value?.also { onTextChanged ->
                textWatcher = TextWatcherWrapper(onTextChanged = { text, _, _, _ -> onTextChanged(text ?: "") })
                editText.addTextChangedListener(textWatcher)
            }
            field = value
        }

    @JvmName("setOnTextChangedListener")
    fun setOnTextChanged(listener: ((text: CharSequence) -> Unit)?) {
        onTextChanged = listener
    }

    // Getter - Setter - Content
    var isRequired: Boolean = false
        set(value) {
            field = value
            // Re-running the hint setter with the current label text makes the asterisk follow the
            // new flag, e.g. hint "Name" gains the mark when isRequired turns true.
            hint = binding.labelHint.text
        }
    @JvmName("setRequiredValue") fun setRequired(value: Boolean) { isRequired = value }
    var hint: CharSequence? = null
        get() = binding.labelHint.text
        set(value) {
            field = value
            binding.labelHint.setTextOrMakeGone(value)
            // The existing mark is removed first and repainted only when isRequired is true.
            binding.labelHint.removeAsterisk()
            if (isRequired) {
                binding.labelHint.paintAsterisk()
            }
        }
    @JvmName("setHintValue") fun setHint(value: CharSequence?) { hint = value }

    /**
     * The getter reads the live input text, so the backing field is only written, never returned.
     */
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

    // Internal
    private var textWatcher: TextWatcher? = null

    /**
     * isRequired is applied before hint, so the hint setter already sees the flag when it decides
     * on the asterisk.
     */
    init {
        // Extract XML attrs and setup View
        with(context.obtainStyledAttributes(attrs, R.styleable.AutoCompleteTextInputView, defStyleAttr, 0)) {
            // Required
            isRequired = getBoolean(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_required, isRequired)

            // Hint
            hint = if (hasValue(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_hint))
                getText(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_hint)
            else null
            // Text
            text = if (hasValue(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_text))
                getText(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_text)
            else null
            // Placeholder
            placeholder = if (hasValue(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_placeholder))
                getText(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_placeholder)
            else null
            // Help
            help = if (hasValue(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_help))
                getText(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_help)
            else null
            // Enable
            isEnabled = getBoolean(R.styleable.AutoCompleteTextInputView_android_enabled, true) // default true
            // autoFillHints
            val hints = if (hasValue(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_autofillHints))
                getString(R.styleable.AutoCompleteTextInputView_auto_complete_text_input_view_autofillHints)
            else null
            // Passes the single, possibly null, hint as the vararg; below API 26 the call does
            // nothing.
            setupAutofillHints(hints)
            // imeOptions
            if (hasValue(R.styleable.AutoCompleteTextInputView_android_imeOptions)) {
                setImeOptions(imeOptions = getInt(R.styleable.AutoCompleteTextInputView_android_imeOptions, 0))
            }
            // inputType
            if (hasValue(R.styleable.AutoCompleteTextInputView_android_inputType)) {
                setInputType(inputType = getInt(R.styleable.AutoCompleteTextInputView_android_inputType, 0))
            }
            // digits
            if (hasValue(R.styleable.AutoCompleteTextInputView_android_digits)) {
                setDigits(digits = getString(R.styleable.AutoCompleteTextInputView_android_digits) ?: "")
            }
            // maxLength
            if (hasValue(R.styleable.AutoCompleteTextInputView_android_maxLength)) {
                setMaxLength(length = getInt(R.styleable.AutoCompleteTextInputView_android_maxLength, 0))
            }
            // minLines
            if (hasValue(R.styleable.AutoCompleteTextInputView_android_minLines)) {
                setMinLines(lines = getInt(R.styleable.AutoCompleteTextInputView_android_minLines, 0))
            }
            // Every attribute read happens above this line, because the TypedArray must not be
            // used once recycled.
            recycle()
        }

        editText.apply {
            // Gives the inner input an id generated at runtime, so several instances in one layout
            // do not share one.
            id = View.generateViewId()

            // The focus state is ignored; both gaining and losing focus hide the error.
            setOnFocusChangeListener { _, _ ->
                // Hide the error on focus change unless it must stay visible
                if (!isErrorVisibleWhenFocusLost) {
                    showError(false)
                }
            }
        }

        // Editor mode layout preview
        if (isInEditMode && placeholder.isNullOrEmpty()) {
            // Runs only in the layout editor preview, where an empty field would otherwise be
            // invisible.
            placeholder = "Placeholder"
        }
    }

    /**
     * The framework does not pass enabled state to children, so each child is set here; init also
     * reaches this through isEnabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.labelHint.isEnabled = enabled
        binding.inputText.isEnabled = enabled
        binding.labelHelp.isEnabled = enabled
    }

    /**
     * Only the input receives the selected state, which showError drives through isSelected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.inputText.isSelected = selected
    }

    /**
     * Replacing the inner listener drops the error-hiding listener set in init.
     */
    override fun setOnFocusChangeListener(listener: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(listener)

        binding.inputText.setOnFocusChangeListener(listener)
    }

    // Setup - Initialize
    fun <T> setup(items: List<T> = emptyList(), selectedItem: T? = null,
                  defaultItemText: String? = null, getItemText: (item: T?) -> String? = { (it?.toString() ?: defaultItemText) },
                  onItemSelected: ((item: T?) -> Unit)? = null) {
        // Default item first (if any), then the given items
        val allItems = mutableListOf<SpinnerItem<T?>>().apply {
            // A model-less item goes first only when defaultItemText is non-null, e.g. items [A,
            // B] with "Choose" give [null, A, B].
            listOfNotNull(defaultItemText?.run { SpinnerItemImpl<T>(model = null) })
                .also { addAll(it) }
            items.map { SpinnerItemImpl(it) }
                .also { addAll(it) }
        }
        // Adapter
        editText.setAdapter(
            BaseSpinnerAdapter(context = editText.context,
                items = allItems,
                itemToStringAction = { getItemText(it?.model) ?: defaultItemText }))

        if (allItems.isNotEmpty()) {
            // Matching is by model equality, so a null selectedItem picks the default item at
            // index 0 when one exists.
            allItems.firstOrNull { it.model == selectedItem }?.also {
                editText.setText(getItemText(it.model) ?: defaultItemText, false)
            }
        }

        // Replaces any listener from setOnItemClick; the adapter item is cast softly, so a
        // different item type yields a null model.
        editText.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as? SpinnerItemImpl<T>
            onItemSelected?.invoke(item?.model)
        }
    }

    fun <T> setOnItemClick(onItemClick: ((item: T) -> Unit)?) {
        // Replaces the listener from setup and passes the adapter item itself, which after setup
        // is a SpinnerItemImpl rather than its model.
        editText.setOnItemClickListener { parent, _, position, _ ->
            onItemClick?.invoke(parent.getItemAtPosition(position) as T)
        }
    }

    // imeOptions
    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    // Input type
    fun setInputType(inputType: Int) {
        // Multiline text starts at the top
        if (inputType.isMultilineInputType) {
            // Gravity is only ever switched to TOP here, never reset for a later single-line type.
            editText.setGravity(Gravity.TOP)
        }

        editText.inputType = inputType
    }

    // Digits (DigitsKeyListener support android:digits attribute)
    fun setDigits(digits: String = "0123456789") {
        // Replaces the key listener, so only the listed characters can be typed.
        editText.keyListener = DigitsKeyListener.getInstance(digits)
    }

    // Max length
    fun setMaxLength(length: Int) {
        editText.apply {
            // Replace old LengthFilter
            filters = filters
                .filter { it !is InputFilter.LengthFilter }
                .toMutableList()
                .apply { add(InputFilter.LengthFilter(length)) }
                .toTypedArray()
        }
    }

    fun setMinLines(lines: Int) {
        editText.minLines = lines
    }

    fun setupAutofillHints(vararg autofillHints: String?) {
        // setAutofillHints exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            editText.setAutofillHints(*autofillHints)
        }
    }
    // Apply styles
    fun paintAsterisk() {
        binding.labelHint.paintAsterisk()
    }

    // UI
    fun showError(show: Boolean) {
        // Nothing to hide when no error is shown
        if (!isShowedError && !show) {
            // Avoids clearing the selected state and relaying out the labels on every focus change
            // when no error is up.
            return
        }

        // Goes through the overridden setSelected, so the input shows its selected state while an
        // error is visible.
        isSelected = show

        // Help shows only when no error is shown and it has text; with help "Optional" and show
        // false, help becomes visible and the error label gone.
        binding.labelHelp.visibility = if (!show && !binding.labelHelp.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.labelError.visibility = if (show) View.VISIBLE else View.GONE

        isShowedError = show
    }

    fun showError(message: CharSequence?) {
        // A null or empty message hides the error through the boolean overload.
        binding.labelError.setTextOrMakeGone(text = message)
        showError(!message.isNullOrEmpty())
    }

    /**
     * The default is evaluated at call time, placing the cursor after the current text.
     */
    fun setSelectionIfFocused(index: Int = text?.length ?: 0) {
        if (editText.isFocused) {
            editText.setSelection(index)
        }
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
    }

    /**
     * A getter without a backing field, so it is valid during init even though it is declared
     * below it.
     */
    val editText: AppCompatAutoCompleteTextView
        get() = binding.inputText

    // Custom
    private data class SpinnerItemImpl<T>(override val model: T? = null) : SpinnerItem<T?>

    companion object {

        /**
         * Both the class bits and the multi-line flag are compared, so TYPE_CLASS_TEXT with
         * TYPE_TEXT_FLAG_MULTI_LINE passes while TYPE_CLASS_NUMBER with the same flag does not.
         */
        private val Int.isMultilineInputType: Boolean
            get() {
                return (this and (InputType.TYPE_MASK_CLASS or InputType.TYPE_TEXT_FLAG_MULTI_LINE)) ==
                        (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            }
    }
}
