/*
 * The vacancy create form's save and send steps through the part's own use cases, joined as
 * the vacancies useCaseModule joins them: a new form is stored on the device, stored again in
 * place, sent to the server as the create request, and a stored vacancy is sent again on sync. An
 * in-memory table stands in for Room and a small server repo for Retrofit; the user comes from the
 * app's own mock users repo. Publishing goes through VacancyCreateViewModel as the app's Koin list
 * builds it: the form marks the section of the first missing required field until it is filled.
 * The address dialog asks again for regions that fail to load only after a pause.
 */
package com.melrazo.employer.vacancies

import com.melrazo.core.presentation.waitUntil
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.melrazo.candidate.fake
import com.google.firebase.FirebaseApp
import com.melrazo.core.R
import com.melrazo.core.data.database.dao.VacanciesDao
import com.melrazo.core.data.database.entity.VacancyEntity
import com.melrazo.core.data.mock.repo.MockUsersRepoImpl
import com.melrazo.core.data.network.enums.ContactType
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.domain.models.contacts.ContactModel
import com.melrazo.core.domain.models.education.EducationLevelModel
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.ProfessionModel
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import com.melrazo.core.domain.models.vacancy.VacanciesLightModel
import com.melrazo.core.domain.models.vacancy.VacancyFilterParams
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.domain.models.vacancy.VacancyAddressUiModel
import com.melrazo.core.domain.models.vacancy.VacancyParams
import com.melrazo.core.domain.models.vacancy.VacancyVisibilityModel
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.domain.repo.VacanciesRepo
import com.melrazo.core.extension.sendResultBundle
import com.melrazo.core.presentation.adapter.delegate.vacancies.VacancyPositionResponsibilitiesDelegate
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.core.presentation.viewmodel.VacancyAddressViewModel
import com.melrazo.employer.vacancies.data.usecase.CreateVacancyUseCase
import com.melrazo.employer.vacancies.data.usecase.SaveLocalVacancyUseCase
import com.melrazo.employer.vacancies.presentation.adapter.delegates.CreateVacancyBasicInformationDelegate
import com.melrazo.employer.vacancies.presentation.bottom_sheet.CreateVacancyBottomSheet
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateViewModel
import com.melrazo.rostrud.di.KoinModulesProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs on a plain Application rather than the app's own class. The use-case tests wire their parts
 * by hand, and only the publish test starts Koin.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VacancyCreateFlowTest {

    /**
     * JUnit builds a new instance for each test method, so rows, ids and recorded requests never
     * carry over between tests.
     */
    private val dao = InMemoryVacanciesDao()
    private val server = RecordingVacanciesRepo()
    /**
     * A mock users repo over its own SharedPreferences file. It gives SaveLocalVacancyUseCase the
     * user its rows are saved under.
     */
    private val usersRepo = MockUsersRepoImpl(
        LocalUserPrefs(
            ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("vacancy-create-flow", Context.MODE_PRIVATE)
        )
    )

    @After
    fun tearDown() = stopKoin()

    /**
     * Blocks until the save completes and returns what its callback was given. The result is null
     * if the callback never ran or was passed null.
     */
    private fun saveLocally(params: VacancyParams): VacancyParams? {
        var saved: VacancyParams? = null
        SaveLocalVacancyUseCase(dao, usersRepo).invoke(params) { saved = it }.blockingAwait()
        return saved
    }

    @Test
    fun `a new form is stored unsent and handed back with its row id, later saves rewrite that row`() {
        val saved = saveLocally(VacancyParams(name = "Повар"))!!

        // The id the dao assigned becomes the form's localId, and the row stays unsynchronized
        // until it is sent.
        val row = dao.rows.values.single()
        assertEquals(row.id, saved.localId)
        assertEquals("Повар", row.getModel().name)
        assertFalse(row.isSynchronized)

        // saved already carries its localId, so this save rewrites that row in place. The row
        // count stays at 1, and the callback hands nothing back.
        assertNull(saveLocally(saved.copy(name = "Шеф-повар")))
        assertEquals(1, dao.rows.size)
        assertEquals("Шеф-повар", dao.rows.getValue(row.id).getModel().name)
    }

    @Test
    fun `a filled form is sent as the create request and its stored row takes the server answer`() {
        val saved = saveLocally(VacancyParams(name = "Повар"))!!

        // The use case is expected to send the stored form through the server repo, then write the
        // answer's id onto the row found by localId and mark it synchronized.
        // RecordingVacanciesRepo answers this first request with srv-1.
        val created = CreateVacancyUseCase(dao, server).invoke(saved).blockingGet()

        assertEquals("Повар", server.sent.single().name)
        val row = dao.rows.getValue(saved.localId!!)
        assertEquals(created.id, row.serverId)
        assertTrue(row.isSynchronized)
    }

    @Test
    fun `sync sends the stored form again and fails when the row is gone`() {
        val saved = saveLocally(VacancyParams(name = "Водитель"))!!
        val useCase = CreateVacancyUseCase(dao, server)
        // The vacancy as the sync path gets it: its local row id, no server id, and not
        // synchronized.
        val stored = VacancyModel(saved.localId!!, null, false, saved)

        useCase.synchronize(stored).blockingAwait()
        assertEquals("Водитель", server.sent.single().name)

        dao.rows.clear()
        // With the table emptied, getById gives null, and synchronize is expected to fail with a
        // NullPointerException instead of completing.
        useCase.synchronize(stored).test().assertError(NullPointerException::class.java)
    }

    @Test
    fun `publishing marks the section of the first missing required field, a filled form is sent`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As the manifest's FirebaseInitProvider does at start; a created vacancy is logged to analytics.
        FirebaseApp.initializeApp(app)
        val koin = startKoin {
            androidContext(app)
            // The app's own Koin modules plus one module binding VacanciesRepo to the recording
            // repo, so the view model's create request lands in server.sent.
            modules(KoinModulesProvider.list + module { single<VacanciesRepo> { server } })
        }.koin
        val viewModel = koin.get<VacancyCreateViewModel>()
        waitUntil { viewModel.state.value == BaseFragmentScreen.State.Loaded }
        // clickReadyButton opens the visibility sheet. The result bundle, keyed by the sheet's
        // class name, has the same effect as tapping its visible button.
        val publish = {
            viewModel.clickReadyButton()
            // What the sheet's "visible to all" button sends back.
            koin.get<NavigationManager>()
                .sendResultBundle(CreateVacancyBottomSheet::class.simpleName!!, "result_visible_click" to true)
        }

        // On an empty form, the basic information section is the only one marked, and its region
        // field carries the required-field error.
        publish()
        waitUntil { viewModel.markedSections().isNotEmpty() }
        assertEquals(listOf(CreateVacancyBasicInformationDelegate.Model::class.java), viewModel.markedSections())
        val basic = viewModel.getAdapter().currentList.filterIsInstance<CreateVacancyBasicInformationDelegate.Model>().single()
        assertEquals(app.getString(R.string.field_is_required_error), basic.regionNameError)

        val region = RegionModel("77", "Москва", "Москва", LevelType.STATE, null, null)
        // Fills the basic information. The next publish is expected to move the mark to the
        // responsibilities section, the next one holding an empty required field.
        viewModel.updateParams {
            it.copy(
                region = region, address = region.copy(code = "77-1", name = "Тверская"), house = "1",
                workPlaceOrdinary = true, name = "Повар", profession = ProfessionModel(name = "Повар"),
                professionalSphere = ProfessionalSphereModel("05", "Общепит")
            )
        }
        publish()
        waitUntil { viewModel.markedSections() == listOf(VacancyPositionResponsibilitiesDelegate.Model::class.java) }

        viewModel.updateParams {
            it.copy(
                positionResponsibilities = "Готовить", qualification = "4 разряд", requirements = "Опыт",
                education = EducationLevelModel("SECONDARY", "Среднее", true, true, true, true, 1),
                salaryMin = 60_000, contactPerson = "Анна",
                contacts = listOf(ContactModel(type = ContactType.PHONE, value = "+7 (900) 123-45-67"))
            )
        }
        publish()
        // Waits for both the request and the cleared marks. If a publish still marks a section,
        // the wait does not end and the test fails.
        waitUntil { server.sent.isNotEmpty() && viewModel.markedSections().isEmpty() }
        assertEquals("Повар", server.sent.single().name)
        assertEquals(VisibilityType.VISIBLE_TO_ALL, server.sent.single().visibility)
    }

    @Test
    fun `the address dialog asks again for regions that fail to load only after a pause`() {
        val requests = AtomicInteger()
        // getRegions gives a Single that counts each subscription and then fails with IOException.
        val regions = fake<RegionsRepo>("getRegions" to {
            Single.fromCallable<List<RegionModel>> { requests.incrementAndGet(); throw IOException("offline") }
        })
        val store = ViewModelStore()
        // Built through a ViewModelStore, so store.clear() ends the view model's life the way a
        // closed screen would, and no request from it can land after the count is read.
        ViewModelProvider(store, viewModelFactory {
            initializer { VacancyAddressViewModel(VacancyAddressUiModel(), false, regions, fake<NavigationManager>()) }
        })[VacancyAddressViewModel::class.java]
        // One second with the regions failing. Only the first request may happen in that time, so
        // any retry must wait longer than one second after a failure.
        Thread.sleep(1000)
        store.clear()
        assertEquals(1, requests.get())
    }

    /** The form's sections whose header is marked as holding a missing required field. */
    private fun VacancyCreateViewModel.markedSections() = getAdapter().currentList.filter { item ->
        item.javaClass.methods.any { it.name == "isHeaderSelected" && it.invoke(item) == true }
    }.map { it.javaClass }

    /**
     * Keeps rows by id the way the vacancies table does: an insert of id 0 gets the next id.
     */
    private class InMemoryVacanciesDao : VacanciesDao {
        /**
         * linkedMapOf keeps insertion order, so rows.values lists rows in the order they were
         * first inserted.
         */
        val rows = linkedMapOf<Long, VacancyEntity>()
        /**
         * Ids start at 1, so no stored row ever has id 0, the id that insert treats as new.
         */
        private var nextId = 1L

        override fun insert(vacancy: VacancyEntity): Single<Long> = Single.fromCallable {
            // Id 0 means a new row and takes nextId (1 for the first insert). Any other id
            // replaces the row stored under it.
            val id = if (vacancy.id == 0L) nextId++ else vacancy.id
            rows[id] = vacancy.copy(id = id)
            id
        }

        /**
         * Writes the row under its id whether or not a row is already there.
         */
        override fun update(vacancy: VacancyEntity): Completable =
            Completable.fromAction { rows[vacancy.id] = vacancy }

        /**
         * Emits the current rows once and completes; later inserts are not pushed to subscribers.
         */
        override fun observeAll(userId: String): Observable<List<VacancyEntity>> =
            Observable.fromCallable { rows.values.filter { it.userId == userId } }

        override fun getAll(userId: String): Single<List<VacancyEntity>> =
            Single.fromCallable { rows.values.filter { it.userId == userId } }

        /**
         * Null for an unknown id, which the sync test relies on after clearing the rows.
         */
        override fun getById(id: Long): VacancyEntity? = rows[id]

        override fun deleteById(id: Long): Completable = Completable.fromAction { rows.remove(id) }
    }

    /**
     * Records each create request and answers with the vacancy under a new server id; the
     * other calls are not part of these jobs.
     */
    private class RecordingVacanciesRepo : VacanciesRepo {
        /**
         * Every params passed to createVacancy, in call order.
         */
        val sent = mutableListOf<VacancyParams>()

        override fun createVacancy(params: VacancyParams): Single<VacancyModel> = Single.fromCallable {
            sent += params
            // Keeps the form's localId, or -1 if it has none, and numbers server ids by request
            // count: srv-1 for the first request, srv-2 for the second.
            VacancyModel(params.localId ?: -1L, "srv-${sent.size}", true, params)
        }

        override fun getVacancies(filterParams: VacancyFilterParams): Single<VacanciesLightModel> = unused()
        override fun getVacanciesForEmployer(): Single<List<VacancyModel>> = unused()
        override fun deleteVacancy(vacancyId: String): Single<VacancyVisibilityModel> = unused()
        override fun updateVacancyPublishDate(vacancyId: String): Single<VacancyModel> = unused()
        override fun deleteVacancyPhoto(vacancyId: String, fileIds: List<String>): Single<VacancyModel> = unused()
        override fun getVacancyByCompany(vacancyId: String, companyId: String): Single<VacancyModel> = unused()
        override fun setVisibility(vacancyId: String, visibility: VisibilityType): Single<VacancyVisibilityModel> = unused()
        override fun setVacancyViewed(vacancyId: String): Completable = Completable.error(UnsupportedOperationException())
        override fun createResponse(text: String, cvId: String, vacancyId: String, companyId: String): Completable =
            Completable.error(UnsupportedOperationException())

        /**
         * The error is raised only on subscribe, so a call whose result is never subscribed to
         * does not fail the test.
         */
        private fun <T> unused(): Single<T> = Single.error(UnsupportedOperationException())
    }
}
