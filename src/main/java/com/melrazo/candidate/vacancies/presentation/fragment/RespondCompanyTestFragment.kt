/*
 * Shows a company test as a list, feeding the test model from the fragment arguments into the
 * adapter and forwarding the adapter's send-button click to the view model. The view model's
 * passCompanyTest event then drives the adapter's button progress, back navigation and message
 * display. The argument must be set before onViewCreated, because the adapter reads argument.model
 * there.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.vacancies.R
import com.melrazo.candidate.vacancies.databinding.FragmentRespondCompanyTestBinding
import com.melrazo.candidate.vacancies.presentation.adapter.RespondCompanyTestAdapter
import com.melrazo.candidate.vacancies.presentation.viewmodel.RespondCompanyTestViewModel
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.presentation.extension.ContentEvent
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [androidx.fragment.app.Fragment] subclass.
 * Use the [RespondCompanyTestFragment.getInstance] factory method to
 * create an instance of this fragment.
 */
class RespondCompanyTestFragment : BaseBindingFragment<FragmentRespondCompanyTestBinding>() {

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: CompanyTestModel) = RespondCompanyTestFragment().apply {
            argument = Argument(model)
        }

        /**
         * Builds a bundle with the Argument under ARGUMENT_KEY, the same key onAttach reads, for
         * callers that create the fragment without getInstance.
         */
        fun getArgumentsBundle(model: CompanyTestModel) = bundleOf(ARGUMENT_KEY to Argument(model))
    }

    private val viewModel by viewModel<RespondCompanyTestViewModel>()

    /**
     * Created once per fragment instance, so a recreated view reuses the same adapter.
     */
    private val adapter by lazyUnsynchronized { RespondCompanyTestAdapter() }
    private  var argument: Argument by argument()

    @Parcelize
    data class Argument(val model: CompanyTestModel) : Parcelable

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRespondCompanyTestBinding
        get() = FragmentRespondCompanyTestBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws if the fragment has no arguments bundle; if the key is missing
        // or the Parcelable can't be read, the early return keeps whatever the delegate already
        // holds.
        argument = requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }
                                     ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) } ?: return
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setupToolbar(
                fragmentRespondCompanyTestToolbar.root,
                title = getString(R.string.fragment_respond_company_test_title)
            )
            fragmentRespondCompanyTestRecycler.adapter = adapter.apply {
                setCompanyTest(argument.model)
                onSendButtonClick = viewModel::clickSendButton
            }
        }

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // re-added on recreation.
        viewModel.passCompanyTest.observe(viewLifecycleOwner, ::showPassCompanyTestEvent)
    }

    /**
     * Sends loading state to the send-button progress, the back action to onBackPressed and
     * messages to processThrowable.
     */
    private fun showPassCompanyTestEvent(event: ContentEvent<Boolean>) = event.setup(
        showProgressAction = adapter::showSendButtonProgress,
        successAction = { onBackPressed() },
        errorAction = ::processThrowable
    )
}
