/*
 * Chooses the post-authorization onboarding pages for the given AppType and hands them to the
 * shared OnboardingScreen, which renders and pages through them. PostAuthOnboardingScreen only
 * maps the app type to a page list through getPages and forwards the finish callback, holding no
 * state of its own. Candidates get four pages and employers get three; both reuse the same first
 * three drawables with different texts.
 */
package com.melrazo.onboarding.presentation.post_auth

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.melrazo.compose.design.theme.RTThemePreview
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.onboarding.R
import com.melrazo.onboarding.domain.model.OnboardingPage
import com.melrazo.onboarding.presentation.base.OnboardingScreen

/**
 * Renders the screen in the IDE preview inside the preview theme, filling the whole available
 * area.
 */
@Preview(showBackground = true)
@Composable
internal fun PostAuthOnboardingScreenPreview() {
    // The employer variant is previewed, so the three-page list is shown; switching this to
    // CANDIDATE previews the four-page list with the footer.
    val appType = AppType.EMPLOYER
    RTThemePreview(Modifier.fillMaxSize()) {
        PostAuthOnboardingScreen(appType)
    }
}

/**
 * onFinish defaults to a no-op, so callers such as the preview can omit it. Tapping through to the
 * end then does nothing unless a callback is supplied.
 */
@Composable
fun PostAuthOnboardingScreen(
    appType: AppType,
    onFinish: () -> Unit = {},
) {
    // getPages is called directly in the composable body without remember, so a fresh list is
    // built each time this function recomposes.
    OnboardingScreen(
        pages = getPages(appType),
        onFinish = onFinish,
    )
}

/**
 * Returns a fixed, ordered page list; the list order is the order the pages are shown in. Body
 * entries containing newline-separated lines starting with a dash render as one item whose text
 * shows a nested sub-list.
 */
private fun getPages(appType: AppType): List<OnboardingPage> {
    // The when is the return expression and has no else branch. A new AppType case therefore fails
    // to compile here until a page list is added for it.
    return when (appType) {
        // Four pages for candidates. Only the last one sets a footer, and its header uses a
        // non-breaking space so the quoted section name stays on one line.
        AppType.CANDIDATE -> listOf(
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_1,
                header = "Доработано мобильное приложение!\n" +
                        "Теперь возможно:",
                body = listOf(
                    "Подавать заявления на различные услуги",
                    "Заполнить актуальные формы резюме",
                    "Работать с индивидуальным планом, профилированием и другими новыми возможностями приложения",
                )
            ),
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_2,
                header = "Для организации процесса профессионального обучения " +
                        "теперь доступны:",
                body = listOf(
                    "Подача заявления",
                    "Получение уведомлений",
                    "Работа с задачами",
                    "Автоматическая подача заявления на меры государственной поддержки по организации профориентации граждан",
                    "Подписание договора электронной подписью",
                    "Оценка образовательных программ"
                )
            ),
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_3,
                header = "Теперь раздел \"Заявления\" позволяет:",
                body = listOf(
                    "Подать заявление по содействию в поиске подходящей работы",
                    "Заполнить анкету профилирования",
                    "Просмотреть/согласовать индивидуальный план содействия занятости",
                    "Получать уведомления:\n" +
                            " - о событиях индивидуального плана\n" +
                            " - о заявлениях\n" +
                            " - о предоставлении документов\n" +
                            " - о получении выплат (для определенных категорий граждан) и предложения о назначении пенсии, в том числе досрочной\n" +
                            " - о мероприятиях ЦЗН"
                )
            ),
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_4,
                header = "В новой версии мобильного приложения стал доступен раздел \"Мой\u00A0профиль\", \n" +
                        "где отображаются:",
                body = listOf(
                    "Данные о пользователе",
                    "Результаты тестирования из раздела \"Тесты по профессиям\"",
                    "Рекомендуемые типовые профессии и другая информация"
                ),
                footer = "Вы можете перейти в профиль и заполнить его сведениями из резюме"
            ),
        )

        // Three pages for employers with no profile page and no footer, so every page leaves
        // footer at its default.
        AppType.EMPLOYER -> listOf(
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_1,
                header = "Доработано мобильное приложение!\n" +
                        "Теперь возможно:",
                body = listOf(
                    "Заполнить актуальные формы вакансий",
                    "Подавать заявления на услуги",
                    "Работать с индивидуальным планом, профилированием и другими новыми возможностями приложения",
                )
            ),
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_2,
                header = "Для организации процесса профессионального обучения " +
                        "теперь доступны:",
                body = listOf(
                    "Подписание договора электронной подписью",
                    "Внесение изменений в договор",
                    "Фиксация отказа от подписания договора",
                    "Получение уведомлений, связанных с подписанием договора"
                )
            ),
            OnboardingPage(
                imageResId = R.drawable.post_auth_page_3,
                header = "Теперь раздел \"Заявления\" позволяет:",
                body = listOf(
                    "Подать заявления по содействию в поиске  работников",
                    "Заполнить анкету для профилирования и просмотреть актуальную версию индивидуального плана гражданина",
                    "Подать заявку для участия в региональных и межрегиональных программах",
                    "Получать уведомления:\n" +
                            " - о проведении переговоров и заключении договоров с гражданами\n" +
                            " - о работе с индивидуальным планом\n" +
                            " - об организации мероприятий ЦЗН\n" +
                            " - о событиях по заявлениям"
                )
            ),
        )
    }
}
