/*
 * Builds rows inside a plain ViewGroup from lists of contact, work history, course, language and
 * skill models, without a RecyclerView. Every method first clears the container with
 * removeAllViews, so calling it again with a new list replaces the rows rather than appending to
 * them, and an empty list leaves the container empty. Missing text is replaced by the shared
 * not_filled string, and each click callback receives the exact model bound to its row. The
 * container's own context supplies both the inflater and the strings, so no separate Context is
 * passed in.
 */
package com.melrazo.core.presentation.util

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.databinding.ItemExtendedFormControlBinding
import com.melrazo.core.databinding.ItemSkillBinding
import com.melrazo.core.databinding.ItemStandardFormControlBinding
import com.melrazo.core.databinding.ItemWorkHistoryInfoBinding
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.cv.CourseModel
import com.melrazo.core.domain.models.cv.LanguageLevelModel
import com.melrazo.core.domain.models.cv.WorkHistoryModel
import com.melrazo.core.domain.models.skills.SkillUiModel
import com.melrazo.core.extension.orDash
import com.melrazo.core.extension.print
import com.melrazo.core.presentation.extension.getLayoutInflater
import com.melrazo.core.presentation.extension.layoutInflater
import com.melrazo.core.presentation.extension.setOnSingleClickListener

object ContainerUtils {

    /**
     * Every contact row gets a click listener, because this callback is not nullable, and the star
     * shows only when the contact is marked preferred.
     */
    fun setupContactsContainer(
        container: ViewGroup,
        models: List<ContactModel>,
        onItemClick: (ContactModel) -> Unit
    ) {
        val context = container.context
        val notFilledText = context.getString(R.string.not_filled)
        val layoutInflater = context.layoutInflater
        container.removeAllViews()
        models.forEach { item ->
            val binding = ItemStandardFormControlBinding.inflate(layoutInflater, container, true)
            val control = binding.root
            control.setIcon(item.type.drawableResId)
            control.setTitle(item.type.stringResId)
            // An empty value is shown as the not_filled text, and a non-empty value is shown as it
            // is.
            control.setSubtitle(item.value.takeIf { it.isNotEmpty() } ?: notFilledText)
            control.showStar(item.preferred)
            control.setOnSingleClickListener { onItemClick(item) }
        }
    }

    /**
     * Each model produces one row, followed by an info row when isInfoItemVisible is true, so the
     * container then holds two children per model: three models give six children.
     */
    fun setupWorkHistoryContainer(
        container: ViewGroup,
        models: List<WorkHistoryModel>,
        onItemClick: ((WorkHistoryModel) -> Unit)? = null,
        isInfoItemVisible: Boolean = true
    ) {
        container.removeAllViews()
        val context = container.context
        val layoutInflater = context.layoutInflater
        val workingPeriodFormat = context.getString(R.string.fragment_new_cv_work_history_format)
        val untilNowFormat = context.getString(R.string.fragment_new_cv_work_history_till_now_format)
        val notFilledText = context.getString(R.string.not_filled)
        models.forEach { item ->
            val binding = ItemExtendedFormControlBinding.inflate(layoutInflater, container, false)
            val control = binding.root
            control.setIcon(drawable = R.drawable.ic_case)
            control.setTitle(item.position ?: notFilledText)
            // The first non-null value is used, from company name to trademark name to not_filled.
            control.setFirstSubtitle(item.companyName ?: item.trademarkName ?: notFilledText)
            // A null end date marks a current job, so the till-now format receives one formatted
            // date. Otherwise the period format receives the start date and then the end date,
            // both printed with the month-and-year pattern.
            if (item.dateTo == null) {
                control.setSecondSubtitle(untilNowFormat.format(item.dateFrom.print("LLLL yyyy")))
            } else {
                control.setSecondSubtitle(workingPeriodFormat.format(
                    item.dateFrom.print("LLLL yyyy"),
                    item.dateTo.print("LLLL yyyy")
                ))
            }
            // Without a callback the row gets no listener and the more icon is hidden, so the icon
            // appears only on clickable rows.
            onItemClick?.let { control.setOnSingleClickListener { it(item) } }
            control.showMoreIcon(onItemClick != null)
            container.addView(control)
            if (isInfoItemVisible) {
                val infoBinding = ItemWorkHistoryInfoBinding.inflate(layoutInflater, container, false)
                infoBinding.itemWorkHistoryInfoDemands.text = item.demandsText.orDash()
                infoBinding.itemWorkHistoryInfoAchievements.text = item.achievementsText.orDash()
                container.addView(infoBinding.root)
            }
        }
    }

    fun setupAdditionalEducationContainer(
        container: ViewGroup,
        models: List<CourseModel>,
        onItemClick: ((CourseModel) -> Unit)?
    ) {
        val context = container.context
        val notFilledText = context.getString(R.string.not_filled)
        val layoutInflater = context.layoutInflater
        container.removeAllViews()
        models.forEach { item ->
            val binding = ItemStandardFormControlBinding.inflate(layoutInflater, container, true)
            val control = binding.root
            control.setIcon(R.drawable.ic_course)
            control.setTitle(item.name ?: notFilledText)
            // The year is inserted even when the organization is missing, giving the not_filled
            // text, a dash and then the year.
            control.setSubtitle("${item.organization ?: notFilledText} – ${item.graduateYear}")
            control.showMoreIcon(onItemClick != null)
            onItemClick?.let {
                control.setOnSingleClickListener {
                    onItemClick(item)
                }
            }
        }
    }

    fun setupLanguagesContainer(
        container: ViewGroup,
        models: List<LanguageLevelModel>,
        onItemClick: ((LanguageLevelModel) -> Unit)?
    ) {
        val notFilledText = container.context.getString(R.string.not_filled)
        val layoutInflater = container.context.layoutInflater
        container.removeAllViews()
        models.forEach { item ->
            val binding = ItemStandardFormControlBinding.inflate(layoutInflater, container, true)
            val control = binding.root
            control.setIcon(R.drawable.ic_language)
            control.setTitle(item.languageNameText ?: notFilledText)
            // The level's string resource is shown directly, with no not_filled fallback, unlike
            // the language name.
            control.setSubtitle(item.level.stringResId)
            control.showMoreIcon(onItemClick != null)
            onItemClick?.let { control.setOnSingleClickListener { onItemClick(item) } }
        }
    }

    /**
     * The label and the container are both shown only when the list has items. With an empty list,
     * both are hidden and the label keeps its current text.
     */
    fun setupSkillsContainer(
        label: TextView,
        container: ViewGroup,
        inflater: LayoutInflater = container.context.layoutInflater,
        models: List<SkillUiModel>,
        onItemDeleteButtonClick: ((SkillUiModel) -> Unit)?
    ) {
        label.isVisible = models.isNotEmpty()
        val firstElement = models.firstOrNull()
        // The first skill's group name becomes the label, so the list is expected to hold a single
        // group. A null name keeps the existing label text.
        val labelText = firstElement?.skillGroupName ?: label.text
        label.text = labelText
        container.isVisible = label.isVisible
        container.removeAllViews()
        models.forEach {
            val binding = ItemSkillBinding.inflate(inflater, container, true)
            binding.labelName.text = it.skillName
            // The delete button always gets a listener, but with a null callback tapping it does
            // nothing.
            binding.imageDelete.setOnSingleClickListener { onItemDeleteButtonClick?.invoke(it) }
        }
    }

}
