/*
 * Creating a CV and keeping CVs offline through the cvs use cases joined as the cvs
 * useCaseModule and the candidate repo module join them: the create form's required fields, the
 * filled form sent as a CvDTO by CreateCvUseCase through CvsRepoImpl, the local save of a draft
 * and the two-way sync of CvsDao with the server. Room runs in memory; the server is a stand-in of
 * AuthCvsApi that records what it is sent.
 */
package com.melrazo.candidate.cvs

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.melrazo.candidate.cvs.data.api.AuthCvsApi
import com.melrazo.candidate.cvs.data.use_case.CreateCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SaveLocalCvUseCase
import com.melrazo.candidate.cvs.data.use_case.SyncCvsUseCase
import com.melrazo.candidate.data.repo.CvsRepoImpl
import com.melrazo.candidate.fake
import com.melrazo.core.data.database.RostrudDatabase
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.mock.repo.MockUsersRepoImpl
import com.melrazo.core.data.network.enums.EmploymentType
import com.melrazo.core.data.network.enums.ScheduleType
import com.melrazo.core.data.prefs.LocalUserPrefs
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.models.cv.CvParams
import com.melrazo.core.domain.models.cv.dto.CvDTO
import com.melrazo.core.domain.models.cv.dto.position
import com.melrazo.core.domain.models.cv.dto.scheduleTypeComment
import com.melrazo.core.domain.models.vacancy.ProfessionalSphereModel
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Runs on Robolectric with a plain Application, so none of the app's own start-up runs. Each test
 * gets a fresh instance, with its own in-memory database, recorded calls and a repository wired by
 * hand.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CvsCreateAndSyncTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * In-memory, so every test starts with empty tables; main-thread queries are allowed because
     * the tests block on the Rx results on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RostrudDatabase::class.java)
        .allowMainThreadQueries()
        .build()
    private val usersRepo = MockUsersRepoImpl(
        LocalUserPrefs(app.getSharedPreferences("cvs-create-and-sync", Context.MODE_PRIVATE))
    )
    /**
     * Read once from the mock users repo; saved drafts are stored under this id, and observeAll is
     * queried with it.
     */
    private val userId = usersRepo.getSelfLocalUser().blockingGet().rvrId

    /** Each create call is recorded under its endpoint name and answered with the next server id. */
    private val sent = mutableListOf<Pair<String, CvDTO>>()
    /**
     * What getList answers during a sync; a test sets it before calling SyncCvsUseCase.
     */
    private var serverCvs = listOf<CvDTO>()
    /**
     * Every collaborator except AuthCvsApi, the real DAO, the users repo and the app throws on any
     * call. A passing test therefore shows that the use cases needed only these.
     */
    private val repo = CvsRepoImpl(
        fake { name, _ -> error("CvsApi.$name") },
        fake<AuthCvsApi> { name, args ->
            when (name) {
                "create", "createMinor", "createShortJob" -> {
                    val dto = args[0] as CvDTO
                    sent += name to dto
                    // Ids follow the count after the append: the first create in a test answers
                    // srv-1, the second srv-2. The reply carries only that id and the sent
                    // position.
                    Single.just(CvDTO(id = "srv-${sent.size}").apply { position = dto.position })
                }
                "getList" -> Single.just(serverCvs)
                "getListShortJob" -> Single.just(emptyList<CvDTO>())
                else -> error("AuthCvsApi.$name")
            }
        },
        fake { name, _ -> error("TestsApi.$name") },
        fake { name, _ -> error("ResponsesService.$name") },
        db.cvViewedDao,
        usersRepo,
        fake { name, _ -> error("ProfileRepo.$name") },
        app,
    )
    /**
     * Shares the database and users repo with the repository, so the rows it writes are in the
     * same tables that CreateCvUseCase and SyncCvsUseCase are given.
     */
    private val saveLocalCvUseCase = SaveLocalCvUseCase(db.cvsDao, usersRepo)

    @After
    fun tearDown() = db.close()

    /**
     * Returns what the use case hands its callback, or null when it does not call it;
     * blockingAwait makes sure the save has finished before the value is read.
     */
    private fun saveLocally(params: CvParams): CvParams? {
        var handedBack: CvParams? = null
        saveLocalCvUseCase.invoke(params) { handedBack = it }.blockingAwait()
        return handedBack
    }

    /**
     * Passes every required check: with mrot at 20 000, a salary of 50 000 is accepted, while 15
     * 000 is reported as below it.
     */
    private val filledForm = CvParams(
        mrot = 20_000,
        position = "Водитель",
        professionalSphere = ProfessionalSphereModel("05", "Транспорт"),
        salary = 50_000,
    )

    @Test
    fun `the create form reports its first missing required field until it is filled`() {
        // Shows the order of the checks: position first, then professional sphere, then a missing
        // salary, then a salary under mrot.
        val empty = CvParams(mrot = 20_000)
        assertEquals(CvParams.POSITION_REQUIRED_FIELD_ID, empty.errorFieldId)
        assertEquals(
            CvParams.PROFESSIONAL_SPHERE_REQUIRED_FIELD_ID,
            empty.copy(position = "Водитель").errorFieldId
        )
        assertEquals(CvParams.SALARY_REQUIRED_FIELD_ID, filledForm.copy(salary = null).errorFieldId)
        assertEquals(CvParams.SALARY_MROT_ERROR_FIELD_ID, filledForm.copy(salary = 15_000).errorFieldId)
        assertNull(filledForm.errorFieldId)
    }

    @Test
    fun `a filled form is sent as the CvDTO of its kind and its stored draft takes the server id`() {
        // Saved as a draft first, so the create has a local row to mark.
        val saved = saveLocally(filledForm)!!

        val created = CreateCvUseCase(db.cvsDao, repo).invoke(saved).blockingGet()

        // single() also proves that exactly one request was made.
        val (endpoint, dto) = sent.single()
        assertEquals("create", endpoint)
        assertEquals("Водитель", dto.position)
        assertEquals(50_000, dto.salary)
        // The draft's own row, found by its local id, now carries the server's id (srv-1) and is
        // marked synchronised.
        val row = db.cvsDao.getById(saved.localId!!)!!
        assertEquals(created.id, row.serverId)
        assertTrue(row.isSynchronized)

        // A short-term CV goes to its own endpoint and carries no salary.
        CreateCvUseCase(db.cvsDao, repo)
            .invoke(filledForm.copy(employmentType = EmploymentType.SHORT_TERM_EMPLOYMENT))
            .blockingGet()
        assertEquals("createShortJob", sent.last().first)
        assertNull(sent.last().second.salary)

        // A floating schedule is sent with its comment.
        CreateCvUseCase(db.cvsDao, repo)
            .invoke(filledForm.copy(scheduleType = ScheduleType.FLOAT, scheduleTypeComment = "По выходным"))
            .blockingGet()
        assertEquals("По выходным", sent.last().second.scheduleTypeComment)
    }

    @Test
    fun `a new draft is inserted and handed back with its row id, later saves rewrite that row`() {
        // A draft needs none of the required fields: a position alone is stored.
        val saved = saveLocally(CvParams(position = "Повар"))!!

        val row = db.cvsDao.getById(saved.localId!!)!!
        assertEquals("Повар", row.model.position)
        assertEquals(false, row.isSynchronized)

        // The params now carry a local id, so the save rewrites that row and does not call back;
        // one row with the new position remains.
        assertNull(saveLocally(saved.copy(position = "Шеф-повар")))
        val rows = db.cvsDao.observeAll(userId).blockingFirst()
        assertEquals(listOf("Шеф-повар"), rows.map { it.model.position })
    }

    @Test
    fun `sync sends unsent drafts, drops CVs gone from the server and stores the server's new ones`() {
        val draft = saveLocally(CvParams(position = "Повар"))!!
        // A stored row for server id srv-gone, which getList will not return.
        db.cvsDao.insert(CvsEntity(userId, CvModel(0, "srv-gone", true, CvParams(position = "Маляр"))))
            .blockingGet()
        // A CV known only to the server.
        serverCvs = listOf(CvDTO(id = "srv-only").apply { position = "Сварщик" })

        SyncCvsUseCase(db.cvsDao, repo, usersRepo).invoke().blockingAwait()

        // Only the unsent draft is posted; the server-only CV is stored locally, not sent back.
        assertEquals("Повар", sent.single().second.position)
        val rows = db.cvsDao.observeAll(userId).blockingFirst().associateBy { it.serverId }
        assertEquals(setOf("srv-1", "srv-only"), rows.keys)
        // The draft keeps its local row id and gains srv-1, the first create of this test, while
        // srv-gone is removed.
        assertEquals(draft.localId, rows.getValue("srv-1").id)
        assertTrue(rows.getValue("srv-1").isSynchronized)
        assertEquals("Сварщик", rows.getValue("srv-only").model.position)
    }
}
