/*
 * The interviews calendar against the servers' stand-in: the employer invites the candidate's CV to a vacancy
 * and schedules two interviews on it (through the messages part's endpoints, as the employer's invitation and interview scheduling do); the signed-in
 * candidate opens the calendar from the menu, picks their day in the date dialog, sees them there, accepts one
 * from its detail with a letter and cancels the other with a reason, and the server holds both answers.
 */
package com.melrazo.misc

import android.view.View
import com.melrazo.core.presentation.view.TextInputView
import com.melrazo.core.data.network.enums.InterviewType
import com.melrazo.core.data.network.request.interviews.CreateInterviewRequest
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.data.network.enums.InterviewStatus
import com.melrazo.core.domain.models.interviews.InterviewUiModel
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.presentation.createProviders
import com.melrazo.core.presentation.dialog.interviews.InterviewsCalendarDialogFragment
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.employer.seedCvAndVacancy
import com.melrazo.misc.presentation.interviews.AcceptOrCancelInterviewDialogFragment
import com.melrazo.misc.presentation.interviews.InterviewDetailFragment
import com.melrazo.misc.presentation.interviews.InterviewDetailViewModel
import com.melrazo.misc.presentation.interviews.InterviewsFragment
import com.melrazo.misc.presentation.interviews.InterviewsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.host.Session
import ru.cleverpumpkin.calendar.CalendarDate
import ru.cleverpumpkin.calendar.CalendarView
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class InterviewsTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theCandidateAcceptsOneInterviewAndCancelsAnother() {
        StubServer.start()
        createProviders()
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 0) }.timeInMillis
        val (first, second) = schedule(tomorrow, tomorrow + 4 * HOUR)
        Session.signIn("candidate")
        val host = openMain(AppType.CANDIDATE, R.id.graphMisc)

        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonInterviews)?.takeIf { it.isShown } }.performClick()
        val calendar = waitFor { host.current() as? InterviewsFragment }
        val days = calendar.viewModel<InterviewsViewModel>()
        // The date button opens the calendar dialog, where the user taps tomorrow.
        waitFor { calendar.view?.findViewById<View>(R.id.buttonDate)?.takeIf { it.isEnabled } }.performClick()
        val picker = waitFor { calendar.childFragmentManager.fragments.filterIsInstance<InterviewsCalendarDialogFragment>().firstOrNull()?.view }
        picker.findViewById<CalendarView>(R.id.calendar)!!.onDateClickListener!!(CalendarDate(java.util.Date(tomorrow)))
        val shown = waitFor { (days.events.value as? ContentEvent.Success)?.data?.map { it.model as InterviewUiModel }?.takeIf { it.size == 2 } }
        assertEquals(listOf(first, second), shown.map { it.id })
        // A calendar restored after the process was killed gets a fresh view model, which still shows its day.
        val restored = GlobalContext.get().get<InterviewsViewModel>().apply { onCreateFragment(android.os.Bundle(), java.util.Date(tomorrow), null) }
        waitFor { (restored.events.value as? ContentEvent.Success)?.data?.takeIf { it.size == 2 } }

        // Accept the first with a covering letter.
        answer(host, shown[0], R.id.buttonAccept, "Буду вовремя")
        // Cancel the second with a reason.
        host.navController.popBackStack()
        answer(host, shown[1], R.id.buttonOutlinedCancel, "Заболел")

        val repo = GlobalContext.get().get<InterviewsRepo>()
        val response = Store.table<Any>("responses").filterIsInstance<com.melrazo.core.data.network.response.InterestLightResponse>().single().id
        val statuses = Session.await(repo.getInterviews(response)).result.associate { it.id to it.status }
        assertEquals(mapOf(first to InterviewStatus.ACCEPTED, second to InterviewStatus.CANCELED), statuses)
    }

    /** Opens the interview's detail, taps the button, writes the message in the dialog and sends it. */
    private fun answer(host: androidx.navigation.fragment.NavHostFragment, interview: InterviewUiModel, button: Int, message: String) {
        waitFor { host.current() as? InterviewsFragment }.viewModel<InterviewsViewModel>().clickItem(interview)
        val detail = waitFor { (host.current() as? InterviewDetailFragment)?.takeIf { it.view != null } }
        val state = detail.viewModel<InterviewDetailViewModel>()
        waitFor { detail.requireView().findViewById<View>(button)!!.takeIf { it.isShown && state.interview.value is ContentEvent.Success } }.performClick()
        val dialog = waitFor { detail.childFragmentManager.fragments.filterIsInstance<AcceptOrCancelInterviewDialogFragment>().firstOrNull()?.view }
        dialog.findViewById<TextInputView>(R.id.inputMessage)!!.setText(message)
        dialog.findViewById<View>(if (button == R.id.buttonAccept) R.id.buttonAccept else R.id.buttonCancel)!!.performClick()
        val done = if (button == R.id.buttonAccept) state.accepted else state.canceled
        waitFor { done.value?.takeIf { it is com.melrazo.core.presentation.extension.Event.Complete } }
    }

    /** The employer's invitation of the candidate's CV and two interviews on it, as the employer's screens send them. */
    private fun schedule(vararg starts: Long): List<String> {
        val candidate = Store.accounts.byKey("candidate").string("id")!!
        val employer = Store.accounts.byKey("employer")
        seedCvAndVacancy()
        val response = post("rt/responses/create/invitation", mapOf("responseLetter" to "Приглашаем", "candidateId" to candidate,
            "companyId" to employer.string("companyCode"), "vacancyId" to "v-1", "cvId" to "cv-1"))
        val id = StubServer.gson.fromJson(response, Map::class.java)["id"] as String
        return starts.map { start ->
            val request = CreateInterviewRequest("$start", "$start", "${start + HOUR}", InterviewType.REAL_TIME,
                "Казань, ул. Баумана, 1", null, null, null, null, "Возьмите паспорт")
            StubServer.gson.fromJson(post("rt/responses/$id/jobInterview", request), Map::class.java)["id"] as String
        }
    }

    private fun post(path: String, body: Any) = asEmployer("https://api.portal.example/$path", body)

    private companion object {
        const val HOUR = 3_600_000L
    }
}
