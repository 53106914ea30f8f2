/*
 * Shows the services list screen: the base screen class reads the title, list adapter and screen
 * state from these overrides, and both the adapter and the state come from the Koin-provided
 * ServicesViewModel.
 */
package com.melrazo.services.presentation.fragment

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.presentation.base.AbstractScreen
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.fragment.base.BaseFragmentScreen
import com.melrazo.services.R
import com.melrazo.services.presentation.viewmodel.ServicesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServicesFragment : BaseFragmentScreen() {

    companion object {
        fun getInstance() = ServicesFragment()
    }

    override val needToRegisterProcessOnBackPressed = false

    override val navigationIconResId: Int? = null

    /**
     * Resolved once on first access, so the fragment must already be attached to a context when
     * the base class first reads the title.
     */
    override val title: CharSequence by lazyUnsynchronized { getString(R.string.fragment_services_title) }

    /**
     * This getter forwards to the view model on every read and keeps no copy.
     */
    override val recyclerViewAdapter: RecyclerView.Adapter<*>
        get() = viewModel.adapter

    /**
     * The view model's LiveData is looked up once and then reused.
     */
    override val state: LiveData<AbstractScreen.State> by lazyUnsynchronized { viewModel.state }

    private val viewModel: ServicesViewModel by viewModel()

}
