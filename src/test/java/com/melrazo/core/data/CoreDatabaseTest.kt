/*
 * The local store that the CV and vacancy lists, favourite companies and the
 * dictionary pickers read: RostrudDatabase with its DAO implementations on Robolectric's
 * SQLite, used as the repositories use it.
 */
package com.melrazo.core.data

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.melrazo.core.data.database.RostrudDatabase
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.database.dao.CvsDao
import com.melrazo.core.data.database.dao.SocialProtectedDao
import com.melrazo.core.data.database.entity.SocialProtectedEntity
import com.melrazo.core.data.database.entity.base.BaseEntity
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.VacancyViewedEntity
import com.melrazo.core.di.databaseModule
import com.melrazo.core.domain.models.cv.CvParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * Runs RostrudDatabase on Robolectric's SQLite. Most tests use a fresh in-memory instance for DAO
 * behaviour: CV drafts replaced on insert and deleted by sync flag, CV JSON in an older layout,
 * favourite companies and viewed vacancies kept per user, and dictionary tables replaced whole.
 * The last test writes a version-3 database file by hand, opens it through Koin's databaseModule
 * and checks that the migrations keep its rows and add the newer tables.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDatabaseTest {

    /**
     * Main-thread queries are allowed because these tests call the DAOs directly on the test
     * thread; the database is in memory, so nothing carries over between tests.
     */
    private val db = Room
        .inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RostrudDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun cvDraftIsStoredReadBackAndClearedBySyncFlag() {
        val params = CvParams(position = "Водитель")
        // insert returns a Single of the new row id, and blockingGet waits for it.
        val id = db.cvsDao.insert(CvsEntity("user", params)).blockingGet()

        // The stored entity gives the CvParams back as model, and a new draft is expected to be
        // unsynchronized.
        val stored = db.cvsDao.getById(id)!!
        assertEquals("Водитель", stored.model.position)
        assertEquals(false, stored.isSynchronized)
        // A second insert with the same row id replaces the row instead of adding one.
        db.cvsDao.insert(stored.copy(isSynchronized = true)).blockingGet()
        // blockingFirst takes the current list from the observing stream; one row shows that the
        // second insert replaced the first.
        assertEquals(1, db.cvsDao.observeAll("user").blockingFirst().size)

        // Only rows with the given flag are deleted, so the now-synchronized row survives the
        // false call and goes with the true call.
        db.cvsDao.deleteBySynchronized("user", isSynchronized = false)
        assertTrue(db.cvsDao.getById(id) != null)
        db.cvsDao.deleteBySynchronized("user", isSynchronized = true)
        assertNull(db.cvsDao.getById(id))
    }

    @Test
    fun anOldLayoutCvIsReadWithItsDisadvantagedGroups() {
        // socialProtected as a list of enum names is the older layout, and it is expected to be
        // read into items whose ids match DisadvantagedGroupType's.
        val json = """{"position":"Водитель","social":{"socialProtected":["INVALIDS","CONVICTS"]}}"""
        // The column-level constructor stores jsonModel verbatim instead of serializing it from
        // CvParams.
        val id = db.cvsDao.insert(CvsEntity(serverId = "s1", userId = "user", isSynchronized = true, isDeleted = false, jsonModel = json)).blockingGet()

        val model = db.cvsDao.getById(id)!!.model
        assertEquals("Водитель", model.position)
        assertEquals(listOf(DisadvantagedGroupType.INVALIDS.id, DisadvantagedGroupType.CONVICTS.id), model.social.socialProtected.map { it.id })
    }

    @Test
    fun favouriteCompaniesAndViewedVacanciesAreKeptPerUser() {
        val dao = db.favoriteCompanyDao
        dao.insert(FavoriteCompanyEntity(userId = "u1", companyId = "c1", companyLogoUrl = null, companyName = "Альфа", companyRegionName = null))
        // The same company is saved for a second user, so deleting it for u1 must leave u2's row
        // and its region.
        dao.insert(FavoriteCompanyEntity(userId = "u2", companyId = "c1", companyLogoUrl = "url", companyName = "Альфа", companyRegionName = "Москва"))

        assertEquals(listOf("c1"), dao.getAllByUserId("u1").map { it.companyId })
        dao.deleteByCompanyIdAndUserId("c1", "u1")
        assertTrue(dao.getAllByUserId("u1").isEmpty())
        assertEquals("Москва", dao.getAllByUserId("u2").single().companyRegionName)

        db.vacancyViewedDao.insert(VacancyViewedEntity(vacancyId = "v1", userId = "u1"))
        // This row has a null user.
        db.vacancyViewedDao.insert(VacancyViewedEntity(vacancyId = "v2", userId = null))
        assertEquals(listOf("v1"), db.vacancyViewedDao.getVacancyIdsByUserId("u1"))
        // A user that is not signed in matches no stored row, not the rows without a user.
        assertTrue(db.vacancyViewedDao.getVacancyIdsByUserId(null).isEmpty())
    }

    @Test
    fun dictionaryCacheIsReplacedAsAWhole() {
        val dao = db.professionsDao
        // insertLanguages returns one row id per entity, and the two ids are expected to differ.
        val first = dao.insertLanguages(listOf(LanguageEntity(serverId = "en", jsonModel = "{}"), LanguageEntity(serverId = "de", jsonModel = "{}")))
        assertEquals(2, first.size)
        assertNotEquals(first[0], first[1])

        // The cache is replaced by deleting and then inserting, with no merge, so only the new
        // entry remains.
        dao.deleteLanguages()
        dao.insertLanguages(listOf(LanguageEntity(serverId = "fr", jsonModel = "{}")))
        assertEquals(listOf("fr"), dao.getLanguages().blockingGet().map { it.serverId })
    }

    @Test
    fun aVersion3FileIsMigratedOnOpenAndKeepsItsRows() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The test expects databaseModule to open this file name. mkdirs creates the databases
        // directory, which may not exist yet under Robolectric.
        val file = app.getDatabasePath("rostrudDb").apply { parentFile!!.mkdirs() }
        // The version-3 schema is built by hand: the dictionary tables from BaseEntity's template,
        // then cvs and vacancies, the viewed tables, favourites and one stored CV.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            listOf("configs", "regions", "professional_spheres", "professions", "profstandards", "legal_forms", "languages",
                "hard_skills", "nationalities", "state_programs", "metro").forEach { old.execSQL(BaseEntity.CREATE_TABLE_SQL.format(it)) }
            listOf("cvs", "vacancies").forEach {
                old.execSQL("CREATE TABLE `$it` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serverId` TEXT, `userId` TEXT NOT NULL, `isSynchronized` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `jsonModel` TEXT NOT NULL)")
            }
            old.execSQL("CREATE TABLE `vacancy_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vacancyId` TEXT NOT NULL, `userId` TEXT)")
            old.execSQL("CREATE TABLE `cv_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cvId` TEXT NOT NULL, `userId` TEXT)")
            old.execSQL("CREATE TABLE `favorite_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `companyId` TEXT NOT NULL, `companyLogoUrl` TEXT, `companyName` TEXT NOT NULL, `companyRegionName` TEXT)")
            old.execSQL("INSERT INTO cvs (serverId, userId, isSynchronized, isDeleted, jsonModel) VALUES (?, ?, ?, ?, ?)",
                arrayOf("s1", "user", 1, 0, "{\"position\":\"Водитель\"}"))
            // With the file at version 3, Room sees an older schema and runs its migrations when
            // it first opens the file.
            old.version = 3
        }
        // The Koin module supplies the Application that databaseModule needs to build the
        // database.
        val koin = koinApplication { modules(module { single { app } }, databaseModule) }.koin

        // Room refuses queries on the main thread, which is the test's thread under Robolectric.
        Executors.newSingleThreadExecutor().submit(Callable {
            // The first DAO query opens the file, so the migrations run before this read.
            val cv = koin.get<CvsDao>().observeAll("user").blockingFirst().single()
            assertEquals("s1" to "Водитель", cv.serverId to cv.model.position)
            // social_protected comes from the last step, 6→7.
            val socialProtected = koin.get<SocialProtectedDao>()
            socialProtected.insertList(listOf(SocialProtectedEntity(serverId = "1", jsonModel = "{}")))
            // A round trip through the new table shows that it exists with the columns the DAO
            // uses.
            assertEquals(listOf("1"), socialProtected.getList().blockingGet().map { it.serverId })
        }).get()
        // This closes the file database from Koin; tearDown closes only the in-memory one.
        koin.get<RostrudDatabase>().close()
    }
}
