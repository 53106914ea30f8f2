/*
 * Shows a paged news list. The view model's paging stream is observed and submitted to a
 * NewsAdapter, whose load states toggle between a progress indicator and the list and send errors
 * to processThrowable. Item clicks go to viewModel.clickItem.
 */
package com.melrazo.misc.presentation.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.presentation.adapter.NewsAdapter
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setPagingDataAdapterLoadStates
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.misc.R
import com.melrazo.misc.databinding.FragmentNewsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewsFragment : BaseBindingFragment<FragmentNewsBinding>() {

    companion object {
        fun getInstance() = NewsFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewsBinding
        get() = FragmentNewsBinding::inflate

    private val viewModel: NewsViewModel by viewModel()
    /**
     * Created on first access and kept for the fragment's lifetime, so one adapter instance serves
     * every binding.
     */
    private val adapter by lazyUnsynchronized { NewsAdapter() }

    override fun onBindingReady(binding: FragmentNewsBinding) {
        setupToolbar(binding.fragmentNewsToolbar.root, getString(R.string.fragment_news_title))
        setPagingDataAdapterLoadStates(
            adapter,
            this::showProgress,
            processThrowable = this::processThrowable
        )
        binding.fragmentNewsRecycler.apply {
            // The qualified reference is needed because inside this apply block a plain adapter
            // would resolve to the RecyclerView's own property.
            adapter = this@NewsFragment.adapter.apply {
                setOnItemClick(viewModel::clickItem)
            }
        }
        observe(viewModel.newsPagingData) {
            // Each emission replaces the adapter's previous paging data, and loading stops with
            // the fragment's lifecycle.
            adapter.submitData(lifecycle, it)
        }
    }

    /**
     * Progress and list are never visible together.
     */
    private fun showProgress(show: Boolean) = binding.run {
        fragmentNewsProgress.visibility = if (show) View.VISIBLE else View.GONE
        fragmentNewsRecycler.visibility = if (show) View.GONE else View.VISIBLE
    }

}
