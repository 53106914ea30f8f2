/*
 * The dictionary pickers (J8) rest on the two select dialog bases: a single-select dialog hands
 * the checked entry to its listener and closes, and a multi-select dialog starts with the given
 * entries checked, flips entries on taps and hands every checked entry back to the opener.
 */
package com.melrazo.core.presentation

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.data.network.enums.DisadvantagedGroupType
import com.melrazo.core.data.network.enums.GenderType
import com.melrazo.core.presentation.dialog.DisadvantagedGroupsDialogFragment
import com.melrazo.core.presentation.dialog.GenderDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectDialogsTest {

    /** App starts Koin for every test; the next test's App starts it again. */
    @After
    fun tearDown() = stopKoin()

    class GenderHost : Fragment(), GenderDialogFragment.Listener {
        val changes = mutableListOf<GenderType?>()
        override fun onGenderChanged(type: GenderType?) {
            changes += type
        }
    }

    private fun host(fragment: Fragment): Fragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    private fun recyclerOf(root: View): RecyclerView = root.findViewById<RecyclerView>(R.id.recycler)!!.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun singleSelectHandsTheCheckedEntryToTheListenerAndCloses() {
        val host = host(GenderHost()) as GenderHost
        val dialog = GenderDialogFragment.getInstance(GenderType.FEMALE)
        dialog.show(host.childFragmentManager, GenderDialogFragment.DIALOG_TAG)
        idle()

        val recycler = recyclerOf(dialog.requireView())
        // The entries are "not specified", MALE and FEMALE; the search field stays hidden.
        assertEquals(3, recycler.adapter!!.itemCount)
        assertFalse(dialog.requireView().findViewById<View>(R.id.inputSearch)!!.isShown)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()

        assertEquals(listOf(GenderType.MALE), host.changes)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun multiSelectFlipsEntriesAndHandsBackEveryCheckedOne() {
        val host = host(Fragment())
        val results = mutableListOf<List<DisadvantagedGroupType>>()
        DisadvantagedGroupsDialogFragment.show(host, selectedItems = listOf(DisadvantagedGroupType.CONVICTS)) { results += it }
        idle()
        val dialog = host.childFragmentManager.fragments.single() as DisadvantagedGroupsDialogFragment
        val recycler = recyclerOf(dialog.requireView())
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

        assertEquals(
            listOf(listOf(DisadvantagedGroupType.INVALIDS, DisadvantagedGroupType.CONVICTS).sortedBy { it.ordinal }, listOf(DisadvantagedGroupType.INVALIDS)),
            results
        )
        assertTrue(checkBoxOf(invalids).isChecked)
        assertFalse(checkBoxOf(convicts).isChecked)
    }
}
