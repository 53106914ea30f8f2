/*
 * Shows the suitable-job details of an appeal as three titled sections of read-only values, and
 * pairs each value with an editable comment. Comments are not held here: each block reads its
 * comment from a caller-supplied Flow and reports edits through a callback, so whatever state
 * stands behind those lambdas is the single source of truth. Fixed fields are keyed by an
 * AppealCommentsSection constant and citizen categories by their id. The first overload unpacks a
 * SuitableJobDTO into the second, which lays everything out in one Column.
 */
package com.melrazo.services.presentation.view.appeal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.compose.design.theme.textStyle14sp600w
import com.melrazo.core.domain.models.services.appeal.CitizenDistinctCategoryIp
import com.melrazo.core.domain.models.services.appeal.SuitableJobDTO
import com.melrazo.services.domain.models.appeal.AppealCommentsSection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Convenience entry point for callers holding a SuitableJobDTO; it only forwards to the
 * field-by-field overload below, so all layout changes belong there.
 */
@Composable
fun AppealSuitableJobsView(
    modifier: Modifier,
    suitableJob: SuitableJobDTO,
    getComment: (AppealCommentsSection) -> Flow<String?>,
    onCommentChanged: (AppealCommentsSection, String?) -> Unit,
    getCategoryComment: (String) -> Flow<String?>,
    onCategoryCommentChanged: (String, String?) -> Unit,
) {
    // Passes each DTO property straight through, with no defaults or transformation. The DTO's
    // singular citizenDistinctCategoryIp feeds the plural citizenDistinctCategoryIps parameter,
    // and a null list stays null.
    AppealSuitableJobsView(
        modifier = modifier,
        educationSuitableText = suitableJob.educationSuitableText,
        scheduleKindSuitableText = suitableJob.scheduleKindSuitableText,
        workplaceLocationSuitableText = suitableJob.workplaceLocationSuitableText,
        salaryAmountSuitable = suitableJob.salaryAmountSuitable,
        educationDetailsDesiredText = suitableJob.educationDetailsDesiredText,
        addEducationDetailsDesiredText = suitableJob.addEducationDetailsDesiredText,
        workExperienceDesiredText = suitableJob.workExperienceDesiredText,
        scheduleTypeDesiredText = suitableJob.scheduleTypeDesiredText,
        scheduleKindDesiredText = suitableJob.scheduleKindDesiredText,
        workplaceLocationDesiredText = suitableJob.workplaceLocationDesiredText,
        salaryAmountDesired = suitableJob.salaryAmountDesired,
        professionalSphereName = suitableJob.professionalSphereName,
        citizenDistinctCategoryIps = suitableJob.citizenDistinctCategoryIp,
        getComment = getComment,
        onCommentChanged = onCommentChanged,
        getCategoryComment = getCategoryComment,
        onCategoryCommentChanged = onCategoryCommentChanged
    )
}

/**
 * Lays out the three sections in a fixed order. Every text value is nullable and goes unchanged to
 * AppealTextBlockWithComment, while the four lambdas are shared by all blocks. The caller decides
 * scrolling through modifier, as the preview does with verticalScroll.
 */
