/*
 * Shows a paged list of chat participants that is filtered by the typed search text. Typed text
 * goes to ParticipantsViewModel. Each new search value reloads the adapter, and the view model's
 * paging data is fed into that same adapter. Item clicks go back to the view model, while load
 * states drive the progress display and error handling.
 */
package com.melrazo.messages.presentation.fragment

import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import com.melrazo.core.domain.models.chats.ChatParticipantModel
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.fragment.base.BaseSearchFragment
import com.melrazo.messages.presentation.adapter.ParticipantsAdapter
import com.melrazo.messages.presentation.viewmodel.ParticipantsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchParticipantsFragment: BaseSearchFragment() {

    private val viewModel: ParticipantsViewModel by viewModel()
    /**
     * Created lazily on first use, so the click handler, the load-state wiring and the submitted
     * data all act on one instance.
     */
    private val adapter: ParticipantsAdapter by lazyUnsynchronized { ParticipantsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshing on each search value restarts paging from the first page instead of keeping
        // rows from the previous query.
        observe(viewModel.searchText) { adapter.refresh() }
        observe(viewModel.pagingLiveData, ::showParticipantsPagingData)
    }

    override fun getRecyclerViewAdapter(): RecyclerView.Adapter<*> {
        adapter.onItemClick = viewModel::clickItem
        setPagingDataAdapterLoadStates(
            adapter = adapter,
            showProgress = ::showProgress,
            processThrowable = ::processThrowable
        )
        return adapter
    }

    override fun onSearchTextChanged(text: CharSequence?) {
        viewModel.onSearchTextChanged(text)
    }

    private fun showParticipantsPagingData(pagingData: PagingData<ChatParticipantModel>) {
        adapter.submitData(lifecycle, pagingData)
    }

    companion object {
        fun getInstance() = SearchParticipantsFragment()
    }
}
