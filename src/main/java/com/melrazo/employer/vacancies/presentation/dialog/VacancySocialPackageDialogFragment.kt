/*
 * Shows a dialog for editing a vacancy's social package and hands the edited model back to the
 * caller. The caller passes the starting model and an error-display flag as one parcelable
 * argument, and the view model is built from those two values. Each input reports its edits to the
 * view model. The view model's action stream drives the error display, and its model stream
 * refreshes the benefits text and visibility. show registers the result listener first and then
 * navigates.
 */
package com.melrazo.employer.vacancies.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.melrazo.core.R
import com.melrazo.core.domain.models.vacancy.SocialPackageModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.lazyUnsynchronized
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import com.melrazo.employer.vacancies.databinding.DialogFragmentVacancySocialPackageBinding
import com.melrazo.employer.vacancies.presentation.viewmodel.VacancySocialPackageViewModel
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VacancySocialPackageDialogFragment : BaseBindingDialogFragment<DialogFragmentVacancySocialPackageBinding>() {

    /**
     * Parcelable so it can be stored in the fragment's arguments bundle under ARGUMENT_KEY and
     * survive recreation.
     */
    @Parcelize
    data class Argument(
        val model: SocialPackageModel,
        val showErrorFields: Boolean
    ) : Parcelable

    companion object {
        private const val ARGUMENT_KEY = "argument"

        fun getInstance(model: SocialPackageModel, showErrorFields: Boolean) =
            VacancySocialPackageDialogFragment().apply {
                argument = Argument(model, showErrorFields)
            }

        /**
         * Used by the navigation route; getInstance instead assigns the argument property
         * directly.
         */
        fun getArgumentsBundle(model: SocialPackageModel, showErrorFields: Boolean) = bundleOf(
            ARGUMENT_KEY to Argument(model, showErrorFields)
        )

        fun show(
            navigationManager: NavigationManager,
            model: SocialPackageModel,
            showErrorFields: Boolean,
            onUpdatedModel: (SocialPackageModel) -> Unit
        ) {
            // The listener is registered before navigateTo, so a result posted under this key can
            // reach onUpdatedModel.
            navigationManager.setResultListener(
                VacancySocialPackageViewModel.NAVIGATION_RESULT_KEY,
                onUpdatedModel
            )
            navigationManager.navigateTo {
                FragmentScreen(
                    com.melrazo.employer.vacancies.R.id.showVacancySocialPackageDialog,
                    getArgumentsBundle(model, showErrorFields)
                )
            }
        }
    }

    /**
     * Read by the view model factory and by onBindingReady, so it must hold a value before either
     * runs.
     */
    private var argument: Argument by argument()

    /**
     * The view model is created on first access with the argument's model and flag, which first
     * happens in onBindingReady, after onAttach.
     */
    private val viewModel: VacancySocialPackageViewModel by viewModel {
        parametersOf(
            argument.model,
            argument.showErrorFields
        )
    }

    /**
     * Resolved once on first use and reused for every error redraw.
     */
    private val requiredError by lazyUnsynchronized { getString(R.string.field_is_required_error) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentVacancySocialPackageBinding
        get() = DialogFragmentVacancySocialPackageBinding::inflate

    override val toolbarResId = com.melrazo.employer.vacancies.R.id.toolbar
    override val navigationIconResId = com.melrazo.core.R.drawable.ic_toolbar_back
    override val title: String
        get() = getString(R.string.fragment_vacancy_detail_social_package_header)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When the bundle lacks the key, or the parcelable can't be read, the chain stops and
        // argument keeps whatever value it already had.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentVacancySocialPackageBinding) {
        // Initial input values come from the argument's model; later changes flow through the view
        // model.
        with(argument.model) {

            binding.includeContent.viewHeader.visibility = View.GONE

            binding.includeContent.itemBenefits.setOnTextClick(viewModel::clickBenefitsButton)

            binding.includeContent.inputBenefitDetails.run {
                // The text is filled before the change listener is attached, so the initial fill
                // cannot trigger that listener.
                setText(benefitDetails)
                setOnTextChanged(viewModel::setBenefitDetails)
            }

            binding.includeContent.inputTraining.run {
                setText(trainingDaysText)
                setOnTextChanged(viewModel::setTrainingDays)
            }

            binding.includeContent.inputRetrainingGrantValue.run {
                setText(retrainingGrantValueText)
                setOnTextChanged(viewModel::setRetrainingGrantValue)
            }

            // The single-click listener keeps rapid repeated taps from submitting twice.
            binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)

            with(viewModel) {
                // Only DrawErrorFields is handled here; every other action is ignored by this
                // dialog.
                observe(action) { action ->
                    when (action) {
                        is BaseDialogAction.DrawErrorFields -> drawErrorField(action)
                        else -> Unit
                    }
                }

                observe(viewModel.model) { model ->
                    with(binding.includeContent) {
                        itemBenefits.setText(model.benefitsText)
                        // For example, when isBenefitDetailsVisible is false the details input is
                        // hidden, while its text stays in place.
                        inputBenefitDetails.isVisible = model.isBenefitDetailsVisible()
                    }
                }
            }
        }
    }

    /**
     * Only the benefitDetails id is checked. If fieldIds lacks it, takeIf yields null and
     * showError receives null for that input.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<SocialPackageModel>) {
        with(action) {

            binding.includeContent.inputBenefitDetails.showError(
                text = requiredError.takeIf { fieldIds.contains("benefitDetails") }
            )

        }
    }

}
