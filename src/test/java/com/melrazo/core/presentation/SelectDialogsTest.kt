/*
 * The dictionary pickers rest on the two select dialog bases: a single-select dialog hands
 * the checked entry to its listener and closes, a search field passes each edit to the dialog's
 * search, a multi-select dialog starts with the given entries checked, flips entries on taps and
 * hands every checked entry back to the opener, and one opened through navigation hands the choice
 * back when it is confirmed. The server side of the region list is a stand-in of RegionsRepo.
 */
package com.melrazo.core.presentation

import com.melrazo.core.domain.models.app.AppType
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.candidate.fake
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.data.network.enums.LevelType
import com.melrazo.core.domain.models.regions.RegionModel
import com.melrazo.core.domain.models.vacancy.BenefitModel
import com.melrazo.core.domain.models.vacancy.BenefitType
import com.melrazo.core.domain.repo.RegionsRepo
import com.melrazo.core.presentation.dialog.BenefitTypeMultiSelectDialogFragment
import com.melrazo.core.presentation.dialog.DisadvantagedGroupsDialogFragment
import com.melrazo.core.presentation.dialog.GenderDialogFragment
import com.melrazo.core.presentation.dialog.RegionSingleSelectDialogFragment
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the activities, fragment managers and looper that the dialogs are shown
 * with.
 */
@RunWith(RobolectricTestRunner::class)
class SelectDialogsTest {

    /**
     * The manifest's content providers are started first, so what they set up exists before any
     * activity or dialog starts.
     */
    @Before
    fun setUp() = createProviders()

    /** App starts Koin for every test; the next test's App starts it again. */
    @After
    fun tearDown() = stopKoin()

    /**
     * A host that implements the dialog's Listener and records every call in order, so a test can
     * tell how many calls came and with which type.
     */
    class GenderHost : Fragment(), GenderDialogFragment.Listener {
        val changes = mutableListOf<GenderType?>()
        override fun onGenderChanged(type: GenderType?) {
            changes += type
        }
    }

