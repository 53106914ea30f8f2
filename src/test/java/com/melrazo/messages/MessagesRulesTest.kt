/*
 * The rules the messages hub and its tabs rest on: the unread marks and the tab
 * state that MessagesViewModel derives from both sign-ins, notification links that open a form in
 * the app or ask to open the page, and live socket messages that the chat repository hands to an
 * open chat's list.
 */
package com.melrazo.messages

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.melrazo.candidate.fake
import com.melrazo.core.data.network.response.ChatsResponse
import com.melrazo.core.data.network.response.chats.ChatMessage
import com.melrazo.core.data.network.response.chats.ChatResponse
import com.melrazo.core.domain.models.app.Alert
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.chats.ChatsModel
import com.melrazo.core.domain.models.users.CommonUserModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.domain.repo.AuthRepo
import com.melrazo.core.domain.repo.ResourcesRepo
import com.melrazo.core.domain.repo.UsersRepo
import com.melrazo.core.domain.services.UsersService
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.messages.data.dto.notifications.NotificationDTO
import com.melrazo.messages.data.repo.ChatsRepoImpl
import com.melrazo.messages.domain.models.notifications.NotificationModel
import com.melrazo.messages.domain.repo.ChatsRepo
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.domain.repo.NotificationsRepo
import com.melrazo.messages.domain.service.ChatsService
import com.melrazo.messages.domain.service.SocketService
import com.melrazo.messages.presentation.viewmodel.ChatArgument
import com.melrazo.messages.presentation.viewmodel.ChatViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel.AuthAndTabs
import com.melrazo.messages.presentation.viewmodel.MessagesViewModel.Tabs
import com.melrazo.messages.presentation.viewmodel.NotificationsViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Runs with a plain Application, so each view model below is built by hand from fake repositories
 * instead of from the app's setup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesRulesTest {

    /** Keeps what the setters of an Alert.Builder store and hands it back through its getters. */
    private fun alertBuilder(): Alert.Builder {
        // Property values keyed by name without the get or set prefix: setMessage(x) stores x
        // under "Message", and getMessage() returns it.
        val values = mutableMapOf<String, Any?>()
        // A dynamic proxy over Alert.Builder, which must be an interface for Proxy to implement
        // it.
        return Proxy.newProxyInstance(Alert.Builder::class.java.classLoader, arrayOf(Alert.Builder::class.java)) { _, method, args ->
            when {
                // A setter stores its first argument; the call returns null.
                method.name.startsWith("set") -> values[method.name.removePrefix("set")] = args[0]
                // A getter returns what its setter stored, or null if nothing was set.
                method.name.startsWith("get") -> values[method.name.removePrefix("get")]
                else -> null
            }
        } as Alert.Builder
    }

    /**
     * Runs everything queued on the main looper, including values posted to LiveData, so the
     * assertions see the latest state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun rx() {
        // Work scheduled on io runs at once on the calling thread, so each load finishes before
        // the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Main-thread observeOn runs inline too, so the chain completes synchronously within the
        // call.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Puts the default schedulers back so other tests are not left running inline.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun `the hub derives its tab and unread marks from both sign-ins`() {
        // A BehaviorSubject replays its latest value to each new subscriber, so the view model
        // sees the current sign-in at once.
        val authorized = BehaviorSubject.createDefault(true)
        // The social sign-in starts false; chats stay off until it becomes true.
        val social = BehaviorSubject.createDefault(false)
        // A PublishSubject that stands for frames from the chat socket; each onNext is one frame.
        val socketMessages = PublishSubject.create<String>()
        // Counts how often the view model refreshes the unread notifications.
        var countRefreshes = 0
        // Counts refreshes of the unread chat flag, which happen both on sign-in and for each
        // socket frame.
        var chatRefreshes = 0
        // Tracks whether the view model has opened the chat socket.
        var socketOpen = false

        val viewModel = MessagesViewModel(
            fake<AppRepo>("getAppType" to { AppType.EMPLOYER }),
            fake<AuthRepo>("observeAuthorized" to { authorized }, "observeAuthorizedInSocial" to { social }),
            fake<NotificationsRepo>(
                "observeCountUnread" to { Observable.just(3) },
                "updateCountAndUnread" to { Completable.fromAction { countRefreshes++ } },
            ),
            fake<FeedbacksRepo>(
                "observeHasUnreadFeedbacks" to { Observable.just(true) },
                "updateUnreadFeedbacks" to { Completable.complete() },
            ),
            fake<ChatsRepo>(
                "observeHasUnreadMessages" to { Observable.just(true) },
                "observeChatSocketMessage" to { socketMessages.map { com.melrazo.core.domain.models.chats.ChatSocketMessage.Empty } },
                "updateUnreadMessages" to { Completable.fromAction { chatRefreshes++ } },
                "openChatSocket" to { socketOpen = true; null },
                "closeChatSocket" to { socketOpen = false; null },
            ),
            fake<ResourcesRepo>(),
            fake<NavigationManager>(),
        )
        // Lets the values posted at construction reach the LiveData before they are read.
        idle()

        // Signed in, but not to the social network: chats stay unmarked and closed.
        assertEquals(AuthAndTabs(isAuthorized = true, isAuthorizedInSocial = false, selectedTab = Tabs.FEEDBACKS), viewModel.authorizedAndSelectedTab.value)
        // Unread feedbacks come straight from the repository while signed in.
        assertEquals(true, viewModel.hasUnreadFeedbacks.value)
        // The count of 3 from the repository is exposed as the text "3".
        assertEquals("3", viewModel.notificationsCount.value)
        // Without the social sign-in the chat flag stays false, although the repository reports
        // unread chats.
        assertEquals(false, viewModel.hasUnreadMessages.value)
        // The combined flag is true because of the feedbacks alone.
        assertEquals(true, viewModel.hasNewMessages.value)
        // The notification count has been refreshed once, on sign-in.
        assertEquals(1, countRefreshes)
        // The socket is not opened without the social sign-in.
        assertFalse(socketOpen)

        // Selects the messages tab before the social sign-in arrives; the choice must survive the
        // sign-in change.
        viewModel.clickMessagesTab()
        // The social sign-in turns on chats.
        social.onNext(true)
        idle()
        // The selected tab is still messages after the new sign-in state.
        assertEquals(Tabs.MESSAGES, viewModel.authorizedAndSelectedTab.value?.selectedTab)
        // The chat flag now follows the repository.
        assertEquals(true, viewModel.hasUnreadMessages.value)
        // The social sign-in opens the chat socket.
        assertTrue(socketOpen)
        // One chat refresh, made when chats became available.
        assertEquals(1, chatRefreshes)

        // Each message from the socket refreshes the unread chat flag.
        socketMessages.onNext("{}")
        // The frame triggered the second refresh of the chat flag.
        assertEquals(2, chatRefreshes)

        // Signing out of both clears every mark.
        authorized.onNext(false)
        social.onNext(false)
        idle()
        // No feedback mark once signed out.
        assertEquals(false, viewModel.hasUnreadFeedbacks.value)
        // The count is cleared to null, not to "0".
        assertNull(viewModel.notificationsCount.value)
        // No chat mark once signed out.
        assertEquals(false, viewModel.hasUnreadMessages.value)
        // No combined mark once signed out.
        assertEquals(false, viewModel.hasNewMessages.value)
        // Signing out of the social network closes the socket that was opened above.
        assertFalse(socketOpen)
    }

    @Test
    fun `a notification link to a form opens it in the app and a page link asks for the browser`() {
        // Builds the notification from JSON. The first link points to an application form, the
        // second to a page, and the third has no linked text.
        val dto = Gson().fromJson(
            """{"id":"7","readed":false,"mappedNotificationDTO":{"headerText":"Заявление отозвано",
            "mainText":"<a urlDtoIndex=0>Заявление</a> отозвано. <a urlDtoIndex=1>Подробнее</a>",
            "urlDTOList":[
              {"linkedText":"Заявление","encapsulatedId":"42","sourceUrl":"https://portal.example/auth/candidate/services/application?targetSystem=SZN&urlMethod=GET&url=/app/api/docs/process/42"},
              {"linkedText":"Подробнее","sourceUrl":"https://portal.example/news/1"},
              {"sourceUrl":"https://portal.example/broken"}]}}""",
            NotificationDTO::class.java
        )
        // NotificationModel builds its list of links from the DTO.
        val model = NotificationModel(dto)
        // A link without its text is dropped.
        assertEquals(2, model.urlList.size)

        // The queues collect the navigations, alerts and browser openings that the calls below
        // produce.
        val deepLinks = LinkedBlockingQueue<String>()
        val alerts = LinkedBlockingQueue<Alert.Builder>()
        val opened = LinkedBlockingQueue<String>()
        // The view model is given only the repository methods that the link handling needs.
        val viewModel = NotificationsViewModel(
            fake<AppRepo>("observeAppType" to { Observable.just(AppType.CANDIDATE) }),
            fake<AuthRepo>("observeAuthorized" to { Observable.just(false) }),
            fake<ResourcesRepo>(
                "getGson" to { Gson() },
                "getString" to { "Отмена" },
                "showAlert" to { args -> alerts.add(alertBuilder().apply(args[0] as Alert.Builder.() -> Unit)) },
                "openBrowser" to { args -> opened.add(args[0] as String); null },
            ),
            fake<NotificationsRepo>(),
            fake<NavigationManager>("navigateTo" to { args -> (args[0] as? String)?.let(deepLinks::add); null }),
            RuntimeEnvironment.getApplication(),
        )

        // The first link carries an inner url parameter for a form, so clicking it navigates
        // inside the app.
        viewModel.clickLink(model.urlList[0])
        // poll waits up to 5 seconds; a null result fails at the !! below.
        val deepLink = deepLinks.poll(5, TimeUnit.SECONDS)
        // The target is the app's dynamic form deep link.
        assertTrue(deepLink, deepLink!!.startsWith("rostrud://services/dynamic_form/"))
        // The form's path is passed URL-encoded inside the deep link.
        assertTrue(deepLink, deepLink.contains("%2Fapp%2Fapi%2Fdocs%2Fprocess%2F42"))

        // The second link is an ordinary page.
        viewModel.clickLink(model.urlList[1])
        // A page link only raises an alert, collected through the proxy builder.
        val alert = alerts.poll(5, TimeUnit.SECONDS)!!
        // The alert shows the page address as its message.
        assertEquals("https://portal.example/news/1", alert.message)
        // Confirming the alert runs its positive action.
        alert.onPositiveClick!!.invoke()
        // The positive action opens that exact address in the browser.
        assertEquals("https://portal.example/news/1", opened.poll())
        // A page link never becomes an in-app navigation.
        assertTrue(deepLinks.isEmpty())
    }

    @Test
    fun `live socket messages join the open chat's list`() {
        // The same Gson turns the message template into the responses the chat service returns.
        val gson = Gson()
        // The template's three placeholders are the message id, its body and its creation time.
        val message = """{"_id":"%s","unread":[],"hideFromUsers":[],"chat":{"_id":"c1"},"author":{"_id":"u2","name":"Анна"},
            "body":"%s","updatedAt":"2026-12-18T10:00:00.000Z","createdAt":"%s"}"""
        // Captures the listener that the repository registers on the socket, so the test can push
        // frames itself.
        var listener: SocketService.Listener? = null
        // The chat service returns chat c1 and two messages, listed with the earlier one first.
        val chatsService = fake<ChatsService>(
            "getChat" to { Single.just(ChatsResponse().apply { id = "c1" }) },
            "getChatMessages" to {
                Single.just(listOf(
                    gson.fromJson(message.format("m1", "Здравствуйте", "2026-12-18T09:00:00.000Z"), ChatResponse::class.java),
                    gson.fromJson(message.format("m2", "Когда удобно?", "2026-12-18T09:30:00.000Z"), ChatResponse::class.java),
                ))
            },
        )
        // The signed-in user the repository and the chat look up.
        val usersRepo = fake<UsersRepo>("observeSelfLocalUser" to { Observable.just(CommonUserModel()) })
        // The repository registers its listener through setListener; the fake keeps it.
        val socket = fake<SocketService>("setListener" to { args -> listener = args[0] as SocketService.Listener; null })
        // The real repository sits over the fakes; its handling of socket frames is what this test
        // checks.
        val repo = ChatsRepoImpl(chatsService, fake<UsersService>(), usersRepo, socket)

        // Opens chat c1, the chat that the socket messages below belong to.
        val viewModel = ChatViewModel(
            ChatArgument.Chat(ChatsModel(ChatsResponse().apply { id = "c1" })),
            usersRepo,
            repo,
            fake<ResourcesRepo>(),
            RuntimeEnvironment.getApplication(),
        )
        // Lets the first load reach chatMessages.
        idle()
        // Oldest first, as the screen shows them.
        assertEquals(listOf("Здравствуйте", "Когда удобно?"), bodies(viewModel.chatMessages.value))

        // A socket frame wraps the message under data.message; a new message must be appended to
        // the list.
        listener!!.onMessage("""{"data":{"message":${message.format("m3", "Завтра в 10", "2026-12-18T10:00:00.000Z")}}}""")
        // Runs what the frame posted before the list is read.
        idle()
        // The new message is added after the two loaded ones.
        assertEquals(listOf("Здравствуйте", "Когда удобно?", "Завтра в 10"), bodies(viewModel.chatMessages.value))

        // A frame that is neither a message nor a chat leaves the list as it is.
        listener!!.onMessage("not json")
        // Runs anything the unreadable frame posted.
        idle()
        // The list still holds three messages after the unreadable frame.
        assertEquals(3, bodies(viewModel.chatMessages.value).size)

        // Two messages in a row both join the list.
        listener!!.onMessage("""{"data":{"message":${message.format("m4", "Хорошо", "2026-12-18T10:01:00.000Z")}}}""")
        // Sent before idle, right after the previous frame, so both frames are handled before the
        // list is read.
        listener!!.onMessage("""{"data":{"message":${message.format("m5", "До встречи", "2026-12-18T10:02:00.000Z")}}}""")
        // Runs both posted updates.
        idle()
        // The last three bodies show that both messages were appended, in the order they arrived.
        assertEquals(listOf("Завтра в 10", "Хорошо", "До встречи"), bodies(viewModel.chatMessages.value).takeLast(3))
    }

    /**
     * Reads the bodies of a chat-messages event.
     */
    private fun bodies(event: ContentEvent<List<ChatMessage>>?): List<String?> {
        // The event must be a Success; a loading or error event fails here, before the data is
        // read.
        assertTrue(event is ContentEvent.Success)
        // Maps each message to its body, keeping the list's order.
        return event!!.data!!.map { it.body }
    }
}
