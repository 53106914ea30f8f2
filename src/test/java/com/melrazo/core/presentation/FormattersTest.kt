/*
 * The texts that CV, vacancy and filter screens show rest on core's formatters: salary amounts and
 * ranges (MoneyFormatter), region lookups and region lines (RegionUtil), and the markdown that feed
 * posts are written in (MarkdownParser).
 */
package com.melrazo.core.presentation

import android.text.Spanned
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.presentation.util.MarkdownParser
import com.melrazo.core.presentation.util.MoneyFormatter
import com.melrazo.core.presentation.util.RegionUtil
import com.melrazo.core.presentation.util.spans.MarkdownUnderlineSpan
import io.noties.markwon.core.spans.BulletListItemSpan
import io.noties.markwon.core.spans.StrongEmphasisSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Robolectric supplies the application whose resources formatSalary and MarkdownParser are given,
 * so these formatters run with Android text and span classes.
 */
@RunWith(RobolectricTestRunner::class)
class FormattersTest {

    /** App starts Koin for every test; the next test's App starts it again. */
    @After
    fun tearDown() = stopKoin()

    /**
     * As a getter, it reads the application of the running test at each use rather than one
     * captured when the instance is built.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun moneyIsGroupedAndZeroMeansNotGiven() {
        // 150000.0 is grouped in threes with a space ("150 000") and put where %s stands in the
        // pattern.
        assertEquals("от 150 000 ₽", MoneyFormatter.formatMoney(150000.0, "от %s ₽"))
        // Without a pattern the bare number comes back, and the fraction of 99.5 is written with a
        // comma.
        assertEquals("99,5", MoneyFormatter.formatMoney(99.5))
        // Zero counts as not given: the result is empty even with a pattern, so no "от 0 ₽" is
        // shown.
        assertEquals("", MoneyFormatter.formatMoney(0.0, "от %s ₽"))

        // Both bounds given and different give the "от … до" form.
        assertEquals("от 10 000 ₽ до 20 000 ₽", MoneyFormatter.formatSalary(context, 10000, 20000))
        // An upper bound of 0 is treated like a missing one, leaving only "от".
        assertEquals("от 10 000 ₽", MoneyFormatter.formatSalary(context, 10000, 0))
        assertEquals("до 20 000 ₽", MoneyFormatter.formatSalary(context, null, 20000))
        // Equal bounds collapse to a single amount with no "от" or "до".
        assertEquals("5 000 ₽", MoneyFormatter.formatSalary(context, 5000, 5000))
        assertEquals("", MoneyFormatter.formatSalary(context, null, null))
    }

    @Test
    fun regionsAreFoundByTheirSubjectCode() {
        val moscow = region("7700000000000", "Москва")
        val district = region("7700000000100", "Тверской")
        val petersburg = region("7800000000000", "Санкт-Петербург")
        val all = listOf(moscow, petersburg)

        // The subject code keeps the sub-region's first two digits and zeroes the rest:
        // "7700000000100" becomes "7700000000000".
        assertEquals("7700000000000", RegionUtil.getRegionCodeBySubRegionCode(district.code))
        // A district code resolves to its subject's entry in the list, not to an entry with the
        // district code.
        assertEquals(moscow, RegionUtil.getRegionByCode(district.code, all))
        // A code whose subject is not in the list gives null.
        assertNull(RegionUtil.getRegionByCode("5000000000000", all))
        // Unknown ids are skipped and the given order is kept.
        assertEquals(listOf(petersburg, moscow), RegionUtil.getRegionsFromRegionsIds(listOf("0", petersburg.code, moscow.code), all))
        // Region and sub-region names are joined with ", "; with neither given, the fallback text
        // is returned.
        assertEquals("Москва, Тверской", RegionUtil.getRegionName(moscow, district, "Все"))
        assertEquals("Все", RegionUtil.getRegionName(null, null, "Все"))
        assertEquals("Все", RegionUtil.getRegionNameFromRegions(emptyList(), "Все"))
    }

    @Test
    fun markdownBecomesStyledText() {
        // The input holds bold, ++underline++ and, after a blank line, a bullet item, so each
        // style is met once.
        val text = MarkdownParser(context).toMarkdown("**bold** and ++under++\n\n- item")

        // The markers are stripped, so the first line is the bare words.
        assertEquals("bold and under", text.toString().lines().first())
        assertSpan(text, StrongEmphasisSpan::class.java, "bold")
        assertSpan(text, MarkdownUnderlineSpan::class.java, "under")
        assertSpan(text, BulletListItemSpan::class.java, "item")
    }

    private fun assertSpan(text: Spanned, type: Class<*>, covered: String) {
        // single() fails when the span type covers no range or several, so each style must be
        // applied exactly once.
        val span = text.getSpans(0, text.length, type).single()
        // trimEnd lets a span that also covers trailing whitespace, such as a line end after the
        // list item, still match its word.
        assertEquals(covered, text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trimEnd())
    }

    private fun region(code: String, name: String) =
        RegionModel(code = code, name = name, shortName = name, level = LevelType.STATE, parentLevel = null, postIndex = null)
}
