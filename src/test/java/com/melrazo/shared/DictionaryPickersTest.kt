/*
 * The dictionary pickers that the forms open, against the servers' stand-in: the relocation form asks for a
 * region, the region picker's search (from three letters) narrows the stand-in's regions, the pick comes back to the form, whose
 * sub-region picker then lists that region's cities; an address's metro picker lists the city's stations and hands
 * back the checked one, and its street picker searches the city's streets by name and hands back the one tapped.
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.click
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.startServers
import android.view.View
import android.widget.EditText
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.MetroModel
import com.melrazo.core.presentation.dialog.MetroDialogFragment
import com.melrazo.core.presentation.dialog.StreetDialogFragment
import com.melrazo.core.presentation.tap
import com.melrazo.core.R
import com.melrazo.core.domain.models.regions.RelocationModel
import com.melrazo.core.extension.showRelocationDialog
import com.melrazo.core.presentation.dialog.RegionSingleSelectDialogFragment
import com.melrazo.core.presentation.dialog.RelocationDialogFragment
import com.melrazo.core.presentation.dialog.SubRegionSingleSelectDialogFragment
import com.melrazo.core.presentation.idle
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.view.SpinnerFormControl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DictionaryPickersTest {

    @Before
    fun setUp() = startServers()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theRegionSearchedAndPickedReachesTheFormAndItsCitiesFollow() {
        val navHost = openMain(AppType.CANDIDATE)
        GlobalContext.get().get<NavigationManager>().showRelocationDialog(RelocationModel(), {}, {})
        idle()
        val form = navHost.childFragmentManager.fragments.filterIsInstance<RelocationDialogFragment>().single()
        val region = form.requireView().findViewById<SpinnerFormControl>(R.id.itemRegion)!!

        region.onTextClick!!()
        val regions = navHost.screen<RegionSingleSelectDialogFragment>()
        waitUntil { itemsOf(regions) == 5 }
        val search = regions.requireView().findViewById<EditText>(R.id.inputSearch)!!
        // Two letters are too few to search by: the list stays whole.
        search.setText("та")
        val end = System.currentTimeMillis() + 1500
        waitUntil { System.currentTimeMillis() > end }
        assertEquals(5, itemsOf(regions))
        search.setText("татар")
        waitUntil { itemsOf(regions) == 1 }
        recyclerOf(regions).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { region.text.toString() == "Республика Татарстан" }

        form.requireView().findViewById<SpinnerFormControl>(R.id.itemSubRegion)!!.onTextClick!!()
        val cities = navHost.screen<SubRegionSingleSelectDialogFragment>()
        // The region itself heads its two cities.
        waitUntil { itemsOf(cities) == 3 }
        recyclerOf(cities).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { form.requireView().findViewById<SpinnerFormControl>(R.id.itemSubRegion)!!.text.toString() == "Набережные Челны" }
    }

    @Test
    fun anAddressGetsTheCitysMetroStationAndAStreetSearchedByName() {
        val navHost = openMain(AppType.CANDIDATE)
        val navigation = GlobalContext.get().get<NavigationManager>()
        var stations: List<MetroModel>? = null
        MetroDialogFragment.show(navigation, "7700000000000") { stations = it }
        val metro = navHost.screen<MetroDialogFragment>()
        waitUntil { itemsOf(metro) > 0 }
        rowOf(metro, "Тверская").performClick()
        metro.click(R.id.buttonReady)
        waitUntil { stations != null }
        assertEquals(listOf("Тверская"), stations!!.map { it.name })

        var street: RegionModel? = null
        StreetDialogFragment.show(navigation, "7700000000000") { street = it }
        val streets = navHost.screen<StreetDialogFragment>()
        search(streets, "тверс")
        waitUntil { itemsOf(streets) == 2 }
        rowOf(streets, "Тверской").performClick()
        waitUntil { street != null }
        assertEquals("77000000000277300", street!!.code)
    }
}
