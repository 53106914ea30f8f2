/*
 * Shows the vacancy creation screen on top of the base screen. The title and close icon fill the
 * toolbar, while screen state, the list adapter and back presses are all handed to a Koin-provided
 * view model.
 */
package com.melrazo.employer.vacancies.presentation.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.R
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VacancyCreateFragment : BaseFragmentScreen() {
    override val title: CharSequence
        get() = getString(R.string.fragment_create_vacancy_title)

    override val navigationIconResId: Int? = R.drawable.ic_toolbar_close

    private val viewModel: VacancyCreateViewModel by viewModel()

    override val state: LiveData<AbstractScreen.State>
        get() = viewModel.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handing over the registration function here, during creation, lets the view model
        // register result launchers before the fragment starts, as AndroidX requires.
        viewModel.setActivityResultLauncher(::registerForActivityResult)
    }

    override val recyclerViewAdapter: RecyclerView.Adapter<*>
        get() = viewModel.getAdapter()

    override fun onBackPressed() {
        viewModel.clickNavigationBackButton()
    }

    companion object {
        fun getInstance() = VacancyCreateFragment()
    }
}
