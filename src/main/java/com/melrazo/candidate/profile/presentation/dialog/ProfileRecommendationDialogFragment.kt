/*
 * Shows a dialog for editing a profile recommendation, with a consent checkbox and inputs for full
 * name, position and phone contacts. Its params and model travel together as one Parcelable
 * Argument under a single bundle key. onAttach reads that Argument back before the lazily created
 * view model first uses it. User edits and the clear, save and remove clicks go to the view model.
 * The view model sends back actions that reset fields or mark errors, plus enabled state and save
 * progress. show registers a result listener and then navigates with the same bundle.
 */
package com.melrazo.candidate.profile.presentation.dialog

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.melrazo.candidate.profile.R
import com.melrazo.candidate.profile.databinding.DialogFragmentProfileRecommendationBinding
import com.melrazo.candidate.profile.domain.models.RecommendationProfileModel
import com.melrazo.candidate.profile.domain.models.RecommendationsParams
import com.melrazo.candidate.profile.presentation.viewmodel.ProfileRecommendationViewModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import com.melrazo.core.presentation.viewmodel.base.BaseDialogAction
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProfileRecommendationDialogFragment : BaseBindingDialogFragment<DialogFragmentProfileRecommendationBinding>() {

    /**
     * Created lazily from argument, so argument must already be set by getInstance or onAttach
     * when the view model is first touched; parameters go in the order model, then params.
     */
    private val viewModel: ProfileRecommendationViewModel by viewModel { parametersOf(argument.model, argument.params) }

    /**
     * Filled either directly in getInstance or from the arguments bundle in onAttach.
     */
    private var argument: Argument by argument()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentProfileRecommendationBinding
        get() = DialogFragmentProfileRecommendationBinding::inflate

    override val title: String
        get() = getString(R.string.dialog_fragment_profile_recommendation_title)

    override val toolbarResId: Int
        get() = R.id.toolbar

    override val navigationIconResId: Int
        get() = com.melrazo.core.R.drawable.ic_toolbar_back

    override val toolbarButtonIconResId: Int?
        get() = com.melrazo.core.R.drawable.ic_delete

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireArguments throws when the fragment has no bundle at all; a missing key or an
        // unreadable parcel just skips the assignment.
        requireArguments()
            .takeIf { it.containsKey(ARGUMENT_KEY) }
            ?.let { BundleCompat.getParcelable(it, ARGUMENT_KEY, Argument::class.java) }
            ?.let { argument = it }
    }

    override fun onBindingReady(binding: DialogFragmentProfileRecommendationBinding) {
        // Initial view values come from the argument model; after that, edits flow only one way,
        // into the view model.
        with(argument.model) {
            // Setup view

            with(binding.checkBoxPersonalDataRecommenderConsent) {
                isChecked = personalDataRecommenderConsent
                setOnCheckedChanged { viewModel.setPersonalDataRecommenderConsent(it) }
            }

            with(binding.inputFio) {
                text = fio
                setOnTextChanged { viewModel.setFio(it) }
            }

            with(binding.inputPosition) {
                text = position
                setOnTextChanged { viewModel.setPosition(it) }
            }

            with(binding.inputContacts) {
                text = contacts
                // The contacts input is masked as a phone number, so the view model receives the
                // masked text.
                setMask("+7 (___) ___-__-__")
                setOnTextChanged { viewModel.setContacts(it) }
            }

            binding.buttonClear.setOnSingleClickListener { viewModel.clickClearButton() }
            binding.buttonSave.setOnSingleClickListener { viewModel.clickSaveButton() }

            // Setup view model

            observe(viewModel.action) {
                // Only clear and error-marking actions matter to this dialog; every other action
                // is ignored.
                when (it) {
                    is BaseDialogAction.ClearModel -> clearData(it)
                    is BaseDialogAction.DrawErrorFields -> drawErrorField(it)
                    else -> {}
                }
            }
            observe(viewModel.model) {
                // Only the three text inputs follow isAllEnabled; the checkbox and the buttons
                // keep their state.
                binding.inputFio.isEnabled = it.isAllEnabled
                binding.inputPosition.isEnabled = it.isAllEnabled
                binding.inputContacts.isEnabled = it.isAllEnabled
            }

            observe(viewModel.isSaveButtonProgress, binding.buttonSave::showProgress)
        }
    }

    /**
     * Rewrites all four views from the action's model, mirroring the initial setup in
     * onBindingReady.
     */
    private fun clearData(action: BaseDialogAction.ClearModel<RecommendationProfileModel>) = with(action.model) {
        with(binding.checkBoxPersonalDataRecommenderConsent) {
            isChecked = personalDataRecommenderConsent
        }
        with(binding.inputFio) { text = fio }
        with(binding.inputPosition) { text = position }
        with(binding.inputContacts) { text = contacts }
    }

    /**
     * The toolbar button shows the delete icon, so a tap asks the view model to remove the
     * recommendation.
     */
    override fun onToolbarButtonClick() {
        viewModel.clickRemoveButton()
    }

    /**
     * Only the consent checkbox can be flagged. It becomes selected when fieldIds contains
     * "personalDataRecommenderConsent". For example, fieldIds ["fio",
     * "personalDataRecommenderConsent"] selects it, while ["fio"] clears it.
     */
    private fun drawErrorField(action: BaseDialogAction.DrawErrorFields<RecommendationProfileModel>) = with(action.fieldIds) {
        with(binding.checkBoxPersonalDataRecommenderConsent) { isSelected = contains(RecommendationProfileModel::personalDataRecommenderConsent.name) }
    }

    @Parcelize
    data class Argument(
        val params: RecommendationsParams,
        val model: RecommendationProfileModel,
    ) : Parcelable

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Sets argument on the new fragment right away, so the view model can be built without
         * waiting for onAttach.
         */
        fun getInstance(params: RecommendationsParams, model: RecommendationProfileModel) = ProfileRecommendationDialogFragment().apply {
            argument = Argument(params, model)
        }

        /**
         * Uses the same key that onAttach checks, so a fragment created through navigation can
         * restore its Argument.
         */
        fun getArgumentsBundle(params: RecommendationsParams, model: RecommendationProfileModel) = bundleOf(ARGUMENT_KEY to Argument(params, model))

        fun show(navigationManager: NavigationManager, params: RecommendationsParams, model: RecommendationProfileModel, onUpdatedParams: (RecommendationsParams) -> Unit) {
            // The listener is registered before navigating, so updated params sent back from the
            // dialog already have a receiver that forwards them to onUpdatedParams.
            navigationManager.setResultListener { updatedParams: RecommendationsParams -> onUpdatedParams(updatedParams) }
            navigationManager.navigateTo { FragmentScreen(R.id.actionShowProfileRecommendationDialog, getArgumentsBundle(params, model)) }
        }

    }

}
