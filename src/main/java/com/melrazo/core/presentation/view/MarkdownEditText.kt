/*
 * Keeps an editable field of Markwon spans (bold, italic, underline, bullet and ordered list
 * items) and converts between those spans and markdown text. The markdownText setter runs incoming
 * markdown through MarkdownParser into spans, and the getter walks a copy of the spans in priority
 * order and replaces each covered range with its markdown syntax. markText and unmarkText add or
 * remove formatting on the selection, the word at the caret or the current lines. Every selection
 * change, edit and unmark reports the span types under the affected range to the single
 * MarkdownListener.
 */
package com.melrazo.core.presentation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.melrazo.core.presentation.extension.getEndLine
import com.melrazo.core.presentation.extension.getSelectionOrWordEnd
import com.melrazo.core.presentation.extension.getSelectionOrWordStart
import com.melrazo.core.presentation.extension.getStartedLine
import com.melrazo.core.presentation.util.MarkdownParser
import com.melrazo.core.presentation.util.spans.MarkdownUnderlineSpan
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.EmphasisSpan
import io.noties.markwon.core.spans.OrderedListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan

/**
 * Кастомный поле ввода с распознаванием markdown-форматирования
 *
 * @see MarkdownEditText.getMarkdownText Транслирует spans в текст с markdown
 * @see MarkdownEditText.setMarkdownText Транслирует текст с markdown в spans
 */
class MarkdownEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Перечисление распознаваемых markdown типов
     *
     * Описывает формат текста и приоритет результирующей markdown конструкции
     *
     * @param format Формат, в котором будет составлена markdown конструкция
     * @param priority Приоритет markdown конструкции в результирующем тексте
     */
    enum class MarkdownType(private val format: String, val priority: Int) {
        /**
         * Жирный текст
         *
         * inputSpan: StrongEmphasisSpan
         * outputMarkdown: "**text**"
         */
        BOLD(format = "**%s**", priority = 3),

        /**
         * Курсивный текст
         *
         * inputSpan: EmphasisSpan
         * outputMarkdown: "_text_"
         */
        ITALIC(format = "_%s_", priority = 1),

        /**
         * Подчёркнутый текст
         *
         * inputSpan: MarkdownUnderlineSpan
         * outputMarkdown: "++text++"
         */
        UNDERLINED(format = "++%s++", priority = 2),

        /**
         * Маркированный список
         */
        BULLET_LIST(format = "- %s", priority = 4),

        /**
         * Нумерованный список
         */
        ORDERED_LIST(format = "%d. %s", priority = 4);

        /**
         * Wraps plain text in this type's syntax line by line, because the format strings cannot
         * span line breaks; the result is later parsed back into spans or spliced into the
         * markdown output.
         */
        fun toMarkdownText(originalText: CharSequence): String = when (this) {
            // Inline styles keep the line count: for BOLD, "a\n\nb" becomes "**a**\n\n**b**", with
            // the empty middle line left unwrapped.
            BOLD, ITALIC, UNDERLINED -> originalText.lines().joinToString(separator = "\n") { line ->
                // empty lines are kept as is
                if (line.isEmpty()) {
                    line
                } else {
                    // Each line is trimmed before wrapping and the surrounding spaces are put back
                    // outside the markers, so " hi " under ITALIC gives " _hi_ ".
                    val trimmed = line.trim()
                    val leading = line.takeWhile { char -> char.isWhitespace() }
                    leading + String.format(format, trimmed) +
                        line.substring(leading.length + trimmed.length)
                }
            }

            // List formats drop empty lines entirely: "one\n\ntwo" as BULLET_LIST gives "- one\n-
            // two".
            BULLET_LIST -> originalText.lines().filter { line -> line.isNotEmpty() }
                .joinToString(separator = "\n") { text ->
                    String.format(format, text)
                }

            // Numbering restarts at 1 on every call and counts only non-empty lines: "a\n\nb"
            // gives "1. a\n2. b".
            ORDERED_LIST -> originalText.lines().filter { line -> line.isNotEmpty() }
                .mapIndexed { index, text ->
                    String.format(format, index + 1, text)
                }.joinToString(separator = "\n")
        }
    }

    /**
     * Интерфейс, предоставляющий информацию о текущем типе
     * выделенного текста в поле ввода
     */
    fun interface MarkdownListener {
        /**
         * Вызывается при изменении выделения
         *
         * @param markdownTypes Типы markdown в текущем выделении
         */
        fun onSelectedMarkdownText(markdownTypes: List<MarkdownType>)
    }

    /**
     * The same parser turns markdown into displayable text both in the markdownText setter and
     * when one range is reformatted in setMarkdownText.
     */
    private val markdownParser = MarkdownParser(context)

    /**
     * Holds at most one listener; setting a new one replaces the old, and null stops all
     * notifications.
     */
    private var markdownListener: MarkdownListener? = null

    fun setMarkdownListener(listener: MarkdownListener?) {
        markdownListener = listener
    }

    /**
     * Значение в виде markdown текста
     */
    var markdownText: String
        get() {
            // Works on a copy of the editable text so that inserting markdown syntax never changes
            // what the user sees; the copy shares the span objects, so their positions can be
            // looked up in it.
            var text = SpannableStringBuilder(this.editableText)
            // Get the spans in the text
            val spans = this.editableText.getSpans(0, this.editableText.length, Any::class.java)
                .toList()
                .mapNotNull { span -> getMarkdownType(span)?.let { type -> span to type } }
                .sortedWith(
                    compareBy<Pair<Any, MarkdownType>> { (span, _) ->
                        this.editableText.getSpanEnd(span) - this.editableText.getSpanStart(span)
                    }.thenBy { (_, type) -> type.priority }
                )

            // Shorter spans are handled first, so inner spans get their markers before the spans
            // that contain them; spans of equal length are handled in ascending priority: italic
            // (1), then underline (2), then bold (3), then list items (4).
            for ((span, markdownType) in spans) {
                // replace the span with the corresponding markdown syntax
                val spanStart = text.getSpanStart(span)
                val spanEnd = text.getSpanEnd(span)
                // Start and end are read from the copy on every pass because each replacement adds
                // syntax characters and shifts the offsets of spans that come later.
                text = text.replace(
                    spanStart,
                    spanEnd,
                    markdownType.toMarkdownText(text.subSequence(spanStart, spanEnd).toString())
                )
            }

            return text.toString()
        }
        set(value) {
            // Replaces the whole content, so any current spans and selection are discarded in
            // favour of what the parser produces.
            this.setText(markdownParser.toMarkdown(value))
        }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Runs after the superclass has updated the selection, so the listener always sees the new
        // range.
        this.sendStateInMarkdownListener(selStart, selEnd)
    }

    /**
     * Установить markdown форматирование на выделенный текст
     *
     * @param type Тип markdown форматирования
     */
    fun markText(type: MarkdownType) {
        // Inline styles act on the selection or the word at the caret; list types act on whole
        // lines.
        when (type) {
            MarkdownType.BOLD, MarkdownType.ITALIC, MarkdownType.UNDERLINED -> markSimpleText(type)

            MarkdownType.BULLET_LIST, MarkdownType.ORDERED_LIST -> markListText(type)
        }
    }

    /**
     * Removes only the first span of the requested type found in the selection or word; any
     * further spans of that type stay.
     */
    fun unmarkText(type: MarkdownType) {
        val startWord = getSelectionOrWordStart()
        val endWord = getSelectionOrWordEnd()
        val markdownSpan = when (type) {
            MarkdownType.BOLD -> editableText.getSpans(
                startWord,
                endWord,
                StrongEmphasisSpan::class.java
            ).firstOrNull()

            MarkdownType.ITALIC -> editableText.getSpans(
                startWord,
                endWord,
                EmphasisSpan::class.java
            ).firstOrNull()

            MarkdownType.UNDERLINED -> editableText.getSpans(
                startWord,
                endWord,
                MarkdownUnderlineSpan::class.java
            ).firstOrNull()

            MarkdownType.BULLET_LIST -> editableText.getSpans(
                startWord,
                endWord,
                BulletListItemSpan::class.java
            ).firstOrNull()

            MarkdownType.ORDERED_LIST -> editableText.getSpans(
                startWord,
                endWord,
                OrderedListItemSpan::class.java
            ).firstOrNull()
        }
        editableText.removeSpan(markdownSpan)
        // Reports the state for the same range that was searched, so the listener learns right
        // away whether other formatting is still present.
        this.sendStateInMarkdownListener(startWord, endWord)
    }

    /**
     * Установить markdown форматирование списка на линию
     *
     * @param type Тип markdown форматирования: MarkdownType.BULLET_LIST или MarkdownType.ORDERED_LIST
     */
    private fun markListText(type: MarkdownType) {
        // The bounds come from the line helpers rather than the selection, so a list always covers
        // whole lines.
        val start = getStartedLine()
        val end = getEndLine()

        // Nothing happens unless start is non-negative and strictly less than end, so an empty
        // range or a negative start leaves the text alone.
        if (start in 0..<end) {
            this.setMarkdownText(
                start = start,
                end = end,
                markdown = type.toMarkdownText(this.editableText.subSequence(start, end))
            )
        }
    }

    /**
     * Установить markdown форматирование текста на выделение
     *
     * @param type Тип markdown форматирования: MarkdownType.BOLD, MarkdownType.ITALIC, MarkdownType.UNDERLINED
     */
    private fun markSimpleText(type: MarkdownType) {
        val start = getSelectionOrWordStart()
        val end = getSelectionOrWordEnd()

        // Same guard as for lists: a caret with no word around it gives an empty range and nothing
        // is marked.
        if (start in 0..<end) {
            this.setMarkdownText(
                start = start,
                end = end,
                markdown = type.toMarkdownText(this.editableText.subSequence(start, end))
            )
        }
    }

    /**
     * Заменяет часть текста в редакторе на текст с markdown форматированием
     *
     * @param start    Начальный индекс заменяемой части текста
     * @param end      Конечный индекс заменяемой части текста
     * @param markdown Текст с markdown форматированием
     */
    private fun setMarkdownText(start: Int, end: Int, markdown: String) {
        // The replaced range is re-parsed, so the markdown built by toMarkdownText becomes real
        // spans rather than literal asterisks or dashes.
        this.editableText.replace(start, end, markdownParser.toMarkdown(markdown))
        // Notifies with the original start and end, not with the length of the inserted text.
        this.sendStateInMarkdownListener(start, end)
    }

    /**
     * Отправляет интерфейсу markdownListener информацию о текущем типе выделения в тексте
     *
     * @param start Начальный индекс выделения
     * @param end   Конечный индекс выделения
     */
    private fun sendStateInMarkdownListener(start: Int, end: Int) {
        // With no listener this does nothing; otherwise it always sends a list, which is empty
        // when no span is found, and in the fixed order BOLD, ITALIC, UNDERLINED, BULLET_LIST,
        // ORDERED_LIST.
        markdownListener?.let { listener ->
            val markdownTypes: MutableList<MarkdownType> = ArrayList()

            if (isBoldText(start, end)) {
                markdownTypes.add(MarkdownType.BOLD)
            }

            if (isItalicText(start, end)) {
                markdownTypes.add(MarkdownType.ITALIC)
            }

            if (isUnderlinedText(start, end)) {
                markdownTypes.add(MarkdownType.UNDERLINED)
            }

            if (isBulletListText(start, end)) {
                markdownTypes.add(MarkdownType.BULLET_LIST)
            }

            if (isOrderedListText(start, end)) {
                markdownTypes.add(MarkdownType.ORDERED_LIST)
            }

            listener.onSelectedMarkdownText(markdownTypes)
        }
    }

    /**
     * Any span of the type that overlaps the range counts, even one that covers only part of the
     * selection.
     */
    private fun isBoldText(startIndex: Int, endIndex: Int): Boolean {
        val spans = editableText.getSpans(startIndex, endIndex, StrongEmphasisSpan::class.java)
        return spans.isNotEmpty()
    }

    private fun isItalicText(startIndex: Int, endIndex: Int): Boolean {
        val spans = editableText.getSpans(startIndex, endIndex, EmphasisSpan::class.java)
        return spans.isNotEmpty()
    }

    private fun isUnderlinedText(startIndex: Int, endIndex: Int): Boolean {
        val spans = editableText.getSpans(startIndex, endIndex, MarkdownUnderlineSpan::class.java)
        return spans.isNotEmpty()
    }

    private fun isBulletListText(startIndex: Int, endIndex: Int): Boolean {
        val spans = editableText.getSpans(startIndex, endIndex, BulletListItemSpan::class.java)
        return spans.isNotEmpty()
    }

    private fun isOrderedListText(startIndex: Int, endIndex: Int): Boolean {
        val spans = editableText.getSpans(startIndex, endIndex, OrderedListItemSpan::class.java)
        return spans.isNotEmpty()
    }

    /**
     * Spans of any other class map to null, which is how the markdownText getter skips everything
     * that is not markdown formatting.
     */
    private fun getMarkdownType(span: Any): MarkdownType? = when (span) {
        is StrongEmphasisSpan -> MarkdownType.BOLD
        is EmphasisSpan -> MarkdownType.ITALIC
        is MarkdownUnderlineSpan -> MarkdownType.UNDERLINED
        is BulletListItemSpan -> MarkdownType.BULLET_LIST
        is OrderedListItemSpan -> MarkdownType.ORDERED_LIST
        else -> null
    }
}