@Composable
fun AppealSuitableJobsView(
    modifier: Modifier,
    educationSuitableText: String?,
    scheduleKindSuitableText: String?,
    workplaceLocationSuitableText: String?,
    salaryAmountSuitable: String?,
    educationDetailsDesiredText: String?,
    addEducationDetailsDesiredText: String?,
    workExperienceDesiredText: String?,
    scheduleTypeDesiredText: String?,
    scheduleKindDesiredText: String?,
    workplaceLocationDesiredText: String?,
    salaryAmountDesired: String?,
    professionalSphereName: String?,
    citizenDistinctCategoryIps: List<CitizenDistinctCategoryIp>?,
    getComment: (AppealCommentsSection) -> Flow<String?>,
    onCommentChanged: (AppealCommentsSection, String?) -> Unit,
    getCategoryComment: (String) -> Flow<String?>,
    onCategoryCommentChanged: (String, String?) -> Unit
) {
    // A plain Column composes every block at once, so each comment Flow below is collected for as
    // long as this view stays in composition.
    Column(
        modifier = modifier
    ) {
        // Section heading; its 8dp bottom padding plus the 8dp spacers keep headings visually tied
        // to the blocks beneath them.
        Text(
            text = "Сведения о подходящей работе",
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
            style = titleStyle,
        )

        // Each fixed block follows the same pattern: it fetches the Flow for its section, collects
        // it with a null initial value, and writes edits back under the same constant. The read
        // key and the write key must match. If SalaryAmountSuitable were read but another constant
        // written, the block would show one comment and save to another.
        val comment1 = getComment(AppealCommentsSection.EducationSuitableText).collectAsState(
            initial = null
        ).value
        // The value and the comment go in separately; only the comment is editable, and each
        // change goes straight to onCommentChanged without local buffering.
        AppealTextBlockWithComment(
            title = "Образование:",
            textValue = educationSuitableText,
            comment = comment1,
            onValueChanged = { onCommentChanged(AppealCommentsSection.EducationSuitableText, it) }
        )
        // Blocks within a section are separated by 8dp; the last block of a section gets a larger
        // gap instead.
        Spacer(modifier = Modifier.size(8.dp))

        val comment2 = getComment(AppealCommentsSection.ScheduleKindSuitableText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "График работы:",
            textValue = scheduleKindSuitableText,
            comment = comment2,
            onValueChanged = { onCommentChanged(AppealCommentsSection.ScheduleKindSuitableText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment3 = getComment(AppealCommentsSection.WorkplaceLocationSuitableText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Местонахождение работы:",
            textValue = workplaceLocationSuitableText,
            comment = comment3,
            onValueChanged = { onCommentChanged(AppealCommentsSection.WorkplaceLocationSuitableText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment4 = getComment(AppealCommentsSection.SalaryAmountSuitable).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Размер заработной платы:",
            textValue = salaryAmountSuitable,
            comment = comment4,
            onValueChanged = { onCommentChanged(AppealCommentsSection.SalaryAmountSuitable, it) }
        )

        // A 16dp gap before the second heading, which adds its own 8dp bottom padding, gives 24dp
        // between the last suitable-job block and the next section's first block.
        Spacer(modifier = Modifier.size(16.dp))

        // Second section: the desired-job fields, each with its own AppealCommentsSection
        // constant, separate from those of the first section even where the titles repeat.
        Text(
            text = "Сведения о работе, которая может быть предложена гражданину с его согласия",
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
            style = titleStyle,
        )

        // EducationDetailsDesiredText is a different key from EducationSuitableText, so the two
        // education blocks keep separate comments.
        val comment5 = getComment(AppealCommentsSection.EducationDetailsDesiredText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Образование:",
            textValue = educationDetailsDesiredText,
            comment = comment5,
            onValueChanged = { onCommentChanged(AppealCommentsSection.EducationDetailsDesiredText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment6 = getComment(AppealCommentsSection.AddEducationDetailsDesiredText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Дополнительное образование:",
            textValue = addEducationDetailsDesiredText,
            comment = comment6,
            onValueChanged = { onCommentChanged(AppealCommentsSection.AddEducationDetailsDesiredText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment7 = getComment(AppealCommentsSection.WorkExperienceDesiredText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Опыт работы:",
            textValue = workExperienceDesiredText,
            comment = comment7,
            onValueChanged = { onCommentChanged(AppealCommentsSection.WorkExperienceDesiredText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment8 = getComment(AppealCommentsSection.ScheduleTypeDesiredText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Тип занятости:",
            textValue = scheduleTypeDesiredText,
            comment = comment8,
            onValueChanged = { onCommentChanged(AppealCommentsSection.ScheduleTypeDesiredText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment9 = getComment(AppealCommentsSection.ScheduleKindDesiredText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "График работы:",
            textValue = scheduleKindDesiredText,
            comment = comment9,
            onValueChanged = { onCommentChanged(AppealCommentsSection.ScheduleKindDesiredText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment10 = getComment(AppealCommentsSection.WorkplaceLocationDesiredText).collectAsState(
            initial = null
        ).value
        AppealTextBlockWithComment(
            title = "Местонахождение работы:",
            textValue = workplaceLocationDesiredText,
            comment = comment10,
            onValueChanged = { onCommentChanged(AppealCommentsSection.WorkplaceLocationDesiredText, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        // Same read-and-write pairing, written on one line; SalaryAmountDesired is separate from
        // SalaryAmountSuitable.
        val comment11 = getComment(AppealCommentsSection.SalaryAmountDesired).collectAsState(initial = null).value
        AppealTextBlockWithComment(
            title = "Размер заработной платы:",
            textValue = salaryAmountDesired,
            comment = comment11,
            onValueChanged = { onCommentChanged(AppealCommentsSection.SalaryAmountDesired, it) }
        )
        Spacer(modifier = Modifier.size(8.dp))

        val comment12 = getComment(AppealCommentsSection.ProfessionalSphereName).collectAsState(initial = null).value
        AppealTextBlockWithComment(
            title = "Сфера деятельности:",
            textValue = professionalSphereName,
            comment = comment12,
            onValueChanged = { onCommentChanged(AppealCommentsSection.ProfessionalSphereName, it) }
        )

        // This gap is 12dp, unlike the 16dp gap between the first two sections.
        Spacer(modifier = Modifier.size(12.dp))

        // This heading is always shown, even when the category list is null or empty; in that case
        // it appears with no blocks beneath it.
        Text(
            text = "Обстоятельства жизненной ситуации гражданина",
            modifier = Modifier.fillMaxWidth().padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 8.dp),
            style = titleStyle,
        )

        // A null list skips the loop entirely. An empty list also renders nothing, and the
        // preceding content is unchanged.
        citizenDistinctCategoryIps?.let {
            // One block per category, in list order. Its comment is keyed by the category id, not
            // by an AppealCommentsSection, and it goes through the separate
            // getCategoryComment/onCategoryCommentChanged pair. Two entries with the same id would
            // therefore show and edit the same comment.
            it.forEach { itemIp ->
                val comment = getCategoryComment(itemIp.id).collectAsState(
                    initial = null
                ).value
                // Here the spacer comes before each block, not after it. The first category sits
                // 16dp below the heading (8dp padding plus 8dp spacer), and nothing trails the
                // last one.
                Spacer(modifier = Modifier.size(8.dp))
                // Every category block uses the same title, and only the category name and comment
                // differ.
                AppealTextBlockWithComment(
                    title = "Категория с ограничениями по поиску работы:",
                    textValue = itemIp.citizenDistinctCategoryName,
                    comment = comment,
                    onValueChanged = { onCategoryCommentChanged(itemIp.id, it) }
                )
            }
        }
    }
}

/**
 * The shared heading style is the 14sp/600 theme style with its colour forced to black. It is
 * built once at file level, so all three headings stay identical.
 */
private val titleStyle: TextStyle = textStyle14sp600w.copy(
    color = RTColors.black
)

/**
 * Preview with sample values for every field and a single category entry.
 */
@Preview(showBackground = true)
@Composable
private fun AppealSuitableJobsViewPreview() {
    // One MutableStateFlow backs every comment. All four lambdas return or update this same flow
    // whatever the section or id, so typing into any comment in the preview shows that text in all
    // thirteen blocks. remember keeps the flow across recompositions; without it, each
    // recomposition would create a new flow and lose the text.
    val comment = remember { MutableStateFlow<String?>(null) }
    // RTThemePreview supplies a modifier to its content, and the view extends it with
    // verticalScroll so the whole tall Column can be inspected.
    RTThemePreview(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) { modifier ->
        AppealSuitableJobsView(
            modifier = modifier.verticalScroll(rememberScrollState()),
            educationSuitableText = "Высшее - специалитет/магистратура Специальность: Прикладная геодезия",
            scheduleKindSuitableText = "Полный рабочий день",
            workplaceLocationSuitableText = "Москва",
            salaryAmountSuitable = "Не ниже величины прожиточного минимума в субъекте Российской Федерации: 0.0 рублей",
            educationDetailsDesiredText = "Высшее - специалитет/магистратура Специальность: Прикладная геодезия",
            addEducationDetailsDesiredText = "2025, Геология, 1",
            workExperienceDesiredText = "null, 6 лет инженер, 1 год",
            scheduleTypeDesiredText = "Временная работа",
            scheduleKindDesiredText = "Полный рабочий день",
            workplaceLocationDesiredText = "г.Москва",
            salaryAmountDesired = "95000.0",
            professionalSphereName = "Добывающая промышленность",
            citizenDistinctCategoryIps = listOf(
                CitizenDistinctCategoryIp(
                    "3c4853bf-12e7-4d1e-8ebc-39f0a2a4a25a",
                    "Работники-совместители",
                    "confirmed",
                    "self",
                    null,
                )
            ),
            getComment = { comment },
            onCommentChanged = { _, value -> comment.update { value } },
            getCategoryComment = { comment },
            onCategoryCommentChanged = { _, value -> comment.update { value } },
        )
    }
}
