/*
 * Lets the user choose one of three visibility options for a CV and, under the "visible to all
 * except" option, open the list of excluded companies. The CV arrives as a parcelable argument and
 * is handed to the view model, which receives every check change and click. The CV sets the radio
 * buttons once. After that, the view model's state rewrites them and the blacklist item on each
 * emission. The companion's show helper registers a listener under the view model's result key and
 * then navigates, so the updated CV reaches the caller's callback.
 */
package com.melrazo.candidate.cvs.presentation.dialog

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.melrazo.candidate.cvs.R
import com.melrazo.candidate.cvs.databinding.DialogFragmentResumeVisibilityBinding
import com.melrazo.candidate.cvs.presentation.viewmodel.ResumeVisibilityViewModel
import com.melrazo.core.data.network.enums.VisibilityType
import com.melrazo.core.domain.models.cv.CvModel
import com.melrazo.core.domain.navigation.FragmentScreen
import com.melrazo.core.domain.navigation.NavigationManager
import com.melrazo.core.presentation.dialog.base.BaseBindingDialogFragment
import com.melrazo.core.presentation.extension.setOnSingleClickListener
import com.melrazo.core.presentation.util.delegates.argument
import kotlinx.parcelize.Parcelize
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResumeVisibilityDialogFragment : BaseBindingDialogFragment<DialogFragmentResumeVisibilityBinding>() {

    @Parcelize
    private data class Argument(
        val model: CvModel
    ) : Parcelable

    /**
     * Holds the CV passed in through getInstance or a bundle. It must be present before viewModel
     * is first read, because the view model's parameters come from argument.model.
     */
    private var argument: Argument by argument()

    private val viewModel: ResumeVisibilityViewModel by viewModel {
        parametersOf(argument.model)
    }

    override val title: String get() = getString(R.string.dialog_fragment_resume_visibility_title)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogFragmentResumeVisibilityBinding get() =
            DialogFragmentResumeVisibilityBinding::inflate

    override val toolbarResId get() = R.id.toolbar

    override fun onBindingReady(binding: DialogFragmentResumeVisibilityBinding) {
        val model = argument.model
        // "Visible to all except" is VISIBLE_TO_ALL with a blacklist present
        binding.radioButtonVisibleToAll.isChecked =
            model.visibility == VisibilityType.VISIBLE_TO_ALL && model.blacklistCompanies == null
        binding.radioButtonVisibleToAll.setOnCheckedChanged(viewModel::setVisibleToAllChecked)
        // Worked case: a HIDDEN CV checks only this button, whatever its blacklist. A
        // VISIBLE_TO_ALL CV with a null blacklist checks only the first button.
        binding.radioButtonHidden.isChecked = model.visibility == VisibilityType.HIDDEN
        binding.radioButtonHidden.setOnCheckedChanged(viewModel::setHiddenChecked)
        binding.radioButtonVisibleToAllExcept.isChecked =
            model.visibility == VisibilityType.VISIBLE_TO_ALL && model.blacklistCompanies != null
        binding.radioButtonVisibleToAllExcept.setOnCheckedChanged(viewModel::setVisibleToAllExceptChecked)
        binding.radioButtonVisibleToAllExcept.setOnHelpButtonClick(viewModel::clickVisibleToAllExceptHelpButton)
        binding.itemBlacklistCompanies.setOnTextClick(viewModel::clickBlacklistCompaniesButton)
        binding.buttonReady.setOnSingleClickListener(viewModel::clickReadyButton)
        // Every emission overwrites all three check flags. Which buttons stay checked therefore
        // depends on what the view model emits, not on the radio buttons themselves.
        observe(viewModel.state) {
            binding.radioButtonVisibleToAll.isChecked = it.isVisibleToAllChecked
            binding.radioButtonHidden.isChecked = it.isHiddenChecked
            binding.radioButtonVisibleToAllExcept.isChecked = it.isVisibleToAllExceptChecked
            binding.itemBlacklistCompanies.apply {
                isEnabled = it.isBlacklistCompaniesEnabled
                text = it.blacklistCompaniesText
            }
        }
    }

    companion object {

        private const val ARGUMENT_KEY = "argument"

        /**
         * Builds the fragment directly and stores the CV through the argument delegate.
         */
        fun getInstance(model: CvModel) =
                ResumeVisibilityDialogFragment().apply {
                    argument = Argument(model)
                }

        /**
         * Packs the CV under ARGUMENT_KEY for destinations opened through navigation, as show
         * does.
         */
        fun getArgumentsBundle(model: CvModel) =
                bundleOf(ARGUMENT_KEY to Argument(model))

        fun show(navigationManager: NavigationManager, model: CvModel, onUpdatedModel: (CvModel) -> Unit) {
            // The listener is registered before navigating, so it is already in place when the
            // dialog returns its result.
            navigationManager.setResultListener(ResumeVisibilityViewModel.NAVIGATION_RESULT_KEY, onUpdatedModel)
            navigationManager.navigateTo {
                FragmentScreen(
                    destinationId = R.id.actionShowResumeVisibilityDialog,
                    bundle = ResumeVisibilityDialogFragment.getArgumentsBundle(model)
                )
            }
        }
    }
}
