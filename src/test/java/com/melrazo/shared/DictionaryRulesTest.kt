/*
 * Rules that the dictionary pickers and forms rest on, through the app's Koin graph against the stand-in: an
 * institution search offers only the institutions that are open (active, not deleted).
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.startServers
import com.melrazo.core.data.usecase.GetInstituteNamesUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DictionaryRulesTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun anInstitutionSearchOffersOnlyOpenInstitutions() {
        openMain(AppType.CANDIDATE)
        var names: List<String>? = null
        GlobalContext.get().get<GetInstituteNamesUseCase>().invoke("москов", { names = it }, { throw it }).subscribe()
        waitUntil { names != null }
        // The stand-in also knows a closed Moscow institute, which the search leaves out.
        assertEquals(listOf("Московский государственный университет", "Московский политехнический университет", "Московский колледж связи"), names)
    }
}
