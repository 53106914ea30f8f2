/*
 * The local store that the CV and vacancy lists (J10, J26), favourite companies (J22) and the
 * dictionary pickers (J8) read: RostrudDatabase with its DAO implementations on Robolectric's
 * SQLite, used as the repositories use it.
 */
package com.melrazo.core.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.melrazo.core.data.database.RostrudDatabase
import com.melrazo.core.data.database.entity.CvsEntity
import com.melrazo.core.data.database.entity.FavoriteCompanyEntity
import com.melrazo.core.data.database.entity.LanguageEntity
import com.melrazo.core.data.database.entity.VacancyViewedEntity
import com.melrazo.core.domain.models.cv.CvParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreDatabaseTest {

    private val db = Room
        .inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RostrudDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() = db.close()

    @Test
    fun cvDraftIsStoredReadBackAndClearedBySyncFlag() {
        val params = CvParams(position = "Водитель")
        val id = db.cvsDao.insert(CvsEntity("user", params)).blockingGet()

        val stored = db.cvsDao.getById(id)!!
        assertEquals("Водитель", stored.model.position)
        assertEquals(false, stored.isSynchronized)
        // A second insert with the same row id replaces the row instead of adding one.
        db.cvsDao.insert(stored.copy(isSynchronized = true)).blockingGet()
        assertEquals(1, db.cvsDao.observeAll("user").blockingFirst().size)

        db.cvsDao.deleteBySynchronized("user", isSynchronized = false)
        assertTrue(db.cvsDao.getById(id) != null)
        db.cvsDao.deleteBySynchronized("user", isSynchronized = true)
        assertNull(db.cvsDao.getById(id))
    }

    @Test
    fun favouriteCompaniesAndViewedVacanciesAreKeptPerUser() {
        val dao = db.favoriteCompanyDao
        dao.insert(FavoriteCompanyEntity(userId = "u1", companyId = "c1", companyLogoUrl = null, companyName = "Альфа", companyRegionName = null))
        dao.insert(FavoriteCompanyEntity(userId = "u2", companyId = "c1", companyLogoUrl = "url", companyName = "Альфа", companyRegionName = "Москва"))

        assertEquals(listOf("c1"), dao.getAllByUserId("u1").map { it.companyId })
        dao.deleteByCompanyIdAndUserId("c1", "u1")
        assertTrue(dao.getAllByUserId("u1").isEmpty())
        assertEquals("Москва", dao.getAllByUserId("u2").single().companyRegionName)

        db.vacancyViewedDao.insert(VacancyViewedEntity(vacancyId = "v1", userId = "u1"))
        db.vacancyViewedDao.insert(VacancyViewedEntity(vacancyId = "v2", userId = null))
        assertEquals(listOf("v1"), db.vacancyViewedDao.getVacancyIdsByUserId("u1"))
        // A user that is not signed in matches no stored row, not the rows without a user.
        assertTrue(db.vacancyViewedDao.getVacancyIdsByUserId(null).isEmpty())
    }

    @Test
    fun dictionaryCacheIsReplacedAsAWhole() {
        val dao = db.professionsDao
        val first = dao.insertLanguages(listOf(LanguageEntity(serverId = "en", jsonModel = "{}"), LanguageEntity(serverId = "de", jsonModel = "{}")))
        assertEquals(2, first.size)
        assertNotEquals(first[0], first[1])

        dao.deleteLanguages()
        dao.insertLanguages(listOf(LanguageEntity(serverId = "fr", jsonModel = "{}")))
        assertEquals(listOf("fr"), dao.getLanguages().blockingGet().map { it.serverId })
    }
}
