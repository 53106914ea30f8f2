/*
 * Builds one styled notification text for a salary model: a paragraph with the salary value in
 * semi-bold, a fixed second paragraph, then an optional bullet list of skills.
 */
package com.melrazo.candidate.cvs.extension

import android.text.SpannableStringBuilder
import com.melrazo.core.R
import com.melrazo.core.domain.models.professions.SalaryModel
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.extension.orEmpty
import com.melrazo.core.extension.toBulletList
import com.melrazo.core.extension.withParagraphSpacingSpan
import com.melrazo.core.extension.withTypefaceSpan

internal fun SalaryModel.getNotificationText(resources: ResourcesRepo): CharSequence {
    // The same pixel size is the bottom spacing after both of the first two paragraphs, which
    // keeps them apart from what follows.
    val padding: Int = resources.getDimensionPixelSize(R.dimen.padding_8dp)

    val salaryText: String = this.salaryText

    // The salary value inside the first part is rendered in the semi-bold font
    val firstPart: CharSequence = resources.getString(com.melrazo.candidate.cvs.R.string.fragment_resume_create_salary_by_skills_text_part_one, salaryText)
        .withTypefaceSpan(salaryText, resources.getFont(R.font.montserrat_semi_bold))
        .withParagraphSpacingSpan(spacingInPx = padding)

    val secondPart: CharSequence = resources.getString(com.melrazo.candidate.cvs.R.string.fragment_resume_create_salary_by_skills_text_part_two)
        .withParagraphSpacingSpan(spacingInPx = padding)

    // If skillsText is null, thirdPart is null and the final append passes it through orEmpty
    // instead.
    val thirdPart: CharSequence? = this.skillsText
        ?.toBulletList(resources, colorResId = R.color.colorBlack, gapWidthResId = R.dimen.padding_2dp)

    // The append order fixes the paragraph order, and the spans on each part carry over into the
    // builder.
    return SpannableStringBuilder()
        .append(firstPart)
        .append(secondPart)
        .append(thirdPart.orEmpty())
}
