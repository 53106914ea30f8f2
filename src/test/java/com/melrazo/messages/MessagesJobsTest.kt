/*
 * The messages jobs (J39-J41), each from the app's start (App, MainActivity, onboarding, sign-in, the messages tab)
 * through the screens a user taps, against the servers' stand-in; the other side of each conversation is the
 * stand-in's other user (Portal, or a socket of its own for the chat).
 */
package com.melrazo.messages

import com.melrazo.core.data.network.enums.FeedbackStatus
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitUntil
import com.melrazo.messages.domain.models.notifications.NotificationModel
import com.melrazo.messages.domain.models.notifications.enums.NotificationCategory
import com.melrazo.messages.presentation.fragment.FeedbackFragment
import com.melrazo.messages.presentation.fragment.FeedbackHistoryFragment
import com.melrazo.messages.presentation.fragment.NotificationsFragment
import com.melrazo.messages.presentation.viewmodel.FeedbackViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel
import com.melrazo.rostrud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun `J39 the hub marks the tabs with what is unread`() {
        val (vacancy, cv) = Portal.vacancyAndCv("Оператор линии", "Оператор")
        Portal.respond("employer", vacancy, cv, "Приглашаем")
        val unread = Portal.call("candidate", "GET", "rt/v1/notifications/count/candidate").asJsonArray.sumOf { it.asJsonObject["notRead"].asInt }

        val app = MessagesApp("candidate")
        val hub = app.screen()!!.viewModel<MessagesViewModel>()
        waitUntil { hub.hasUnreadFeedbacks.value == true && hub.notificationsCount.value == "$unread" }
        assertEquals(true, hub.hasNewMessages.value)
        app.waitForText("$unread")
    }

    @Test
    fun `J40 the candidate opens the employer's invitation, accepts it, the employer sees it, and its history shows both`() {
        val (vacancy, cv) = Portal.vacancyAndCv("Сварщик ручной дуговой сварки", "Сварщик")
        val id = Portal.respond("employer", vacancy, cv, "Приглашаем на работу")

        val app = MessagesApp("candidate")
        waitUntil { app.items<FeedbackModel>(app.tab()!!).any { it.id == id } }
        app.waitForText("Сварщик ручной дуговой сварки") { app.tab()?.view }
        app.tapText("Сварщик ручной дуговой сварки", app.tab()!!.requireView())
        waitUntil { app.screen() is FeedbackFragment }
        val feedback = app.screen()!!.viewModel<FeedbackViewModel>()
        waitUntil { feedback.adapterData.value is ContentEvent.Success }

        feedback.clickCandidateInviteButton("Готов выйти в понедельник")
        waitUntil { feedback.adapterData.value?.data?.feedback?.status == FeedbackStatus.ACCEPTED }
        val seen = Portal.call("employer", "POST", "rt/responses/filter/company", mapOf("filter" to mapOf("currentPage" to 0, "pageSize" to 100)))
            .asJsonObject["result"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }
        assertEquals("ACCEPTED", seen["responseStatus"].asString)
        assertEquals("Готов выйти в понедельник", seen["candidateMessage"].asString)
        assertTrue(seen["readByCandidate"].asBoolean)

        app.tap(R.id.buttonHistory)
        waitUntil { app.screen() is FeedbackHistoryFragment }
        app.waitForText("Готов выйти в понедельник")
        app.waitForText("Приглашаем на работу")
    }

    @Test
    fun `J41 the candidate's notification of an invitation is listed, searched, filtered, marked read and its link followed`() {
        val (vacancy, cv) = Portal.vacancyAndCv("Токарь-расточник", "Токарь")
        Portal.respond("employer", vacancy, cv, "Приглашаем")

        val app = MessagesApp("candidate")
        app.tap(R.id.tabNotifications)
        waitUntil { app.tab() is NotificationsFragment }
        app.waitForText("Токарь-расточник") { app.tab()?.view }
        val notifications = app.tab()!!.viewModel<NotificationsViewModel>()

        notifications.onSearchTextChanged("Токарь-расточник")
        waitUntil { app.items<NotificationModel>(app.tab()!!).size == 1 }
        val model = app.items<NotificationModel>(app.tab()!!).single()
        notifications.setFilterCategory(NotificationCategory.TARGETED_TRAINING)
        waitUntil { app.items<NotificationModel>(app.tab()!!).isEmpty() }
        notifications.setFilterCategory(NotificationCategory.JOB_SEARCH)
        waitUntil { app.items<NotificationModel>(app.tab()!!).size == 1 }

        notifications.clickItem(model)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.performClick()
        waitUntil { Portal.call("candidate", "POST", "rt/v1/notifications/candidate", mapOf("query" to "Токарь-расточник"))
            .asJsonObject["result"].asJsonArray.single().asJsonObject["readed"].asBoolean }

        notifications.clickLink(model.urlList.single())
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && viewsBelow(it.window!!.decorView)
            .any { view -> view is android.widget.TextView && view.text.contains("/auth/candidate/responses/") } } == true }
    }
}
