/*
 * J8: the dictionary pickers that the forms open, against the servers' stand-in: the relocation form asks for a
 * region, the region picker's search (from three letters) narrows the stand-in's regions, the pick comes back to the form, whose
 * sub-region picker then lists that region's cities.
 */
package com.melrazo.shared

import com.melrazo.core.domain.models.app.AppType
import com.melrazo.core.presentation.waitUntil
import com.melrazo.core.presentation.openMain
import com.melrazo.core.presentation.laidOut
import com.melrazo.core.presentation.screen
import com.melrazo.core.presentation.startServers
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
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

    private fun itemsOf(dialog: DialogFragment) = recyclerOf(dialog).adapter!!.itemCount

    private fun recyclerOf(dialog: DialogFragment): RecyclerView = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)!!.laidOut()
}
