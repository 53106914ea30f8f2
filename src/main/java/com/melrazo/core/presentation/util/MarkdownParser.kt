/*
 * Turns markdown into styled text with Markwon: bold, italic, bullet and ordered lists come from
 * Markwon's core, and "++text++" becomes a MarkdownUnderlineSpan through a small plugin that adds
 * a '+' delimiter to the parser. One instance is shared, as Markwon is safe to reuse.
 */
package com.melrazo.core.presentation.util

import android.content.Context
import android.text.Spanned
import com.melrazo.core.presentation.util.spans.MarkdownUnderlineSpan
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.CustomNode
import org.commonmark.node.Delimited
import org.commonmark.node.Text
import org.commonmark.parser.Parser
import org.commonmark.parser.delimiter.DelimiterProcessor
import org.commonmark.parser.delimiter.DelimiterRun

class MarkdownParser(context: Context) {

    private val markwon = Markwon.builder(context)
        .usePlugin(UnderlinePlugin())
        .build()

    fun toMarkdown(markdown: String): Spanned = markwon.toMarkdown(markdown)

    private class Underline : CustomNode(), Delimited {
        override fun getOpeningDelimiter() = DELIMITER
        override fun getClosingDelimiter() = DELIMITER
    }

    /**
     * Pairs runs of at least two '+' and moves what lies between them under an Underline node.
     */
    private class UnderlineDelimiterProcessor : DelimiterProcessor {
        override fun getOpeningCharacter() = '+'
        override fun getClosingCharacter() = '+'
        override fun getMinLength() = DELIMITER.length

        override fun getDelimiterUse(opener: DelimiterRun, closer: DelimiterRun): Int =
            if (opener.length() >= DELIMITER.length && closer.length() >= DELIMITER.length) DELIMITER.length else 0

        override fun process(opener: Text, closer: Text, delimiterUse: Int) {
            val underline = Underline()
            var node = opener.next
            while (node != null && node !== closer) {
                val next = node.next
                underline.appendChild(node)
                node = next
            }
            opener.insertAfter(underline)
        }
    }

    private class UnderlinePlugin : AbstractMarkwonPlugin() {
        override fun configureParser(builder: Parser.Builder) {
            builder.customDelimiterProcessor(UnderlineDelimiterProcessor())
        }

        override fun configureVisitor(builder: MarkwonVisitor.Builder) {
            builder.on(Underline::class.java) { visitor, node ->
                val start = visitor.length()
                visitor.visitChildren(node)
                visitor.setSpans(start, MarkdownUnderlineSpan())
            }
        }
    }

    private companion object {
        const val DELIMITER = "++"
    }
}