    private fun host(fragment: Fragment): Fragment {
        // The theme is set on the activity before setup creates it, so the Material views in the
        // dialogs inflate against a MaterialComponents theme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        // commitNow adds the view-less host at once, so its childFragmentManager can show a dialog
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    /**
     * Lays the list out at phone size on each call, so row view holders exist for
     * findViewHolderForAdapterPosition.
     */
    private fun recyclerOf(root: View): RecyclerView = root.findViewById<RecyclerView>(R.id.recycler)!!.laidOut()

    @Test
    fun singleSelectHandsTheCheckedEntryToTheListenerAndCloses() {
        val host = host(GenderHost()) as GenderHost
        // FEMALE is passed as the current choice; the test then taps a different entry.
        val dialog = GenderDialogFragment.getInstance(GenderType.FEMALE)
        dialog.show(host.childFragmentManager, GenderDialogFragment.DIALOG_TAG)
        // Runs the posted show transaction so the dialog's view exists.
        idle()

        val recycler = recyclerOf(dialog.requireView())
        // The entries are "not specified", MALE and FEMALE; the search field stays hidden.
        assertEquals(3, recycler.adapter!!.itemCount)
        assertFalse(dialog.requireView().findViewById<View>(R.id.inputSearch)!!.isVisible)
        // Position 1 is MALE, since the "not specified" entry is first.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        // Exactly one call, with the tapped entry rather than the preset FEMALE.
        assertEquals(listOf(GenderType.MALE), host.changes)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun multiSelectFlipsEntriesAndHandsBackEveryCheckedOne() {
        val host = host(Fragment())
        val results = mutableListOf<List<DisadvantagedGroupType>>()
        // The dialog starts with CONVICTS checked, and its callback receives the list of checked
        // entries.
        DisadvantagedGroupsDialogFragment.show(host, selectedItems = listOf(DisadvantagedGroupType.CONVICTS)) { results += it }
        idle()
        // The dialog is the only child fragment that the host has.
        val dialog = host.childFragmentManager.fragments.single() as DisadvantagedGroupsDialogFragment
        val recycler = recyclerOf(dialog.requireView())
        // Row positions are taken from the enum order, so the rows follow
        // DisadvantagedGroupType.entries.
        val entries = DisadvantagedGroupType.entries
        val convicts = entries.indexOf(DisadvantagedGroupType.CONVICTS)
        val invalids = entries.indexOf(DisadvantagedGroupType.INVALIDS)
        val checkBoxOf = { position: Int ->
            recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.CheckBox>(R.id.item_base_multi_select_check_box)!!
        }
        assertTrue(checkBoxOf(convicts).isChecked)
        assertFalse(checkBoxOf(invalids).isChecked)

        // Checking INVALIDS adds it, then unchecking CONVICTS leaves INVALIDS alone.
        recycler.findViewHolderForAdapterPosition(invalids)!!.itemView.performClick()
        recycler.findViewHolderForAdapterPosition(convicts)!!.itemView.performClick()
        idle()

        // Every tap delivers the whole checked list at once, with no confirm step, so two taps
        // give two lists; the expected first list is sorted by ordinal because results come in
        // enum order, not tap order.
        assertEquals(
            listOf(listOf(DisadvantagedGroupType.INVALIDS, DisadvantagedGroupType.CONVICTS).sortedBy { it.ordinal }, listOf(DisadvantagedGroupType.INVALIDS)),
            results
        )
        // The checkboxes show the state after both taps.
        assertTrue(checkBoxOf(invalids).isChecked)
        assertFalse(checkBoxOf(convicts).isChecked)
    }

    @Test
    fun searchNarrowsTheListAndTheCheckedEntryIsHandedBack() {
        val moscow = region("7700000000000", "Москва")
        val tatarstan = region("1600000000000", "Татарстан")
        loadKoinModules(module {
            single<RegionsRepo> { fake { name, _ -> check(name == "getRegions") { name }; Single.just(listOf(moscow, tatarstan)) } }
        })
        val host = host(Fragment())
        val chosen = mutableListOf<RegionModel>()
        RegionSingleSelectDialogFragment.show(host) { chosen += it }
        idle()
        val dialog = host.childFragmentManager.fragments.single() as RegionSingleSelectDialogFragment
        val search = dialog.requireView().findViewById<EditText>(R.id.inputSearch)!!
        // Unlike the gender dialog, this one shows its search field.
        assertTrue(search.isVisible)
        // The regions come from the repo through Rx, so the test polls, laying the list out again
        // each time, until both rows are there.
        waitUntil { recyclerOf(dialog.requireView()).adapter!!.itemCount == 2 }

        // "тат" occurs in "Татарстан" only if letter case is ignored, so the count of 1 shows the
        // search ignores case.
        search.setText("тат")
        waitUntil { recyclerOf(dialog.requireView()).adapter!!.itemCount == 1 }
        // The list is laid out again after the edit so that row 0 is the remaining region.
        recyclerOf(dialog.requireView()).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()

        assertEquals(listOf("Татарстан"), chosen.map { it.name })
        assertFalse(dialog.isAdded)
    }

    @Test
    fun confirmingAMultiSelectOpenedThroughNavigationHandsTheChoiceBack() {
        // The dialog is opened over the candidate main screen, whose NavHost holds it as a
        // destination.
        val navHost = openMain(AppType.CANDIDATE)
        val results = mutableListOf<List<BenefitModel>>()
        // The first argument is the NavigationManager that Koin holds; the dialog is shown by
        // navigating rather than through a fragment manager.
        BenefitTypeMultiSelectDialogFragment.show(GlobalContext.get().get(), emptyList()) { results += it }
        idle()
        // The dialog is a destination of the main screen's graph, so the NavController points at
        // it.
        assertEquals(R.id.benefitTypeMultiSelectDialogFragment, navHost.navController.currentDestination?.id)
        val dialog = navHost.childFragmentManager.fragments.filterIsInstance<BenefitTypeMultiSelectDialogFragment>().single()

        recyclerOf(dialog.requireView()).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Unlike the disadvantaged-groups dialog, a tap alone hands nothing back.
        assertEquals(emptyList<Any>(), results)
        // The ready button confirms the choice.
        dialog.requireView().findViewById<View>(R.id.buttonReady)!!.performClick()
        idle()

        // The single result holds the entry of row 1, BenefitType.entries[1], so the rows follow
        // the enum order.
        assertEquals(listOf(listOf(BenefitType.entries[1].id)), results.map { list -> list.map { it.id } })
        // Confirming also pops the dialog, leaving the start screen current.
        assertEquals(R.id.fragmentVacanciesAndFavorite, navHost.navController.currentDestination?.id)
    }

    /**
     * Test regions differ only in code and name; all are at the STATE level with no parent level
     * or post index.
     */
    private fun region(code: String, name: String) =
        RegionModel(code = code, name = name, shortName = name, level = LevelType.STATE, parentLevel = null, postIndex = null)
}
