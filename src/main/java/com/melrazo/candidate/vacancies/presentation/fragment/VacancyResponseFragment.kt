/*
 * Shows the screen for responding to a vacancy. The vacancy model arrives as a parcelable argument
 * and is passed to the view model as a Koin parameter. The view forwards text and click events to
 * the view model and observes its streams. The company test state decides which inputs and buttons
 * are visible or enabled. Progress events from both the test state and response creation switch
 * between a progress view and the content.
 */
package com.melrazo.candidate.vacancies.presentation.fragment

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.candidate.vacancies.databinding.FragmentVacancyResponseBinding
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseAction
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseViewModel
import com.melrazo.candidate.vacancies.presentation.viewmodel.VacancyResponseViewModel.CompanyTestState
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.VacancyModel
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.extension.setup
import com.melrazo.core.presentation.fragment.base.BaseBindingFragment
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.view.TextInputView
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyResponseFragment : BaseBindingFragment<FragmentVacancyResponseBinding>() {

    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVacancyResponseBinding = FragmentVacancyResponseBinding::inflate
    /**
     * Created lazily, and it reads argument.model on first access, so the argument must already be
     * set by then.
     */
    private val viewModel: VacancyResponseViewModel by viewModel { parametersOf(argument.model) }

    /**
     * Restores the argument from the arguments bundle when the key is present, which covers
     * fragments built from getArgumentsBundle rather than getInstance. If the key is missing, the
     * argument is left as it was.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: FragmentVacancyResponseBinding) {
        setupToolbar(binding.toolbar.root, getString(R.string.fragment_vacancy_response_title))

        with(binding) {

            inputMessage.setOnTextChanged(viewModel::onMessageTextChanged)

            itemCv.setOnSingleClickListener(viewModel::clickCvButton)
            buttonTakeTest.setOnSingleClickListener(viewModel::clickTakeTestButton)
            buttonRespond.setOnSingleClickListener(viewModel::clickRespondButton)
            buttonViewOtherVacancies.setOnSingleClickListener(viewModel::clickViewOtherVacanciesButton)

            observe(viewModel.action) { action ->
                when (action) {
                    is VacancyResponseAction.ShowMessageError -> inputMessage.showError(action)
                }
            }

            observe(viewModel.vacancyState, itemVacancy::setState)
            observe(viewModel.cvState, itemCv::setState)

            // A progress event toggles the loader, content drives setupCompanyTestState, and a
            // failure goes to processThrowable.
            observe(viewModel.companyTestState) { event ->
                event.setup(
                    showProgressAction = ::showProgress,
                    successAction = ::setupCompanyTestState,
                    errorAction = ::processThrowable
                )
            }
            // No content handler is passed here, so only progress and failure react to response
            // creation.
            observe(viewModel.responseCreated) { event ->
                event.setup(
                    showProgressAction = ::showProgress,
                    errorAction = ::processThrowable
                )
            }
        }
    }

    /**
     * For example, FAILED hides the message input, the take-test button and the respond button,
     * and shows the test label and the view-other-vacancies button. NOT_REQUIRED shows the input
     * and an enabled respond button, and hides the label.
     */
    private fun setupCompanyTestState(companyTestState: CompanyTestState) {
        val none = companyTestState == CompanyTestState.NOT_REQUIRED
        val required = companyTestState == CompanyTestState.REQUIRED
        val failed = companyTestState == CompanyTestState.FAILED
        val passed = companyTestState == CompanyTestState.SUCCESS

        with(binding) {

            inputMessage.isVisible = none || passed
            labelTestInfo.isVisible = required || failed || passed

            // A null description keeps whatever text the label already had.
            companyTestState.description?.let(labelTestInfo::setText)

            buttonTakeTest.isVisible = required
            buttonRespond.apply {
                isEnabled = none || passed
                // In REQUIRED the respond button stays visible but disabled until the state
                // becomes SUCCESS.
                isVisible = !failed
            }
            buttonViewOtherVacancies.isVisible = failed
        }
    }

    /**
     * Progress and content are always shown one at a time, never together.
     */
    private fun showProgress(show: Boolean) {
        binding.progress.isVisible = show
        binding.content.isVisible = !show
    }

    private fun TextInputView.showError(action: VacancyResponseAction.ShowMessageError) {
        showError(action.error)
    }

    @Parcelize
    private data class Argument(val model: VacancyModel) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: VacancyModel) = VacancyResponseFragment().apply {
            argument = Argument(model)
        }

        /**
         * Uses the same key that onAttach reads, so a fragment created from this bundle gets the
         * same argument as one made by getInstance.
         */
        fun getArgumentsBundle(model: VacancyModel) = bundleOf(
            ARGUMENT_KEY to Argument(model)
        )
    }
}
