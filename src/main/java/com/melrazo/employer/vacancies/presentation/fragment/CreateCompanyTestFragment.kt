/*
 * Shows an editable company test as a list and lets the user delete questions, discard the whole
 * test or save it. The model arrives through the fragment arguments: getInstance or
 * getArgumentsBundle wraps it, substituting a one-empty-question test when null. onAttach then
 * restores it from the bundle before onBindingReady passes it to the adapter. Saving runs from the
 * adapter's callback to the view model, whose savedCompanyTest result either pops the screen or is
 * passed to processThrowable.
 */
package com.melrazo.employer.vacancies.presentation.fragment

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.company_tests.CompanyTestModel
import com.melrazo.core.presentation.extension.hideKeyboard
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.FragmentCreateCompanyTestBinding
import com.melrazo.employer.vacancies.presentation.adapter.CreateCompanyTestAdapter
import com.melrazo.employer.vacancies.presentation.extension.showDeleteCompanyTestBottomSheet
import com.melrazo.employer.vacancies.presentation.viewmodel.CreateCompanyTestViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateCompanyTestFragment : BaseBindingFragment<FragmentCreateCompanyTestBinding>() {

    private var argument by argument<Argument>()
    private val viewModel by viewModel<CreateCompanyTestViewModel>()
    private val adapter by lazyUnsynchronized {
        CreateCompanyTestAdapter()
    }

    @Parcelize
    data class Argument(val model: CompanyTestModel) : Parcelable

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateCompanyTestBinding
        get() = FragmentCreateCompanyTestBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Argument is read back only when the bundle holds the key, and a null parcel ends the
        // let without touching argument, so a missing or unreadable entry leaves the delegate as
        // it was.
        requireArguments().takeIf { it.containsKey(ARGUMENT_KEY) }?.let {
            argument = BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) ?: return@let
        }
    }

    override fun onBindingReady(binding: FragmentCreateCompanyTestBinding) {
        setupToolbar(
            binding.toolbar.root,
            title = getString(R.string.fragment_create_company_test_title),
            actionIconResId = com.melrazo.core.R.drawable.ic_more_options_horizontal,
            clickActionIconAction = ::onToolbarActionIconClick,
        )
        // On every binding the same lazily built adapter is reattached, given argument.model again
        // and wired to fresh callbacks that point at this fragment.
        binding.fragmentCreateCompanyTestRecycler.adapter = adapter.apply {
            model = argument.model
            onCompanyTestHideKeyboard = { hideKeyboard() }
            onCompanyTestQuestionMenuClick = { this@CreateCompanyTestFragment.onCompanyTestQuestionMenuClick(questionIndex = it) }
            onCompanyTestSaveClick = {
                viewModel.requestSaveCompanyTest(it)
            }
        }
        // Only a successful save leaves the screen, and on failure it stays open.
        observe(viewModel.savedCompanyTest) { event ->
            event.setup(
                completeAction = {
                    onBackPressed()
                },
                errorAction = ::processThrowable,
            )
        }
    }

    /**
     * The toolbar menu always targets the whole test, so confirming its delete closes the screen
     * instead of removing a question.
     */
    private fun onToolbarActionIconClick() {
        onCompanyTestQuestionMenuClick(questionIndex = -1)
    }

    // A question index of -1 stands for the whole test: deleting it closes the screen
    private fun onCompanyTestQuestionMenuClick(questionIndex: Int) {
        showDeleteCompanyTestBottomSheet(questionIndex = questionIndex) {
            if (questionIndex != -1) {
                adapter.removeQuestionItem(questionIndex)
            } else onBackPressed()
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Both factories fall back to a test with one empty question, so the adapter never
         * receives a null model.
         */
        fun getInstance(model: CompanyTestModel?) =
            CreateCompanyTestFragment().apply { argument = Argument(model ?: CompanyTestModel.createWithOneEmptyQuestion()) }

        fun getArgumentsBundle(model: CompanyTestModel?) = bundleOf(
                ARGUMENT_KEY to Argument(model ?: CompanyTestModel.createWithOneEmptyQuestion())
            )
    }
}
