/*
 * Shows a dialog for editing a company script model. A list is bound to the view model's adapter,
 * and a ready button sends its clicks to the view model and shows the view model's progress state.
 * The model is either stored directly by getInstance or read from the navigation bundle in
 * onAttach. The view model is then built from that model, and Koin's viewModel delegate creates it
 * lazily on first use in onBindingReady. Callers usually go through show, which registers a result
 * callback and then navigates.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.core.domain.models.company_script.CompanyScriptModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.employer.vacancies.R
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancyCreateVideoInterviewBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancyCreateVideoInterviewViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancyCreateVideoInterviewDialogFragment :
    BaseBindingDialogFragment<DialogFragmentVacancyCreateVideoInterviewBinding>() {

    /**
     * onAttach replaces this value only when the arguments bundle contains ARGUMENT_KEY; otherwise
     * the value stored by getInstance is kept.
     */
    private var argument: Argument by argument()

    /**
     * Created on first access, with argument.model passed as its parameter.
     */
    private val viewModel: VacancyCreateVideoInterviewViewModel by viewModel {
        parametersOf(argument.model)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancyCreateVideoInterviewBinding
        get() = DialogFragmentVacancyCreateVideoInterviewBinding::inflate

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val title: String
        get() =
        getString(R.string.dialog_fragment_vacancy_create_video_interview_title)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restore the argument passed via the navigation bundle, if present
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let {
                argument = it
            }
    }

    override fun onBindingReady(binding: DialogFragmentVacancyCreateVideoInterviewBinding) {
        binding.recycler.adapter = viewModel.adapter

        val buttonReady = binding.buttonReady
        buttonReady.setOnSingleClickListener {
            viewModel.clickReadyButton()
        }
        // Shows progress on the ready button whenever the view model reports that work is in
        // progress.
        viewModel.isReadyButtonProgress.observe {
            buttonReady.showProgress(it)
        }
    }

    override fun onDestroyView() {
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    @Parcelize
    private data class Argument(
        val model: CompanyScriptModel
    ) : Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        fun getInstance(
            model: CompanyScriptModel? = null
        ) = VacancyCreateVideoInterviewDialogFragment().apply {
            // A null model becomes CompanyScriptModel.EMPTY, so the view model always gets a
            // non-null model; getArgumentsBundle follows the same rule.
            argument = Argument(model = model ?: CompanyScriptModel.EMPTY)
        }

        fun getArgumentsBundle(
            model: CompanyScriptModel? = null
        ) = bundleOf(
            ARGUMENT_KEY to Argument(model = model ?: CompanyScriptModel.EMPTY)
        )

        fun show(
            navigationManager: NavigationManager,
            model: CompanyScriptModel? = null,
            onUpdatedModel: (CompanyScriptModel) -> Unit
        ) {
            // The listener is registered before navigation so that results sent under
            // NAVIGATION_RESULT_KEY reach onUpdatedModel.
            navigationManager.setResultListener(
                VacancyCreateVideoInterviewViewModel.NAVIGATION_RESULT_KEY,
                onUpdatedModel
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    actionId = R.id.actionShowVacancyCreateVideoInterviewDialog,
                    args = getArgumentsBundle(model)
                )
            }
        }
    }
}
