/*
 * Shows the email sign-in screen as a list of text items supplied by SignInEmailViewModel. When
 * the view is created, the toolbar and recycler are set up first, and then the fragment observes
 * adapterData. Each ContentEvent is passed through setup to showProgress, setupContent or
 * processThrowable. On success, the adapter's items are replaced wholesale with the event's items.
 */
package com.melrazo.employer.vacancies.presentation.fragment.sign_in

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrazo.core.databinding.FragmentSignInEmailBinding
import com.melrazo.core.presentation.adapter.base.DelegateAdapter
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.employer.vacancies.presentation.fragment.sign_in.delegates.TextViewDelegate
import com.melrazo.employer.vacancies.presentation.viewmodel.SignInEmailAdapterData
import com.melrazo.employer.vacancies.presentation.viewmodel.SignInEmailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInEmailFragment : BaseBindingFragment<FragmentSignInEmailBinding>() {

    companion object {
        /**
         * Creates a fresh fragment with no arguments bundle.
         */
        fun getInstance(): SignInEmailFragment {
            return SignInEmailFragment()
        }
    }

    private val viewModel: SignInEmailViewModel by viewModel()

    /**
     * Built on first access, which is in configureContent; only TextViewDelegate.Model has a
     * registered delegate.
     */
    private val adapter: DelegateAdapter by lazyUnsynchronized {
        DelegateAdapter.Builder()
            .addDelegate(TextViewDelegate.Model::class.java, TextViewDelegate())
            .build()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignInEmailBinding
        get() = FragmentSignInEmailBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configured before subscribing so the recycler already holds the adapter when data
        // arrives.
        configureContent()
        subscribeToViewModelEvents()
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    private fun configureContent() {
        setupToolbar(binding.toolbar.root)
        binding.recycler.adapter = adapter
    }

    private fun subscribeToViewModelEvents() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and never
        // touches a stale binding.
        viewModel.adapterData.observe(viewLifecycleOwner) { showAdapterDataEvent(it) }
    }

    private fun showAdapterDataEvent(event: ContentEvent<SignInEmailAdapterData>) {
        event.setup(::showProgress, successAction = ::setupContent, errorAction = ::processThrowable)
    }

    private fun setupContent(data: SignInEmailAdapterData) {
        // Clearing first keeps repeated deliveries from duplicating rows.
        adapter.clearItems()
        adapter.addItems(data.items)
    }

    // While loading, the progress bar replaces the list
    private fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (show) View.GONE else View.VISIBLE
    }

}
