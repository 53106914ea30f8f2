/*
 * The messages jobs, each from the app's start (App, MainActivity, onboarding, sign-in, the messages tab)
 * through the screens a user taps, against the servers' stand-in; the other side of each conversation is the
 * stand-in's other user (Portal, or a socket of its own for the chat).
 */
package com.melrazo.messages

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melrazo.core.data.network.enums.FeedbackStatus
import com.melrazo.core.domain.models.feedbacks.FeedbackModel
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.dialog
import com.melrazo.core.presentation.navHost
import com.melrazo.core.presentation.recyclerTexts
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.texts
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.viewsBelow
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.waitUntil
import com.melrazo.messages.domain.models.negotiations.NegotiationModel
import com.melrazo.messages.domain.models.notifications.NotificationModel
import com.melrazo.messages.domain.models.notifications.enums.NotificationCategory
import com.melrazo.messages.domain.models.notifications.enums.NotificationSubcategory
import com.melrazo.messages.presentation.fragment.ChatsFragment
import com.melrazo.messages.presentation.fragment.FeedbackFragment
import com.melrazo.messages.presentation.fragment.MessagesFragment
import com.melrazo.messages.presentation.fragment.FeedbackHistoryFragment
import com.melrazo.messages.presentation.fragment.NegotiationCreateFragment
import com.melrazo.messages.presentation.fragment.NegotiationsFilterFragment
import com.melrazo.messages.presentation.fragment.NegotiationsFragment
import com.melrazo.messages.presentation.fragment.NegotiationsSearchFragment
import com.melrazo.messages.presentation.fragment.NotificationsFragment
import com.melrazo.messages.presentation.fragment.ParticipantsFragment
import com.melrazo.messages.presentation.fragment.SearchParticipantsFragment
import com.melrazo.messages.presentation.negotiations.NegotiationCreateState
import com.melrazo.messages.presentation.viewmodel.ChatViewModel
import com.melrazo.messages.presentation.viewmodel.ChatsViewModel
import com.melrazo.messages.presentation.viewmodel.FeedbackViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import com.melrazo.messages.presentation.viewmodel.NegotiationCreateViewModel
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel
import com.melrazo.rostrud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.messages.Chats
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MessagesJobsTest {

    /**
     * Stops the global Koin context after each test, so the next test's MessagesApp starts from an
     * empty context instead of one left behind by the previous test.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun `the hub marks the tabs with what is unread`() {
        // Destructures the pair that Portal.vacancyAndCv returns into the vacancy and the CV that
        // the employer's invitation links together.
        val (vacancy, cv) = Portal.vacancyAndCv("Оператор линии", "Оператор")
        // Creates the employer's invitation, which gives the candidate both an unread feedback and
        // notifications to count.
        Portal.respond("employer", vacancy, cv, "Приглашаем")
        // The expected badge is the server's own total: the notRead values of every entry from the
        // candidate's count endpoint, summed. If two entries hold 1 and 2, the hub must show "3".
        val unread = Portal.call("candidate", "GET", "rt/v1/notifications/count/candidate").asJsonArray.sumOf { it.asJsonObject["notRead"].asInt }

        // Starts the app signed in as the candidate and brings it to the messages hub.
        val app = MessagesApp("candidate")
        // The hub's view model, taken from the fragment currently shown in the app.
        val hub = app.screen()!!.viewModel<MessagesViewModel>()
        // Both values load asynchronously, so the test polls until the feedback flag is set and
        // the count text equals the server's total, not the first value observed.
        waitUntil { hub.hasUnreadFeedbacks.value == true && hub.notificationsCount.value == "$unread" }
        // Checked only after the wait, because the combined new-messages flag is derived from the
        // flags that have just settled.
        assertEquals(true, hub.hasNewMessages.value)
        // The count must also reach the screen as text, not just sit in the view model.
        app.waitForText("$unread")
    }

    @Test
    fun `the candidate opens the employer's invitation, accepts it, the employer sees it, and its history shows both`() {
        // The vacancy title is the text the feedback row shows, and the test taps it later.
        val (vacancy, cv) = Portal.vacancyAndCv("Сварщик ручной дуговой сварки", "Сварщик")
        // Keeps the response id so the candidate's list, and later the employer's list, can be
        // matched by id rather than by text.
        val id = Portal.respond("employer", vacancy, cv, "Приглашаем на работу")

        val app = MessagesApp("candidate")
        // items reads the models behind the tab's list; the test waits until the invitation with
        // this id has loaded.
        waitUntil { app.items<FeedbackModel>(app.tab()!!).any { it.id == id } }
        // The lambda limits the text search to the tab's view, which can be null while the tab is
        // still being created.
        app.waitForText("Сварщик ручной дуговой сварки") { app.tab()?.view }
        // Opens the invitation by tapping its row inside the tab's view.
        app.tapText("Сварщик ручной дуговой сварки", app.tab()!!.requireView())
        // Waits for navigation to finish; opening the feedback is asynchronous.
        waitUntil { app.screen() is FeedbackFragment }
        // The view model of the opened feedback screen. Its state is watched below to see the
        // status change.
        val feedback = app.screen()!!.viewModel<FeedbackViewModel>()
        // Waits for the feedback to load; the accept button's visibility depends on the loaded
        // data.
        waitUntil { feedback.adapterData.value is ContentEvent.Success }
        // A screen restored after the process was killed gets a fresh view model, which loads the feedback too.
        val restored = GlobalContext.get().get<FeedbackViewModel>().apply { onCreateFragment(Bundle(), feedback.adapterData.value!!.data!!.feedback) }
        // Passes only when the fresh view model loads the same feedback on its own, from the
        // Bundle and the feedback model it was given.
        waitUntil { restored.adapterData.value is ContentEvent.Success }

        // The invitation shows its actions (its vacancy and CV are visible): accept it through the dialog with a letter.
        val accept = app.screen()!!.requireView().findViewById<View>(R.id.buttonCandidateInvite)!!
        // isShown is true only when the button and all its ancestors are visible, so this proves
        // the actions section is actually on screen.
        assertTrue(accept.isShown)
        // Tapping accept opens a dialog through the navigation host, not a new screen.
        accept.tap()
        // waitFor returns once the nav host's dialog has a view, so the fields below can be looked
        // up in it.
        val dialog = waitFor { app.activity.navHost()!!.dialog()?.view }
        // The letter typed here must come back from the server as the candidate's message.
        dialog.findViewById<TextInputView>(R.id.inputMessage)!!.setText("Готов выйти в понедельник")
        // Confirms the acceptance with the letter.
        dialog.findViewById<View>(R.id.buttonInvite)!!.tap()
        // The view model's status switches to ACCEPTED only after the server has answered.
        waitUntil { feedback.adapterData.value?.data?.feedback?.status == FeedbackStatus.ACCEPTED }
        // Fetches the employer's responses from page 0 with a page size of 100 and picks this one
        // by id; first throws if the response is not on that page.
        val seen = Portal.call("employer", "POST", "rt/responses/filter/company", mapOf("filter" to mapOf("currentPage" to 0, "pageSize" to 100)))
            .asJsonObject["result"].asJsonArray.map { it.asJsonObject }.first { it["id"].asString == id }
        // The employer's side sees the acceptance.
        assertEquals("ACCEPTED", seen["responseStatus"].asString)
        // The employer's side carries the candidate's letter word for word.
        assertEquals("Готов выйти в понедельник", seen["candidateMessage"].asString)
        // Opening the feedback also marked it read on the server for the candidate.
        assertTrue(seen["readByCandidate"].asBoolean)

        // Opens the feedback's history from the feedback screen.
        app.tap(R.id.buttonHistory)
        waitUntil { app.screen() is FeedbackHistoryFragment }
        // The history must list both sides: the candidate's letter and the employer's invitation
        // text, checked in the joined texts of its rows.
        waitUntil { app.screen()!!.recyclerTexts().joinToString().let { "Готов выйти в понедельник" in it && "Приглашаем на работу" in it } }
    }

    @Test
    fun `the candidate's notification of an invitation is listed, searched, filtered, marked read and its link followed`() {
        // The vacancy title is unique to this test, so searching for it isolates this
        // notification.
        val (vacancy, cv) = Portal.vacancyAndCv("Токарь-расточник", "Токарь")
        // The invitation creates a notification for the candidate in the job-search category.
        Portal.respond("employer", vacancy, cv, "Приглашаем")

        val app = MessagesApp("candidate")
        // Switches the hub to its notifications tab.
        app.tap(R.id.tabNotifications)
        waitUntil { app.tab() is NotificationsFragment }
        // Waits until the notification text is drawn in the tab, so the list has loaded before
        // searching.
        app.waitForText("Токарь-расточник") { app.tab()?.view }
        // The tab's view model; the test drives search, filters and clicks through it directly.
        val notifications = app.tab()!!.viewModel<NotificationsViewModel>()

        // The search narrows the list to this test's notification.
        notifications.onSearchTextChanged("Токарь-расточник")
        // Exactly one match, so the single() call below cannot fail.
        waitUntil { app.items<NotificationModel>(app.tab()!!).size == 1 }
        // Keeps the model so the click and link calls below act on the same item.
        val model = app.items<NotificationModel>(app.tab()!!).single()
        // A fresh notification starts unread; the click below is what marks it read.
        assertFalse(model.isRead)
        // This category together with the subcategory below does not include the invitation, so
        // the list must become empty.
        notifications.setFilterCategory(NotificationCategory.TARGETED_TRAINING)
        notifications.setFilterSubcategory(NotificationSubcategory.AGREEMENTS)
        // Proves the filter really applies before it is switched back.
        waitUntil { app.items<NotificationModel>(app.tab()!!).isEmpty() }
        // Switching the category drops the subcategory picked in the previous one.
        notifications.setFilterCategory(NotificationCategory.JOB_SEARCH)
        // The list holds one item again only if the previous subcategory was dropped; a kept
        // subcategory would still filter the invitation out.
        waitUntil { app.items<NotificationModel>(app.tab()!!).size == 1 }

        // Clicking the notification opens an alert first; nothing is marked read until it is
        // confirmed.
        notifications.clickItem(model)
        // Waits for Robolectric to report the newest dialog as showing.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirms through the alert's positive button.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.performClick()
        // The read mark is checked on the server: the notification found by the same query must
        // have readed set to true.
        waitUntil { Portal.call("candidate", "POST", "rt/v1/notifications/candidate", mapOf("query" to "Токарь-расточник"))
            .asJsonObject["result"].asJsonArray.single().asJsonObject["readed"].asBoolean }

        // The notification has exactly one link; single() fails on any other count.
        notifications.clickLink(model.urlList.single())
        // A page link does not navigate. It shows a dialog, and the dialog's text must contain the
        // response path, found by walking all views under its decor view.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && viewsBelow(it.window!!.decorView)
            .any { view -> view is android.widget.TextView && view.text.contains("/auth/candidate/responses/") } } == true }
    }

    @Test
    fun `the candidate opens the employer's chat from the hub, reads it, and both sides' messages cross the socket`() {
        // Starts the server here because the ChatPeer below talks to it before any app is created.
        StubServer.start()
        // The candidate's id on the chat side; chats, authors and unread lists all use it.
        val candidate = Store.accounts.byKey("candidate").string("sknId")!!
        // use closes the employer's peer when the block ends, even when an assertion fails.
        ChatPeer("employer").use { employer ->
            val chat = employer.request("put:/api/chats/:itemId", mapOf("itemId" to candidate)).getString("_id")
            // The message is posted before the app starts, so the candidate's chat list must show
            // it on first load.
            employer.request("post:/api/chats/:chat/messages", mapOf("chat" to chat), mapOf("body" to "Добрый день, вы ещё ищете работу?"))

            val app = MessagesApp("candidate")
            // Chats sit under the hub's messages tab.
            app.tap(R.id.tabMessages)
            waitUntil { app.tab() is ChatsFragment }
            // Waits for the chat row by the start of the last message.
            app.waitForText("Добрый день") { app.tab()?.view }
            // Tapping the row opens the chat screen.
            app.tapText("Добрый день", app.tab()!!.requireView())
            // The chat screen is matched by its class's simple name.
            waitUntil { app.screen()?.javaClass?.simpleName == "ChatFragment" }
            // The chat opened from the list shows its messages, marks them read and names the other user in its toolbar.
            app.waitForText("Добрый день, вы ещё ищете работу?")
            // The server's message list is read under the Store lock. The wait ends only when no
            // message of this chat still lists the candidate as unread.
            waitUntil { synchronized(Store) { Chats.messages.none { it.chat == chat && candidate in it.unread } } }
            // The toolbar shows the employer's display name once the chat has loaded.
            waitUntil { app.screen()!!.requireView().findViewById<TextView>(R.id.labelToolbarTitle)?.text == "Мария Смирнова" }

            // Types the reply into the chat's input.
            app.screen()!!.requireView().findViewById<EditText>(R.id.fragment_chat_message_input)!!.setText("Да, ищу")
            // Sends the reply.
            app.tap(R.id.fragment_chat_send_message_button)
            // The reply is stored on the server with the candidate as its author.
            waitUntil { synchronized(Store) { Chats.messages.any { it.chat == chat && it.author == candidate && it.body == "Да, ищу" } } }
            // The employer's socket receives the reply under data.message.body. poll waits up to
            // 15 seconds and returns null on timeout, which the !! turns into a failure.
            assertEquals("Да, ищу", employer.received.poll(15, TimeUnit.SECONDS)!!.getJSONObject("data").getJSONObject("message").getString("body"))

            // A message from the other side, sent while the chat is open.
            employer.request("post:/api/chats/:chat/messages", mapOf("chat" to chat), mapOf("body" to "Приходите завтра в 10"))
            // The message reaches the open chat through the socket, without reopening the chat.
            app.waitForText("Приходите завтра в 10")

            // Blocking the employer shows the chat as blocked; unblocking opens it again.
            val screen = app.screen()!!.viewModel<ChatViewModel>("chatViewModel")
            // Blocks the other user through the menu action, using the chat the view model
            // currently holds.
            screen.clickBlockUserItemMenu(screen.chats.value!!)
            // The blocked notice, naming the employer, appears in the chat.
            app.waitForText("Вы заблокировали Мария Смирнова")
            // Unblocks through the matching menu action.
            screen.clickUnblockUserItemMenu(screen.chats.value!!)
            // The notice disappears from every text in the chat's view.
            waitUntil { app.screen()!!.requireView().texts().none { it.contains("Вы заблокировали") } }
            // Leaving the chat: an open chat reads what arrives, so the next test's messages would not stay unread.
            app.activity.onBackPressedDispatcher.onBackPressed()
            // Back from the chat lands on the messages hub.
            waitUntil { app.screen() is MessagesFragment }
        }
    }

    @Test
    fun `the employer finds the candidate among the participants, writes to them, and deletes the chat from the list`() {
        // The candidate's chat id, used to check whom the stored message is unread for.
        val candidate = Store.accounts.byKey("candidate").string("sknId")!!
        // This job runs from the employer's side.
        val app = MessagesApp("employer")
        app.tap(R.id.tabMessages)
        waitUntil { app.tab() is ChatsFragment }
        // Opens the list of participants to start a chat with.
        app.tap(R.id.buttonChat)
        waitUntil { app.screen() is ParticipantsFragment }
        // The toolbar button opens the participant search.
        app.tap(R.id.buttonToolbar)
        waitUntil { app.screen() is SearchParticipantsFragment }
        // Searches by the candidate's surname.
        app.screen()!!.requireView().findViewById<EditText>(R.id.editTextSearch)!!.setText("Петров")
        // The search result shows the candidate's full display name.
        app.waitForText("Иван Петров")
        // Tapping the candidate opens a chat with them.
        app.tapText("Иван Петров")
        // The chat screen is matched by its class's simple name.
        waitUntil { app.screen()?.javaClass?.simpleName == "ChatFragment" }

        // The text is typed before the chat is ready; it stays in the input until sent.
        app.screen()!!.requireView().findViewById<EditText>(R.id.fragment_chat_message_input)!!.setText("Здравствуйте, Иван")
        // Sends only once the chat view model holds its chat, so the message has a chat to go to.
        waitUntil { app.screen()!!.viewModel<ChatViewModel>("chatViewModel").chats.value != null }
        app.tap(R.id.fragment_chat_send_message_button)
        // The stored message is unread for the candidate, so it reached them rather than staying
        // local.
        waitUntil { synchronized(Store) { Chats.messages.any { it.body == "Здравствуйте, Иван" && candidate in it.unread } } }

        // Backs out of the chat, the search and the participants screen. There are at most three
        // presses, and none once the hub shows.
        repeat(3) {
            if (app.screen() !is MessagesFragment) app.activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { true }
        }
        // The messages tab is still the selected tab under the hub.
        waitUntil { app.tab() is ChatsFragment }
        // The list now shows the new chat by its last message.
        app.waitForText("Здравствуйте, Иван") { app.tab()?.view }
        // The chat list's view model; deletion is driven through it.
        val chats = app.tab()!!.viewModel<ChatsViewModel>()
        // Picks the chat whose last message is this text; single fails on none or on duplicates.
        chats.clickDeleteChatButton(app.items<ChatsModel>(app.tab()!!).single { it.message == "Здравствуйте, Иван" })
        // Deleting asks for confirmation in an alert.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirms the deletion.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.melrazo.core.R.id.dialog_alert_positive_button)!!.performClick()
        // The chat leaves the employer's list.
        waitUntil { app.tab()!!.requireView().texts().none { it.contains("Здравствуйте, Иван") } }
        // Deletion hides the chat from one participant and leaves it on the server. The chat of
        // exactly two that includes the candidate has one user in hiddenFrom.
        assertTrue(synchronized(Store) { Chats.chats.single { candidate in it.participants && it.participants.size == 2 }.hiddenFrom.size == 1 })
    }

    @Test
    fun `the employer searches a negotiation by the candidate's name, enters its result and finds it among the archived`() {
        // The candidate's full name is set so the employer can search by surname.
        val (vacancy, cv) = Portal.vacancyAndCv("Наладчик станков", "Наладчик", fio = "Кузнецов Пётр Ильич")
        // The invitation starts the negotiation whose id the search must return.
        val id = Portal.respond("employer", vacancy, cv, "Приглашаем")
        // The candidate accepts through the API, with a reason, before the employer opens the app.
        Portal.call("candidate", "POST", "rt/responses/$id/accept?reason=Согласен")

        val app = MessagesApp("employer")
        // Negotiations are a tab of the employer's hub.
        app.tap(R.id.tabNegotiations)
        waitUntil { app.tab() is NegotiationsFragment }
        // Opens the negotiation search screen.
        app.tap(R.id.buttonSearch)
        waitUntil { app.screen() is NegotiationsSearchFragment }
        // Searches by surname only.
        app.screen()!!.requireView().findViewById<EditText>(R.id.inputSearch)!!.setText("Кузнецов")
        // Waits until the results are exactly this one negotiation, so a stale or longer list does
        // not pass.
        waitUntil { app.items<NegotiationModel>(app.screen()!!).map { it.id } == listOf(id) }
        // The row shows the candidate's full name.
        app.waitForText("Кузнецов Пётр Ильич")

        // Opens the form for entering the negotiation's result from the search screen.
        app.tap(R.id.buttonEnterResults)
        waitUntil { app.screen() is NegotiationCreateFragment }
        // The form's view model; its fields are set directly.
        val create = app.screen()!!.viewModel<NegotiationCreateViewModel>()
        // The form needs its dictionaries, namely states and employment types, before choices can
        // be made.
        waitUntil { create.state.value is NegotiationCreateState.Loaded }
        // The wait above guarantees the Loaded case, so the cast cannot fail.
        val loaded = create.state.value as NegotiationCreateState.Loaded
        // Each choice is picked from the loaded dictionary by key. first throws if the key is
        // missing.
        create.setNegotiationState(loaded.negotiationStates.first { it.key == "ACCEPTED" })
        create.setEmploymentType(loaded.employmentTypes.first { it.key == "PERMANENT" })
        // The job title must come back unchanged in the server's card.
        create.setJobTitle("Наладчик станков с ЧПУ")
        // Sending returns to the search screen once the server has answered.
        create.clickSendButton()
        waitUntil { app.screen() is NegotiationsSearchFragment }

        // The server's card for the negotiation, read from the employer's side.
        val card = Portal.call("employer", "GET", "rt/v1/negotiation/card/$id").asJsonObject
        assertEquals("ACCEPTED", card["negotiationState"].asJsonObject["key"].asString)
        assertEquals("Наладчик станков с ЧПУ", card["jobTitle"].asString)
        // A negotiation with its result entered is no longer active.
        assertFalse(card["active"].asBoolean)

        // With its result entered it is among the archived negotiations.
        app.tap(R.id.buttonFilter)
        // The filter screen opens over the search.
        waitUntil { app.screen() is NegotiationsFilterFragment }
        // Switches the filter to archived negotiations.
        app.tap(R.id.radioButtonArchival)
        // Applying the filter returns to the search.
        app.tap(R.id.buttonDone)
        waitUntil { app.screen() is NegotiationsSearchFragment }
        // The same single negotiation is found among the archived ones.
        waitUntil { app.items<NegotiationModel>(app.screen()!!).map { it.id } == listOf(id) }
    }
}
