/*
 * Supplies the static content of a mobility-program information screen as a fixed set of
 * composable lambdas. Each lambda has a LazyItemScope receiver, so it can be passed directly as
 * the content of a lazy list item. The object keeps every lambda in a val, so each one is created
 * once and the same instance is reused on every composition. None of the items reads state or
 * takes parameters. All text is hard-coded Russian copy, and all spacing comes from dp paddings
 * plus the shared globalHorizontalPadding inset.
 */
package com.melrazo.misc.presentation.information_pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.melrazo.compose.design.theme.RTColors
import com.melrazo.compose.design.theme.textStyle14sp400w
import com.melrazo.compose.design.theme.textStyle16sp600w
import com.melrazo.compose.design.theme.textStyle20sp600w
import com.melrazo.compose.design.theme.textStyle24sp600w
import com.melrazo.misc.R
import com.melrazo.misc.presentation.information_pages.view.MobilityProgramBenefitView
import com.melrazo.misc.presentation.information_pages.view.MobilityProgramRuleView

/**
 * Item contents of the mobility program screen's lazy list.
 */
internal object `ComposableSingletons$MobilityProgramScreenKt` {

    /**
     * JvmName fixes the JVM name of the getter, so renaming the Kotlin property leaves that name
     * unchanged. For the title, the two chained paddings add together, giving the shared side
     * inset plus 16dp beneath the heading.
     */
    @get:JvmName("getLambda\$_2022951628\$misc")
    internal val titleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Программа повышения мобильности трудовых ресурсов",
            modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(bottom = 16.dp),
            style = textStyle24sp600w
        )
    }

    /**
     * The blue background is set on the Column, so it covers both paragraphs and the padding
     * around them. The white text style is what keeps the copy readable on that background.
     */
    @get:JvmName("getLambda\$1773188893\$misc")
    internal val introItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.background(Color(0xFF7AB1E2)), Arrangement.Top, Alignment.Start) {
            // This paragraph is padded 16dp on every side, so its side inset is 16dp rather than
            // globalHorizontalPadding. The two paragraphs line up only if that value is also 16dp.
            Text(
                text = "Программа направлена на переезд работников с целью их трудоустройства и закрепления на новом рабочем месте.",
                modifier = Modifier.padding(16.dp),
                style = textStyle16sp600w.copy(color = RTColors.white)
            )
            // There is no top padding here. The 16dp gap above comes from the previous paragraph's
            // bottom padding, and the bottom 16dp closes the banner.
            Text(
                text = "В рамках Программы работник самостоятельно или через посредничество службы занятости населения находит работу у тех работодателей, которые являются участниками Программы.",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(bottom = 16.dp),
                style = textStyle16sp600w.copy(color = RTColors.white)
            )
        }
    }

    /**
     * The participation section stacks a heading, a subheading and three paragraphs from the top.
     * Each one is inset by globalHorizontalPadding on its own modifier, because the Column itself
     * has no padding.
     */
    @get:JvmName("getLambda\$1206276860\$misc")
    internal val participationItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Text(
                text = "Участие в Программе",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
                style = textStyle20sp600w
            )
            // Both headings and the first body paragraph use a top gap of 16dp, while the later
            // paragraphs use 8dp, so separate blocks sit further apart than paragraphs within a
            // block.
            Text(
                text = "Как привлечь кадры с помощью Программы?",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
                style = textStyle16sp600w
            )
            Text(
                text = "Государство предоставляет финансовую поддержку работодателям Российской Федерации, которые прошли отбор на участие в Программе повышения мобильности трудовых ресурсов.",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
                style = textStyle14sp400w
            )
            // The 8dp top gap, rather than 16dp, visually ties this paragraph to the one above it.
            Text(
                text = "Размещаемые работодателем вакансии на портале «Работа России» в рамках Программы доступны для граждан всех субъектов Российской Федерации.",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 8.dp),
                style = textStyle14sp400w
            )
            Text(
                text = "Работодатель заключает с работником, привлекаемым в рамках реализации Программы, трудовой договор на неопределенный срок или срочный трудовой договор продолжительностью не менее двух лет. В трудовом договоре указываются меры финансовой поддержки, предоставляемые работодателем работнику, порядок и условия их предоставления.",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 8.dp),
                style = textStyle14sp400w
            )
        }
    }

    /**
     * This item emits a heading, five benefit rows and a divider with no wrapping Column. The 32dp
     * top gap separates this section from the participation text. Padding order does not matter
     * here, since both insets add together. Each MobilityProgramBenefitView gets only a 16dp top
     * gap from this code, and any side inset is left to that view. The closing divider uses the
     * same stroke colour and inset as the one in the selection-criteria item.
     */
    @get:JvmName("getLambda\$639364827\$misc")
    internal val supportMeasuresItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Основные меры финансовой поддержки",
            modifier = Modifier.padding(top = 32.dp).padding(horizontal = globalHorizontalPadding),
            style = textStyle20sp600w
        )
        MobilityProgramBenefitView(
            modifier = Modifier.padding(top = 16.dp),
            iconResId = R.drawable.ic_relocation,
            text = "Компенсация переезда и обустройства на новом месте"
        )
        MobilityProgramBenefitView(
            modifier = Modifier.padding(top = 16.dp),
            iconResId = R.drawable.ic_payment_of_rent,
            text = "Компенсация частичной оплаты аренды проживания и ипотечного взноса"
        )
        MobilityProgramBenefitView(
            modifier = Modifier.padding(top = 16.dp),
            iconResId = R.drawable.ic_retraining,
            text = "Компенсация оплаты переобучения"
        )
        MobilityProgramBenefitView(
            modifier = Modifier.padding(top = 16.dp),
            iconResId = R.drawable.ic_compensation,
            text = "Единовременная денежная компенсация"
        )
        MobilityProgramBenefitView(
            modifier = Modifier.padding(top = 16.dp),
            iconResId = R.drawable.ic_benefits,
            text = "Дополнительные преимущества"
        )
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
            color = RTColors.Strokes.main
        )
    }

    /**
     * The selection-criteria block holds a heading, one line of explanation and a divider, all at
     * the shared inset with 16dp between them.
     */
    @get:JvmName("getLambda\$72452794\$misc")
    internal val selectionCriteriaItem: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            Text(
                text = "Критерии отбора для участия в Программе",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
                style = textStyle16sp600w
            )
            // This explanatory line uses the 14sp body style under the 16sp subheading, matching
            // the heading-to-body pairing in the participation section.
            Text(
                text = "Критерии на отбор, работодатель их гарантирует при подаче заявки",
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
                style = textStyle14sp400w
            )
            // The divider sits inside the Column, below the two texts, so it closes this block
            // before the heading of the steps section.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
                color = RTColors.Strokes.main
            )
        }
    }

    /**
     * This item holds the heading only. The numbered steps that follow are separate items, so each
     * one is composed as its own lazy list item.
     */
    @get:JvmName("getLambda\$_494459239\$misc")
    internal val howToParticipateItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Как принять участие в Программе?",
            modifier = Modifier.padding(horizontal = globalHorizontalPadding).padding(top = 16.dp),
            style = textStyle16sp600w
        )
    }

    /**
     * index is passed explicitly, so the number shown comes from this argument and not from the
     * item's position in the list. Reordering the items means updating these numbers by hand.
     * textAfterText adds a second line under the step text, and here that line ends in a colon.
     */
    @get:JvmName("getLambda\$_1061371272\$misc")
    internal val ruleStep1Item: @Composable LazyItemScope.() -> Unit = {
        MobilityProgramRuleView(
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = globalHorizontalPadding),
            number = 1,
            title = "Ознакомиться с объявлением об отборе на участие в Программе в соответствии с выбранным регионом",
            description = "Сроки подачи заявки об отборе в Программе зависят от выбранного региона:"
        )
    }

    /**
     * This step also has follow-up text. Keep each index matching the order in which the items are
     * added, since nothing in this code derives it.
     */
    @get:JvmName("getLambda\$1831932315\$misc")
    internal val ruleStep4Item: @Composable LazyItemScope.() -> Unit = {
        MobilityProgramRuleView(
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = globalHorizontalPadding),
            number = 4,
            title = "Заключить соглашение на участие в Программе на портале «Работа России»",
            description = "После одобрения заявки на участие в Программе в личный кабинет поступит сформированное соглашение."
        )
    }

    /**
     * Steps 5 to 7 leave out textAfterText, so they use MobilityProgramRuleView's default value
     * for that parameter.
     */
    @get:JvmName("getLambda\$1265020282\$misc")
    internal val ruleStep5Item: @Composable LazyItemScope.() -> Unit = {
        MobilityProgramRuleView(
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = globalHorizontalPadding),
            number = 5,
            title = "Пройти отбор и заключить соглашение на получение субсидии в ГИИС «Электронный бюджет»"
        )
    }

    /**
     * This step is the same shape as step 5, with only the index and the text changed.
     */
    @get:JvmName("getLambda\$698108249\$misc")
    internal val ruleStep6Item: @Composable LazyItemScope.() -> Unit = {
        MobilityProgramRuleView(
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = globalHorizontalPadding),
            number = 6,
            title = "Предоставить в службу занятости населения заявку на авансирование или документы на возмещение затрат"
        )
    }

    /**
     * This is the last numbered step here. It uses the same top gap and inset as the other steps.
     */
    @get:JvmName("getLambda\$131196216\$misc")
    internal val ruleStep7Item: @Composable LazyItemScope.() -> Unit = {
        MobilityProgramRuleView(
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = globalHorizontalPadding),
            number = 7,
            title = "Предоставить в службу занятости населения отчётность об участии в Программе повышения мобильности трудовых ресурсов"
        )
    }

    /**
     * Unlike the other items, this one applies the side inset once, on the Column. Its children
     * therefore use only top padding, and their fillMaxWidth fills the width left inside that
     * inset. Text colour is also set explicitly to RTColors.Text.main here rather than coming from
     * the style.
     */
    @get:JvmName("getLambda\$_435715817\$misc")
    internal val importantInfoItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = globalHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 32dp top gap marks the start of a new section, matching the support-measures
            // heading.
            Text(
                text = "Важные сведения о программе повышения мобильности трудовых ресурсов",
                modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                color = RTColors.Text.main,
                style = textStyle20sp600w
            )
            // The subheading follows the section heading with a 16dp gap, using the same heading
            // sizes as the participation section.
            Text(
                text = "Что важно знать о Программе",
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                color = RTColors.Text.main,
                style = textStyle16sp600w
            )
            // The first body paragraph gets 16dp under the subheading, and later ones get 8dp, the
            // same rhythm used in the participation section.
            Text(
                text = "Программа повышения мобильности трудовых ресурсов для каждого приоритетного региона разрабатывается на трехлетний период. Затем такая региональная программа продляется на последующий трехлетний срок и так далее, пока регион не перестанет испытывать потребность в специалистах",
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                color = RTColors.Text.main,
                style = textStyle14sp400w
            )
            Text(
                text = "Органы исполнительной власти субъектов Российской Федерации осуществляют контроль соблюдения работодателем условий предоставления финансовой поддержки.",
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = RTColors.Text.main,
                style = textStyle14sp400w
            )
            Text(
                text = "Привлечение граждан осуществляется только из субъектов Российской Федерации, не включенных в приоритетный перечень.",
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = RTColors.Text.main,
                style = textStyle14sp400w
            )
            // This is the last text of the block and has no bottom padding, so any space below it
            // comes from outside this item.
            Text(
                text = "В случае расторжения трудового договора по инициативе работника до истечения года работник обязан возместить работодателю средства в размере фактически предоставленных работнику мер поддержки.",
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = RTColors.Text.main,
                style = textStyle14sp400w
            )
        }
    }
}
