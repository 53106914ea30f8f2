/*
 * The host's part of the employer's screen tests: the servers' stand-in starts with emptied records, the manifest's
 * content providers start as Android starts them, and the employer signs in through the
 * app's own sign-in code (Session); the tests then open the employer main screen with core.presentation's openMain.
 * The create and preview forms' helpers fill their params as the forms' inputs do.
 */
package com.melrazo.employer

import android.os.Looper
import com.melrazo.core.data.network.enums.ElementStatusType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.network.request.StringModerableAttr
import com.melrazo.core.data.network.response.Candidate
import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.domain.models.base.BaseParams
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.vacancy.dto.VacancyDTO
import com.melrazo.core.domain.models.vacancy.dto.vacancyName
import com.melrazo.core.domain.repo.AppRepo
import com.melrazo.core.presentation.createProviders
import com.melrazo.core.presentation.idle
import com.melrazo.core.presentation.viewmodel.base.BaseCreateModelViewModel
import com.melrazo.core.presentation.waitUntil
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.server.Store
import stubs.server.StubServer
import stubs.server.employer.Candidates
import stubs.server.employer.Vacancies
import stubs.server.host.Session
import stubs.server.shared.Companies
import java.time.Duration

/** Starts the stand-in and the app's providers; signs the employer in unless asked not to. */
fun startEmployer(signedIn: Boolean = true) {
    StubServer.start()
    // The stand-in lives as long as the test JVM: each test starts from empty records.
    synchronized(Store) {
        listOf("vacancies", "cvs", "company-tests", "company-scripts", "favorites", "responses", "companies").forEach { Store.table<Any>(it).clear() }
        Companies.all()
    }
    createProviders()
    GlobalContext.get().get<AppRepo>().run {
        setFirstLaunch(false)
        setAppType(AppType.EMPLOYER)
    }
    if (signedIn) Session.signIn("employer")
}

/** Seeds the candidate's visible CV "cv-1" and the employer's accepted vacancy "v-1", both "Сварщик". */
fun seedCvAndVacancy() {
    val candidate = Store.accounts.byKey("candidate").string("id")!!
    val employer = Store.accounts.byKey("employer")
    synchronized(Store) {
        Candidates.cvs += CvDTO(
            id = "cv-1", ownerId = candidate, positionAttr = StringModerableAttr(newValue = "Сварщик"),
            visibility = VisibilityType.VISIBLE_TO_ALL, publishedDateLong = System.currentTimeMillis(),
            candidate = Candidate().apply { id = candidate; lastName = "Петров" }
        )
        Vacancies.vacancies += VacancyDTO().apply {
            id = "v-1"; vacancyName = "Сварщик"; company = Vacancies.company(employer)
            visibility = VisibilityType.VISIBLE_TO_ALL; status = ElementStatusType.ACCEPTED; moderated = true
        }
    }
}

/** The first required field that a create or preview form still misses, as its params name it. */
fun BaseCreateModelViewModel<*, *>.missingField(): String? =
    (BaseCreateModelViewModel::class.java.getDeclaredMethod("getParams").apply { isAccessible = true }.invoke(this) as BaseParams).errorFieldId

/**
 * Fills a create or preview form's params as its sections' inputs and dialogs do, until they hold: the form's
 * input rows, bound a moment later, hand back what they showed before, so the fill is repeated once they show it.
 */
fun <P : BaseParams> BaseCreateModelViewModel<*, P>.fillSettled(fill: (P) -> P) = waitUntil {
    updateParams(fill)
    repeat(30) { idle(); Thread.sleep(50) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    missingField() == null
}
