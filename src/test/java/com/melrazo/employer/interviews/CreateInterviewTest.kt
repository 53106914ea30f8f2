/*
 * Scheduling an interview from a response against the servers' stand-in: the employer opens the response
 * that an invitation made, creates an interview on it with the date and time that the date-and-time screen hands
 * back, and the interview is on the response's interviews.
 */
package com.melrazo.employer.interviews

import android.view.View
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.current
import com.melrazo.core.presentation.tap
import com.melrazo.core.presentation.viewModel
import com.melrazo.core.presentation.waitFor
import com.melrazo.core.presentation.openMain
import com.melrazo.core.R
import com.melrazo.core.domain.models.feedbacks.FeedbackFilterParams
import com.melrazo.core.domain.models.interviews.InterviewDateTimeUiModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.CvsRepo
import com.melrazo.core.domain.repo.InterviewsRepo
import com.melrazo.core.presentation.extension.Event
import com.melrazo.employer.interviews.presentation.fragment.CreateInterviewFragment
import com.melrazo.employer.interviews.presentation.viewmodel.CreateInterviewViewModel
import com.melrazo.employer.seedCvAndVacancy
import com.melrazo.employer.startEmployer
import com.melrazo.messages.domain.repo.FeedbacksRepo
import com.melrazo.messages.presentation.fragment.FeedbackFragment
import com.melrazo.messages.presentation.viewmodel.FeedbackViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.Store
import stubs.server.host.Session
import java.sql.Time
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CreateInterviewTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anInterviewIsScheduledFromAResponse() {
        startEmployer()
        val candidate = Store.accounts.byKey("candidate").string("id")!!
        val employer = Store.accounts.byKey("employer")
        seedCvAndVacancy()
        val host = openMain(AppType.EMPLOYER, R.id.fragmentMessages)
        val koin = GlobalContext.get()
        // The invitation that the CV's invite screen sends.
        Session.await(koin.get<CvsRepo>().createInvitation("Приглашаем", candidate, employer.string("companyCode")!!, "v-1", "cv-1"))
        val response = Session.await(koin.get<FeedbacksRepo>().getFeedbacks(FeedbackFilterParams())).result.single()

        koin.get<NavigationManager>().navigateTo { messages.feedback(response) }
        val feedback = waitFor { host.current() as? FeedbackFragment }.viewModel<FeedbackViewModel>()
        waitFor { feedback.adapterData.value?.data }
        // The response shows its actions, as its vacancy and CV are visible.
        waitFor { host.current()?.view?.findViewById<View>(R.id.buttonEmployerCreateInterview)?.takeIf { it.isShown } }.tap()
        val create = waitFor { host.current() as? CreateInterviewFragment }.viewModel<CreateInterviewViewModel>()
        val tomorrow = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
        // What the date-and-time screen hands back.
        create.setNavigationResult(InterviewDateTimeUiModel(tomorrow, Time(10, 0, 0), Time(11, 0, 0)))
        waitFor { create.state.value?.startTime }
        create.clickCreateInterviewButton()
        waitFor { create.created.value as? Event.Complete }

        val interviews = Session.await(koin.get<InterviewsRepo>().getInterviews(response.id)).result
        assertEquals(1, interviews.size)
    }
}
